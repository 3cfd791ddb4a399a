/*
 * Builds one working-history row from a fixed layout with a thumbnail, a coloured middle strip and
 * three text lines, the second split into two parts. The constructor inflates the layout into this
 * LinearLayout and looks up the child views. addData then copies the item's texts into the lines
 * and picks the thumbnail drawable and strip colour from the entry's type code. The row reads
 * colour resources through the activity passed in.
 */
package garlavia.com.branoto.ui.profile.working_history.adapter_working_history;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.data.profile.DataItemWorkingHistory;

    public class ItemWorkingHistory extends LinearLayout {

        private ImageView imgThumb1;
        private TextView txtLine1;
        private TextView txtLine2First;
        private TextView txtLine2Second;
        private TextView txtLine3;
        private LinearLayout layoutMid;
        /**
         * Unlike the adapter, the row holds the activity directly; addData uses it only to resolve
         * strip colours.
         */
        private final Activity mActivity;

        public ItemWorkingHistory(Context context, Activity mActivity,
                                  Typeface tf) {
            super(context);
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            this.mActivity = mActivity;
            inflater.inflate(R.layout.layout_item_working_history, this, true);

            imgThumb1 = (ImageView)findViewById(R.id.imgThumb1);

            txtLine1 = (TextView)findViewById(R.id.txtLine1);

            txtLine2First = (TextView)findViewById(R.id.txtLine2First);
            txtLine2Second = (TextView)findViewById(R.id.txtLine2Second);

            txtLine3 = (TextView)findViewById(R.id.txtLine3);

            layoutMid = (LinearLayout) findViewById(R.id.layoutMid);
        }

        public void addData(DataItemWorkingHistory data) {

            // INVISIBLE hides a null second part but keeps its space in the layout, so the other
            // views do not shift position.
            if(data.getDataLine2Second() == null)
                txtLine2Second.setVisibility(View.INVISIBLE);
            else
                txtLine2Second.setText(data.getDataLine2Second());
            txtLine1.setText(data.getDataLine1());
            txtLine2First.setText(data.getDataLine2First());
            txtLine3.setText(data.getDataLine3());

            // type of the entry: 0 transport, 1 money, 2 paths, 3 times
            switch (data.getTypeData()) {
                case 0:
                    imgThumb1.setBackgroundResource(R.drawable.icon_working_numb_job);
                    layoutMid.setBackgroundColor(mActivity.getResources().getColor(R.color.color_bg_working_numb_transport));
                    break;
                case 1:
                    imgThumb1.setBackgroundResource(R.drawable.icon_working_numb_money);
                    layoutMid.setBackgroundColor(mActivity.getResources().getColor(R.color.color_bg_working_numb_money));
                    break;
                case 2:
                    imgThumb1.setBackgroundResource(R.drawable.icon_working_numb_paths);
                    layoutMid.setBackgroundColor(mActivity.getResources().getColor(R.color.color_bg_working_numb_paths));
                    break;
                case 3:
                    imgThumb1.setBackgroundResource(R.drawable.icon_working_numb_times);
                    layoutMid.setBackgroundColor(mActivity.getResources().getColor(R.color.color_bg_working_numb_times));
                    break;
            }
        }
    }
