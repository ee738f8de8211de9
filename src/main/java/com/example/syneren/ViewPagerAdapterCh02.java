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
	 * -2 is POSITION_NONE, so notifyDataSetChanged() rebuilds every page.
	 */
	public int getItemPosition(Object object) {
        // Fungsi ini digunakan untuk Refresh UI,        
        // Apabila return -2, maka adapter anda akan selalu update isi dari adapternya
        return -2;
	}

	// Semua halaman memakai fragmen yang sama
	@Override
	public Fragment getItem(int position) {
		Fragment f = new Fragment();
		
		f = PageA.newInstance(mContext);
	    
		return f;
	}
	
	@Override
	public int getCount() {
		return ViewPagerAdapterCh02.mTotalPage;
	}
}
