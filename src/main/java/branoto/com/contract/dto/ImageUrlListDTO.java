/*
 * Holds a list of ImageUrl items and one main image. images starts as an empty ArrayList and
 * mainImage starts null. setImages and the two-argument constructor replace the list reference,
 * null included.
 */
package branoto.com.contract.dto;

import java.util.ArrayList;
import java.util.List;

public class ImageUrlListDTO {
	private List<ImageUrl> images = new ArrayList<ImageUrl>();
	private ImageUrl mainImage;
	
	public ImageUrlListDTO() {
		super();
	}
	public ImageUrlListDTO(List<ImageUrl> images, ImageUrl mainImage) {
		super();
		setImages(images);
		setMainImage(mainImage);
	}
	public List<ImageUrl> getImages() {
		return images;
	}
	public void setImages(List<ImageUrl> images) {
		this.images = images;
	}
	public ImageUrl getMainImage() {
		return mainImage;
	}
	public void setMainImage(ImageUrl mainImage) {
		this.mainImage = mainImage;
	}
	
	
}
