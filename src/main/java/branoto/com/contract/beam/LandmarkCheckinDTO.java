/*
 * Carries one landmark check-in's image id, space id and hidden flag.
 */
package branoto.com.contract.beam;

public class LandmarkCheckinDTO {
	private String imageId;
	private String spaceId;
	/**
	 * Defaults to false, so a check-in is shown unless hidden is set.
	 */
	private boolean hidden = false;
	public String getImageId() {
		return imageId;
	}
	public void setImageId(String imageId) {
		this.imageId = imageId;
	}
	public String getSpaceId() {
		return spaceId;
	}
	public void setSpaceId(String spaceId) {
		this.spaceId = spaceId;
	}
	public boolean isHidden() {
		return hidden;
	}
	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}
}
