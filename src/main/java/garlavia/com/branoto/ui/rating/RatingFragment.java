/*
 * Shows a rating screen with five emotion buttons that behave as a single-choice selector.
 * onCreateView inflates the layout, and onDisplayView looks up the views, stores the five emotion
 * buttons in fields and attaches click listeners to them. Each emotion click passes its view id to
 * setStatusEmotionClick, which swaps the drawables so that only the chosen face looks active.
 * Tapping the content area hides the keyboard, and onPushRatingSuccess replaces this screen with
 * MainFragment.
 */
package garlavia.com.branoto.ui.rating;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.ui.working.MainFragment;
import garlavia.com.branoto.utils.lazyloadimage.ImageLoader;

public class RatingFragment extends YBBaseFragment {
	/**
	 * The five emotion buttons stay null until onDisplayView assigns them. setStatusEmotionClick
	 * dereferences all five for every id it matches, so it can only run after onDisplayView.
	 */
	private ImageButton emotion1=null;
	private ImageButton emotion2=null;
	private ImageButton emotion3=null;
	private ImageButton emotion4=null;
	private ImageButton emotion5=null;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is passed only so the layout gets the right layout params. attachToRoot is
        // false because the fragment framework adds the returned view to the container itself.
        View rootView = inflater.inflate(R.layout.rating_fragment, container, false);
        return rootView;
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onDisplayView() {
        ImageLoader imgLoader=new ImageLoader(getActivity());
        // These lookups go through the activity rather than the fragment's own root view. They
        // only succeed once the inflated layout is part of the activity's view hierarchy;
        // otherwise findViewById returns null and the next line throws.
        RelativeLayout layoutContent=(RelativeLayout)getActivity().findViewById(R.id.layoutContent);
        // Touching the content area outside an input field dismisses the soft keyboard.
        layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YBProcessData.KeyBoard.hide(getActivity());
            }
        });
        Button itemPushRating=(Button)getActivity().findViewById(R.id.itemPushRating);
        itemPushRating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Every emotion listener forwards its own view id rather than a fixed value, so the switch
        // in setStatusEmotionClick alone decides which face becomes active.
        emotion1=(ImageButton)getActivity().findViewById(R.id.emotion1);
        emotion1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStatusEmotionClick(v.getId());
            }
        });
        emotion2=(ImageButton)getActivity().findViewById(R.id.emotion2);
        emotion2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStatusEmotionClick(v.getId());
            }
        });
        emotion3=(ImageButton)getActivity().findViewById(R.id.emotion3);
        emotion3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStatusEmotionClick(v.getId());
            }
        });
        emotion4=(ImageButton)getActivity().findViewById(R.id.emotion4);
        emotion4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStatusEmotionClick(v.getId());
            }
        });
        emotion5=(ImageButton)getActivity().findViewById(R.id.emotion5);
        emotion5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStatusEmotionClick(v.getId());
            }
        });
    }

    /**
     * Each branch sets all five backgrounds, so earlier selections never need to be tracked or
     * undone. For example, the id of emotion3 gives emotion3 its active drawable and resets
     * emotion1, 2, 4 and 5 to inactive, even if emotion5 was active before.
     */
    private void setStatusEmotionClick(int id){
        switch (id){
            case R.id.emotion1:{
                emotion1.setBackgroundResource(R.drawable.emotion_1_active);
                emotion2.setBackgroundResource(R.drawable.emotion_2_inactive);
                emotion3.setBackgroundResource(R.drawable.emotion_3_inactive);
                emotion4.setBackgroundResource(R.drawable.emotion_4_inactive);
                emotion5.setBackgroundResource(R.drawable.emotion_5_inactive);
                break;
            }
            case R.id.emotion2:{
                emotion1.setBackgroundResource(R.drawable.emotion_1_inactive);
                emotion2.setBackgroundResource(R.drawable.emotion_2_active);
                emotion3.setBackgroundResource(R.drawable.emotion_3_inactive);
                emotion4.setBackgroundResource(R.drawable.emotion_4_inactive);
                emotion5.setBackgroundResource(R.drawable.emotion_5_inactive);
                break;
            }
            case R.id.emotion3:{
                emotion1.setBackgroundResource(R.drawable.emotion_1_inactive);
                emotion2.setBackgroundResource(R.drawable.emotion_2_inactive);
                emotion3.setBackgroundResource(R.drawable.emotion_3_active);
                emotion4.setBackgroundResource(R.drawable.emotion_4_inactive);
                emotion5.setBackgroundResource(R.drawable.emotion_5_inactive);
                break;
            }
            case R.id.emotion4:{
                emotion1.setBackgroundResource(R.drawable.emotion_1_inactive);
                emotion2.setBackgroundResource(R.drawable.emotion_2_inactive);
                emotion3.setBackgroundResource(R.drawable.emotion_3_inactive);
                emotion4.setBackgroundResource(R.drawable.emotion_4_active);
                emotion5.setBackgroundResource(R.drawable.emotion_5_inactive);
                break;
            }
            case R.id.emotion5:{
                emotion1.setBackgroundResource(R.drawable.emotion_1_inactive);
                emotion2.setBackgroundResource(R.drawable.emotion_2_inactive);
                emotion3.setBackgroundResource(R.drawable.emotion_3_inactive);
                emotion4.setBackgroundResource(R.drawable.emotion_4_inactive);
                emotion5.setBackgroundResource(R.drawable.emotion_5_active);
                break;
            }
            // -1 resets every emotion to inactive
            case -1:{
                emotion1.setBackgroundResource(R.drawable.emotion_1_inactive);
                emotion2.setBackgroundResource(R.drawable.emotion_2_inactive);
                emotion3.setBackgroundResource(R.drawable.emotion_3_inactive);
                emotion4.setBackgroundResource(R.drawable.emotion_4_inactive);
                emotion5.setBackgroundResource(R.drawable.emotion_5_inactive);
                break;
            }
            // Any id that matches none of the cases leaves every background exactly as it was.
            default:{
                break;
            }
        }
    }
    /**
     * Swaps this screen for a new MainFragment through the base class's replaceFragment.
     */
    public void onPushRatingSuccess(){
        replaceFragment(new MainFragment());
    }
}
