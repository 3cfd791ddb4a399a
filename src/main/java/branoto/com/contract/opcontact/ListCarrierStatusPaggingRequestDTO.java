/*
 * Paging request for carrier status lists with a role filter and a delivery filter. pagingInfo
 * starts as a fresh PagingRequestDTO, role as 4 and delivery as DELIVERY_ON.
 */
package branoto.com.contract.opcontact;

import branoto.com.contract.dto.PagingRequestDTO;

public class ListCarrierStatusPaggingRequestDTO {
    public static int DELIVERY_OFF = 0;
    public static int DELIVERY_ON = 1;
    public static int DELIVERY_ALL = 2;
    
    private PagingRequestDTO pagingInfo = new PagingRequestDTO();
    private int role = 4;
    private int delivery = DELIVERY_ON;
    
	public PagingRequestDTO getPagingInfo() {
		return pagingInfo;
	}
	public void setPagingInfo(PagingRequestDTO pagingInfo) {
		this.pagingInfo = pagingInfo;
	}
	public int getRole() {
		return role;
	}
	public void setRole(int role) {
		this.role = role;
	}
	public int getDelivery() {
		return delivery;
	}
	/**
	 * Any int is stored, and nothing checks it against DELIVERY_OFF, DELIVERY_ON or DELIVERY_ALL.
	 */
	public void setDelivery(int delivery) {
		this.delivery = delivery;
	}
    
}
