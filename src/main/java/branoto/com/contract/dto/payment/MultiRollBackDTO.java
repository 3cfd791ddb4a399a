/*
 * Groups up to two RollBackDTO entries in the same way as MultiPayDTO. The one-argument
 * constructor fills only rollBack1 and leaves rollBack2 null. The no-argument constructor leaves
 * both null.
 */
package branoto.com.contract.dto.payment;

public class MultiRollBackDTO {
    private RollBackDTO rollBack1;

    private RollBackDTO rollBack2;

    public MultiRollBackDTO() {
        super();
    }

    /**
     * Meant for a single rollback; code that reads rollBack2 must handle the null it leaves.
     */
    public MultiRollBackDTO(RollBackDTO rollBack1) {
        super();
        this.rollBack1 = rollBack1;
    }

    public MultiRollBackDTO(RollBackDTO rollBack1, RollBackDTO rollBack2) {
        super();
        this.rollBack1 = rollBack1;
        this.rollBack2 = rollBack2;
    }

    public RollBackDTO getRollBack1() {
        return rollBack1;
    }

    public void setRollBack1(RollBackDTO rollBack1) {
        this.rollBack1 = rollBack1;
    }

    public RollBackDTO getRollBack2() {
        return rollBack2;
    }

    public void setRollBack2(RollBackDTO rollBack2) {
        this.rollBack2 = rollBack2;
    }
}
