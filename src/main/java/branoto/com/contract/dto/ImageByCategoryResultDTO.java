/*
 * Adds a category name to the image list inherited from ImageUrlListDTO. The two-argument
 * constructor fills category and images but leaves mainImage null.
 */
package branoto.com.contract.dto;

import java.util.List;

public class ImageByCategoryResultDTO extends ImageUrlListDTO {
	private String category;

	public ImageByCategoryResultDTO() {
	}

	public ImageByCategoryResultDTO(String category, List<ImageUrl> images) {
		super();
		setCategory(category);
		setImages(images);
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}
	
}
