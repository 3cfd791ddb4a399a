package garlavia.com.branoto.ui.company_information;

import static garlavia.com.branoto.service_classes.BackgroundJobsTest.carrierLogsIn;
import static garlavia.com.branoto.AppUser.activation;
import static garlavia.com.branoto.AppUser.clearAppData;
import static garlavia.com.branoto.AppUser.fillInCarrier;
import static garlavia.com.branoto.AppUser.keys;
import static garlavia.com.branoto.AppUser.loginScreen;
import static garlavia.com.branoto.AppUser.openSignUp;
import static garlavia.com.branoto.AppUser.promotionCode;
import static garlavia.com.branoto.AppUser.text;
import static garlavia.com.branoto.AppUser.newDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.garlavia.dataCollectorApi.model.APIResponse;
import com.github.mikephil.charting.charts.BarChart;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import branoto.com.contract.constants.InfoGraphChoice;
import branoto.com.contract.constants.OrderErrorMessage;
import garlavia.com.branoto.AppRun;
import garlavia.com.branoto.R;
import garlavia.com.branoto.ui.firstblood.LoginScreenActivity;
import garlavia.com.branoto.ui.firstblood.RootFirstBloodActivity;
import garlavia.com.branoto.ui.firstblood.banking.RegisterBankingFragment;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.ui.ocr_demo.OCRDemo;
import garlavia.stub.server.Ocr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The company dashboard and the OCR demo, reached as their users reach them. */
@RunWith(RobolectricTestRunner.class)
public class CompanyJobsTest {

    static View company() {
        return MainActivity.curFragmentInCompanyInformation == null || MainActivity.curFragmentInCompanyInformation.get() == null
                ? null : MainActivity.curFragmentInCompanyInformation.get().getView();
    }

