package com.example.syneren;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Maps fifteen pager positions to their page fragments. The state adapter may drop fragments and
 * recreate them as the user pages.
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter{

	// declare jumlah page viewpager
	public static int _totalPage = 15;
	public Context _context;
	
	// Konstruktor
	public ViewPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        _context = context;
    }
	
	/**
	 * POSITION_NONE makes the pager discard every page on notifyDataSetChanged() and call getItem()
	 * again.
	 */
	public int getItemPosition(Object object) {
        // Fungsi ini digunakan untuk Refresh UI,        
        // Apabila return POSITION_NONE, maka adapter anda akan selalu update isi dari adapternya
        return POSITION_NONE;
	}

	// Fungsi untuk memilih halaman dan fragmen sesuai dengan layout xml nya
	@Override
	public Fragment getItem(int position) {
		Fragment f = new Fragment();
		
	    // A position without a case returns the empty Fragment created above, so the cases must
	    // stay in step with _totalPage.
	    switch(position) {
	        case 0:
	            f = Page01.newInstance(_context);
	            break;
	        case 1:
	            f = Page02.newInstance(_context);
	            break;
	        case 2:
	            f = Page03.newInstance(_context);
	            break;
	        case 3:
	            f = Page04Ch01.newInstance(_context);
	            break;
	        case 4:
	            f = Page05Ch02.newInstance(_context);
	            break;
	        case 5:
	            f = Page06Ch03.newInstance(_context);
	            break;
	        case 6:
	            f = Page07Ch04.newInstance(_context);
	            break;
	        case 7:
	            f = Page08Ch05.newInstance(_context);
	            break;
	        case 8:
	            f = Page09Ch06.newInstance(_context);
	            break;
	        case 9:
	            f = Page10Ch07.newInstance(_context);
	            break;
	        case 10:
	            f = Page11Ch08.newInstance(_context);
	            break;
	        case 11:
	            f = Page12Ch09.newInstance(_context);
	            break;
	        case 12:
	        	f = Page13Ch10.newInstance(_context);
	        	break;
	        case 13:
	            f = Page14.newInstance(_context);
	            break;
	        case 14:
	        	f = Page15.newInstance(_context);
	        	break;
	    }
	    
		return f;
	}
	
	// Mendapatkan total jumlah page pada viewpager
	@Override
	public int getCount() {
		return ViewPagerAdapter._totalPage;
	}
}
