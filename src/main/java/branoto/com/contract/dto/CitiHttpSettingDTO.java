/*
 * Holds HTTP settings: an fPUID, a URL, a file-name format, a MIME type, an inbound mode and a map
 * of custom headers. An instance is either built empty and filled through setters, or filled in
 * one step by the six-argument constructor.
 */
package branoto.com.contract.dto;

import java.util.HashMap;
import java.util.Map;

public class CitiHttpSettingDTO {
	private String fPUID;
	private String url;
	private String fileNameFormat;
	private String mimeType;
	private int inBoundMode;
	/**
	 * Starts as an empty HashMap. getCustomHeaders returns this same map, so callers can add
	 * headers in place. setCustomHeaders and the constructor replace it with whatever map is
	 * passed, null included.
	 */
	private Map<String, String> customHeaders = new HashMap<String, String>();
	public CitiHttpSettingDTO() {
	}
	public CitiHttpSettingDTO(String fPUID, String url,  String fileNameFormat, String mimeType, Map<String, String> customHeaders, int inBoundMode) {
		super();
		setfPUID(fPUID);
		setUrl(url);
		setFileNameFormat(fileNameFormat);
		setMimeType(mimeType);
		// The parameter order differs from the field order: customHeaders comes before inBoundMode
		// in the argument list, so check the order when calling.
		setInBoundMode(inBoundMode);
		setCustomHeaders(customHeaders);
	}
	public String getfPUID() {
		return fPUID;
	}
	public void setfPUID(String fPUID) {
		this.fPUID = fPUID;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public Map<String, String> getCustomHeaders() {
		return customHeaders;
	}
	public void setCustomHeaders(Map<String, String> customHeaders) {
		this.customHeaders = customHeaders;
	}
	public int getInBoundMode() {
		return inBoundMode;
	}
	public void setInBoundMode(int inBoundMode) {
		this.inBoundMode = inBoundMode;
	}
	public String getFileNameFormat() {
		return fileNameFormat;
	}
	public void setFileNameFormat(String fileNameFormat) {
		this.fileNameFormat = fileNameFormat;
	}
	public String getMimeType() {
		return mimeType;
	}
	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}
}
