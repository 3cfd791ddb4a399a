package branoto.com.contract.dto;

public class NextStateDTO {
    private int nextState;

    public int getNextState() {
        return nextState;
    }

    public void setNextState(int nextState) {
        this.nextState = nextState;
    }
}
