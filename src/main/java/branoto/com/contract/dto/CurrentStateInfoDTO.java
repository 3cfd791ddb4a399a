/*
 * Holds a snapshot of a carrier's current working state: three bag objects, three string lists, a
 * carrier code, delivery and picked-up flags, a role and a helper flag. No constructor is
 * declared, so each field starts at its Java default (null, false or 0). toString renders the
 * object as JSON through Gson.
 */
package branoto.com.contract.dto;

import com.google.gson.Gson;

import java.util.List;

import branoto.com.contract.HelperMultiBag;
import branoto.com.contract.MultiBag;
import branoto.com.contract.ShortMultiBag;

public class CurrentStateInfoDTO {

	private MultiBag bag;
	private HelperMultiBag helperBag;
	private ShortMultiBag shortBag;
	/**
	 * The three lists start null, not empty. Callers must set them, or check for null, before
	 * iterating.
	 */
	private List<String> listStoreDelay;	
	private List<String> listBuyerDelay;
	private List<String> listCheckReturnCode;
	private String carrierCode;
	private boolean delivery;
	private boolean pickedUp;
	private int role;
	/**
	 * The explicit false matches the Java default. In this class, helperBag is a separate field
	 * and nothing ties it to this flag.
	 */
	private boolean helper = false;
	
	public boolean isDelivery() {
		return delivery;
	}
	public void setDelivery(boolean delivery) {
		this.delivery = delivery;
	}
	
	public MultiBag getBag() {
		return bag;
	}
	public void setBag(MultiBag bag) {
		this.bag = bag;
	}
	public String getCarrierCode() {
		return carrierCode;
	}
	public void setCarrierCode(String carrierCode) {
		this.carrierCode = carrierCode;
	}
	@Override
	public String toString() {
		// Builds a new Gson on each call. Under Gson's default settings, fields that are still
		// null are omitted from the output.
		Gson gson = new Gson();
		return gson.toJson(this);
	}
	public boolean isPickedUp() {
		return pickedUp;
	}
	public void setPickedUp(boolean pickedUp) {
		this.pickedUp = pickedUp;
	}
	public int getRole() {
		return role;
	}
	public void setRole(int role) {
		this.role = role;
	}
	
	public List<String> getListStoreDelay() {
		return listStoreDelay;
	}
	public void setListStoreDelay(List<String> listStoreDelay) {
		this.listStoreDelay = listStoreDelay;
	}
	public List<String> getListBuyerDelay() {
		return listBuyerDelay;
	}
	public void setListBuyerDelay(List<String> listBuyerDelay) {
		this.listBuyerDelay = listBuyerDelay;
	}
	public ShortMultiBag getShortBag() {
		return shortBag;
	}
	public void setShortBag(ShortMultiBag shortBag) {
		this.shortBag = shortBag;
	}
	public List<String> getListCheckReturnCode() {
		return listCheckReturnCode;
	}
	public void setListCheckReturnCode(List<String> listCheckReturnCode) {
		this.listCheckReturnCode = listCheckReturnCode;
	}
	public HelperMultiBag getHelperBag() {
		return helperBag;
	}
	public void setHelperBag(HelperMultiBag helperBag) {
		this.helperBag = helperBag;
	}
	public boolean isHelper() {
		return helper;
	}
	public void setHelper(boolean helper) {
		this.helper = helper;
	}
}
