/*
 * Row view for one member: the constructor inflates its layout into the row itself and finds the
 * avatar and username views, and addData writes the member's decoded name into the username field.
 */
package garlavia.com.branoto.ui.retailer.adapter_list_member;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.carrier.ObjLstMember;

public class ItemLstMember extends RelativeLayout {
    private final CircleImageView imgAvatar;
    private final TextView txtUsername;

    public ItemLstMember(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.item_list_member, this, true);
        imgAvatar = findViewById(R.id.imgAvatar);
        txtUsername = findViewById(R.id.txtUsername);
    }

    public void addData(ObjLstMember data) {
        try{
            // If decoding or setting the name throws, the error is only printed and the field
            // keeps its previous text.
            txtUsername.setText(YBProcessData.MessageUtils.decodeUtf8(data.getName()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
