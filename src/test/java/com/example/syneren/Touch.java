package com.example.syneren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.syneren.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test helper: brings a page of the started app up, sends swipes and taps, and looks into views.
 */
class Touch {

	static Fragment page(int n) {
		Activity activity = Robolectric.buildActivity(SynerenActivity.class).setup().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
		pager.setCurrentItem(n, false);
		ShadowLooper.idleMainLooper();
		return (Fragment) pager.getAdapter().instantiateItem(pager, n);
	}

	static void swipe(View v, float x1, float y1, float x2, float y2) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, x2, y2, 0));
		ShadowLooper.idleMainLooper();
	}

	/** Swipes n times near the right edge of the 1280x720 screen, up for dy < 0, down for dy > 0. */
	static void swipeY(View v, float dy, int n) {
		for (int i = 0; i < n; i++) {
			swipe(v, 1200, 400, 1200, 400 + dy);
		}
	}

	/** The first view under v, v included, that shows resId as its image or background. */
	static View find(View v, int resId) {
		if (made(v.getBackground(), resId) || v instanceof ImageView && made(((ImageView) v).getDrawable(), resId)) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = find(((ViewGroup) v).getChildAt(i), resId);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	static void assertShows(ViewFlipper vf, int resId) {
		assertNotNull(find(vf.getCurrentView(), resId));
	}

	private static boolean made(Drawable d, int resId) {
		return d != null && shadowOf(d).getCreatedFromResId() == resId;
	}

	/** The first flipper inside v, v left out. */
	static ViewFlipper inner(View v) {
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View c = ((ViewGroup) v).getChildAt(i);
			ViewFlipper f = c instanceof ViewFlipper ? (ViewFlipper) c : inner(c);
			if (f != null) {
				return f;
			}
		}
		return null;
	}

	/** Taps the view showing resId on the current screen and returns what it started. */
	static Intent tap(Fragment page, ViewFlipper vf, int resId) {
		find(vf.getCurrentView(), resId).performClick();
		return shadowOf(page.getActivity()).getNextStartedActivity();
	}

	/** The ACTION_SEND inside the chooser that the mail button on the current screen starts. */
	static Intent mail(Fragment page, ViewFlipper vf) {
		Intent chooser = tap(page, vf, R.drawable.btn_mail);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send;
	}
}
