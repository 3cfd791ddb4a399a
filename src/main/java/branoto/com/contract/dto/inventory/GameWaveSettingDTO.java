/*
 * Describes one wave: its own list of point settings plus two int percentages. The percentages are
 * plain ints with no bound to 0–100 and no link between them, and the settings list starts null.
 */
package branoto.com.contract.dto.inventory;

import java.util.List;

public class GameWaveSettingDTO {
	private List<GamePointsSettingDTO> settings;
	private int percentage;
	private int percentageRemain;
	public List<GamePointsSettingDTO> getSettings() {
		return settings;
	}
	public void setSettings(List<GamePointsSettingDTO> settings) {
		this.settings = settings;
	}
	public int getPercentage() {
		return percentage;
	}
	public void setPercentage(int percentage) {
		this.percentage = percentage;
	}
	public int getPercentageRemain() {
		return percentageRemain;
	}
	public void setPercentageRemain(int percentageRemain) {
		this.percentageRemain = percentageRemain;
	}
	
	
}
