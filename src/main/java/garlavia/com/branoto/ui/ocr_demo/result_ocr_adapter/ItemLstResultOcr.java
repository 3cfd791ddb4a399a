/*
 * Builds one row of the OCR result list by inflating item_list_result_ocr into this layout and
 * showing an entry's name, address and phone. Tapping the row's choose area hands that entry back
 * to the creating context, which must implement ItemLstResultOcrInterface because the constructor
 * casts it.
 */
package garlavia.com.branoto.ui.ocr_demo.result_ocr_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.data.ocr.ObjOcrResult;

public class ItemLstResultOcr extends RelativeLayout {

    private final TextView txtUsername;
    private final TextView txtAddress;
    private final LinearLayout layoutChoose;
    private final TextView txtPhone;

    private final ItemLstResultOcrInterface listener;

    public ItemLstResultOcr(Context context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true makes the layout's views children of this view, which
        // is why the findViewById calls below find them on this.
        inflater.inflate(R.layout.item_list_result_ocr, this, true);

        txtUsername = (TextView) findViewById(R.id.txtUsername);
        txtAddress = (TextView) findViewById(R.id.txtAddress);
        layoutChoose = (LinearLayout) findViewById(R.id.layoutChoose);
        txtPhone = (TextView) findViewById(R.id.txtPhone);

        // A context that does not implement the interface makes this cast throw ClassCastException
        // while the row is being built.
        listener = (ItemLstResultOcrInterface) context;
    }

    public interface ItemLstResultOcrInterface {

        void onClickItemResult(final ObjOcrResult data);
    }

    public void addData(final ObjOcrResult data) {

        // An exception while setting the text is printed and swallowed, so the click listener
        // below is still attached.
        try {
            txtUsername.setText(data.getName());
            txtAddress.setText(data.getAddress());
            txtPhone.setText(data.getPhone());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each call replaces the previous listener, so the callback receives the entry bound most
        // recently.
        layoutChoose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickItemResult(data);
            }
        });
    }

}
