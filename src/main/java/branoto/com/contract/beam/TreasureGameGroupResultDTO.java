/*
 * Groups TreasureGameResultDTO items with a main image and a list of image strings. Both lists
 * start as empty ArrayLists, so their getters return a non-null list unless a setter has replaced
 * it with null. mainImage starts null and stays null until setMainImage is called.
 */
package branoto.com.contract.beam;

import java.util.ArrayList;
import java.util.List;

public class TreasureGameGroupResultDTO {

    public TreasureGameGroupResultDTO() {
    }

    private String mainImage;

    private List<String> imagesToShow = new ArrayList<>();
    private List<TreasureGameResultDTO> treasureGameItem = new ArrayList<>();

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public List<String> getImagesToShow() {
        return imagesToShow;
    }

    public void setImagesToShow(List<String> imagesToShow) {
        this.imagesToShow = imagesToShow;
    }

    public List<TreasureGameResultDTO> getTreasureGameItem() {
        return treasureGameItem;
    }

    public void setTreasureGameItem(List<TreasureGameResultDTO> treasureGameItem) {
        this.treasureGameItem = treasureGameItem;
    }
}
