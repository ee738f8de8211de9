/*
 * Checks that the start pager holds fifteen pages and that each one builds its view. The first
 * four each show an expected image as the first child of their root, and every later page contains
 * its own flipper.
 */
package com.example.syneren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syneren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SynerenActivityTest {

	/**
	 * Images expected on pager indexes 0 to 3, in order.
	 */
	private static final int[] ART = { R.drawable.img00000, R.drawable.img00100, R.drawable.img00200,
			R.drawable.img01000 };
	/**
	 * Flipper ids expected on indexes 4 to 14; index n uses entry n - 4, one for each of the
	 * eleven entries.
	 */
	private static final int[] FLIPPERS = { R.id.view_flipper5, R.id.view_flipper6, R.id.view_flipper7,
			R.id.view_flipper8, R.id.view_flipper9, R.id.view_flipper10, R.id.view_flipper11a,
			R.id.view_flipper12, R.id.view_flipper13a, R.id.view_flipper14, R.id.view_flipper15 };

	@Test
	public void startsWithFifteenPagesAndBuildsEach() {
		SynerenActivity activity = Robolectric.buildActivity(SynerenActivity.class).setup().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
		assertEquals(15, pager.getAdapter().getCount());
		for (int n = 0; n < 15; n++) {
			pager.setCurrentItem(n, false);
			// Runs the queued fragment work so the page's view exists before getView is read.
			ShadowLooper.idleMainLooper();
			ViewGroup root = (ViewGroup) ((Fragment) pager.getAdapter().instantiateItem(pager, n)).getView();
			if (n < 4) {
				ImageView art = (ImageView) root.getChildAt(0);
				assertEquals(ART[n], shadowOf(art.getDrawable()).getCreatedFromResId());
			} else {
				assertNotNull(root.findViewById(FLIPPERS[n - 4]));
			}
		}
	}
}
