/*
 * Holds one treasure game setup: a reward coupon id, a clue id, a quantity and lists of
 * BeamTargetDTO grouped under integer keys. The class has no explicit constructor, so the strings
 * and the map start null and quantity starts at zero.
 */
package branoto.com.contract.beam;

import java.util.List;
import java.util.Map;

public class TreasureGameDTO {
   private String rewardCouponId;
   private String clueId;
   private Map<Integer, List<BeamTargetDTO>> targets;
    private int quantity;

    public String getRewardCouponId() {
        return rewardCouponId;
    }

    public void setRewardCouponId(String rewardCouponId) {
        this.rewardCouponId = rewardCouponId;
    }

    public String getClueId() {
        return clueId;
    }

    public void setClueId(String clueId) {
        this.clueId = clueId;
    }

    public Map<Integer, List<BeamTargetDTO>> getTargets() {
        return targets;
    }

    public void setTargets(Map<Integer, List<BeamTargetDTO>> targets) {
        this.targets = targets;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
