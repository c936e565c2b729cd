/*
 * Supplies a pager with a fixed set of twelve pages, building each page's fragment through the
 * matching Stage fragment's newInstance factory with the context kept from construction. getCount
 * and the switch in getItem must stay in step, with positions 0 through 11 mapping to Stage1
 * through Stage12.
 */
package com.elvetor.yogatamil.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elvetor.yogatamil.fragments.Stage10Fragment;
import com.elvetor.yogatamil.fragments.Stage11Fragment;
import com.elvetor.yogatamil.fragments.Stage12Fragment;
import com.elvetor.yogatamil.fragments.Stage1Fragment;
import com.elvetor.yogatamil.fragments.Stage2Fragment;
import com.elvetor.yogatamil.fragments.Stage3Fragment;
import com.elvetor.yogatamil.fragments.Stage4Fragment;
import com.elvetor.yogatamil.fragments.Stage5Fragment;
import com.elvetor.yogatamil.fragments.Stage6Fragment;
import com.elvetor.yogatamil.fragments.Stage7Fragment;
import com.elvetor.yogatamil.fragments.Stage8Fragment;
import com.elvetor.yogatamil.fragments.Stage9Fragment;

public class ViewPagerAdapter extends FragmentPagerAdapter {
	
	private Context context;
	
	// Count number of tabs
	private int tabCount = 12;

	public ViewPagerAdapter(Context context, FragmentManager fm) {
		super(fm);
		this.context=context;

	}

	@Override
	public Fragment getItem(int position) {
		// Returned only for a position outside 0 to 11, giving an empty page rather than null.
		Fragment fragment = new Fragment();
		// Positions are zero-based, so position 9 builds Stage10Fragment.
		switch (position) {
		case 0:
			fragment = Stage1Fragment.newInstance(context);
			break;
		case 1:
			fragment = Stage2Fragment.newInstance(context);
			break;
		case 2:
			fragment = Stage3Fragment.newInstance(context);
			break;
		case 3:
			fragment = Stage4Fragment.newInstance(context);
			break;
		case 4:
			fragment = Stage5Fragment.newInstance(context);
			break;
		case 5:
			fragment = Stage6Fragment.newInstance(context);
			break;
		case 6:
			fragment = Stage7Fragment.newInstance(context);
			break;
		case 7:
			fragment = Stage8Fragment.newInstance(context);
			break;
		case 8:
			fragment = Stage9Fragment.newInstance(context);
			break;
		case 9:
			fragment = Stage10Fragment.newInstance(context);
			break;
			
		case 10:
			fragment = Stage11Fragment.newInstance(context);
			break;		
		case 11:
			fragment = Stage12Fragment.newInstance(context);
			break;		
			
			
			
		}
		return fragment;

	}

	@Override
	public int getCount() {

		return tabCount;
	}


}
