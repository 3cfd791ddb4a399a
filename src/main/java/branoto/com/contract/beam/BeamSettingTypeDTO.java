/*
 * Holds one reward and one penalty, each as an amount paired with the CounterCategory it applies
 * to, the same four values each BeamSubType constant carries.
 */
package branoto.com.contract.beam;

public class BeamSettingTypeDTO{
	private int reward;
	private CounterCategory rewardCategory;
	private int penalize;
	private CounterCategory penalizeCategory;
	
	public BeamSettingTypeDTO(){
		
	}
	/**
	 * Arguments arrive as reward, reward category, penalize, penalize category, in that order, so
	 * the two ints must not be swapped.
	 */
	public BeamSettingTypeDTO(int reward, CounterCategory rewardC, int penalize, CounterCategory penalizeC){
		setReward(reward);
		setRewardCategory(rewardC);
		setPenalize(penalize);
		setPenalizeCategory(penalizeC);
	}

	public CounterCategory getRewardCategory() {
		return rewardCategory;
	}
	public void setRewardCategory(CounterCategory rewardCategory) {
		this.rewardCategory = rewardCategory;
	}
	public int getReward() {
		return reward;
	}
	public void setReward(int reward) {
		this.reward = reward;
	}
	public CounterCategory getPenalizeCategory() {
		return penalizeCategory;
	}
	public void setPenalizeCategory(CounterCategory penalizeCategory) {
		this.penalizeCategory = penalizeCategory;
	}
	public int getPenalize() {
		return penalize;
	}
	public void setPenalize(int penalize) {
		this.penalize = penalize;
	}
}
