/*
 * Switches input backgrounds between a focused and an unfocused look: a tinted or white box, and
 * an underline child with id viewLine in one of two colours. Ver1 changes a box and its line
 * together. Ver2 also swaps a viewLine2 child between active and inactive spinner drawables.
 * setChangeBgWhenFocusEditext ties the box and line changes to an EditText's focus.
 */
package garlavia.com.branoto.utils;

import android.view.View;
import android.widget.EditText;

import garlavia.com.branoto.R;

public class BackgroundStatusSupporter {

    public static void changeStatusBackgroundBoundInput(final View view, final boolean isFocus) throws Exception {
        if (isFocus) {
            view.setBackgroundResource(R.color.bg_color_edt);
        } else {
            view.setBackgroundResource(R.color.color_white);
        }
    }

    public static void changeStatusBackgroundLine(final View view, final boolean isFocus) throws Exception {
        // The line is looked up inside view, so view must contain a viewLine child; otherwise
        // refView is null and the call throws.
        final View refView = view.findViewById(R.id.viewLine);

        if (isFocus) {
            refView.setBackgroundResource(R.color.color_line_new_version);
        } else {
            refView.setBackgroundResource(R.color.color_line_retailer);
        }
    }

    public static void changeStatusBackgroundLineVer2(final View bgBack, final View view, final boolean isFocus) throws Exception {
        // Here view must hold both a viewLine and a viewLine2 child.
        final View refView = view.findViewById(R.id.viewLine);
        final View refView2 = view.findViewById(R.id.viewLine2);

        if (isFocus) {
            refView.setBackgroundResource(R.color.color_line_new_version);
            refView2.setBackgroundResource(R.drawable.icon_spinner_bg_retailer);
            bgBack.setBackgroundResource(R.color.bg_color_edt);
        } else {
            refView.setBackgroundResource(R.color.color_line_retailer);
            refView2.setBackgroundResource(R.drawable.icon_spinner_bg_retailer_inactive);
            bgBack.setBackgroundResource(R.color.color_white);
        }
    }

    public static void changeStatusBackgroundLineVer1(final View bgBack, final View view, final boolean isFocus) throws Exception {
        final View refView = view.findViewById(R.id.viewLine);

        if (isFocus) {
            refView.setBackgroundResource(R.color.color_line_new_version);
            bgBack.setBackgroundResource(R.color.bg_color_edt);
        } else {
            refView.setBackgroundResource(R.color.color_line_retailer);
            bgBack.setBackgroundResource(R.color.color_white);
        }
    }

    /**
     * Replaces any focus listener already on edt. Exceptions thrown by the helpers, such as for a
     * missing viewLine child, are caught and printed so later focus changes still run.
     */
    public static void setChangeBgWhenFocusEditext(final EditText edt, final View line, final View bgBack) throws Exception {
        edt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {
                try {
                    BackgroundStatusSupporter.changeStatusBackgroundBoundInput(bgBack, hasFocus);
                    BackgroundStatusSupporter.changeStatusBackgroundLine(line, hasFocus);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
