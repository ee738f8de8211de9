/*
 * Launcher activity that loads activity_syneren and fills its pager with pages from
 * ViewPagerAdapter through the support fragment manager.
 */
package com.example.syneren;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.syneren.R;

/**
 * The start: one pager holding the fifteen tour pages of ViewPagerAdapter.
 */
public class SynerenActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_syneren);

		// If the layout has no view with id viewPager, the lookup returns null and setAdapter
		// throws.
		ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setAdapter(new ViewPagerAdapter(this, getSupportFragmentManager()));
	}
}
