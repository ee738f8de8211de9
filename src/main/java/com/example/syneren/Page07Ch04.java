/*
 * Builds a vertically swiped slideshow of eight pages inside a ViewFlipper, creating each page's
 * views in code only when it is about to be shown. A touch listener turns up and down swipes into
 * calls to next or prev, which step currentPage, build that page with addNextLayout, animate it in
 * and then call removeLayout. Pages 0 to 2 are layered image slides, page 3 has a play button that
 * opens a video link, and pages 4 to 7 carry an email button and a PDF download button. The
 * page-widget fields, emailAddress and currentPage are shared between the builders, the animation
 * code and the click handlers.
 */
package com.example.syneren;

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
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.syneren.R;

/**
 * Holds at most two built pages at a time; every other page exists only as an index until a swipe
 * rebuilds it.
 */
public class Page07Ch04 extends Fragment{


	// TOUCHSCREEN
	private float lastX, lastY;
	private float lastX2, lastY2;
	/**
	 * Index of the page currently shown, kept within 0 to numberofPage - 1 by the touch handler.
	 */
	private int currentPage;
	/**
	 * Upper bound for forward swipes; it matches the eight entries of imgResource and the cases 0
	 * to 7 that addNextLayout can build.
	 */
	private int numberofPage = 8;
	private ViewFlipper viewFlipper;

	/**
	 * Overwritten each time a page from 4 to 7 is built, so the email button sends to the page
	 * built most recently, which is the page just swiped to.
	 */
	String emailAddress;
	String ccBccAddress;
	String subject = "Need more info";
	String text    = "Please write down any inquiry or question regarding our product.";

	/**
	 * These handles point at the views of the most recent build of each page, so next and prev can
	 * attach entrance animations right after addNextLayout creates them.
	 */
	LinearLayout page0Header;
	LinearLayout page0Content;
	LinearLayout page0Footer;
	LinearLayout page0Spare;

	LinearLayout page1Header;
	LinearLayout page1Content;
	LinearLayout page1Left;
	LinearLayout page1Right;
	LinearLayout page1Bottom;

	LinearLayout page2Header;
	LinearLayout page2Content;
	LinearLayout page2Left;
	LinearLayout page2Bottom;
	
	/**
	 * Indexed by page number; only entries 4 to 7 are read, as the background of the contact
	 * pages.
	 */
	private int[] imgResource = {
			R.drawable.img04101,
			R.drawable.img04201,
			R.drawable.img04301,
			R.drawable.imgnull,
			R.drawable.img04400,
			R.drawable.img04500,
			R.drawable.img04600,
			R.drawable.img04700};
	
	/**
	 * Indexed by currentPage - 4, so pages 4 to 7 map to entries 0 to 3.
	 */
	private String[] pdfLink = {
			"http://files.example/pdfapptour/Tangerang/Brochure1.pdf",
			"http://files.example/pdfapptour/Tangerang/Brochure2.pdf",
			"http://files.example/pdfapptour/Tangerang/Brochure3.pdf",
			"http://files.example/pdfapptour/Tangerang/Brochure4.pdf"};


