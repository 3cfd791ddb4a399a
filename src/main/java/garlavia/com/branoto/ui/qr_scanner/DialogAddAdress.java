/*
 * Activity form that copies a contact's name, phone, address and email into a ContactInfo on save,
 * then tries to geocode the typed address into a full address string and a location before
 * closing. initData uses btnSaveAddress, which initLayout binds, so initLayout must run first.
 */
package garlavia.com.branoto.ui.qr_scanner;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.maps.model.LatLng;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseActivity;
import garlavia.com.branoto.base.YBProcessData;

import java.util.List;

public class DialogAddAdress extends YBBaseActivity {
    private Button btnSaveAddress;
    private EditText edtName;
    private EditText edtPhone;
    private EditText edtAddress;
    private EditText edtEmail;

    private ContactInfo buyerInfo = new ContactInfo();



    @Override
    protected void initData() {
        btnSaveAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFieldsToBuyerInfo();
                // The screen closes whether or not geocoding succeeded, because its exceptions are
                // caught inside.
                finish();
            }
        });

    }

    private void addFieldsToBuyerInfo() {
        buyerInfo.setName(String.valueOf(edtName.getText()));
        buyerInfo.setPhone(String.valueOf(edtPhone.getText()));
        buyerInfo.setAddress(String.valueOf(edtAddress.getText()));
        buyerInfo.setEmail(String.valueOf(edtEmail.getText()));

        String strAddress = buyerInfo.getAddress();

        // Both lookups run before either field is written, so if either throws, the typed address
        // stays and location is left unset.
        try {
            List<String> addresses = YBProcessData.GpsUtils.getLstCompleteAddressFromStr(getYBActivity(), strAddress);
            LatLng latLng = YBProcessData.GpsUtils.getLocationFromStr(getYBActivity(), strAddress);

            // The list's string form without brackets joins entries with ", ", so [A, B] becomes
            // "A, B"; any brackets inside the entries are removed too.
            buyerInfo.setAddress(String.valueOf(addresses).replace("[", "").replace("]", ""));
            buyerInfo.setLocation(new branoto.com.contract.LatLng(latLng.longitude, latLng.latitude));
        }catch (Exception e){
            e.printStackTrace();
        }
        
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.layout_add_adress);
        btnSaveAddress = (Button) findViewById(R.id.save_address);
        edtName = (EditText) findViewById(R.id.edtName);
        edtAddress = (EditText) findViewById(R.id.edtAddress);
        edtPhone = (EditText) findViewById(R.id.edtPhone);
        edtEmail = (EditText) findViewById(R.id.edtEmail);

    }

    @Override
    protected void initCreate() {

    }

}
