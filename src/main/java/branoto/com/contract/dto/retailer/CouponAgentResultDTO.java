/*
 * Combines a coupon retailer result and a balance result into one response object that prints as
 * JSON.
 */
package branoto.com.contract.dto.retailer;

import com.google.gson.Gson;

import branoto.com.contract.dto.BalanceResultDTO;

public class CouponAgentResultDTO {

	private CouponRetailerResultDTO couponRetailerResultDTO;
	private BalanceResultDTO balanceResultDTO;

	public CouponAgentResultDTO(){
		
	}
	/**
	 * The coupon argument is named couponResultDTO but is stored in couponRetailerResultDTO. Both
	 * references are kept as passed.
	 */
	public CouponAgentResultDTO(CouponRetailerResultDTO couponResultDTO, BalanceResultDTO balanceResultDTO ) {
		this.couponRetailerResultDTO = couponResultDTO;
		this.balanceResultDTO = balanceResultDTO;
	}


	public CouponRetailerResultDTO getCouponRetailerResultDTO() {
		return this.couponRetailerResultDTO;
	}

	public void setCouponRetailerResultDTO(CouponRetailerResultDTO couponRetailerResultDTO) {
		this.couponRetailerResultDTO = couponRetailerResultDTO;
	}

	public BalanceResultDTO getBalanceResultDTO() {
		return this.balanceResultDTO;
	}

	public void setBalanceResultDTO(BalanceResultDTO balanceResultDTO) {
		this.balanceResultDTO = balanceResultDTO;
	}

	/**
	 * Builds a new Gson on each call and serializes both nested objects. Under Gson's default
	 * settings, null parts are left out of the output.
	 */
	public String toString(){
		return new Gson().toJson(this);
	}
}
