/*
 * Shows an eight-page vertical slideshow in a fragment: an up or down swipe on the outer
 * ViewFlipper moves one page, and page 1 holds a second, horizontal ViewFlipper that cycles
 * through seven images. Pages are built in code on demand by addNextLayout and addNextLayout2,
 * appended to their flipper and shown, and then the oldest child is dropped so that after each
 * move a flipper holds at most two children. currentPage and currentPage2 must be updated before
 * the builder runs, because the builders take that index and the page buttons read it later. Pages
 * 4 to 7 carry buttons that start an email chooser or open a PDF link through intents, using the
 * address fields set when that page was built.
 */
package com.example.syneren;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.syneren.R;

public class Page09Ch06 extends Fragment {

	/**
	 * Builds a new fragment with no arguments; nothing is read from the context.
	 */
	public static Fragment newInstance(Context context) {
		Page09Ch06 f = new Page09Ch06();
		return f;
	}

	private ViewFlipper vf;
	private ViewFlipper vpch06p2;
	/**
	 * Touch-down coordinates kept between ACTION_DOWN and ACTION_UP: the plain pair belongs to the
	 * outer flipper and the pair ending in 2 to the inner carousel.
	 */
	private float lastX, lastY, lastX2, lastY2;
	private int currentPage, currentPage2;
	/**
	 * Page counts used as bounds: the outer index is clamped to 0..7 and the inner one wraps
	 * within 0..6.
	 */
	private int numberofPage = 8, numberofPage2 = 7;
	String emailAddress;
	String ccbcc;
	String subject = "Need more info";
	String text = "Please write down any inquiry or question regarding our product.";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		ViewGroup root = (ViewGroup) inflater.inflate(
				R.layout.page09ch06, null);
		vf = (ViewFlipper) root.findViewById(R.id.view_flipper9);

		// Decides the swipe only on ACTION_UP by comparing it with the stored ACTION_DOWN point;
		// returning true for every event keeps ACTION_DOWN consumed so the matching ACTION_UP is
		// delivered here.
		vf.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (vf.isFlipping()) {
					return false;
				}
				float currentX;
				float currentY;
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// Set the X and Y coordinates on an initial touch event
					lastX = event.getX();
					lastY = event.getY();
					break;
				case MotionEvent.ACTION_UP:
					// Get the X and Y coordinates when the touch event finishes
					currentX = event.getX();
					currentY = event.getY();

