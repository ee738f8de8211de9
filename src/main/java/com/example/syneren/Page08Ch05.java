/*
 * Shows an eight-page vertical slideshow inside a fragment, where each accepted swipe builds the
 * target page's views in code and animates a ViewFlipper onto it. onCreateView installs the swipe
 * listener and builds page 0; next and prev move the shared currentPage index, call addNextLayout
 * to append the new page, pick animations, flip and trim old children with removeLayout. Page 1
 * embeds a second, horizontally swiped ViewFlipper whose images follow the same build, flip and
 * trim cycle through next2, prev2, addNextLayout2 and removeLayout2 with its own index
 * currentPage2. Later pages offer a video link and mail and document buttons that launch outside
 * apps through intents.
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
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.syneren.R;

public class Page08Ch05 extends Fragment{
	
	/**
	 * References to the most recently built layouts of pages 0, 1 and 2; next and prev attach
	 * entrance animations to these, so addNextLayout must reassign them before the switch in those
	 * methods reads them.
	 */
	LinearLayout pageLayout0, pageLayout1, pageLayoutOverlay1, pageLayout2;
	/**
	 * currentPage indexes the outer pages 0 to numberofPage-1 and currentPage2 the inner images of
	 * page 1; numberofPage matches the eight cases of addNextLayout and numberofPage2 the length
	 * of imgResource2.
	 */
	private int currentPage,currentPage2,numberofPage=8,numberofPage2=6;
	private ViewFlipper viewFlipper,viewFlipper2;
	/**
	 * Touch-down coordinates kept between ACTION_DOWN and ACTION_UP, one pair per flipper, so a
	 * gesture is judged only from its start to its release.
	 */
	private float lastX, lastY, lastX2, lastY2;
	/**
	 * emailAddress and ccBcc are set when a contact page is built and read when its mail button is
	 * tapped, so the address sent is that of the page built last.
	 */
	String emailAddress,ccBcc,subject="Need more info",text="Please write down any inquiry or question regarding our product.";
	
	/**
	 * Indexed by outer page number; pages 4 to 7 use their entry as background.
	 */
	private int[] imgResource = {
			R.drawable.img05101,
			R.drawable.img05201,
			R.drawable.img05301,
			R.drawable.imgnull,
			R.drawable.img05500,
			R.drawable.img05600,
			R.drawable.img05700,
			R.drawable.img05800
		};
	
	private int[] imgResource2 = {
			R.drawable.img05201,
			R.drawable.img05202,
			R.drawable.img05203,
			R.drawable.img05204,
			R.drawable.img05205,
			R.drawable.img05206
		};
	/**
	 * One document link per contact page: page 4 reads index 0 and page 7 index 3.
	 */
	private String[] pdfLink= {
			"http://files.example/pdfapptour/Catalog/Gold.pdf",
			"http://files.example/pdfapptour/Catalog/Enza.pdf",
			"http://files.example/pdfapptour/Catalog/ExtraPrint.pdf",
			"http://files.example/pdfapptour/Catalog/Enova.pdf",
		};
	
	/**
	 * Returns a fresh fragment with no arguments; page state is set up in onCreateView.
	 */
	public static Fragment newInstance(Context context) {
		Page08Ch05 f = new Page08Ch05();
		return f;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		
		ViewGroup root = (ViewGroup) inflater.inflate(R.layout.page08ch05, null);		
		viewFlipper = (ViewFlipper)root.findViewById(R.id.view_flipper8);
		// Vertical swipes on the outer flipper: down goes back, up goes forward. Returning true
		// consumes the gesture, which lets this listener receive ACTION_UP after ACTION_DOWN.
		viewFlipper.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// While the flipper is auto-flipping the touch is left unconsumed and no page
				// change happens.
				if (viewFlipper.isFlipping())
				{
					return false;
				}
				switch (event.getAction()) {
		        case MotionEvent.ACTION_DOWN:
		            lastX = event.getX();
		            lastY = event.getY();
		            break;
		        case MotionEvent.ACTION_UP:
		            float currentX = event.getX();
		            float currentY = event.getY();
		            // handling slide down
		            if (lastY < currentY)
		            {
		            	// Needs at least 10 px of vertical travel on a mostly vertical path; e.g.
		            	// dx 5, dy 30 gives 25 < 900*2/3 = 600, so it counts.
		            	if (isValidVerticalDirection((int)lastX, (int)currentX, (int)lastY, (int)currentY, 10))
		            	{
		            		// At page 0 a further swipe down just keeps the index at 0.
		            		if(currentPage <= 0)
		            		{
		            			currentPage = 0;
		            		}
		            		else
		            		{
		            			prev();
		            		}
		            	}
		            }
		            // handling slide up
		            if (lastY > currentY)
		            {
		            	if (isValidVerticalDirection((int)lastX, (int)currentX, (int)lastY, (int)currentY, 10))
		            	{
		            		// At the last page (7) a swipe up just keeps the index.
		            		if(currentPage >= numberofPage-1)
		            		{
		            			currentPage = numberofPage-1;
		            		}
		            		else
		            		{
		            			next();
		            		}
		            	}
		            }
		            break;
		        }
				System.gc();
    			return true;
			}
		});
		// Recreating the view restarts at page 0, which becomes the flipper's only child.
		currentPage=0;
		
		addNextLayout(currentPage);
		System.gc();
		return root;
	}
	
	/**
	 * Advances one page. The new page is appended and shown with showNext, then removeLayout trims
	 * the oldest child, so the flipper holds just the outgoing and incoming page. Pages 0 to 2 get
	 * an extra content animation in this switch; the rest rely on the flipper's push animations.
	 */
	public void next()
	{
		currentPage++;
		addNextLayout(currentPage);
		switch(currentPage)
		{
			case 0:
				pageLayout0.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.up900));
			break;
			case 1:
				pageLayout1.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.up900));
				pageLayoutOverlay1.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.up700));
			break;
			case 2:
				pageLayout2.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.up900));
			break;
			default:
			break;	
		}
		viewFlipper.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_in));
		viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_out));
		viewFlipper.showNext();
		removeLayout();
	}
	
	/**
	 * Going back also appends a freshly built page and moves forward in the flipper with showNext;
	 * the reversed push_up animations make it look like a backward step, so flipper child order
	 * follows build order, not page order.
	 */
	public void prev()
	{
		currentPage--;
		addNextLayout(currentPage);
		switch(currentPage)
		{
			case 0:
				pageLayout0.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.down900));
			break;
			case 1:
				pageLayout1.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.down900));
				pageLayoutOverlay1.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.down700));
			break;
			case 2:
				pageLayout2.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.down900));
			break;
			default:
			break;
		}
		viewFlipper.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_in));
		viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_out));
		viewFlipper.showNext();
		removeLayout();
	}
	
	/**
	 * Builds the whole view tree for one outer page in code and appends it as the last flipper
	 * child. Sizes and offsets are given against a 1920 by 1080 reference and scaled to the
	 * display: on a 1280 by 720 screen the page 0 image becomes 1038*1280/1920 = 692 by
	 * 246*720/1080 = 164 px. Multiplying before dividing keeps integer precision.
	 */
	private void addNextLayout(int page)
	{
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		Display mDisplay = getActivity().getWindowManager().getDefaultDisplay(); 
        Point size = new Point(); 
        mDisplay.getSize(size); 
        
		switch(page) 
		{ 
			case 0:
				FrameLayout flp01 = new FrameLayout(getActivity());
				flp01.setLayoutParams(params);
				flp01.setBackgroundResource(R.drawable.img05100);
				
				pageLayout0 = new LinearLayout(getActivity());
				pageLayout0.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
				pageLayout0.setOrientation(LinearLayout.VERTICAL);
				pageLayout0.setGravity(Gravity.CENTER);
		        flp01.addView(pageLayout0);
				
				ImageView ivp01 = new ImageView(getActivity());
				ivp01.setLayoutParams(new LinearLayout.LayoutParams(size.x*1038/1920, size.y*246/1080));
				ivp01.setBackgroundResource(R.drawable.img05101);
				pageLayout0.addView(ivp01);
				viewFlipper.addView(flp01);
			break;
			// Page 1 layers three children in a FrameLayout: the background image, an offset
			// overlay holding a new inner gallery flipper, and a slide hint icon on top. Each
			// rebuild creates a fresh viewFlipper2 and restarts the gallery at image 0.
			case 1:
				FrameLayout flp11 = new FrameLayout(getActivity());
				flp11.setLayoutParams(params);
				flp11.setBackgroundResource(R.drawable.img05100);
				
				pageLayout1 = new LinearLayout(getActivity());
				pageLayout1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
				pageLayout1.setOrientation(LinearLayout.VERTICAL);
				pageLayout1.setGravity(Gravity.CENTER);
				
				pageLayoutOverlay1 = new LinearLayout(getActivity());
				pageLayoutOverlay1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				pageLayoutOverlay1.setOrientation(LinearLayout.VERTICAL);
				pageLayoutOverlay1.setGravity(Gravity.CENTER);
				pageLayoutOverlay1.setTranslationX(size.x*190/1920);
				pageLayoutOverlay1.setTranslationY(size.y*130/1080);
				
				flp11.addView(pageLayout1);
				flp11.addView(pageLayoutOverlay1);
				
				ImageView ivp11 = new ImageView(getActivity());
				ivp11.setLayoutParams(new LinearLayout.LayoutParams(size.x*1604/1920, size.y*898/1080));
				ivp11.setBackgroundResource(R.drawable.img05200);
				
				viewFlipper2 = new ViewFlipper(getActivity());
				viewFlipper2.setLayoutParams(params);
				// Horizontal swipes on the gallery step the inner index with wrap-around: right
				// goes back (0 wraps to 5), left goes forward (5 wraps to 0). Because this
				// listener consumes the gesture, touches that start on the gallery don't reach the
				// outer flipper's vertical swipe handling.
				viewFlipper2.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						if (viewFlipper2.isFlipping())
						{
							return false;
						}
						switch (event.getAction()) {
				        case MotionEvent.ACTION_DOWN:
				            lastX2 = event.getX();
				            lastY2 = event.getY();
				            break;
				        case MotionEvent.ACTION_UP:
				            // A release counts as a swipe only with at least 20 px of horizontal
				            // travel on a mostly horizontal path; a 15 px move fails (225 < 400)
				            // and, being over 10 px, is not a tap either, so nothing happens.
				            float currentX = event.getX();
				            float currentY = event.getY();
				            // handling slide right
				            if (lastX2 < currentX
				            		&& isValidHorizontalDirection((int)lastX2, (int)currentX, (int)lastY2, (int)currentY, 20))
				            {
				            	currentPage2 -= 1;
				            	if(currentPage2 < 0)
				            	{
				            		currentPage2 = numberofPage2-1;
				            	}
				            	prev2();
				            }
				            // handling slide left
				            else if (lastX2 > currentX
				            		&& isValidHorizontalDirection((int)lastX2, (int)currentX, (int)lastY2, (int)currentY, 20))
				            {
				            	currentPage2 += 1;
				            	if(currentPage2 > numberofPage2-1)
				            	{
				            		currentPage2 = 0;
				            	}
				            	next2();
				            }
				            // handling a tap
				            else if (Math.abs(lastX2-currentX) <= 10)
	            			{
			            		// Any other release with at most 10 px of horizontal movement
			            		// counts as a tap and advances like a left swipe, even when the
			            		// finger moved mostly vertically.
			            		currentPage2+=1;
			            		if(currentPage2 > numberofPage2-1)
			            		{
			            			currentPage2 = 0;
			            		}
			            		next2();
	            			}
				            break;
				        }
						return true;
					}
				});
				// Reset before building the first image, since addNextLayout2 uses its argument as
				// an index into imgResource2.
				currentPage2=0;
				addNextLayout2(currentPage2);
				
				ImageView ivp12 = new ImageView(getActivity());
				ivp12.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				ivp12.setImageResource(R.drawable.icon_slide);
				ivp12.setTranslationX(size.x*654/1920);
				ivp12.setTranslationY(size.y*166/1080);
				
				pageLayout1.addView(ivp11);
				pageLayoutOverlay1.addView(viewFlipper2);
				flp11.addView(ivp12);
				viewFlipper.addView(flp11);
			break;
			case 2:
				FrameLayout flp21 = new FrameLayout(getActivity());
				flp21.setLayoutParams(params);
				flp21.setBackgroundResource(R.drawable.img05300);
				
				pageLayout2 = new LinearLayout(getActivity());
				pageLayout2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
				pageLayout2.setOrientation(LinearLayout.VERTICAL);
				pageLayout2.setGravity(Gravity.CENTER);
		        flp21.addView(pageLayout2);
				
				ImageView ivp21 = new ImageView(getActivity());
				ivp21.setLayoutParams(new LinearLayout.LayoutParams(size.x*1606/1920, size.y*872/1080));
				ivp21.setBackgroundResource(R.drawable.img05301);
				pageLayout2.addView(ivp21);

				viewFlipper.addView(flp21);
			break;
			// Page 3 is a black panel inset by fixed, unscaled padding (100 px at the sides, 80 px
			// top and bottom) with a play button centered over it in a second layer.
			case 3:
				FrameLayout flp4v = new FrameLayout(getActivity());
				flp4v.setLayoutParams(params);

				LinearLayout llp13 = new LinearLayout(getActivity());
				llp13.setLayoutParams(params);
				llp13.setOrientation(LinearLayout.VERTICAL);
				llp13.setGravity(Gravity.CENTER);
				llp13.setPadding(100,80,100,80);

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

				final ImageView btnPlay31 = new ImageView(getActivity());
				btnPlay31.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				btnPlay31.setImageResource(R.drawable.iconplay);
				btnPlay31.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Opens a fixed video address in whatever app handles it; if none does,
						// the exception is swallowed and the tap has no effect.
						try {
							Uri uri = Uri.parse("https://www.youtube.com/watch?v=HosrCYveHjA");
							Intent i = new Intent(Intent.ACTION_VIEW, uri);
							getActivity().startActivity(i);
						} catch (ActivityNotFoundException ex) {
						}
					}
				});
				llp41v.addView(btnPlay31);

				flp4v.addView(llp13);
				flp4v.addView(llp41v);
				viewFlipper.addView(flp4v);
			break;
			// Pages 4 to 7 share one contact layout that differs in background image, recipient
			// address and document link.
			case 4:
			case 5:
			case 6:
			case 7:
				// Overwrites the shared fields the mail button reads at tap time.
				if(page == 4)	emailAddress="contact.one@mail.example";
				if(page == 5)	emailAddress="contact.two@mail.example";
				if(page == 6)	emailAddress="contact.three@mail.example";
				if(page == 7)	emailAddress="contact.four@mail.example";
				ccBcc="office@mail.example";

				FrameLayout fl4567 = new FrameLayout(getActivity());
				fl4567.setLayoutParams(params);
				fl4567.setBackgroundResource(imgResource[page]);

				LinearLayout llp41 = new LinearLayout(getActivity());
				llp41.setLayoutParams(params);
				llp41.setOrientation(LinearLayout.VERTICAL);
				ImageView iv47 = new ImageView(getActivity());
				iv47.setLayoutParams(params);
				iv47.setImageResource(imgResource[page]);
				fl4567.addView(llp41);

				LinearLayout llp42 = new LinearLayout(getActivity());
				// Button bar of 300 by 120 reference pixels placed 100 across and 50 down, holding
				// the mail button, a 20 px spacer and the document button.
				llp42.setLayoutParams(new LinearLayout.LayoutParams(size.x*300/1920, size.y*120/1080));
				llp42.setOrientation(LinearLayout.HORIZONTAL);
				llp42.setGravity(Gravity.LEFT|Gravity.TOP);
				llp42.setTranslationX(size.x*100/1920);
				llp42.setTranslationY(size.y*50/1080);

				ImageButton ib1 = new ImageButton(getActivity());
				ib1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				ib1.setContentDescription("send email");
				ib1.setBackgroundResource(R.drawable.btn_mail);
				ib1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Builds a send intent with recipient, copy, subject and body, typed
						// message/rfc822 so apps handling mail messages are offered, and lets the
						// user pick one through a chooser; a failure to start is ignored.
						try {
							Intent i = new Intent(Intent.ACTION_SEND);
							i.putExtra(Intent.EXTRA_EMAIL  , new String[]{emailAddress});
							i.putExtra(Intent.EXTRA_CC  , new String[] { ccBcc });
							i.putExtra(Intent.EXTRA_SUBJECT, subject);
							i.putExtra(Intent.EXTRA_TEXT   , text);
							i.setType("message/rfc822");
							startActivity(Intent.createChooser(i, "Choose email provider:"));
						} catch (ActivityNotFoundException ex) {
						}
					}
				});

				LinearLayout lljeda = new LinearLayout(getActivity());
				lljeda.setLayoutParams(new LinearLayout.LayoutParams(size.x*20/1920, LinearLayout.LayoutParams.MATCH_PARENT));

				ImageButton ib2 = new ImageButton(getActivity());
				ib2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				ib2.setContentDescription("send email");
				ib2.setBackgroundResource(R.drawable.btn_dnpdf);
				ib2.setPadding(0,0,0,0);
				ib2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							// Uses currentPage at tap time, which is the page shown: page 4 maps
							// to pdfLink[0], page 7 to pdfLink[3].
							Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pdfLink[currentPage-4]));
							startActivity(browserIntent);
						} catch (ActivityNotFoundException ex) {
						}
					}
				});

				llp42.addView(ib1);
				llp42.addView(lljeda);
				llp42.addView(ib2);

				fl4567.addView(llp42);
				viewFlipper.addView(fl4567);

			break;
		}
	}
	
	/**
	 * Keeps at most two children by dropping index 0, the page that has just slid out; right after
	 * the first flip there are only two, so nothing is removed.
	 */
	private void removeLayout()
	{
		if (viewFlipper.getChildCount() > 2)
		{
			viewFlipper.removeViewAt(0);
			System.gc();
		}
	}
	
	/**
	 * Appends the image for the already updated currentPage2 and flips to it with rightward push
	 * animations; callers must change and wrap the index first.
	 */
	public void next2()
	{
		addNextLayout2(currentPage2);
		viewFlipper2.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_right_in));
		viewFlipper2.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_right_out));
		viewFlipper2.showNext();
		removeLayout2();
	}
	
	/**
	 * Same as next2 with leftward animations; it still appends and calls showNext, so only the
	 * animation shows the direction.
	 */
	public void prev2()
	{
		addNextLayout2(currentPage2);
		viewFlipper2.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_left_in));
		viewFlipper2.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_left_out));
		viewFlipper2.showNext();
		removeLayout2();
	}
	
	/**
	 * Appends one gallery image sized 576 by 832 reference pixels, e.g. 384 by 554 on a 1280 by
	 * 720 screen.
	 */
	private void addNextLayout2(int page)
	{
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		Display mDisplay = getActivity().getWindowManager().getDefaultDisplay(); 
        Point size = new Point(); 
        mDisplay.getSize(size); 
		switch(page)
		{
		case 0:case 1:case 2:case 3:case 4:case 5:case 6:case 7:case 8:case 9:case 10:case 11:
			LinearLayout ll = new LinearLayout(getActivity());
			ll.setLayoutParams(params);
			ll.setOrientation(LinearLayout.VERTICAL);
	        ImageView iv = new ImageView(getActivity());
	        iv.setLayoutParams(new LinearLayout.LayoutParams(size.x*576/1920, size.y*832/1080));
	        iv.setImageResource(imgResource2[page]);
	        ll.addView(iv);
			viewFlipper2.addView(ll);
		break;
		}
	}
	
	/**
	 * Same two-child trim as removeLayout, applied to the inner gallery.
	 */
	private void removeLayout2()
	{
		if (viewFlipper2.getChildCount() > 2)
		{
			viewFlipper2.removeViewAt(0);
			System.gc();
		}
	}
	/**
	 * Compares squared distances to avoid square roots: horizontal travel must be at least jarak
	 * px, and vertical travel squared must stay below two thirds of horizontal squared, about 0.82
	 * times the horizontal distance. E.g. dx 30, dy 20 with jarak 20: 900 >= 400 and 400 < 600, so
	 * it counts.
	 */
	private boolean isValidHorizontalDirection(int x1, int x2, int y1, int y2, int jarak) {
        boolean bret = false;
        int i = (x1 - x2);
        i = i * i;
        int j = (y1 - y2);
        j = j * j;
        // i*2/3 truncates, e.g. i 100 gives 66.
        if ((i >= (jarak*jarak)) && (j < (i*2/3))) {
            bret = true;
        }
        return bret;
    }
	/**
	 * Mirror of the horizontal test with the axes swapped; the outer flipper calls it with a 10 px
	 * minimum.
	 */
	private boolean isValidVerticalDirection(int x1, int x2, int y1, int y2, int jarak) {
        boolean bret = false;
        
        int i = (x1 - x2);
        i = i*i;
        int j = (y1 - y2);
        j = j*j;
        if ((j >= (jarak*jarak)) && (i < (j*2/3))) {
            bret = true;
        }
        return bret;
    }
}
