/*
 * Bundles a BeamEventDTO with a RandomSetting and a list of PrizeSettingDTO entries. The prize
 * list starts as an empty ArrayList, so callers can add to it directly. The event and the setting
 * stay null until they are set.
 */
package branoto.com.contract.beam.game.achievement;

import java.util.ArrayList;
import java.util.List;

import branoto.com.contract.beam.BeamEventDTO;
import branoto.com.contract.beam.prize.PrizeSettingDTO;

public class AchievementBeamEventDTO {

    private BeamEventDTO event;

    private RandomSetting setting;

    private List<PrizeSettingDTO> prizes = new ArrayList<>();

    public BeamEventDTO getEvent() {
        return event;
    }

    public void setEvent(BeamEventDTO event) {
        this.event = event;
    }

    public RandomSetting getSetting() {
        return setting;
    }

    public void setSetting(RandomSetting setting) {
        this.setting = setting;
    }

    public List<PrizeSettingDTO> getPrizes() {
        return prizes;
    }

    public void setPrizes(List<PrizeSettingDTO> prizes) {
        this.prizes = prizes;
    }

}
