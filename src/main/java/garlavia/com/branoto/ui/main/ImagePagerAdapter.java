/*
 * Builds one ImageView page per position for a ViewPager, loading URLs from the string list
 * through ImageLoader and falling back to a bundled default drawable for positions past that list.
 * The page count is the larger of the two list sizes, so a longer Integer list adds pages that
 * show the default drawable. Tapping any page calls MainActivity.onCallStoreImageSliderView.
 */
package garlavia.com.branoto.ui.main;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.utils.lazyloadimage.ImageLoader;

import java.util.List;

class ImagePagerAdapter extends PagerAdapter {

	private final Context mContext;
	private final LayoutInflater mLayoutInflater;
	private final int typeImage;
	private final ImageLoader imgLoader;
	private List<String> mLstImg = null;
	private List<Integer> listImgDefault = null;
	private int countPage = 0;
	
	public ImagePagerAdapter(Context context,List<String> lstimg, List<Integer> listImgDf, int typeImg) {
		mContext = context;
		mLayoutInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imgLoader = new ImageLoader(mContext);
		mLstImg = lstimg;
		typeImage = typeImg;
		listImgDefault = listImgDf;
		// With 2 URLs and 3 default entries, countPage is 3 and position 2 gets
		// image_order_default; equal sizes use the URL list size. Both lists must be non-null or
		// this line throws.
		if(lstimg.size()>=listImgDefault.size()){
			countPage = lstimg.size();
		}else{
			countPage = listImgDefault.size();
		}
	}
	
	@Override
	public int getCount() {
		return countPage;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == ((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View itemView;
		// A typeImage of 1 inflates item_pager_image; any other value uses
		// item_pager_image_slider, and both branches then set up the image view the same way.
		if(typeImage==1){
			itemView = mLayoutInflater.inflate(
					R.layout.item_pager_image, container, false);
			ImageView imageView = (ImageView) itemView
					.findViewById(R.id.imgPager);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Any exception from the static call is printed and swallowed so a failed tap
					// does not crash the pager.
					try {
						MainActivity.onCallStoreImageSliderView();
					}catch (Exception e){
						e.printStackTrace();
					}
				}
			});
			if(position < mLstImg.size()){
				imgLoader.DisplayImage(mLstImg.get(position), imageView);
			}else{
				imageView.setBackgroundResource(R.drawable.image_order_default);
			}
		}else{
			itemView = mLayoutInflater.inflate(
					R.layout.item_pager_image_slider, container, false);
			ImageView imageView = (ImageView) itemView
					.findViewById(R.id.imgPager);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						MainActivity.onCallStoreImageSliderView();
					}catch (Exception e){
						e.printStackTrace();
					}
				}
			});
			if(position < mLstImg.size()){
				imgLoader.DisplayImage(mLstImg.get(position), imageView);
			}else{
				imageView.setBackgroundResource(R.drawable.image_order_default);
			}
		}
		// The returned key is the view itself, which isViewFromObject compares by identity and
		// destroyItem removes from the container.
		container.addView(itemView);
		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

}
