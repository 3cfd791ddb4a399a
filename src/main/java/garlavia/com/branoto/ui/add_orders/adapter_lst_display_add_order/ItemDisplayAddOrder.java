/*
 * Shows one ObjAddOrder as a list row with its decoded title, formatted price and quantity. It
 * also shows either an add-image button or the stored local image with a close control. The
 * constructor inflates the layout into this view and looks up the child views once; addData then
 * fills them and wires the two click handlers. Clicks go to the hosting Activity, held weakly,
 * which must implement ItemDisplayAddOrderInterface. setStatusAddImage uses the item's local image
 * path to choose between the button and the image plus close control.
 */
package garlavia.com.branoto.ui.add_orders.adapter_lst_display_add_order;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.retail.ObjAddOrder;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

public class ItemDisplayAddOrder extends RelativeLayout {

    private final LinearLayout layoutClose;
    private final TextView txtTitle, txtPrice, txtNumbQuantity;
    private final Button btnAddImage;
    private final ImageView imageOrder;
    private ObjAddOrder data;
    /**
     * Held weakly so the row does not keep the Activity alive; get() returns null once the
     * Activity has been collected.
     */
    private WeakReference<Activity> refAcitivity = null;

    public ItemDisplayAddOrder(Context context, Activity mActivity) {
        super(context);
        refAcitivity = new WeakReference<>(mActivity);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, this RelativeLayout becomes the parent of the inflated children,
        // which is why the findViewById calls below find them on this view.
        inflater.inflate(R.layout.item_lst_display_add_order, this, true);
        //init item
        txtTitle = findViewById(R.id.txtTitle);
        txtPrice = findViewById(R.id.txtPrice);
        txtNumbQuantity = findViewById(R.id.txtNumbQuantity);
        btnAddImage = findViewById(R.id.btnAddImage);
        layoutClose = findViewById(R.id.layoutClose);
        imageOrder = findViewById(R.id.imageOrder);
    }


    public void addData(final ObjAddOrder data) {
        // Stored before the null check because setStatusAddImage reads data.getLocalImage() again
        // instead of using its parameter.
        this.data = data;
        if (data != null) {
            // The first exception stops the remaining fields in this block from being filled and
            // is only printed; the listeners below are still set.
            try {
                txtTitle.setText(YBProcessData.MessageUtils.decodeUtf8(data.getTitle()));
                txtPrice.setText(YBProcessData.CurrencyUtils.returnCurrencyPattern(data.getPrice()));
                // A value that BigDecimal rejects throws NumberFormatException here, which the
                // catch swallows, so setStatusAddImage is then skipped for this row.
                BigDecimal bigDecimal = new BigDecimal(data.getQuantity());
                txtNumbQuantity.setText(String.valueOf(bigDecimal));
                setStatusAddImage(data.getLocalImage());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //init on click
        layoutClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast throws ClassCastException at click time if the Activity does not
                // implement ItemDisplayAddOrderInterface.
                ItemDisplayAddOrderInterface listener = (ItemDisplayAddOrderInterface) ItemDisplayAddOrder.this.refAcitivity.get();
                listener.onClickRemoveImage(data);
            }
        });
        //on click add image
        btnAddImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ItemDisplayAddOrderInterface listener = (ItemDisplayAddOrderInterface) ItemDisplayAddOrder.this.refAcitivity.get();
                listener.onClickAddImage(data);
            }
        });
    }

    //show add button when there is no image, otherwise show the image
    private void setStatusAddImage(String image) {
        if (image == null) {
            btnAddImage.setVisibility(View.VISIBLE);
            layoutClose.setVisibility(View.GONE);
            imageOrder.setVisibility(View.GONE);
        } else {
            if (image.isEmpty() && image.equals("")) {
                btnAddImage.setVisibility(View.VISIBLE);
                layoutClose.setVisibility(View.GONE);
                imageOrder.setVisibility(View.GONE);
            } else {
                btnAddImage.setVisibility(View.GONE);
                layoutClose.setVisibility(View.VISIBLE);
                imageOrder.setVisibility(View.VISIBLE);
                try {
                    // BitmapFactory.decodeFile returns null when the file is missing or cannot be
                    // decoded. In that case the ImageView is made visible but keeps whatever
                    // bitmap it already had.
                    Bitmap bmImg = BitmapFactory.decodeFile(data.getLocalImage());
                    if (bmImg != null)
                        imageOrder.setImageBitmap(bmImg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Implemented by the hosting Activity: onClickRemoveImage fires from the close control and
     * onClickAddImage from the add-image button.
     */
    public interface ItemDisplayAddOrderInterface {
        void onClickRemoveImage(ObjAddOrder objLabel);

        void onClickAddImage(ObjAddOrder objLabel);
    }
}
