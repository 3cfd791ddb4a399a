package branoto.com.contract.beam;

import java.util.ArrayList;
import java.util.List;

import branoto.com.contract.dto.inventory.BeamCouponBasicResultDTO;
import branoto.com.contract.dto.inventory.ImageByUrlDTO;

/**
 * imagesToShow starts as an empty list, while codeImageToShow and mainImage start null.
 * setImagesToShow may still store null. The getter returns the field itself, so changes made
 * through it alter this object. qty and expirationTime start at 0.
 */
public class BeamCouponResultDTO extends BeamCouponBasicResultDTO {
	private String beamObjectId;
	private ImageByUrlDTO codeImageToShow;
	private List<ImageByUrlDTO> imagesToShow = new ArrayList<ImageByUrlDTO>();
	private long expirationTime;
	private String eventId;
	private ImageByUrlDTO mainImage;
	private int qty;
	
	
	public BeamCouponResultDTO() {
	}

	/**
	 * @return the beamObjectId
	 */
	public String getBeamObjectId() {
		return beamObjectId;
	}

	/**
	 * @param beamObjectId the beamObjectId to set
	 */
	public void setBeamObjectId(String beamObjectId) {
		this.beamObjectId = beamObjectId;
	}

	/**
	 * @return the codeImageToShow
	 */
	public ImageByUrlDTO getCodeImageToShow() {
		return codeImageToShow;
	}

	/**
	 * @param codeImageToShow the codeImageToShow to set
	 */
	public void setCodeImageToShow(ImageByUrlDTO codeImageToShow) {
		this.codeImageToShow = codeImageToShow;
	}

	/**
	 * @return the imagesToShow
	 */
	public List<ImageByUrlDTO> getImagesToShow() {
		return imagesToShow;
	}

	/**
	 * @param imagesToShow the imagesToShow to set
	 */
	public void setImagesToShow(List<ImageByUrlDTO> imagesToShow) {
		this.imagesToShow = imagesToShow;
	}

	/**
	 * @return the expirationTime
	 */
	public long getExpirationTime() {
		return expirationTime;
	}

	/**
	 * @param expirationTime the expirationTime to set
	 */
	public void setExpirationTime(long expirationTime) {
		this.expirationTime = expirationTime;
	}

	/**
	 * @return the eventId
	 */
	public String getEventId() {
		return eventId;
	}

	/**
	 * @param eventId the eventId to set
	 */
	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	/**
	 * @return the mainImage
	 */
	public ImageByUrlDTO getMainImage() {
		return mainImage;
	}

	/**
	 * @param mainImage the mainImage to set
	 */
	public void setMainImage(ImageByUrlDTO mainImage) {
		this.mainImage = mainImage;
	}

	/**
	 * @return the qty
	 */
	public int getQty() {
		return qty;
	}

	/**
	 * @param qty the qty to set
	 */
	public void setQty(int qty) {
		this.qty = qty;
	}
	
}
