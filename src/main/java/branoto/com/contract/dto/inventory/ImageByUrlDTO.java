package branoto.com.contract.dto.inventory;

public class ImageByUrlDTO {
    private String url;

    public ImageByUrlDTO() {
    }

    public ImageByUrlDTO(String url) {
        setUrl(url);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
