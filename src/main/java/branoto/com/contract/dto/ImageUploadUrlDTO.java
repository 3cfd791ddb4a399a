/*
 * Holds an upload URL and an input file name, both empty by default. The two-argument constructor
 * sets both through the setters, so null arguments replace the empty defaults.
 */
package branoto.com.contract.dto;

public class ImageUploadUrlDTO {
	private String uploadUrl = "";
	private String inputFileName = "";
	
	public ImageUploadUrlDTO() {
	}
	public ImageUploadUrlDTO(String uploadUrl, String inputFileName) {
		setUploadUrl(uploadUrl);
		setInputFileName(inputFileName);
	}
	public String getUploadUrl() {
		return uploadUrl;
	}
	public void setUploadUrl(String uploadUrl) {
		this.uploadUrl = uploadUrl;
	}
	public String getInputFileName() {
		return inputFileName;
	}
	public void setInputFileName(String inputFileName) {
		this.inputFileName = inputFileName;
	}	
}
