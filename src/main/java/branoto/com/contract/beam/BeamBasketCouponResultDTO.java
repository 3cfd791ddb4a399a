package branoto.com.contract.beam;

import java.util.List;

/**
 * coupons is null until set. It has no empty-list default, so check it before iterating.
 */
public class BeamBasketCouponResultDTO {
	private List<BeamCouponResultDTO> coupons;

	/**
	 * @return the coupons
	 */
	public List<BeamCouponResultDTO> getCoupons() {
		return coupons;
	}

	/**
	 * @param coupons the coupons to set
	 */
	public void setCoupons(List<BeamCouponResultDTO> coupons) {
		this.coupons = coupons;
	}
	
	
}
