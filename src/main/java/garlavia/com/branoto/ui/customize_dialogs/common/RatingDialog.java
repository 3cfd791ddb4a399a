/*
 * Shows a full-screen dialog that can't be cancelled, where a buyer picks one of five emotion
 * buttons and adds a comment to rate the carrier of the first finished order in the cached user
 * data. newInstance stores the ecom number and carrier name as fragment arguments. onCreate reads
 * them back, and onActivityCreated binds the views, wires the clicks and requests the carrier
 * photo. The chosen rating lives in YBGlobalVariables.BUYER_TRACKING: setStatusEmotionClick sets
 * it, and the submit button reads and clears it. View references are static, so the static entry
 * points onResetBuyerFeedBackCommentText, onCallLayoutBuyerRating and onGetUrlImagePathSuccess act
 * on whichever dialog last ran onActivityCreated.
 */
package garlavia.com.branoto.ui.customize_dialogs.common;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.garlavia.dataCollectorApi.model.ImageUrlRequestDTO;

import de.hdodenhof.circleimageview.CircleImageView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.network.GetUrlImagePathListener;
import garlavia.com.branoto.ui.main.MainActivity;

import branoto.com.contract.dto.ImageUrl;
import branoto.com.contract.notification.N_BUYER_FINISHED_ORDER;

public class RatingDialog extends DialogFragment {
    public static final String TAG = "NotificationDialog";
    private View rootView;

    /**
     * Points at the dialog being shown. dismiss sets it back to null; onDismiss and onDestroy do so
     * only while it still points at their own dialog, so a newer dialog stays tracked.
     */
    private static RatingDialog instance;
    private String ecomNumb;
    private String carrierName;
    /**
     * These view fields are set in onActivityCreated and shared by all instances, so the static
     * helpers below work on the views of the dialog set up most recently and check each one for
     * null first.
     */
    private static TextView txtEcomNumber;
    private static CircleImageView imgAvatarFeedBack;
    private static ImageButton emotion1;
    private static ImageButton emotion2;
    private static ImageButton emotion3;
    private static ImageButton emotion4;
    private static ImageButton emotion5;

    private static RatingDialog getInstance(){
        return instance;
    }
    private void closeDialog(){
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        instance = null;
    }

