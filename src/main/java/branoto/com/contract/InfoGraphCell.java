package branoto.com.contract;

/**
 * One cell of an InfoGraphRow; numbers are sent as their text.
 */
public class InfoGraphCell {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
