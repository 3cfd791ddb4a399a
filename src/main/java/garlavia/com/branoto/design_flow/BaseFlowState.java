package garlavia.com.branoto.design_flow;

import android.app.Activity;
import android.view.View;

/**
 * Contract for one screen state of the flow. returnState() supplies the code that
 * ControlStateFactory uses to choose a control.
 */
public interface BaseFlowState {

    /**
     * Interface fields are implicitly public static final, so these are constants shared by every
     * implementation.
     */
    byte IS_SWIPE_LEFT = 0;
    byte IS_SWIPE_RIGHT = 1;

    // mID CARRIER BAGS
    byte IS_CENTER = 3;
    /**
     * Fixed at 0.90f for all implementations. Being a float, it is close to 0.9 but not exactly
     * 0.9.
     */
    float scalePercent = 0.90f;

    /***
     * get current state of carrier or store
     * @return
     */
    String returnState ();


    /***
     * manage state of all bags
     * @param view
     */
    void manageView(View view) throws  Exception;

    /***
     * init bags to display
     * @param convertView
     * @param mID
     * @throws Exception
     */
    void initBags(View convertView, byte mID) throws Exception;

    /***
     * initialize left bag
     * @param mID
     * @throws Exception
     */
    void initLeftBag(byte mID) throws  Exception;

    /***
     * init middle bag
     * @param mID
     * @throws Exception
     */
    void initMidBag(byte mID) throws  Exception;

    /***
     * init right bag
     * @param mID
     * @throws Exception
     */
    void initRightBag(byte mID) throws  Exception;


    /***
     * set scale of bags in screen.
     * @param convertView
     * @param scaleF
     */
    void reDrawBags (View convertView , float scaleF) throws Exception;

    /***
     * message for user of action
     * @param resId
     * @throws Exception
     */
    void onShowMessage (int resId) throws Exception;


    /***
     * create event user action on screen
     * @param view
     * @throws Exception
     */
    void onUpdateScreen (View view) throws Exception;

    /***
     * reset all of data on screen
     * @param convertView
     * @throws Exception
     */
    void resetData (View convertView) throws Exception;

    /***
     * after user action swipe left,swipe right...
     * @param convertView
     * @param mID
     * @throws Exception
     */
    void onDisplayAfterSwipeLeft ( View convertView,byte mID) throws Exception;
    /**
     * Counterpart of onDisplayAfterSwipeLeft for a right swipe, with the same view and mID
     * arguments.
     */
    void onDisplayAfterSwipeRight ( View convertView, byte mID) throws Exception;

    /***
     * display all bag when not have any action on screen
     * @param mID
     * @throws Exception
     */
    void onStatusBagsInCase (byte mID) throws Exception;

    /***
     * on long press action
     * @param convertView
     * @param activity
     * @throws Exception
     */
    void onLongPressAction (View convertView,Activity activity) throws  Exception;

    /***
     * swipe left for all 3 bags.
     * @param mID
     */
    void swipeLeftOfLeftBag (byte mID) throws  Exception;

    /**
     * These six methods cover each pairing of swipe direction with the left, middle and right bag,
     * all taking the same byte mID.
     */
    void swipeLeftOfMidBag (byte mID) throws  Exception;

    void swipeLeftOfRightBag (byte mID) throws Exception;

    /**
     * Right-swipe counterparts of the three left-swipe methods above.
     */
    void swipeRightOfLeftBag (byte mID) throws  Exception;

    void swipeRightOfMidBag (byte mID) throws  Exception;

    void swipeRightOfRightBag (byte mID) throws Exception;


    /***
     * get old data
     * @throws Exception
     */
    void cachedData () throws  Exception;

    /***
     * set state for object
     * @param userBehavior
     * @throws Exception
     */
    void setCurrentState (UserBehavior userBehavior) throws  Exception;

    /***
     * do action when receive notification
     * @param tNotification
     * @param idData
     * @throws Exception
     */
    void doActionWhenReceiveNotification (int tNotification,String idData) throws Exception;
}
