package branoto.com.contract.beam.game.achievement;

public class RandomSetting {
}
