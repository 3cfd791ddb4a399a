/*
 * Carries a paged, time-bounded request for payment history and adds a money payment type that
 * defaults to the virtual-account constant.
 */
package branoto.com.contract.dto;

import branoto.com.contract.constants.MoneyPaymentType;

public class PaymentHistoryRequestDTO extends PagingTimeRequestDTO{
	private int moneyPaymentType = MoneyPaymentType.VIRTUAL_ACCOUNT;

	public int getMoneyPaymentType() {
		return moneyPaymentType;
	}

	public void setMoneyPaymentType(int moneyPaymentType) {
		this.moneyPaymentType = moneyPaymentType;
	}
	
}
