/*
 * Robolectric tests that open pager indexes 4 to 8, drive each page's ViewFlipper through the
 * Touch helper, and check which drawable is shown and which intents taps start. Vertical swipes
 * move between screens, while horizontal drags move an inner carousel found on the current screen.
 * Started intents are read back one at a time, so each tap is checked right after it is made.
 */
package com.example.syneren;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ViewFlipper;

import com.syneren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChapterToursTest {

	/**
	 * Set by open; tap and mail use it to reach the activity that records started intents.
	 */
	private Fragment page;

	/**
	 * Builds a fresh activity for page n, keeps the fragment in page, and looks the flipper up in
	 * that page's view.
	 */
	private ViewFlipper open(int n, int flipperId) {
		page = Touch.page(n);
		return (ViewFlipper) page.getView().findViewById(flipperId);
	}

	/**
	 * Expects a plain view action for exactly this URL.
	 */
	private void assertViews(String url, Intent started) {
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(url, started.getDataString());
	}

	/**
	 * Taps the download-PDF button on the flipper's current screen.
	 */
	private void assertPdf(ViewFlipper vf, String url) {
		assertViews(url, Touch.tap(page, vf, R.drawable.btn_dnpdf));
	}

	@Test
	public void chapter2ScreensCarouselVideoMailAndPdf() {
		// Chapter 2 sits at pager index 4, with its screens in view_flipper5.
		ViewFlipper vf = open(4, R.id.view_flipper5);
		// A downward swipe on the first screen leaves it there, so nothing comes before the first
		// screen.
		Touch.swipeY(vf, 100, 1);
		Touch.assertShows(vf, R.drawable.img02100);
		Touch.swipeY(vf, -100, 2);
		assertViews("http://www.youtube.com/watch?v=wQx-h00SHDg", Touch.tap(page, vf, R.drawable.iconplay));
		Touch.swipeY(vf, -100, 1);
		// The first flipper nested in the current screen; drags go to it, not to vf.
		ViewFlipper carousel = Touch.inner(vf.getCurrentView());
		// A 200 px leftward drag advances the carousel, the next drag with no movement at all also
		// advances it, and a rightward drag goes back one slide.
		Touch.swipe(carousel, 400, 200, 200, 200);
		Touch.assertShows(carousel, R.drawable.img02402);
		Touch.swipe(carousel, 300, 200, 300, 200);
		Touch.assertShows(carousel, R.drawable.img02403);
		Touch.swipe(carousel, 200, 200, 400, 200);
		Touch.assertShows(carousel, R.drawable.img02402);
		Touch.swipeY(vf, -100, 1);
		// The mail button opens a chooser around a send intent; its recipient is checked before
		// the PDF button on the same screen.
		assertArrayEquals(new String[] { "support@company.example" }, Touch.mail(page, vf).getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertPdf(vf, "http://files.example/pdfapptour/Foopak.pdf");
		Touch.swipeY(vf, -100, 4);
		Touch.assertShows(vf, R.drawable.img02800);
		assertPdf(vf, "http://files.example/pdfapptour/Glo.pdf");
	}

	@Test
	public void chapter3VideoMailAndPdf() {
		// Chapter 3 at index 5: four up swipes reach the video screen, and one more reaches the
		// mail screen.
		ViewFlipper vf = open(5, R.id.view_flipper6);
		Touch.swipeY(vf, -100, 4);
		assertViews("http://www.youtube.com/watch?v=k6dz94viMx4", Touch.tap(page, vf, R.drawable.iconplay));
		Touch.swipeY(vf, -100, 1);
		Intent send = Touch.mail(page, vf);
		assertEquals("message/rfc822", send.getType());
		assertArrayEquals(new String[] { "contact@company.example" }, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
		// The expected CC extra is a single string with every address joined by commas, not one
		// array element per address.
		assertArrayEquals(new String[] { "sales1@company.example, sales2@company.example, sales3@company.example, sales4@company.example, sales5@company.example, sales6@company.example, hr@mail.example" },
				send.getStringArrayExtra(Intent.EXTRA_CC));
		assertPdf(vf, "http://files.example/pdfapptour/Serang/Savvi.pdf");
		Touch.swipeY(vf, -100, 3);
		Touch.assertShows(vf, R.drawable.img03700);
	}

	@Test
	public void chapter4VideoAndEachScreensOwnMailAddress() {
		// Chapter 4: two mail screens three swipes apart each send to a different address, and
		// only the later one is checked for a CC.
		ViewFlipper vf = open(6, R.id.view_flipper7);
		Touch.swipeY(vf, -100, 3);
		assertViews("http://www.youtube.com/watch?v=6VXf_0aX2iI", Touch.tap(page, vf, R.drawable.iconplay));
		Touch.swipeY(vf, -100, 1);
		assertArrayEquals(new String[] { "contact1@company.example" }, Touch.mail(page, vf).getStringArrayExtra(Intent.EXTRA_EMAIL));
		Touch.swipeY(vf, -100, 3);
		Intent send = Touch.mail(page, vf);
		assertArrayEquals(new String[] { "contact3@company.example" }, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertArrayEquals(new String[] { "hr@partner.example" }, send.getStringArrayExtra(Intent.EXTRA_CC));
		assertPdf(vf, "http://files.example/pdfapptour/Tangerang/Brochure4.pdf");
	}

	@Test
	public void chapter5CarouselOfSixMailAndPdf() {
		ViewFlipper vf = open(7, R.id.view_flipper8);
		Touch.swipeY(vf, -100, 1);
		ViewFlipper carousel = Touch.inner(vf.getCurrentView());
		// From the first slide, five left drags reach the sixth, and one more wraps back to the
		// first, so this carousel has six slides.
		for (int i = 0; i < 5; i++) {
			Touch.swipe(carousel, 400, 200, 200, 200);
		}
		Touch.assertShows(carousel, R.drawable.img05206);
		Touch.swipe(carousel, 400, 200, 200, 200);
		Touch.assertShows(carousel, R.drawable.img05201);
		Touch.swipeY(vf, -100, 4);
		Intent send = Touch.mail(page, vf);
		assertArrayEquals(new String[] { "contact.two@mail.example" }, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertArrayEquals(new String[] { "office@mail.example" }, send.getStringArrayExtra(Intent.EXTRA_CC));
		assertPdf(vf, "http://files.example/pdfapptour/Catalog/Enza.pdf");
	}

	@Test
	public void chapter6MailWithExtraCcOnScreen7AndPdf() {
		ViewFlipper vf = open(8, R.id.view_flipper9);
		// Chapter 6: the fifth screen's mail is checked for its CC only; three screens on, another
		// mail has its own recipient and a two-address CC string.
		Touch.swipeY(vf, -100, 4);
		assertArrayEquals(new String[] { "hr@mail.example" }, Touch.mail(page, vf).getStringArrayExtra(Intent.EXTRA_CC));
		// The expected URL keeps its space as written.
		assertPdf(vf, "http://downloads.example/pdf/Bola Dunia.pdf");
		Touch.swipeY(vf, -100, 3);
		Intent send = Touch.mail(page, vf);
		assertArrayEquals(new String[] { "contact4@company.example" }, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertArrayEquals(new String[] { "contact5@company.example, hr@mail.example" }, send.getStringArrayExtra(Intent.EXTRA_CC));
		assertPdf(vf, "http://downloads.example/pdf/Golden Coin.pdf");
	}

	@Test
	public void screenSwipeNeedsTenPixelsMostlyVertical() {
		ViewFlipper vf = open(4, R.id.view_flipper5);
		// All drags start at (1200, 400). Up 9 px: no change. dx -25, dy -30: no change. dx -20,
		// dy -30: second screen. Down 10 px: back to the first. So 10 px of vertical travel is
		// enough and 9 px is not, and a sideways 25 against 30 vertical is too much while 20
		// against 30 is not.
		Touch.swipe(vf, 1200, 400, 1200, 391);
		Touch.assertShows(vf, R.drawable.img02100);
		Touch.swipe(vf, 1200, 400, 1175, 370);
		Touch.assertShows(vf, R.drawable.img02100);
		Touch.swipe(vf, 1200, 400, 1180, 370);
		Touch.assertShows(vf, R.drawable.img02200);
		Touch.swipe(vf, 1200, 400, 1200, 410);
		Touch.assertShows(vf, R.drawable.img02100);
	}

	@Test
	public void flipperKeepsTwoChildrenWithTheShownScreenLast() {
		// Three ups from the first screen then one down land on the third screen; the flipper
		// should then hold only two children, with the shown one at index 1.
		ViewFlipper vf = open(5, R.id.view_flipper6);
		Touch.swipeY(vf, -100, 3);
		Touch.swipeY(vf, 100, 1);
		assertEquals(2, vf.getChildCount());
		assertEquals(1, vf.getDisplayedChild());
		Touch.assertShows(vf, R.drawable.img03301);
	}

	@Test
	public void carouselWrapsAtBothEndsAndShowsTheSlideItWrapsTo() {
		// The carousel on chapter 2's fourth screen starts on its first slide. A right drag wraps
		// to the twelfth, a left drag wraps back to the first, and after another right drag a
		// motionless tap advances and wraps to the first again.
		ViewFlipper vf = open(4, R.id.view_flipper5);
		Touch.swipeY(vf, -100, 3);
		ViewFlipper carousel = Touch.inner(vf.getCurrentView());
		Touch.swipe(carousel, 200, 200, 400, 200);
		Touch.assertShows(carousel, R.drawable.img02412);
		Touch.swipe(carousel, 400, 200, 200, 200);
		Touch.assertShows(carousel, R.drawable.img02401);
		Touch.swipe(carousel, 200, 200, 400, 200);
		Touch.swipe(carousel, 300, 200, 300, 200);
		Touch.assertShows(carousel, R.drawable.img02401);
	}
}
