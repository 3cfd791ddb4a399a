/*
 * Adds inventory-side data to the basic coupon result: a last update time, a main image given both
 * as an id and as a URL-based image object, and a map of further images.
 */
package branoto.com.contract.dto.inventory;

import java.util.HashMap;
import java.util.Map;

public class BeamCouponInventoryResultDTO extends BeamCouponBasicResultDTO{
	private long lastUpdateTime;
	
	public long getLastUpdateTime() {
		return lastUpdateTime;
	}
	public void setLastUpdateTime(long lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}
	
	private String mainImageId;
	
	private ImageByUrlDTO mainImageUrl;
	public ImageByUrlDTO getMainImageUrl() {
		return mainImageUrl;
	}
	public void setMainImageUrl(ImageByUrlDTO mainImageUrl) {
		this.mainImageUrl = mainImageUrl;
	}
	public String getMainImageId() {
		return mainImageId;
	}
	public void setMainImageId(String mainImageId) {
		this.mainImageId = mainImageId;
	}
	
	/**
	 * The image map starts as an empty HashMap keyed by string, so lookups and puts work before
	 * any setter call; setImages swaps in the caller's map itself.
	 */
	private Map<String, ImageByUrlDTO> images= new HashMap<String,ImageByUrlDTO>();

	public Map<String, ImageByUrlDTO> getImages() {
		return images;
	}
	public void setImages(Map<String, ImageByUrlDTO> images) {
		this.images = images;
	}
	
}
