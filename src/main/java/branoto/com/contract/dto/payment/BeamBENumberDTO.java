/*
 * Holds two integers, be and type, with type starting at 1 instead of the int default of 0.
 */
package branoto.com.contract.dto.payment;

public class BeamBENumberDTO {

    private int be;

    private int type = 1;

    public int getBe() {
        return be;
    }

    public void setBe(int be) {
        this.be = be;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
