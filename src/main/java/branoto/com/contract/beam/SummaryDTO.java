/*
 * Holds a single int, consumeBe, which starts at zero until set.
 */
package branoto.com.contract.beam;

public class SummaryDTO {
    private int consumeBe = 0;

    public int getConsumeBe() {
        return consumeBe;
    }

    public void setConsumeBe(int consumeBe) {
        this.consumeBe = consumeBe;
    }
    
}
