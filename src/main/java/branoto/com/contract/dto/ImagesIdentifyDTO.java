package branoto.com.contract.dto;

import java.util.Map;

/**
 * Result of an image upload with OCR: the stored image id and the text read, each keyed by the
 * name the image was sent under.
 */
public class ImagesIdentifyDTO {
    private Map<String, String> ids;
    private Map<String, String> ocrText;

    public Map<String, String> getIds() {
        return ids;
    }

    public Map<String, String> getOcrText() {
        return ocrText;
    }
}
