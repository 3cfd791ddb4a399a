package garlavia.com.branoto.ui.company_information;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ChartValueFormatterTest {

    private Locale saved;

    @Before
    public void useUsLocale() {
        saved = Locale.getDefault();
        Locale.setDefault(Locale.US);
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    public void groupsThousandsAndDropsTrailingZeros() {
        ChartValueFormatter formatter = new ChartValueFormatter();
        assertEquals("0", formatter.getFormattedValue(0f, null));
        assertEquals("3", formatter.getFormattedValue(3f, null));
        assertEquals("2.5", formatter.getFormattedValue(2.5f, null));
        assertEquals("1,500", formatter.getFormattedValue(1500f, null));
        assertEquals("1,234,567", formatter.getFormattedValue(1234567f, null));
        assertEquals("0.25", formatter.getFormattedValue(0.25f, null));
    }
}
