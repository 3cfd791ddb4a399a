/*
 * Returned form of the points template, holding the setting type and point settings but no wave
 * list; the settings list is null until set.
 */
package branoto.com.contract.dto.inventory;

import java.util.List;

public class GamePointsSettingTemplateResultDTO {
    private int typeSetting; 
    
	public int getTypeSetting() {
		return typeSetting;
	}

	public void setTypeSetting(int typeSetting) {
		this.typeSetting = typeSetting;
	}

	private List<GamePointsSettingDTO> settings;
	
	public List<GamePointsSettingDTO> getSettings() {
		return settings;
	}

	public void setSettings(List<GamePointsSettingDTO> settings) {
		this.settings = settings;
	}

}
