/*
 * Runs a photo-to-text demo screen: a camera photo is rotated upright, cropped in a dialog,
 * stored, and then uploaded through an upload address that the server hands out. Once the upload
 * succeeds, the first returned text is sent by GET to a segmentation endpoint, whose array of
 * results fills a list; tapping a row copies its name, phone and address into editable fields.
 * Submit asks for a URL of the uploaded image, then sends the timings, the chosen row index, the
 * edited fields and the recognised text back to the same endpoint. Each step starts from the
 * callback of the step before, and timestamps in timeStartApi carry timing between those
 * callbacks.
 */
package garlavia.com.branoto.ui.ocr_demo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.ImageIdentifyDTO;
import com.garlavia.dataCollectorApi.model.ImageUrlRequestDTO;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseActivity;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.ocr.ObjOcrResult;
import garlavia.com.branoto.network.GetOCRImageListener;
import garlavia.com.branoto.network.GetUrlImagePathListener;
import garlavia.com.branoto.network.GetUrlUploadImageListener;
import garlavia.com.branoto.network.UploadImageWithOcrApiListener;
import garlavia.com.branoto.ui.ocr_demo.result_ocr_adapter.AdapterLstResultOcr;
import garlavia.com.branoto.ui.ocr_demo.result_ocr_adapter.ItemLstResultOcr;
import garlavia.com.branoto.utils.DimensionSupporter;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import branoto.com.contract.dto.ImageUploadUrlDTO;
import branoto.com.contract.dto.ImageUrl;
import branoto.com.contract.dto.ImagesIdentifyDTO;
import branoto.com.contract.constants.OrderErrorMessage;