    /**
     * Dismisses the tracked dialog if there is one and returns false in every case, so newInstance
     * always goes on to build a new dialog in place of any shown one.
     */
    public static boolean isExisted(){
        if(getInstance()!=null){
            getInstance().dismiss();
        }
        return false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onDestroyView() {
        // With setRetainInstance(true) the fragment outlives its view across configuration
        // changes; clearing the dismiss message stops the dialog's teardown from dismissing the
        // retained fragment.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    public static RatingDialog newInstance(String ecomNumb, String carrierName) {
        if(!isExisted()){
            instance = new RatingDialog();
            Bundle args = new Bundle();
            // These keys must match the ones read in onCreate; passing the values as arguments
            // keeps them with the fragment rather than in fields set by the caller.
            args.putString("ecomNumb", ecomNumb);
            args.putString("carrierName", carrierName);
            instance.setArguments(args);
        }
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        setStyle(DialogFragment.STYLE_NO_TITLE,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        // Back press and outside touches do not close it; apart from newInstance replacing it, the
        // submit button is the only path in this class that calls closeDialog.
        setCancelable(false);

        // getArguments() is set only when the dialog is built through newInstance; a missing key
        // gives null, which onActivityCreated treats as leaving that label as laid out.
        ecomNumb = getArguments().getString("ecomNumb", null);
        carrierName = getArguments().getString("carrierName", null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.rating_fragment, container);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final EditText edtComment = (EditText) rootView.findViewById(R.id.edtComments);
        Button itemPushRating = (Button) rootView.findViewById(R.id.itemPushRating);
        txtEcomNumber = (TextView) rootView.findViewById(R.id.txtEcomNumber);
        TextView txtName = (TextView) rootView.findViewById(R.id.txtName);
        imgAvatarFeedBack = (CircleImageView) rootView.findViewById(R.id.imgAvatarFeedBack);

        emotion1 = (ImageButton) rootView.findViewById(R.id.emotion1);
        // All five buttons use the same handler body, which passes the clicked view's id to
        // setStatusEmotionClick.
        emotion1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStatusEmotionClick(v.getId());
            }
        });
        emotion2 = (ImageButton) rootView.findViewById(R.id.emotion2);
        emotion2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStatusEmotionClick(v.getId());
            }
        });
        emotion3 = (ImageButton) rootView.findViewById(R.id.emotion3);
        emotion3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStatusEmotionClick(v.getId());
            }
        });
        emotion4 = (ImageButton) rootView.findViewById(R.id.emotion4);
        emotion4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStatusEmotionClick(v.getId());
            }
        });
        emotion5 = (ImageButton) rootView.findViewById(R.id.emotion5);
        emotion5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStatusEmotionClick(v.getId());
            }
        });

        itemPushRating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // BUYER_TRACKING holds the selected rating from 1 to 5, or 0 when none is
                    // chosen; submitting with 0 only shows a toast and keeps the dialog open.
                    if (YBGlobalVariables.BUYER_TRACKING > 0) {
                        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
                        if (objUser != null && objUser.getListBuyerFinishOrder() != null && objUser.getListBuyerFinishOrder().size() > 0) {
                            YBProcessData.ManageDialogLoading.showDialog(getActivity());
                            // The rating applies to the first finished order in the cached list.
                            // Without one there is nothing to rate, so the dialog just closes.
                            N_BUYER_FINISHED_ORDER buyer_finished_order = objUser.getListBuyerFinishOrder().get(0);

                            // After posting, the rating goes back to 0 so the next dialog starts
                            // unselected; the loading dialog shown above is not hidden in this
                            // class.
                            MainActivity.onPostSignalFeedbackBuyer(buyer_finished_order, YBGlobalVariables.BUYER_TRACKING, edtComment.getText().toString());
                            YBGlobalVariables.BUYER_TRACKING = 0;
                            closeDialog();
                        } else {
                            closeDialog();
                        }
                    } else {
                        YBProcessData.MessageUtils.displayToast(getActivity(), getActivity().getResources().getString(R.string.please_rating));
                    }
                } catch (Exception ex) {
                    // Any exception is printed and swallowed; the dialog then stays open unless
                    // closeDialog already ran.
                    ex.printStackTrace();
                }
            }
        });

        // Load the carrier's image, name and ecom number
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        // The photo request uses the same first finished order that the submit button rates.
        if (objUser!= null && objUser.getListBuyerFinishOrder()!= null && objUser.getListBuyerFinishOrder().size()>0){
            N_BUYER_FINISHED_ORDER buyer_finished_order = objUser.getListBuyerFinishOrder().get(0);
            onPostSignalGetUrlImage(buyer_finished_order.getCarrierPhoto());
        }
        // Example: an ecomNumb of E123 shows as "Ecom Number: E123"; a null argument leaves the
        // layout's own text.
        if (ecomNumb != null && txtEcomNumber != null){
            txtEcomNumber.setText("Ecom Number: " + ecomNumb);
        }
        if (carrierName != null && txtName != null){
            txtName.setText(carrierName);
        }
    }
    /**
     * Clears the selection: -1 matches no view id, so setStatusEmotionClick shows all five faces
     * inactive and sets the rating to 0.
     */
    public static void onResetBuyerFeedBackCommentText(){
        setStatusEmotionClick(-1);
    }

    /**
     * Highlights exactly one face and stores its rating in BUYER_TRACKING; for example, the id of
     * emotion3 sets emotion_3_active, dims the other four and stores 3. An id that matches no case
     * changes nothing, and nothing happens at all until all five buttons are bound.
     */
    private static void setStatusEmotionClick(int id) {
        try {
            if (emotion1 != null && emotion2 != null && emotion3 != null && emotion4 != null && emotion5 != null) {
                switch (id) {
                    case -1:
                        emotion1.setBackgroundResource(R.drawable.emotion_1_inactive);
                        emotion2.setBackgroundResource(R.drawable.emotion_2_inactive);
                        emotion3.setBackgroundResource(R.drawable.emotion_3_inactive);
                        emotion4.setBackgroundResource(R.drawable.emotion_4_inactive);
                        emotion5.setBackgroundResource(R.drawable.emotion_5_inactive);
                        YBGlobalVariables.BUYER_TRACKING = 0;
                        break;
                    case R.id.emotion1:
                        emotion1.setBackgroundResource(R.drawable.emotion_1_active);
                        emotion2.setBackgroundResource(R.drawable.emotion_2_inactive);
                        emotion3.setBackgroundResource(R.drawable.emotion_3_inactive);
                        emotion4.setBackgroundResource(R.drawable.emotion_4_inactive);
                        emotion5.setBackgroundResource(R.drawable.emotion_5_inactive);
                        YBGlobalVariables.BUYER_TRACKING = 1;
                        break;
                    case R.id.emotion2:
                        emotion1.setBackgroundResource(R.drawable.emotion_1_inactive);
                        emotion2.setBackgroundResource(R.drawable.emotion_2_active);
                        emotion3.setBackgroundResource(R.drawable.emotion_3_inactive);
                        emotion4.setBackgroundResource(R.drawable.emotion_4_inactive);
                        emotion5.setBackgroundResource(R.drawable.emotion_5_inactive);
                        YBGlobalVariables.BUYER_TRACKING = 2;
                        break;
                    case R.id.emotion3:
                        emotion1.setBackgroundResource(R.drawable.emotion_1_inactive);
                        emotion2.setBackgroundResource(R.drawable.emotion_2_inactive);
                        emotion3.setBackgroundResource(R.drawable.emotion_3_active);
                        emotion4.setBackgroundResource(R.drawable.emotion_4_inactive);
                        emotion5.setBackgroundResource(R.drawable.emotion_5_inactive);
                        YBGlobalVariables.BUYER_TRACKING = 3;
                        break;
                    case R.id.emotion4:
                        emotion1.setBackgroundResource(R.drawable.emotion_1_inactive);
                        emotion2.setBackgroundResource(R.drawable.emotion_2_inactive);
                        emotion3.setBackgroundResource(R.drawable.emotion_3_inactive);
                        emotion4.setBackgroundResource(R.drawable.emotion_4_active);
                        emotion5.setBackgroundResource(R.drawable.emotion_5_inactive);
                        YBGlobalVariables.BUYER_TRACKING = 4;
                        break;
                    case R.id.emotion5:
                        emotion1.setBackgroundResource(R.drawable.emotion_1_inactive);
                        emotion2.setBackgroundResource(R.drawable.emotion_2_inactive);
                        emotion3.setBackgroundResource(R.drawable.emotion_3_inactive);
                        emotion4.setBackgroundResource(R.drawable.emotion_4_inactive);
                        emotion5.setBackgroundResource(R.drawable.emotion_5_active);
                        YBGlobalVariables.BUYER_TRACKING = 5;
                        break;
                }
            }
        }catch (Exception e){}


    }

    /**
     * Resets the faces and rating, then shows the ecom number of the user's first finished order
     * without the "Ecom Number: " prefix that onActivityCreated adds. It acts only when visibility
     * is View.VISIBLE and the dialog's views are bound; a null user or an empty order list throws,
     * and the exception is swallowed.
     */
    public static void onCallLayoutBuyerRating(int visibility, ObjUser objUser) {
        try {
            if (txtEcomNumber != null && visibility == View.VISIBLE) {
                // Initialize Default Layout
                onResetBuyerFeedBackCommentText();
                txtEcomNumber.setText(objUser.getListBuyerFinishOrder().get(0).getBasicInfo().getEcomNumber());
            }
        }catch (Exception e){}
    }

    /**
     * Asks for an uncropped image URL of size 200 for the carrier photo id, passing the activity
     * as both context arguments together with the fixed code 2; a null or blank id sends no
     * request.
     */
    private void onPostSignalGetUrlImage(String idImage) {
        if (idImage != null && !idImage.trim().isEmpty()) {
            ImageUrlRequestDTO imageUrlRequestDTO = new ImageUrlRequestDTO();
            imageUrlRequestDTO.setId(idImage);
            imageUrlRequestDTO.setCrop(false);
            imageUrlRequestDTO.setSize(200);
            GetUrlImagePathListener.onGetUrlImagePath(getActivity(), getActivity(), imageUrlRequestDTO, 2);
        }
    }

    /**
     * Loads a returned URL into the avatar of the most recently set-up dialog after passing it
     * through returnUrlImageAfterUploadingDecoded with true; a null or empty URL, or an unbound
     * avatar, does nothing.
     */
    public static void onGetUrlImagePathSuccess(ImageUrl imageUrl) {
        try {
            if (imgAvatarFeedBack != null && imageUrl != null && imageUrl.getUrl() != null && !imageUrl.getUrl().equals("")) {
                try {
                    String imgPath = YBProcessData.ManageImageLoading.returnUrlImageAfterUploadingDecoded(imageUrl.getUrl(), true);
                    MainActivity.onLoadImageUrl(imgPath, imgAvatarFeedBack);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception e){}
    }
}
