/*
 * Robolectric tests for pager indexes 9 to 14, the chapter 2 adapter and ObservableScrollView.
 * Page tests keep the fragment from Touch.page in page, so flipper can find further views of the
 * same page after open. The paired flippers are expected to move together whichever one is swiped,
 * and some flippers wrap at their ends while others stop.
 */
package com.example.syneren;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import com.syneren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LaterPagesTest {

	/**
	 * Replaced on each open, so flipper always searches the page opened last.
	 */
	private Fragment page;

	private ViewFlipper open(int n, int flipperId) {
		page = Touch.page(n);
		return flipper(flipperId);
	}

	private ViewFlipper flipper(int id) {
		return (ViewFlipper) page.getView().findViewById(id);
	}

	@Test
	public void chapter7SecondScreenCarouselMovesOnLeftSwipe() {
		// Chapter 7 at index 9 starts on img07101. After two up swipes, a left drag moves the
		// current screen's carousel forward one slide, and two right drags go back to the first
		// slide and then wrap to the twelfth.
		ViewFlipper vf = open(9, R.id.view_flipper10);
		Touch.assertShows(vf, R.drawable.img07101);
		Touch.swipeY(vf, -100, 2);
		ViewFlipper carousel = Touch.inner(vf.getCurrentView());
		Touch.assertShows(carousel, R.drawable.img07201);
		Touch.swipe(carousel, 400, 200, 200, 200);
		Touch.assertShows(carousel, R.drawable.img07202);
		Touch.swipe(carousel, 200, 200, 400, 200);
		Touch.swipe(carousel, 200, 200, 400, 200);
		Touch.assertShows(carousel, R.drawable.img07212);
	}

	@Test
	public void chapter8ColumnsMoveTogetherAndWrapToTheLastPair() {
		// Chapter 8 has two flippers side by side. The drags use x = 300 and 100 px of vertical
		// travel, and an up drag on either flipper advances both.
		ViewFlipper left = open(10, R.id.view_flipper11a);
		ViewFlipper right = flipper(R.id.view_flipper11b);
		Touch.swipe(left, 300, 400, 300, 300);
		Touch.assertShows(left, R.drawable.img08102);
		Touch.assertShows(right, R.drawable.img08202);
		Touch.swipe(right, 300, 400, 300, 300);
		Touch.assertShows(left, R.drawable.img08103);
		Touch.assertShows(right, R.drawable.img08203);

		// A new page starts both flippers at the first pair again, so a down drag there wraps both
		// to the twelfth pair.
		ViewFlipper fresh = open(10, R.id.view_flipper11a);
		Touch.swipe(fresh, 300, 300, 300, 400);
		Touch.assertShows(fresh, R.drawable.img08112);
		Touch.assertShows(flipper(R.id.view_flipper11b), R.drawable.img08212);
	}

	@Test
	public void chapter9SixImagesStopAtBothEnds() {
		// Chapter 9: a down swipe on the first screen leaves one child, so nothing comes before
		// it, and six ups from the first screen end on img09601, with the flipper expected to stop
		// at its end instead of wrapping.
		ViewFlipper vf = open(11, R.id.view_flipper12);
		Touch.swipeY(vf, 100, 1);
		assertEquals(1, vf.getChildCount());
		Touch.swipeY(vf, -100, 6);
		Touch.assertShows(vf, R.drawable.img09601);
	}

	@Test
	public void chapter10ColumnsMoveTogetherThroughEightPairs() {
		ViewFlipper left = open(12, R.id.view_flipper13a);
		ViewFlipper right = flipper(R.id.view_flipper13b);
		// Seven ups from the first pair reach the eighth. A down on the right flipper returns both
		// to the seventh, and two ups reach the eighth and then wrap to the first, so there are
		// eight pairs.
		for (int i = 0; i < 7; i++) {
			Touch.swipe(left, 300, 400, 300, 300);
		}
		Touch.assertShows(left, R.drawable.img10108);
		Touch.assertShows(right, R.drawable.img10208);
		Touch.swipe(right, 300, 300, 300, 400);
		Touch.assertShows(left, R.drawable.img10107);
		Touch.assertShows(right, R.drawable.img10207);
		Touch.swipe(right, 300, 400, 300, 300);
		Touch.swipe(right, 300, 400, 300, 300);
		Touch.assertShows(left, R.drawable.img10101);
		Touch.assertShows(right, R.drawable.img10201);
	}

	@Test
	public void page14MailOnSecondScreen() {
		// Index 13: two up swipes reach the mail screen, which is checked for its recipient and
		// CC.
		ViewFlipper vf = open(13, R.id.view_flipper14);
		Touch.swipeY(vf, -100, 2);
		Intent send = Touch.mail(page, vf);
		assertArrayEquals(new String[] { "environment@company.example" }, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertArrayEquals(new String[] { "hr@studio.example" }, send.getStringArrayExtra(Intent.EXTRA_CC));
	}

	@Test
	public void page15ThreeScreensStopAtBothEnds() {
		// Index 14: nothing comes before the first screen, and three ups end on img12301, with the
		// flipper expected to stop at its end.
		ViewFlipper vf = open(14, R.id.view_flipper15);
		Touch.swipeY(vf, 100, 1);
		assertEquals(1, vf.getChildCount());
		Touch.swipeY(vf, -100, 3);
		Touch.assertShows(vf, R.drawable.img12301);
	}

	@Test
	public void chapter2AdapterHoldsTwelvePageAPages() {
		SynerenActivity activity = Robolectric.buildActivity(SynerenActivity.class).setup().get();
		// Making a pager here that replaces the activity's content lets the chapter 2 adapter be
		// checked apart from the start pager.
		ViewPager pager = new ViewPager(activity);
		// The fragment manager places pages into their container by view id, so the pager needs an
		// id.
		pager.setId(View.generateViewId());
		activity.setContentView(pager);
		pager.setAdapter(new ViewPagerAdapterCh02(activity, activity.getSupportFragmentManager()));
		assertEquals(12, pager.getAdapter().getCount());
		for (int n = 0; n < 12; n++) {
			pager.setCurrentItem(n, false);
			// Runs the fragment work queued by the page change, so the page's view exists before
			// it is read.
			ShadowLooper.idleMainLooper();
			Object item = pager.getAdapter().instantiateItem(pager, n);
			assertTrue(item instanceof PageA);
			// Every page is expected to be a PageA whose root has a FrameLayout as its first
			// child.
			View root = ((ViewGroup) ((Fragment) item).getView()).getChildAt(0);
			assertTrue(root instanceof FrameLayout);
		}
	}

	@Test
	public void scrollViewReportsNewOffsetsThenOldOnes() {
		SynerenActivity activity = Robolectric.buildActivity(SynerenActivity.class).setup().get();
		ObservableScrollView sv = new ObservableScrollView(activity, null);
		View content = new View(activity);
		// Content taller than the 720 px viewport gives room to scroll, up to 2000 - 720 = 1280
		// px.
		content.setMinimumHeight(2000);
		sv.addView(content);
		sv.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
		sv.layout(0, 0, 1280, 720);
		// Each report overwrites the array, so after two scrolls it holds only the second.
		final int[] got = new int[4];
		sv.setScrollViewListener(new ScrollViewListener() {
			@Override
			public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
				got[0] = x;
				got[1] = y;
				got[2] = oldX;
				got[3] = oldY;
			}
		});
		// The scrolls go 0 to 100, then 100 to 150, so the last report is new (0, 150) followed by
		// old (0, 100).
		sv.scrollTo(0, 100);
		sv.scrollTo(0, 150);
		assertArrayEquals(new int[] { 0, 150, 0, 100 }, got);
	}
}