public class OCRDemo extends YBBaseActivity implements GetUrlUploadImageListener.GetUrlUploadImageInterface,
        UploadImageWithOcrApiListener.UploadImageWithOcrApiInterface, GetOCRImageListener.GetOCRImageListenerInterface,
        YBProcessData.ManageImageCropping.ManageImageCroppingInterface,
        ItemLstResultOcr.ItemLstResultOcrInterface, GetUrlImagePathListener.GetUrlImagePathInterface {
    private static final String TAG = "OCR";
    /**
     * Segmentation results shared by every instance of the screen; they are replaced whole by each
     * segmentation response and read by the adapter, the item lookup and the height calculation.
     */
    private static List<ObjOcrResult> lcs = new ArrayList<>();
    /**
     * Created lazily by getRequestQueue and then reused by every GET this class sends.
     */
    private static RequestQueue requestQueue;
    /**
     * Request code checked in onActivityResult to spot the camera result.
     */
    private final int REQUEST_IMAGE_FROM_CAMERA = 1;
    private ListView lstResultOcr;
    private Button takePhoto;
    private EditText edtPhone;
    private EditText edtAddress;
    private EditText edtName;
    private TextView txtResultGG, txtTimeUpload, txtTimeOcr, txtTimeResult;
    private Button btnSubmit;
    private String picturePath = null;
    /**
     * timeStartApi holds the start time of the step being timed; timeUpload and timeResult hold
     * the last measured durations in milliseconds, shown on screen and sent on submit.
     */
    private long timeUpload = 0, timeResult = 0, timeStartApi = 0;
    private AdapterLstResultOcr adapter;
    /**
     * Id of the first image returned by the last successful upload; submit does nothing while it
     * is null.
     */
    private String idUrlAvaUploaded;

    /**
     * Base address for both the segmentation request (with ?addText=) and the submit request (with
     * a query string appended directly).
     */
    private final String HOST = YBGlobalVariables.server("http://segment-service.example") + "/sv";
    /**
     * Position in lcs of the row last tapped, or -1 when none is chosen; it is sent as idResult.
     */
    private int index = -1;

    @Override
    protected void initData() {

    }

    /**
     * Clears the timings, the edited fields and the chosen row before a new photo. It leaves
     * idUrlAvaUploaded, lcs and the recognised text alone, so submit goes on using the last
     * uploaded image until a new upload replaces it.
     */
    private void resetTime() {
        timeUpload = timeResult = timeStartApi = 0;
        txtTimeResult.setText(timeResult + " ms");
        txtTimeUpload.setText(timeUpload + " ms");
        edtName.setText("");
        edtPhone.setText("");
        edtAddress.setText("");
        index = -1;
    }


    @Override
    protected void initLayout() {
        takePhoto = (Button) findViewById(R.id.takePhoto);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        lstResultOcr = (ListView) findViewById(R.id.lstResultOcr);
        edtPhone = (EditText) findViewById(R.id.edtPhone);
        edtAddress = (EditText) findViewById(R.id.edtAddress);
        edtName = (EditText) findViewById(R.id.edtName);

        txtResultGG = (TextView) findViewById(R.id.txtResultGG);
        txtTimeUpload = (TextView) findViewById(R.id.txtTimeUpload);
        txtTimeOcr = (TextView) findViewById(R.id.txtTimeOcr);
        txtTimeOcr.setVisibility(View.GONE);

        txtTimeResult = (TextView) findViewById(R.id.txtTimeResult);

        // The list as a whole is made non-interactive; row taps reach this screen through
        // onClickItemResult instead of the list's own click handling.
        lstResultOcr.requestDisallowInterceptTouchEvent(true);
        lstResultOcr.setClickable(false);
        lstResultOcr.setEnabled(false);
        lstResultOcr.setFocusableInTouchMode(false);
        lstResultOcr.setFocusable(false);


        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Clearing happens before the camera opens, so fields from the earlier photo
                    // are gone even when the capture is cancelled.
                    resetTime();
                    chooseImgFromCamera();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the result list as soon as submit is pressed, whether or not an upload id
                // exists.
                lstResultOcr.setVisibility(View.GONE);
                onPostSubmit();
            }
        });
    }

    /**
     * Starts submit in two steps: it first asks for a URL of the uploaded image, and
     * onGetUrlImagePathSuccess then sends the report. The -1 is passed back unchanged as
     * typeCallRequest, which that callback does not read.
     */
    private void onPostSubmit() {
        if (idUrlAvaUploaded != null) {
            ImageUrlRequestDTO imageUrlRequestDTO = new ImageUrlRequestDTO();
            imageUrlRequestDTO.setId(idUrlAvaUploaded);
            imageUrlRequestDTO.setCrop(false);
            imageUrlRequestDTO.setSize(400);
            GetUrlImagePathListener.onGetUrlImagePath(
                    getYBActivity(),
                    getYBActivity(),
                    imageUrlRequestDTO,
                    -1
                    );
        }
    }

    @Override
    protected void initCreate() {
        setContentView(R.layout.layout_ocr_demo);
    }


    /**
     * With EXTRA_OUTPUT set, the camera writes the full photo to the temporary file rather than
     * returning it in the result intent, so onActivityResult reads that same file back.
     */
    private void chooseImgFromCamera() throws Exception {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(YBProcessData.ManageImageCropping.tmpTakePicture()));
        startActivityForResult(cameraIntent, REQUEST_IMAGE_FROM_CAMERA);
        Log.v(TAG, "onCallCheckCodeBagWithPhoto isCheckCodeWithPhoto " + YBGlobalVariables.isCheckCodeWithPhoto);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.v(TAG, "onActivityResult: requestCode: " + requestCode + " resultCode: " + resultCode);
        Log.v(TAG, "onActivityResult isCheckCodewithPhoto: " + YBGlobalVariables.isCheckCodeWithPhoto);
        switch (requestCode) {
            case REQUEST_IMAGE_FROM_CAMERA:
                if (resultCode == RESULT_OK) {
                    try {
                        // Reads the photo from the same temporary file the camera was told to
                        // write to; the intent data is not used.
                        File file = YBProcessData.ManageImageCropping.tmpTakePicture();
                        Bitmap bitmap = YBProcessData.ManageImageCropping.decodeFile(file);
                        String imagePath = file.getAbsolutePath();
                        // The photo is rotated by its EXIF rotation so the crop dialog shows it
                        // upright; a rotation of 0 leaves the matrix as identity, and the copy is
                        // then unchanged.
                        int rotate = YBProcessData.ManageImageCropping.getExifRotation(imagePath);

                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotate);

                        if (bitmap != null) {
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                                    bitmap.getHeight(), matrix, true);
                            YBProcessData.ManageImageCropping.showDialogCroppingImg(bitmap, getYBActivity());
                        } else {
                            Log.v(TAG, "bitmap from library == null");
                            YBProcessData.MessageUtils.displayToast(getYBActivity(), "Could not read the photo");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        YBProcessData.MessageUtils.displayToast(getYBActivity(), "Could not read the photo");
                    }
                }
                break;
        }
        // Called for every request code, so results this switch does not handle still reach the
        // base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onGetUrlUploadImageSuccess(APIResponse apiResponse, String pathUrl, String picturePath) {
        Log.v(TAG, "onGetUrlUploadImageSuccess");
        try {
            // Any reply other than OK ends the chain here with nothing shown to the user; only
            // JSON parse errors are caught below.
            if (apiResponse.getError() == OrderErrorMessage.OK) {
                // Start of the upload timing, which onUploadImageWithOcrApiSuccess reads to
                // compute timeUpload.
                timeStartApi = YBProcessData.TimeUtils.getCurrentTimeInMillis();

                ImageUploadUrlDTO imageUploadUrlDTO = new Gson().fromJson(apiResponse.getMessage(), ImageUploadUrlDTO.class);

                UploadImageWithOcrApiListener.UploadImageWithOcrApi(
                        getYBActivity(),
                        imageUploadUrlDTO,
                        picturePath);

            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the text from the separate OCR request and starts a second segmentation request. Its
     * response replaces lcs and timeResult again, whichever of the two responses arrives last.
     */
    @Override
    public void onGetOCRImageListenerSuccess(APIResponse apiResponse) throws Exception {
        Log.v(TAG, "onGetOCRImageListenerSuccess: " + new Gson().toJson(apiResponse));
        String tmp = apiResponse.getMessage();
        txtResultGG.setText(tmp);

        timeStartApi = YBProcessData.TimeUtils.getCurrentTimeInMillis();
        getJsonSegmentAddress(
                getYBActivity(),
                URLEncoder.encode(tmp, "UTF-8"),
                HOST + "?addText="
        );
    }

    /**
     * Sends the submit report as a GET to url + text and shows the server's reply as a toast;
     * failures are only printed.
     */
    public void getJsonPostSubmit(final Activity mActivity,
                                        String text,
                                        String url) throws Exception {
        Log.v("TEST", "getJsonPostSubmit path: " + url + text);
        StringRequest postRequest = new StringRequest(Request.Method.GET, url + text,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.v("TEST", "getJsonPostSubmit: " + response);
                        if (response != null) {
                            YBProcessData.MessageUtils.displayToast(getYBActivity(), response);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                    }
                }
        );
        getRequestQueue(mActivity).add(postRequest);
    }

    /**
     * Uses the application context, so the queue kept in the static field does not hold on to an
     * activity.
     */
    private static RequestQueue getRequestQueue(Activity mActivity) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(mActivity.getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Called by the crop dialog with the cropped bitmap: the bitmap is saved under the name
     * test_ocr, and the saved path is passed along to request an upload address.
     */
    @Override
    public void returnBitmapAfterCropped(Bitmap bitmapReturned) {
        try {
            String picturePath = YBProcessData.ManageImageCropping.storeImage(
                    bitmapReturned,
                    "test_ocr");
            GetUrlUploadImageListener.onGetUrlUploadImage(
                    getYBActivity(),
                    YBGlobalVariables.URL_POST_UPLOAD_IMAGE,
                    picturePath
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends already URL-encoded text appended to url, and parses the reply as an array of
     * ObjOcrResult.
     */
    public void getJsonSegmentAddress(final Activity mActivity,
                                      String text,
                                      String url) throws Exception {
        Log.v("TEST", "getJsonSegmentAddress path: " + url + text);
        StringRequest postRequest = new StringRequest(Request.Method.GET, url + text,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.v("TEST", "getJsonSegmentAddress: " + response);
                        ObjOcrResult[] results;
                        try {
                            results = new Gson().fromJson(response, ObjOcrResult[].class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            return;
                        }
                        // Gson gives null for an empty body, so such a reply leaves the earlier
                        // results and timing as they were.
                        if (results == null) {
                            return;
                        }
                        lcs = Arrays.asList(results);
                        Log.v("TEST", "getJsonSegmentAddress: lcs " + new Gson().toJson(lcs));
                        // Measured from the timeStartApi set just before the most recent
                        // segmentation request was sent.
                        timeResult = YBProcessData.TimeUtils.getCurrentTimeInMillis() - timeStartApi;
                        txtTimeResult.setText(timeResult + " ms");
                        // An empty array still updates lcs and the time shown, but the list is not
                        // rebuilt or shown again.
                        if (!lcs.isEmpty()) {
                            onDisplayData();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                    }
                }
        );
        getRequestQueue(mActivity).add(postRequest);
    }

    /**
     * A new adapter is built on the current lcs each time, and the list is resized so all rows
     * fit.
     */
    private void onDisplayData() {
        lstResultOcr.setVisibility(View.VISIBLE);
        adapter = new AdapterLstResultOcr(
                getYBActivity(),
                lcs
        );
        lstResultOcr.setAdapter(adapter);
        try {
            reInitHeightScrollableInTransactions();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int findIdResult(ObjOcrResult data) {
        if (lcs == null || lcs.isEmpty()) {
            return -1;
        }
        // indexOf compares with equals, so the tapped item must match an element of the current
        // lcs; it returns -1 when there is no match.
        return lcs.indexOf(data);
    }


    /**
     * Height is a quarter of the screen plus one item height per result; for example, a 1920 px
     * screen, items of 150 px and 3 results give 480 + 450 = 930 px. With no results the list gets
     * the full screen height.
     */
    private void reInitHeightScrollableInTransactions() throws Exception {
        final ViewGroup.LayoutParams params = lstResultOcr.getLayoutParams();

        int heightScreen = DimensionSupporter.returnHeightScreenInPx(getYBActivity());

        // The dimension resource is read in pixels and truncated to an int.
        int heightItem = (int) getResources().getDimension(R.dimen.width_item_key);
        int finalH = heightScreen;
        if (!lcs.isEmpty()) {
            finalH = heightScreen / 4 + lcs.size() * heightItem;
        }
        params.height = finalH;
        lstResultOcr.setLayoutParams(params);
        lstResultOcr.requestLayout();

    }

    @Override
    public void onClickItemResult(ObjOcrResult response) {
        Log.v("TEST", "onClickItemResult");
        edtName.setText(response.getName());
        edtPhone.setText(response.getPhone());
        edtAddress.setText(response.getAddress());
        // Stores the row's position for idResult; if the list was replaced since the row was
        // shown, the value can be -1.
        index = findIdResult(response);
    }

    @Override
    public void onGetUrlImagePathSuccess(APIResponse apiResponse, int typeCallRequest) {
        Log.v("TEST", "onGetUrlImagePathSuccess");
        try {
            ImageUrl imageUrl = new Gson().fromJson(apiResponse.getMessage(), ImageUrl.class);
            // Values are URL-encoded as UTF-8, so spaces become "+". The report uses the last
            // timings, the chosen index (-1 if none) and whatever the user edited into the fields.
            getJsonPostSubmit(
                    getYBActivity(),
                    "?uploadTime=" + String.valueOf(timeUpload) +
                            "&segmentTime=" + String.valueOf(timeResult) +
                            "&imageURL=" + URLEncoder.encode(String.valueOf(imageUrl.getUrl()), "UTF-8") +
                            "&idResult=" + index +
                            "&name=" + URLEncoder.encode(edtName.getText().toString(), "UTF-8") +
                            "&phone=" + URLEncoder.encode(edtPhone.getText().toString(), "UTF-8") +
                            "&address=" + URLEncoder.encode(edtAddress.getText().toString(), "UTF-8") +
                            "&ocrText=" + URLEncoder.encode(txtResultGG.getText().toString(), "UTF-8")
                    ,
                    HOST);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onUploadImageWithOcrApiSuccess(APIResponse apiResponse) {
        Log.v(TAG, "onUploadImageWithOcrApiSuccess: " + new Gson().toJson(apiResponse));
        try {
            if (apiResponse.getError() == OrderErrorMessage.OK) {
                ImagesIdentifyDTO imageIdentifyDTO = new Gson().fromJson(apiResponse.getMessage(), ImagesIdentifyDTO.class);

                ImageIdentifyDTO imageUrlRequestDTO = new ImageIdentifyDTO();
                // Only the first uploaded image id is used
                for (Map.Entry<String, String> item : imageIdentifyDTO.getIds().entrySet()) {
                    imageUrlRequestDTO.setId(item.getValue());
                    idUrlAvaUploaded = item.getValue();
                    break;
                }
                Log.v("TEST", "imageUrlRequestDTO: " + new Gson().toJson(imageUrlRequestDTO));
                // the server reads the text of the uploaded image (onGetOCRImageListenerSuccess)
                GetOCRImageListener.onGetOCRImageListener(getYBActivity(), getYBActivity(), imageUrlRequestDTO);

                // The upload time runs from the start saved in onGetUrlUploadImageSuccess to this
                // point; for example, a start of 1000 and a value here of 1850 give 850 ms. The
                // timer is then restarted for the segmentation step.
                timeUpload = YBProcessData.TimeUtils.getCurrentTimeInMillis() - timeStartApi;
                timeStartApi = YBProcessData.TimeUtils.getCurrentTimeInMillis();
                txtTimeUpload.setText(timeUpload + " ms");
                try {
                    // Only the first OCR text entry is used. Underscores are removed, along with
                    // the two-character sequences backslash-r and backslash-n (not real line
                    // breaks), so "12_Main\nSt" written with a literal backslash becomes
                    // "12MainSt".
                    for (Map.Entry<String, String> item : imageIdentifyDTO.getOcrText().entrySet()) {
                        String tmp = item.getValue()
                                .replace("_", "")
                                .replace("\\r", "")
                                .replace("\\n", "")
                        ;

                        txtResultGG.setText(tmp);
                        timeStartApi = YBProcessData.TimeUtils.getCurrentTimeInMillis();
                        getJsonSegmentAddress(
                                getYBActivity(),
                                URLEncoder.encode(tmp, "UTF-8"),
                                HOST + "?addText="
                        );
                        break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
