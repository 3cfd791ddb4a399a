/*
 * Screen for redeeming a voucher code: the camera view decodes QR codes into an editable text
 * field, and the push button sends the field's text to the server. A decoded code only fills the
 * field, so the user can edit it, and nothing is sent until the button is pressed. The server's
 * answer comes back through onPushVoucherCodeListenerSuccess, which closes the screen on error
 * code 0 and otherwise shows a message for that code. Camera preview starts in onResume and stops
 * in onPause.
 */
package garlavia.com.branoto.ui.qr_scanner;

import android.content.res.Resources;
import android.graphics.PointF;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.StringDTO;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseActivity;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.network.PushVoucherCodeListener;
import garlavia.com.branoto.utils.MessageErrorServer;

public class QRCodeScanner extends YBBaseActivity implements QRCodeReaderView.OnQRCodeReadListener, PushVoucherCodeListener.PushVoucherCodeListenerInterface {
    private boolean isPushQrCode;

    //declare member layout main
    private QRCodeReaderView qrdecoderview;
    private EditText edtQrCode;
    private Button btnPush;

    // declare layout top
    private LinearLayout layoutMenuTop;
    private RelativeLayout layoutBgTop;
    private LinearLayout btnShare;
    private LinearLayout itemBack;
    private TextView txtTitleOptions;

    @Override
    protected void initData() {


    }

    /**
     * findViewById finds these views only after initCreate has set layout_qr_scanner, so
     * initCreate must run before this method.
     */
    @Override
    protected void initLayout() {
        edtQrCode = (EditText) findViewById(R.id.edtQrCode);
        btnPush = (Button) findViewById(R.id.btnPush);
        qrdecoderview = (QRCodeReaderView) findViewById(R.id.qrdecoderview);
        qrdecoderview.setOnQRCodeReadListener(this);


        // The top bar is set up in its own try, so a missing or failing header view is only
        // printed and the push button below still gets its handler.
        try {
            initMenuTop();
        } catch (Exception e) {
            e.printStackTrace();
        }

        btnPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field shows a toast and sends nothing; otherwise the text is wrapped in
                // a StringDTO for the request.
                if (!edtQrCode.getText().toString().isEmpty()) {
                    StringDTO param = new StringDTO();
                    param.setString(edtQrCode.getText().toString());
                    PushVoucherCodeListener.onPushVoucherCodeListener(getYBActivity(), getYBActivity(), param);
                } else {
                    YBProcessData.MessageUtils.displayToast(getYBActivity(), getResources().getString(R.string.txt_qr_code_is_empty));
                }
            }
        });


    }

    /**
     * Every lookup goes through layoutMenuTop, so a missing layoutMenuTopScaner throws at the
     * first inner lookup, and initLayout catches it.
     */
    private void initMenuTop() throws Exception {
        layoutMenuTop = (LinearLayout) findViewById(R.id.layoutMenuTopScaner);
        layoutBgTop = (RelativeLayout) layoutMenuTop.findViewById(R.id.layoutBgTop);
        layoutBgTop.setBackgroundResource(R.color.color_wallet_info);
        btnShare = (LinearLayout) layoutMenuTop.findViewById(R.id.btnShare);
        btnShare.setVisibility(View.GONE);
        itemBack = (LinearLayout) layoutMenuTop.findViewById(R.id.itemBack);
        itemBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txtTitleOptions = (TextView) layoutMenuTop.findViewById(R.id.txtTitleOptions);
        txtTitleOptions.setText(getResources().getString(R.string.txt_voucher_promotion));
    }

    @Override
    protected void initCreate() {
        setContentView(R.layout.layout_qr_scanner);

    }


    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        // Each decode overwrites whatever the user typed in the field.
        edtQrCode.setText(text);
    }

    @Override
    public void cameraNotFound() {
        YBProcessData.MessageUtils.displayToast(getYBActivity(), getResources().getString(R.string.txt_error_camera_scan_qr));
        //camera not found
    }

    @Override
    public void QRCodeNotFoundOnCamImage() {
        //Qr code not detect
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the qrdecoderview bound in initLayout, so that view must be bound before the first
        // resume.
        qrdecoderview.getCameraManager().startPreview();
    }

    @Override
    protected void onPause() {
        super.onPause();
        qrdecoderview.getCameraManager().stopPreview();
    }


    @Override
    public void onPushVoucherCodeListenerSuccess(APIResponse apiResponse) throws Exception {
        try {
            // Error 0 means success, so the screen confirms and closes; any other value is mapped
            // to a message and the screen stays open for another try.
            if (apiResponse.getError().intValue() == 0) {
                //push success
                YBProcessData.MessageUtils.displayToast(getYBActivity(), getResources().getString(R.string.txt_push_voucher_success));
                finish();

            } else {
                //push failed.
                YBProcessData.MessageUtils.displayToast(getYBActivity(), MessageErrorServer.convertOrderErrorMessage(getYBActivity(), apiResponse.getError().intValue()));
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }
}