					// Example: dragging from y=300 to y=500 while x moves 30 gives a squared dy of
					// 40000 (at least 10*10) and a squared dx of 900 (below 40000*2/3), so it
					// counts as a downward swipe and goes back one page.
					if (lastY < currentY
							&& isValidVerticalDirection((int) lastX,
									(int) currentX, (int) lastY, (int) currentY, 10)) {
						// Going backwards: show the previous ViewFlipper item

						if (currentPage <= 0) {
							currentPage = 0;
						} else {
							prev();
						}

					}
					if (lastY > currentY
							&& isValidVerticalDirection((int) lastX,
									(int) currentX, (int) lastY, (int) currentY, 10)) {
						// Going forwards: show the next ViewFlipper item
						if (currentPage >= numberofPage - 1) {
							currentPage = numberofPage - 1;
						} else {
							next();
						}
					}
					break;
				}
				System.gc();
				return true;
			}
		});
		// The first page must exist in the flipper before the view is returned, since every later
		// move appends to it.
		currentPage = 0;
		addNextLayout(currentPage);
		return root;
	}

	@SuppressWarnings("deprecation")
	public void next() {
		// The index is raised before building so addNextLayout creates the page about to be shown.
		currentPage++;
		addNextLayout(currentPage);
		vf.setInAnimation(AnimationUtils.loadAnimation(getActivity(),
				R.anim.push_down_in));
		vf.setOutAnimation(AnimationUtils.loadAnimation(getActivity(),
				R.anim.push_down_out));
		// The new page was appended last, so showNext moves onto it.
		vf.showNext();
		removeLayout();
	}

	@SuppressWarnings("deprecation")
	public void prev() {
		// The previous page is also built fresh and appended after the current one, so showNext
		// still reaches it; only the animations differ from next().
		currentPage--;
		addNextLayout(currentPage);
		vf.setInAnimation(AnimationUtils.loadAnimation(getActivity(),
				R.anim.push_up_in));
		vf.setOutAnimation(AnimationUtils.loadAnimation(getActivity(),
				R.anim.push_up_out));
		vf.showNext();
		removeLayout();
	}

	/**
	 * Indexed by outer page number; only entries 4 to 7 are read, as the background and image of
	 * the contact pages.
	 */
	private int[] imgResource = { R.drawable.img06100,
			R.drawable.img06200,
			R.drawable.img06300,
			R.drawable.imgnull, // 3
			R.drawable.img06500,
			R.drawable.img06600, 
			R.drawable.img06700, 
			R.drawable.img06800
	};

	/**
	 * Indexed by currentPage2, which wraps within 0..6, so one entry per inner image.
	 */
	private int[] imgResource2 = { 
			R.drawable.img06201,
			R.drawable.img06202,
			R.drawable.img06203, 
			R.drawable.img06204,
			R.drawable.img06205,
			R.drawable.img06206,
			R.drawable.img06207
	};


	/**
	 * Read as pdfLink[currentPage - 4], so page 4 maps to entry 0 and page 7 to entry 3.
	 */
	private String[] pdfLink = {
			"http://downloads.example/pdf/Bola Dunia.pdf",
			"http://downloads.example/pdf/arcadia.pdf",
			"http://downloads.example/pdf/Impression.pdf",
			"http://downloads.example/pdf/Golden Coin.pdf"
	};
	
	@SuppressLint("NewApi")
	private void addNextLayout(int page) {

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		// The display size in pixels drives every proportional size and offset below, each
		// computed as size * n / 1920 or size * n / 1080.
		Display mDisplay = getActivity().getWindowManager()
				.getDefaultDisplay();
		final Point size = new Point();
		mDisplay.getSize(size);

		switch (page) {
		case 0:
			FrameLayout flp01 = new FrameLayout(getActivity());
			flp01.setLayoutParams(params);
			flp01.setBackgroundResource(R.drawable.img06100);

			LinearLayout llp01 = new LinearLayout(getActivity());
			llp01.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			llp01.setOrientation(LinearLayout.VERTICAL);
			llp01.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
			flp01.addView(llp01);
			
			ImageView ivp01 = new ImageView(getActivity());
			ivp01.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT
			));
			ivp01.setBackgroundResource(R.drawable.img06101);
			llp01.addView(ivp01);
			vf.addView(flp01);
			break;

		case 1:
			FrameLayout flp11 = new FrameLayout(getActivity());
			flp11.setLayoutParams(params);
			flp11.setBackgroundResource(R.drawable.img06100);
			
			LinearLayout llp11 = new LinearLayout(getActivity());
			llp11.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			llp11.setOrientation(LinearLayout.VERTICAL);
			llp11.setGravity(Gravity.RIGHT);
			LinearLayout llp12 = new LinearLayout(getActivity());
			llp12.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			
			llp12.setOrientation(LinearLayout.VERTICAL);
			llp12.setGravity(Gravity.CENTER);
			// Multiplying before dividing keeps integer precision: on a 1280-wide display 1280 *
			// 190 / 1920 gives 126.
			llp12.setTranslationX(size.x * 190 / 1920);
			llp12.setTranslationY(size.y * 125 / 1080);
			flp11.addView(llp11);
			flp11.addView(llp12);
			
			ImageView ivp11 = new ImageView(getActivity());
			ivp11.setLayoutParams(new LinearLayout.LayoutParams(
					size.x * 1766 / 1920, size.y * 1080 / 1080));
			ivp11.setBackgroundResource(R.drawable.img06200a);

			// A new inner flipper is created each time page 1 is built, and currentPage2 is reset
			// to 0 below, so the carousel restarts from its first image.
			vpch06p2 = new ViewFlipper(getActivity());
			vpch06p2.setLayoutParams(params);
			vpch06p2.setOnTouchListener(new OnTouchListener() {

				@SuppressWarnings("deprecation")
				@SuppressLint("NewApi")
				@Override
				public boolean onTouch(View v2, MotionEvent event2) {
					// Touches are ignored while the carousel is auto-flipping.
					if (vpch06p2.isFlipping()) {
						return false;
					}
					float currentX2;
					float currentY2;
					switch (event2.getAction()) {
					case MotionEvent.ACTION_DOWN:
						// Set the X and Y coordinates on an initial touch event
						lastX2 = event2.getX();
						lastY2 = event2.getY();
						break;
					case MotionEvent.ACTION_UP:
						// Get the X and Y coordinates when the touch event finishes
						currentX2 = event2.getX();
						currentY2 = event2.getY();

						// Uses a larger jarak of 20. Example: a drag from x=100 to x=140 with y
						// moving 20 gives 1600 squared dx (at least 400) and 400 squared dy (below
						// 1066), so it moves back one image.
						if (lastX2 < currentX2
								&& isValidHorizontalDirection((int) lastX2, (int) currentX2, (int) lastY2, (int) currentY2, 20)) {
							// Going backwards: show the previous ViewFlipper item
							currentPage2--;
							// Out of range, the index wraps to the other end and shows that image.
							if (currentPage2 < 0) {
								// Stepping back from index 0 wraps to the last image, 6.
								currentPage2 = numberofPage2 - 1;
							}
							prev2();
						}
						else if (lastX2 > currentX2
								&& isValidHorizontalDirection((int) lastX2, (int) currentX2, (int) lastY2, (int) currentY2, 20)) {
							// Going forwards: show the next ViewFlipper item
							currentPage2++;
							if (currentPage2 > numberofPage2 - 1) {
								currentPage2 = 0;
							}
							next2();
						}
						else if (Math.abs(lastX2 - currentX2) <= 10) {
							// A tap also shows the next ViewFlipper item
							currentPage2++;
							if (currentPage2 > numberofPage2 - 1) {
								currentPage2 = 0;
							}
							next2();
						}
						break;
					}
					// Consuming every event here means touches that start on the carousel are
					// handled by this listener and not by the outer flipper's.
					return true;
				}
			});

			currentPage2 = 0;
			// Builds the first inner image before the carousel is placed in the layout.
			addNextLayout2(currentPage2);
			llp11.addView(ivp11);
			llp12.addView(vpch06p2);
			
			ImageView ivp13 = new ImageView(getActivity());
			ivp13.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT
			));
			ivp13.setImageResource(R.drawable.icon_slide);
			// Places the icon_slide image at a proportional offset from the top-left corner of the
			// page frame.
			ivp13.setTranslationX(size.x * 740 / 1920);
			ivp13.setTranslationY(size.y * 150 / 1080);
			flp11.addView(ivp13);
			vf.addView(flp11);
			break;

		case 2:
			FrameLayout flp21 = new FrameLayout(getActivity());
			flp21.setLayoutParams(params);
			flp21.setBackgroundResource(R.drawable.img06100);
			LinearLayout llp21 = new LinearLayout(getActivity());
			llp21.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			llp21.setOrientation(LinearLayout.VERTICAL);
			llp21.setGravity(Gravity.RIGHT | Gravity.TOP);
			flp21.addView(llp21);
			ImageView ivp21 = new ImageView(getActivity());
			ivp21.setLayoutParams(new LinearLayout.LayoutParams(
					size.x * 1294 / 1920, size.y * 1054 / 1080));
			ivp21.setBackgroundResource(R.drawable.img06301);
			llp21.addView(ivp21);
			vf.addView(flp21);
			break;

		// Outer page 3: a black panel with a play button centred over it.
		case 3: // video
			FrameLayout flp4v = new FrameLayout(getActivity());
			flp4v.setLayoutParams(params);

			LinearLayout llp13 = new LinearLayout(getActivity());
			llp13.setLayoutParams(params);
			llp13.setOrientation(LinearLayout.VERTICAL);
			llp13.setGravity(Gravity.CENTER);
			// These paddings are raw pixels and are not scaled with the display like the other
			// offsets.
			llp13.setPadding(100, 80, 100, 80);

			LinearLayout llp13a = new LinearLayout(getActivity());
			llp13a.setLayoutParams(params);
			llp13a.setOrientation(LinearLayout.VERTICAL);
			llp13a.setGravity(Gravity.CENTER);
			llp13a.setBackgroundColor(Color.BLACK);
			llp13.addView(llp13a);

			LinearLayout llp41v = new LinearLayout(getActivity());
			llp41v.setLayoutParams(params);
			llp41v.setOrientation(LinearLayout.VERTICAL);
			llp41v.setGravity(Gravity.CENTER);

			// tambah gambar play di center
			ImageView btnPlay31 = new ImageView(getActivity());
			btnPlay31.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT));
			btnPlay31.setImageResource(R.drawable.iconplay);

			btnPlay31.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Open the video link
					try {
						Uri uri = Uri
								.parse("https://www.youtube.com/watch?v=MNQBwBRc2Fk");

						Intent i = new Intent(Intent.ACTION_VIEW, uri);
						getActivity().startActivity(i);
					} catch (ActivityNotFoundException ex) {
					}
				}
			});
			llp41v.addView(btnPlay31);

			flp4v.addView(llp13);
			flp4v.addView(llp41v);

			vf.addView(flp4v);
			break;

		case 4:
		case 5:
		case 6:
		case 7:
			ccbcc = "hr@mail.example";
			if (page == 4) {
				emailAddress = "contact1@company.example";
			}
			if (page == 5) {
				emailAddress = "contact2@company.example";
			}
			if (page == 6) {
				emailAddress = "contact3@company.example";
			}
			if (page == 7) {
				emailAddress = "contact4@company.example";
				ccbcc = "contact5@company.example, hr@mail.example";
			}
			
			FrameLayout fl4567 = new FrameLayout(getActivity());
			fl4567.setLayoutParams(params);
			// The page background comes from imgResource at the same page index.
			fl4567.setBackgroundResource(imgResource[page]);
			
			LinearLayout llp41 = new LinearLayout(getActivity());
			llp41.setLayoutParams(params);
			llp41.setOrientation(LinearLayout.VERTICAL);
			ImageView iv47 = new ImageView(getActivity());
			iv47.setLayoutParams(params);
			iv47.setImageResource(imgResource[page]);

			fl4567.addView(llp41);

			LinearLayout llp42 = new LinearLayout(getActivity());
			// The button bar is scaled from a 300 by 120 share of a 1920 by 1080 reference size
			// and shifted in from the top-left corner.
			llp42.setLayoutParams(new LinearLayout.LayoutParams(
					300 * size.x / 1920, 120 * size.y / 1080));
			llp42.setOrientation(LinearLayout.HORIZONTAL);
			llp42.setGravity(Gravity.LEFT | Gravity.TOP);
			llp42.setTranslationX(size.x * 100 / 1920);
			llp42.setTranslationY(size.y * 50 / 1080);

			ImageButton ib1 = new ImageButton(getActivity());
			ib1.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT));
			ib1.setContentDescription("send email");
			ib1.setBackgroundResource(R.drawable.btn_mail);
			ib1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// begin sending e-mail
					try {
						Intent i = new Intent(android.content.Intent.ACTION_SEND);
						// The address fields are read when the button is clicked, so they hold
						// whatever the most recently built contact page stored.
						i.putExtra(Intent.EXTRA_EMAIL, new String[] { emailAddress });
						i.putExtra(Intent.EXTRA_CC, new String[] { ccbcc });
						i.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
						i.putExtra(android.content.Intent.EXTRA_TEXT, text);
						i.setType("message/rfc822");
						// The message/rfc822 type together with a chooser lets the user pick an
						// email app; an ActivityNotFoundException is swallowed.
						startActivity(Intent.createChooser(i, "Choose email provider:"));
					}
					catch (ActivityNotFoundException l) {};
				}
			});

			// An empty spacer of 20/1920 of the display width separates the two buttons.
			LinearLayout lljeda = new LinearLayout(getActivity());
			lljeda.setLayoutParams(new LinearLayout.LayoutParams(
					20 * size.x / 1920, LayoutParams.MATCH_PARENT));

			ImageButton ib2 = new ImageButton(getActivity());
			ib2.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT));
			ib2.setContentDescription("send email");
			ib2.setBackgroundResource(R.drawable.btn_dnpdf);
			ib2.setPadding(0, 0, 0, 0);
			ib2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// open the PDF for the current page

					try {
						// Uses the outer page index at click time, so the PDF matches the contact
						// page being shown.
						String url = pdfLink[currentPage - 4];

						Intent browserIntent = new Intent(
								Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(browserIntent);
					}
					catch (ActivityNotFoundException l) {};
				}
			});

			
			llp42.addView(ib1);
			llp42.addView(lljeda);
			llp42.addView(ib2);

			fl4567.addView(llp42);

			vf.addView(fl4567);
			break;
		default:
			break;
		}

	}

	private void removeLayout() {
		// Removing index 0 drops the oldest child once a third page has been appended, keeping the
		// flipper at two children.
		if (vf.getChildCount() > 2) {
			vf.removeViewAt(0);
			
			System.gc();
		}
	}

	@SuppressWarnings("deprecation")
	public void next2() {

		// Unlike next(), the index was already moved and wrapped by the carousel's touch listener
		// before this call.
		addNextLayout2(currentPage2);
		vpch06p2.setInAnimation(AnimationUtils.loadAnimation(getActivity(),
				R.anim.push_right_in));
		vpch06p2.setOutAnimation(AnimationUtils.loadAnimation(getActivity(),
				R.anim.push_right_out));
		vpch06p2.showNext();
		removeLayout2();
	}

	@SuppressWarnings("deprecation")
	public void prev2() {

		// Also appends the target image and calls showNext; only the left-push animations differ
		// from next2().
		addNextLayout2(currentPage2);
		vpch06p2.setInAnimation(AnimationUtils.loadAnimation(getActivity(),
				R.anim.push_left_in));
		vpch06p2.setOutAnimation(AnimationUtils.loadAnimation(getActivity(),
				R.anim.push_left_out));
		vpch06p2.showNext();
		removeLayout2();
	}

	private void addNextLayout2(int page) {

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		Display mDisplay = getActivity().getWindowManager()
				.getDefaultDisplay();
		final Point size = new Point();
		mDisplay.getSize(size);

		// Each case builds the same layout: one proportionally sized image from imgResource2 at
		// this index.
		switch (page) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
			LinearLayout llp2 = new LinearLayout(getActivity());
			llp2.setLayoutParams(params);
			llp2.setOrientation(LinearLayout.VERTICAL);

			ImageView iv = new ImageView(getActivity());
			iv.setLayoutParams(new LinearLayout.LayoutParams(size.x * 670
					/ 1920, size.y * 832 / 1080));
			iv.setImageResource(imgResource2[page]);
			llp2.addView(iv);

			vpch06p2.addView(llp2);
			break;
		default:
			break;
		}
	}

	private void removeLayout2() {
		// Same cap as removeLayout, applied to the inner carousel.
		if (vpch06p2.getChildCount() > 2) {
			vpch06p2.removeViewAt(0);
			
			System.gc();
		}
	}


	/**
	 * Works on squared distances to avoid square roots: the horizontal travel must be at least
	 * jarak, and the squared vertical travel must stay under two thirds of the squared horizontal
	 * travel, so steep diagonal drags are rejected.
	 */
	private boolean isValidHorizontalDirection(int x1, int x2, int y1, int y2,
			int jarak) {
		// jarak handling perpindahan swipe
		boolean bret = false;
		int i = (x1 - x2);
		i *= i;
		int j = (y1 - y2);
		j *= j;

		if ((i >= jarak * jarak) && (j < i * 2 / 3)) {
			bret = true;
		}
		return bret;
	}
	/**
	 * Mirror of the horizontal test with the axes swapped: the vertical travel must be at least
	 * jarak and the squared horizontal travel under two thirds of the squared vertical travel.
	 */
	private boolean isValidVerticalDirection(int x1, int x2, int y1, int y2,
			int jarak) {
		// jarak handling perpindahan swipe
		boolean bret = false;
		int i = (x1 - x2);
		i *= i;
		int j = (y1 - y2);
		j *= j;

		if ((j >= jarak * jarak) && (i < j * 2 / 3)) {
			bret = true;
		}
		return bret;
	}

}