    @Test
    public void companyDashboardDrillsDownToACityAndDrawsAChart() throws Exception {
        carrierLogsIn();
        MainActivity.cViewPager.get().setCurrentItem(2); // the user swipes past the personal account
        AppRun.until(() -> company() != null && MainActivity.curFragmentInCompanyInformation.get() instanceof HomeCompanyInformationFragment);
        View home = company();
        ((View) home.getParent().getParent()).findViewById(R.id.btnShare).performClick(); // the dashboard's share
        Intent shared = shadowOf(MainActivity.curFragmentInCompanyInformation.get().getActivity()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(home.getResources().getString(R.string.app_name), shared.getStringExtra(Intent.EXTRA_TEXT));
        home.findViewById(R.id.imgCompanyMain).performClick();
        home.findViewById(R.id.layout_area_2).performClick();
        AppRun.until(() -> home.findViewById(R.id.layout_company_city).getVisibility() == View.VISIBLE);
        assertEquals("Viet Nam", text(home, R.id.txt_company_country));
        assertEquals("Ho Chi Minh", text(home, R.id.txt_company_city));
        AppRun.until(() -> !text(home, R.id.txtCarrierNum).isEmpty() && !text(home, R.id.txtOrderNum).isEmpty()
                && !text(home, R.id.txtStoreNum).isEmpty());

        home.findViewById(R.id.img_company_order_info).performClick();
        AppRun.until(() -> MainActivity.curFragmentInCompanyInformation.get() instanceof ChartCompanyInformationFragment
                && company() != null);
        BarChart chart = company().findViewById(R.id.chart);
        assertTrue(chart.isShown());
        assertTrue(chart.getData().getXVals().size() >= 28);
        assertEquals("Ho Chi Minh", text(company(), R.id.txtAreaName));
        // a 3D answer (area, key, value) whose value has decimals, as the 2D answers' values do
        MainActivity.onDrawChartCompanyInformation(new APIResponse().setError(OrderErrorMessage.OK).setMessage("{\"graphType\":" + InfoGraphChoice.GRAPH_TYPE_3D_AREA_INFO
                + ",\"data\":[{\"row\":[{\"value\":\"Ho Chi Minh\"},{\"value\":\"1\"},{\"value\":\"1.5\"}]}]}"));
        assertEquals(1.5f, chart.getData().getYMax(), 0f);
    }

    @Test
    public void companyDashboardAsksAUserWhoIsNotLoggedInToLogIn() throws Exception {
        clearAppData();
        Activity login = loginScreen();
        login.findViewById(R.id.btnCancel).performClick();
        MainActivity main = AppRun.next(login, MainActivity.class);
        MainActivity.cViewPager.get().setCurrentItem(2);
        AppRun.until(() -> company() != null && MainActivity.curFragmentInCompanyInformation.get() instanceof HomeCompanyInformationFragment);
        View home = company();
        assertTrue(home.findViewById(R.id.layoutSignin).isShown());
        home.findViewById(R.id.img_company_store_info).performClick();
        assertEquals(main.getString(R.string.txt_login_before_view_info), ShadowToast.getTextOfLatestToast());
        assertTrue(MainActivity.curFragmentInCompanyInformation.get() instanceof HomeCompanyInformationFragment);
        home.findViewById(R.id.btnSignup).performClick();
        AppRun.next(main, LoginScreenActivity.class);
    }

    /** The demo account signs up on this phone (no bank account) and enters the code sent by SMS: the screen the app opens. */
    static OCRDemo demoAccountSignsUp() throws Exception {
        String name = "ocr_sampleuser";
        RootFirstBloodActivity reg = openSignUp();
        fillInCarrier(reg, name, "Demo", "09" + System.nanoTime());
        AppRun.until(() -> RootFirstBloodActivity.curFragment instanceof RegisterBankingFragment);
        reg.findViewById(R.id.btnSkipThisStep).performClick();
        promotionCode("WELCOME");
        AppRun.until(() -> activation(reg) != null);
        keys(activation(reg), AppRun.sms("activation code for " + name + ":"));
        return AppRun.next(reg, OCRDemo.class);
    }

    @Test
    public void ocrDemoReadsAnAddressLabelSplitsItAndSubmitsTheChoice() throws Exception {
        OCRDemo demo = demoAccountSignsUp();
        demo.findViewById(R.id.takePhoto).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(demo).getNextStartedActivityForResult();
        File photo = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // the camera's photo of a 1120 px label, 1024 px: its dots are 4.57 px
        BufferedImage shot = new BufferedImage(1024, 1024, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = shot.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(Ocr.label(5, "NGUYEN VAN AN", "0907 123 456", "12 LE LOI, BEN NGHE, Q1, HO CHI MINH"), 0, 0, 1024, 1024, null);
        ImageIO.write(shot, "jpg", photo);
        shadowOf(demo).receiveResult(camera.intent, Activity.RESULT_OK, null);
        newDialog(null).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // crop
        ListView results = demo.findViewById(R.id.lstResultOcr);
        AppRun.until(() -> results.getVisibility() == View.VISIBLE && results.getAdapter() != null && results.getChildCount() > 0);
        assertEquals("NGUYEN VAN AN\n0907 123 456\n12 LE LOI, BEN NGHE, Q1, HO CHI MINH", text(demo.getWindow().getDecorView(), R.id.txtResultGG));
        View first = results.getChildAt(0);
        assertEquals("NGUYEN VAN AN", text(first, R.id.txtUsername));
        assertEquals("0907123456", text(first, R.id.txtPhone));
        assertEquals("12 LE LOI, BEN NGHE, Q1, HO CHI MINH", text(first, R.id.txtAddress));

        first.findViewById(R.id.layoutChoose).performClick();
        assertEquals("0907123456", ((EditText) demo.findViewById(R.id.edtPhone)).getText().toString());
        demo.findViewById(R.id.btnSubmit).performClick();
        AppRun.until(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("OK "));
    }
}
