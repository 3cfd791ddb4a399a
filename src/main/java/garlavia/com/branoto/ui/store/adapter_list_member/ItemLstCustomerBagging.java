/*
 * A RelativeLayout that inflates item_list_member into itself and shows a member's name. addData
 * sets the username text from the name after passing it through
 * YBProcessData.MessageUtils.decodeUtf8.
 */
package garlavia.com.branoto.ui.store.adapter_list_member;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.carrier.ObjLstMember;

public class ItemLstCustomerBagging extends RelativeLayout {

    private final CircleImageView imgAvatar;
    private final TextView txtUsername;

    public ItemLstCustomerBagging(Context context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true makes the inflated views children of this layout, so the findViewById
        // calls below find them.
        inflater.inflate(R.layout.item_list_member, this, true);

        imgAvatar = (CircleImageView) findViewById(R.id.imgAvatar);
        txtUsername = (TextView) findViewById(R.id.txtUsername);
    }

    public void addData(ObjLstMember data) {
        // If decoding fails, the error is printed and the previous username text stays in place.
        try {
            txtUsername.setText(YBProcessData.MessageUtils.decodeUtf8(data.getName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
