/*
 * Groups a numeric setting type with two lists, point settings and wave settings, where each wave
 * holds its own point settings plus percentages. Both lists start null, and the type is a bare int
 * whose values are not checked here.
 */
package branoto.com.contract.dto.inventory;

import java.util.List;

public class GamePointsSettingTemplateDTO {
     private int typeSetting; 

	public int getTypeSetting() {
		return typeSetting;
	}

	public void setTypeSetting(int typeSetting) {
		this.typeSetting = typeSetting;
	}

	private List<GamePointsSettingDTO> settings;
	private List<GameWaveSettingDTO> waves;
	public List<GamePointsSettingDTO> getSettings() {
		return settings;
	}

	public void setSettings(List<GamePointsSettingDTO> settings) {
		this.settings = settings;
	}

	public List<GameWaveSettingDTO> getWaves() {
		return waves;
	}

	public void setWaves(List<GameWaveSettingDTO> waves) {
		this.waves = waves;
	}
}
