/*
 * Wraps one pages string, which stays null unless passed to the constructor or the setter.
 */
package branoto.com.contract.dto;

public class WebsitePageIdentifyDTO {
	private String pages;

	public WebsitePageIdentifyDTO() {
	}

	public WebsitePageIdentifyDTO(String pages) {
		setPages(pages);
	}

	public String getPages() {
		return pages;
	}

	public void setPages(String pages) {
		this.pages = pages;
	}
}
