package garlavia.com.branoto.ui.main;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import garlavia.com.branoto.ui.company_information.CompanyInformationFragment;
import garlavia.com.branoto.ui.profile.RootProfileFragment;
import garlavia.com.branoto.ui.root.RootFragment;

public class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
	public static final byte MAIN_VIEW_POSITION = 0;
	private static final byte NUM_PAGES = 3;
	
	private int numPages = 0;

	public ScreenSlidePagerAdapter(FragmentManager fm, Activity mActivity, int numpages) {
		super(fm);
		this.numPages = numpages;
	}

	/**
	 * Positions 0 to 2 produce a fragment (main, personal account, company information), and any
	 * other position yields null. The numpages passed to the constructor should therefore be at
	 * most 3.
	 */
	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		switch (position) {
		case MAIN_VIEW_POSITION:
			fragment = new RootFragment();
			break;
		case 1:
			fragment = new RootProfileFragment();
			break;
		case 2:
			fragment = new CompanyInformationFragment();
			break;
		default:
			break;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return numPages;
	}

}
