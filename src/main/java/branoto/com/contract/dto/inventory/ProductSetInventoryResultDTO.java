/*
 * Extends the buyer-facing product-set result with inventory figures: two long counters, a last
 * update time, the ids of attached images and a list of image objects prepared for display.
 */
package branoto.com.contract.dto.inventory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import branoto.com.contract.dto.buyer.ProductSetResultDTO;

public class ProductSetInventoryResultDTO extends ProductSetResultDTO {
	
	private long toBePurchasedCounter;
	private long boughtCounter;
	private long lastUpdateTime;
	
	public long getToBePurchasedCounter() {
		return toBePurchasedCounter;
	}
	public void setToBePurchasedCounter(long toBePurchasedCounter) {
		this.toBePurchasedCounter = toBePurchasedCounter;
	}
	public long getBoughtCounter() {
		return boughtCounter;
	}
	public void setBoughtCounter(long boughtCounter) {
		this.boughtCounter = boughtCounter;
	}
	
	/**
	 * Image ids are kept in a HashSet, so duplicates collapse and insertion order is not kept; the
	 * set starts empty.
	 */
	private Set<String> imageIds = new HashSet<String>();
	public Set<String> getImageIds() {
		return imageIds;
	}
	public void setImageIds(Set<String> imageIds) {
		this.imageIds = imageIds;
	}
	/**
	 * Separate from imageIds, this list keeps image objects in order and may hold repeats; it
	 * starts empty and is not kept in step with the id set here.
	 */
	private List<ImageByUrlDTO> processedImagesToShow = new ArrayList<ImageByUrlDTO>();
	public List<ImageByUrlDTO> getProcessedImagesToShow() {
		return processedImagesToShow;
	}
	public void setProcessedImagesToShow(List<ImageByUrlDTO> processedImagesToShow) {
		this.processedImagesToShow = processedImagesToShow;
	}
	public long getLastUpdateTime() {
		return lastUpdateTime;
	}
	public void setLastUpdateTime(long lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}
	
}
