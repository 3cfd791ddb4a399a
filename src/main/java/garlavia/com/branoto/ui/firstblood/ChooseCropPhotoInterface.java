package garlavia.com.branoto.ui.firstblood;

/**
 * Answer of the photo source chooser: take a picture or pick one from the gallery.
 */
public interface ChooseCropPhotoInterface {
    void onClickCamera();

    void onClickPhoto();
}
