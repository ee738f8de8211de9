package com.example.syneren;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Twelve pages, all built by PageA.newInstance, which receives no position.
 */
public class ViewPagerAdapterCh02 extends FragmentStatePagerAdapter{

	public static int mTotalPage = 12;
	public Context mContext;
	
	public ViewPagerAdapterCh02(Context ctx, FragmentManager fm) {
	    super(fm);
	    mContext = ctx;
	}
	
	/**
	 * POSITION_NONE makes notifyDataSetChanged() rebuild every page.
	 */
	public int getItemPosition(Object object) {
        // Fungsi ini digunakan untuk Refresh UI,        
        // Apabila return POSITION_NONE, maka adapter anda akan selalu update isi dari adapternya
        return POSITION_NONE;
	}

	// Semua halaman memakai fragmen yang sama
	@Override
	public Fragment getItem(int position) {
		return PageA.newInstance(mContext);
	}
	
	@Override
	public int getCount() {
		return ViewPagerAdapterCh02.mTotalPage;
	}
}
