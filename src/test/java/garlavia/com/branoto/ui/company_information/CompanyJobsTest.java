package garlavia.com.branoto.ui.company_information;

import static garlavia.com.branoto.service_classes.BackgroundJobsTest.carrierLogsIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;

import garlavia.com.branoto.AppRun;
import garlavia.com.branoto.R;
import garlavia.com.branoto.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 19: the company dashboard and the OCR demo, reached as their users reach them. */
@RunWith(RobolectricTestRunner.class)
public class CompanyJobsTest {

    static View company() {
        return MainActivity.curFragmentInCompanyInformation == null || MainActivity.curFragmentInCompanyInformation.get() == null
                ? null : MainActivity.curFragmentInCompanyInformation.get().getView();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void companyDashboardDrillsDownToACityAndDrawsAChart() throws Exception {
        carrierLogsIn();
        MainActivity.cViewPager.get().setCurrentItem(2); // the user swipes past the personal account
        AppRun.until(() -> company() != null && MainActivity.curFragmentInCompanyInformation.get() instanceof HomeCompanyInformationFragment);
        View home = company();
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
    }
}
