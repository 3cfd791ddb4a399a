/*
 * Base order details, an ecom number and a description, which OrderBasicInfo extends with items
 * and a note.
 */
package branoto.com.contract;

public class ShortOrderBasicInfo {
    private String ecomNumber;
    private String description;

    /**
     * Returns null until setEcomNumber is called, since the field has no default.
     */
    public String getEcomNumber() {
        return ecomNumber;
    }

    public void setEcomNumber(String ecomNumber) {
        this.ecomNumber = ecomNumber;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


}
