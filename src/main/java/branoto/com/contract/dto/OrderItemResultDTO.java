package branoto.com.contract.dto;

public class OrderItemResultDTO {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