	/**
	 * Returns a new fragment with currentPage starting at 0 once its view is created.
	 */
	public static Fragment newInstance(Context context) {
		Page07Ch04 p = new Page07Ch04();
		return p;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, so the layout's own root parameters are not resolved against
		// the container.
		final ViewGroup root = (ViewGroup) inflater.inflate(R.layout.page07ch04, null);

		// TOUCHSCREEN:
		viewFlipper = (ViewFlipper) root.findViewById(R.id.view_flipper7);
		// ACTION_DOWN stores the start point and ACTION_UP compares the end point with it; other
		// actions only fall through to the return.
		viewFlipper.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent touchevent) {
				// Returning false while the flipper is flipping on its own leaves the touch
				// unhandled.
				if (viewFlipper.isFlipping()) return false;

				switch(touchevent.getAction())
				{
				// when user first touches the screen we get x and y coordinates
				case MotionEvent.ACTION_DOWN: 
				{
					lastX = touchevent.getX();
					lastY = touchevent.getY();
					break;
				}
				case MotionEvent.ACTION_UP: 
				{
					// Screen y grows downward, so an end y larger than the start y means the
					// finger moved down, which goes to the previous page.
					float currentY = touchevent.getY();
					float currentX = touchevent.getX();

					//vertical movement
					//FROM TOP TO BOTTOM: PREVIOUS PAGE
					if (lastY < currentY && isValidVerticalDirection((int)lastX,(int)currentX,(int)lastY,(int)currentY, 10)) 
					{
						// Swiping down on the first page only re-clamps the index and builds
						// nothing.
						if (currentPage <= 0) {
							currentPage = 0;
						} else {
							prev();
						}
					}
					//FROM BOTTOM TO TOP: NEXT PAGE
					if (lastY > currentY && isValidVerticalDirection((int)lastX,(int)currentX,(int)lastY,(int)currentY, 10))
					{
						// Swiping up on page 7 stays there; for example a gesture from (100,300)
						// to (105,200) is vertical, but with currentPage 7 next is not called.
						if (currentPage >= numberofPage - 1) {
							currentPage = numberofPage -1;
						} else {
							next();
						}
					}
					break;
				}

					
				}
				System.gc();
				// Returning true consumes ACTION_DOWN, which keeps the later ACTION_UP of the same
				// gesture coming to this listener.
				return true;
		}
		});

		// The first page is built directly with no animation or removal, leaving the flipper with
		// one child.
		currentPage =0;
		addNextLayout(currentPage);
		return root;
	}


	// Move to the next page.
	public void next() {
		// The index must advance before the build so the page just created is the one the rest of
		// this method and the click handlers refer to.
		currentPage++;
		addNextLayout(currentPage);

		// The page widgets referred to here were assigned by the addNextLayout call just above;
		// pages 3 to 7 get no per-widget animation.
		switch(currentPage) {
		case 0:
		{
			page0Content	.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.up900));
			page0Footer	.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.up700));
		}
			break;
		case 1:
		{
			page1Content	.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.up900));
			page1Left	.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.up700));
			page1Right  .setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.up500));
		}
			break;
		case 2:
		{
			page2Content    .setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.up900));
			page2Left   .setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.up700));
			page2Bottom .setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.up500));
		}
			break;
		}

		//Animation
		viewFlipper.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_in));
		viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_out));
		// The new page is always the last child, so showNext moves onto it; with children [old,
		// new] the display goes from old to new.
		viewFlipper.showNext();

		// Runs after showNext so the page being left stays attached during its outgoing animation.
		removeLayout();

	}

	// Move to the previous page.
	public void prev() {
		// Going back also appends a freshly built page and uses showNext; only the push_up
		// animations make it look like a backward move.
		currentPage--;
		addNextLayout(currentPage);
		switch(currentPage) {
		case 0:
		{
			page0Content	.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.down900));
			page0Footer	.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.down700));
		}
			break;
		case 1:
		{
			page1Content	.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.down900));
			page1Left	.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.down700));
			page1Right  .setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.down500));
		}
			break;
		case 2:
		{
			page2Content    .setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.down900));
			page2Left   .setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.down700));
			page2Bottom .setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.down500));	
		}
			break;
		}

		//Animation
		viewFlipper.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_in));
		viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_out));
		// Same as in next: the rebuilt earlier page is the last child, so showNext lands on it.
		viewFlipper.showNext();

		removeLayout();

	}

	private void addNextLayout(int page) {
		// Shared by the page frames and several full-size layers; all sizes below scale from a
		// 1920 by 1080 design to the real display.
		LinearLayout.LayoutParams  params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		// The display size in pixels feeds every scaled width and height, e.g. a height of 114
		// design pixels becomes 720*114/1080 = 76 on a 720-high screen.
		Display mDisplay = getActivity().getWindowManager().getDefaultDisplay();
		Point size = new Point();
		mDisplay.getSize(size);

		switch(page) {
		case 0:{
			FrameLayout flp01 = new FrameLayout(getActivity());
			flp01.setLayoutParams(params);
			flp01.setBackgroundColor(Color.WHITE);

			//LAYER-1: HEADER
			page0Header = new LinearLayout(getActivity());
			// Multiplying before dividing keeps integer precision; the header band is a fixed
			// share of the screen height.
			page0Header.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, size.y*114/1080));
			page0Header.setOrientation(LinearLayout.VERTICAL);
			page0Header.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			//LAYER-2: CONTENT
			page0Content = new LinearLayout(getActivity());
			page0Content.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			page0Content.setOrientation(LinearLayout.VERTICAL);
			page0Content.setGravity(Gravity.CENTER);
			//LAYER-3: FOOTER
			page0Footer = new LinearLayout(getActivity());
			page0Footer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			page0Footer.setOrientation(LinearLayout.VERTICAL);
			page0Footer.setGravity(Gravity.CENTER);


			// A FrameLayout draws later children above earlier ones, so the header image sits
			// lowest and the footer image on top.
			flp01.addView(page0Header);
			flp01.addView(page0Content);
			flp01.addView(page0Footer);


			//INDIVIDUAL CONTENT

			ImageView ivp00 = new ImageView(getActivity());
			ivp00.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			ivp00.setBackgroundResource(R.drawable.img04000);

			//LAYER-2
			ImageView ivp01 = new ImageView(getActivity());
			// On a 1280 by 720 display this gives 1280*1608/1920 = 1072 wide and 720*836/1080 =
			// 557 high after integer truncation.
			ivp01.setLayoutParams(new LinearLayout.LayoutParams(size.x*1608/1920,size.y*836/1080));
			ivp01.setBackgroundResource(R.drawable.img04101);

			//LAYER-3
			ImageView ivp02 = new ImageView(getActivity());
			ivp02.setLayoutParams(new LinearLayout.LayoutParams(size.x*774/1920,size.y*774/1080));
			ivp02.setBackgroundResource(R.drawable.img04102);

			//ADD VIEW
			page0Header .addView(ivp00);
			page0Content.addView(ivp01);
			page0Footer.addView(ivp02);


			//ADD PAGE TYPE-0 TO THE VIEWFLIPPER
			viewFlipper.addView(flp01);
		}
		break;

		case 1:{

			FrameLayout flp11 = new FrameLayout(getActivity());
			flp11.setLayoutParams(params);
			flp11.setBackgroundColor(Color.WHITE);

			//LAYER-1: HEADER
			page1Header = new LinearLayout(getActivity());
			page1Header.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, size.y*114/1080));
			page1Header.setOrientation(LinearLayout.VERTICAL);
			page1Header.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			//LAYER-2: CONTENT
			page1Content = new LinearLayout(getActivity());
			page1Content.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			page1Content.setOrientation(LinearLayout.VERTICAL);
			page1Content.setGravity(Gravity.CENTER);
			//LAYER-3: 
			page1Left = new LinearLayout(getActivity());
			page1Left.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			page1Left.setOrientation(LinearLayout.VERTICAL);
			page1Left.setGravity(Gravity.CENTER);
			//LAYER-4: 
			page1Right = new LinearLayout(getActivity());
			page1Right.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			page1Right.setOrientation(LinearLayout.VERTICAL);
			page1Right.setGravity(Gravity.CENTER);		
			//LAYER-5: 
			page1Bottom = new LinearLayout(getActivity());
			// Uses the shared full-size params, so the bottom image is placed by the layer's top
			// gravity and the translation below.
			page1Bottom.setLayoutParams(params);
			page1Bottom.setOrientation(LinearLayout.VERTICAL);
			page1Bottom.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);


			flp11.addView(page1Header);
			flp11.addView(page1Content);
			flp11.addView(page1Left);
			flp11.addView(page1Right);
			flp11.addView(page1Bottom);

			//INDIVIDUAL CONTENT

			ImageView ivp10 = new ImageView(getActivity());
			ivp10.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			ivp10.setBackgroundResource(R.drawable.img04000);

			//LAYER-2
			ImageView ivp11 = new ImageView(getActivity());
			ivp11.setLayoutParams(new LinearLayout.LayoutParams(size.x*1608/1920,size.y*836/1080));
			ivp11.setBackgroundResource(R.drawable.img04201);

			//LAYER-3
			ImageView ivp12 = new ImageView(getActivity());
			ivp12.setLayoutParams(new LinearLayout.LayoutParams(size.x*580/1920,size.y*580/1080));
			ivp12.setBackgroundResource(R.drawable.img04202);

			//LAYER-4
			ImageView ivp13 = new ImageView(getActivity());
			ivp13.setLayoutParams(new LinearLayout.LayoutParams(size.x*622/1920,size.y*622/1080));
			ivp13.setBackgroundResource(R.drawable.img04203);

			//LAYER-5
			ImageView ivp14 = new ImageView(getActivity());
			ivp14.setLayoutParams(new LinearLayout.LayoutParams(size.x*860/1920,size.y*72/1080));
			ivp14.setBackgroundResource(R.drawable.img04204);

			//ADD VIEW
			page1Header.addView(ivp10);
			page1Content.addView(ivp11);
			page1Left.addView(ivp12);
			page1Right.addView(ivp13);
			page1Bottom.addView(ivp14);
			
			// The centred side layers are shifted out from the middle in design pixels, e.g. -318
			// on a 1920-wide screen and -212 on a 1280-wide one.
			page1Left .setTranslationX(size.x*-318/1920);
			page1Left .setTranslationY(size.y*-48/1080);
			page1Right.setTranslationX(size.x*318/1920);
			page1Right.setTranslationY(size.y*66/1080);
			page1Bottom.setTranslationY(size.y*200/1080);
			//ADD PAGE TYPE-1 TO THE VIEWFLIPPER
			viewFlipper.addView(flp11);
		}
		break;
		case 2:{

			FrameLayout flp21 = new FrameLayout(getActivity());
			flp21.setLayoutParams(params);
			flp21.setBackgroundColor(Color.WHITE);

			//LAYER-1: HEADER
			page2Header = new LinearLayout(getActivity());
			page2Header.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, size.y*114/1080));
			page2Header.setOrientation(LinearLayout.VERTICAL);
			page2Header.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			//LAYER-2: CONTENT
			page2Content = new LinearLayout(getActivity());
			page2Content.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			page2Content.setOrientation(LinearLayout.VERTICAL);
			page2Content.setGravity(Gravity.CENTER);
			//LAYER-3
			page2Left = new LinearLayout(getActivity());
			page2Left.setLayoutParams(params);
			page2Left.setOrientation(LinearLayout.VERTICAL);
			page2Left.setGravity(Gravity.TOP | Gravity.LEFT);
			//LAYER-4
			page2Bottom = new LinearLayout(getActivity());
			page2Bottom.setLayoutParams(params);
			page2Bottom.setOrientation(LinearLayout.VERTICAL);
			page2Bottom.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

			flp21.addView(page2Header);
			flp21.addView(page2Content);
			flp21.addView(page2Left);
			flp21.addView(page2Bottom);

			//INDIVIDUAL CONTENT

			ImageView ivp20 = new ImageView(getActivity());
			ivp20.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			ivp20.setBackgroundResource(R.drawable.img04000);

			//LAYER-2
			ImageView ivp21 = new ImageView(getActivity());
			ivp21.setLayoutParams(new LinearLayout.LayoutParams(size.x*1608/1920,size.y*836/1080));
			ivp21.setBackgroundResource(R.drawable.img04301);

			//LAYER-3
			ImageView ivp22 = new ImageView(getActivity());
			ivp22.setLayoutParams(new LinearLayout.LayoutParams(size.x*458/1920,size.y*458/1080));
			ivp22.setBackgroundResource(R.drawable.img04302);

			//LAYER-4
			ImageView ivp23 = new ImageView(getActivity());
			ivp23.setLayoutParams(new LinearLayout.LayoutParams(size.x*1418/1920,size.y*272/1080));
			ivp23.setBackgroundResource(R.drawable.img04303);


			//ADD VIEW
			page2Header.addView(ivp20);
			page2Content.addView(ivp21);
			page2Left.addView(ivp22);
			page2Bottom.addView(ivp23);
			// Page 2's corner image starts at the top left of its layer and is moved right and
			// down, while the bottom strip is raised by 148 design pixels.
			page2Left.setTranslationX(size.x*320/1920);
			page2Left.setTranslationY(size.y*158/1080);
			page2Bottom.setTranslationY(size.y*-148/1080);
			//ADD PAGE TYPE-2 TO THE VIEWFLIPPER
			viewFlipper.addView(flp21);
		}
		break;
		case 3:
		{
			// The video page has no header and no per-widget animations in next or prev.
			FrameLayout flp3v = new FrameLayout(getActivity());
			flp3v.setLayoutParams(params);

			LinearLayout page3Content = new LinearLayout(getActivity());
			page3Content.setLayoutParams(params);
			page3Content.setOrientation(LinearLayout.VERTICAL);
			page3Content.setGravity(Gravity.CENTER);
			// The padding is in raw pixels, not scaled like the other pages, so the black panel's
			// margins stay the same on every screen.
			page3Content.setPadding(100, 80, 100, 80);

			LinearLayout page3Overlay = new LinearLayout(getActivity());
			page3Overlay.setLayoutParams(params);
			page3Overlay.setOrientation(LinearLayout.VERTICAL);
			page3Overlay.setGravity(Gravity.CENTER);
			page3Overlay.setBackgroundColor(Color.BLACK);

			page3Content.addView(page3Overlay);

			LinearLayout page3PlayLayout = new LinearLayout(getActivity());
			page3PlayLayout.setLayoutParams(params);
			page3PlayLayout.setOrientation(LinearLayout.VERTICAL); 
			page3PlayLayout.setGravity(Gravity.CENTER);

			ImageView btnPlay31 = new ImageView(getActivity());
			btnPlay31.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
			btnPlay31.setImageResource(R.drawable.iconplay);
			// Opens the link with ACTION_VIEW; if no app handles it the exception is caught and
			// the tap does nothing.
			btnPlay31.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						Uri uri = Uri.parse("http://www.youtube.com/watch?v=6VXf_0aX2iI");
						Intent i = new Intent(Intent.ACTION_VIEW, uri );
						getActivity().startActivity(i);
					}
					catch(ActivityNotFoundException anfe)
					{
					}
				}
			});

			page3PlayLayout.addView(btnPlay31);


			flp3v.addView(page3Content);
			flp3v.addView(page3PlayLayout);
			viewFlipper.addView(flp3v);
		}
		break;
		case 4:
		case 5:
		case 6:
		case 7:
		{
			// Pages 4 and 5 share one recipient; each build overwrites the field, and the CC
			// address is the same for all four pages.
			if(page==4)
			{
				emailAddress = "contact1@company.example";
			}
			if(page==5)
			{
				emailAddress = "contact1@company.example";
			}
			if(page==6)
			{
				emailAddress = "contact2@company.example";
			}
			if(page==7)
			{
				emailAddress = "contact3@company.example";
			}
			ccBccAddress = "hr@partner.example";


			FrameLayout fl = new FrameLayout(getActivity());
			fl.setLayoutParams(params);
			// The page's image is used as the frame background, so it fills the whole page behind
			// the buttons.
			fl.setBackgroundResource(imgResource[page]);

			LinearLayout imageLayout = new LinearLayout(getActivity());
			imageLayout.setLayoutParams(params);
			imageLayout.setOrientation(LinearLayout.VERTICAL);
			ImageView iv47 = new ImageView(getActivity());
			iv47.setLayoutParams(params);
			iv47.setImageResource(imgResource[page]);		

			fl.addView(imageLayout);


			//EMAIL BUTTON IMAGE 
			LinearLayout buttonLayout = new LinearLayout(getActivity());
			// The button row is a fixed scaled box moved 100 and 50 design pixels from the
			// top-left corner of the page.
			buttonLayout.setLayoutParams(new LinearLayout.LayoutParams(size.x*300/1920,size.y*120/1080));
			buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
			buttonLayout.setGravity(Gravity.TOP | Gravity.LEFT);
			buttonLayout.setTranslationX(size.x*100/1920);
			buttonLayout.setTranslationY(size.y*50/1080);

			ImageButton ib1 = new ImageButton(getActivity());
			ib1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
			ib1.setContentDescription("send email");
			ib1.setBackgroundResource(R.drawable.btn_mail);
			// Reads emailAddress, ccBccAddress, subject and text when tapped, not when built, so
			// it uses whatever values the fields hold then.
			ib1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						//EMAIL IS EXECUTED FROM THIS PART
						Intent i = new Intent(Intent.ACTION_SEND);
						// EXTRA_EMAIL and EXTRA_CC take string arrays, so each single address is
						// wrapped in a one-element array.
						i.putExtra(Intent.EXTRA_EMAIL  , new String[] {emailAddress});
						i.putExtra(Intent.EXTRA_CC     , new String[] {ccBccAddress});
						i.putExtra(Intent.EXTRA_SUBJECT, subject);
						i.putExtra(Intent.EXTRA_TEXT   , text);
						// The message/rfc822 type narrows the chooser to apps that handle email
						// messages; a missing handler is caught and ignored.
						i.setType("message/rfc822");
						startActivity(Intent.createChooser(i,"Choose email provider:"));
					}
					catch(ActivityNotFoundException anfe)
					{
					}
				}
			});

			// spacer between the two buttons
			LinearLayout lljeda = new LinearLayout(getActivity());
			// Only its scaled width matters; it adds a 20-design-pixel gap between the email and
			// PDF buttons.
			lljeda.setLayoutParams(new LinearLayout.LayoutParams(size.x*20/1920,LayoutParams.MATCH_PARENT));

			//PDF BUTTON IMAGE
			ImageButton ib2 = new ImageButton(getActivity());
			ib2.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
			ib2.setContentDescription("send email");
			ib2.setBackgroundResource(R.drawable.btn_dnpdf);
			ib2.setPadding(0,0,0,0);
			ib2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// Uses currentPage at tap time; on page 6 this reads pdfLink[2] and opens
						// it in any app that handles ACTION_VIEW.
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pdfLink[currentPage-4]));
						startActivity(browserIntent);
					}
					catch(ActivityNotFoundException anfe)
					{
					}
				}
			});

			buttonLayout.addView(ib1);
			buttonLayout.addView(lljeda);
			buttonLayout.addView(ib2);


			fl.addView(buttonLayout);
			viewFlipper.addView(fl);

		}
		break;
		default:
			break;
		}


	}

	//CHECK THE NUMBER OF VIEWFLIPPER
	//KEEP ONLY 2 VIEWS
	private void removeLayout() {
		// Only the two newest children are kept: the page now shown and the one just left, whose
		// outgoing animation is still running.
		if (viewFlipper.getChildCount() > 2) {
			// Index 0 is always the oldest child, since every build appends at the end.
			viewFlipper.removeViewAt(0);
			System.gc();
		}
	}

	//if condition are met then it is a valid horizontal direction
	private boolean isValidHorizontalDirection(int x1, int x2, int y1, int y2, int jarak) {
		// Compares squared distances so no square root or sign check is needed.
		boolean bret = false;
		int i = (x1 - x2);
		i *= i;

		int j = (y1 - y2);
		j *= j;

		// Accepts a move of at least jarak pixels horizontally whose squared vertical part is
		// under two thirds of the squared horizontal part, using integer division.
		if (i >= jarak*jarak && j < (i*2)/3) {
			bret = true;
		}
		return bret;
	}

	//if condition are met then it is a valid vertical direction
	private boolean isValidVerticalDirection(int x1, int x2, int y1, int y2, int jarak) {
		// Same test as the horizontal one with the axes swapped; the touch handler calls it with
		// jarak 10.
		boolean bret = false;
		int i = (x1 - x2);
		i *= i;

		int j = (y1 - y2);
		j *= j;

		// With a start of (100,300) and an end of (105,200): i = 25 and j = 10000, and since 10000
		// >= 100 and 25 < 6666 the swipe counts as vertical.
		if (j >= jarak*jarak && i < (j*2)/3) {
			bret = true;
		}
		return bret;
	}
}
