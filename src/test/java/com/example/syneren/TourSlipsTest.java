/*
 * Checks on the chapter 5 and chapter 6 flippers, reached through the Touch helper.
 */
package com.example.syneren;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.ViewFlipper;

import com.syneren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TourSlipsTest {

	@Test
	public void chapter5VideoScreenIsTheCurrentViewAndFlipperKeepsTwo() {
		Fragment page = Touch.page(7);
		ViewFlipper vf = (ViewFlipper) page.getView().findViewById(R.id.view_flipper8);
		// After three up swipes on chapter 5, the play icon should be on the current screen, and
		// the flipper should hold no more than two children.
		Touch.swipeY(vf, -100, 3);
		Touch.assertShows(vf, R.drawable.iconplay);
		assertTrue(vf.getChildCount() <= 2);
	}

	@Test
	public void chapter6CarouselMovesOnLeftSwipeAtMidHeight() {
		Fragment page = Touch.page(8);
		ViewFlipper vf = (ViewFlipper) page.getView().findViewById(R.id.view_flipper9);
		Touch.swipeY(vf, -100, 1);
		ViewFlipper carousel = Touch.inner(vf.getCurrentView());
		// This drag runs at y = 300 instead of 200, and it is still expected to move the carousel
		// to its second slide.
		Touch.swipe(carousel, 400, 300, 200, 300);
		Touch.assertShows(carousel, R.drawable.img06202);
	}
}
