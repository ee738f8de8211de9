/*
 * Presents an eight-screen chapter as a vertical pager, using a ViewFlipper whose touch listener
 * turns up and down swipes into next and prev. Each of those builds only the target page through
 * addNextLayout, animates to it and trims old children with removeLayout. The fourth screen embeds
 * a second, horizontal flipper of twelve looping slides, driven the same way by next2, prev2,
 * addNextLayout2 and removeLayout2. The builders read currentPage and currentPage2, so those
 * indexes must be updated before each build. Other screens carry buttons that hand a video link,
 * an email draft or a document link to other apps through intents.
 */
package com.example.syneren;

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
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.VideoView;
import android.widget.ViewFlipper;

import com.syneren.R;

public class Page05Ch02 extends Fragment {

	private VideoView vv;
	private ViewFlipper vf; 
	ViewGroup root;
	/**
	 * Down-point of the current gesture: lastX and lastY belong to the outer pager, lastX2 and
	 * lastY2 to the slideshow, and each ACTION_UP is compared against them.
	 */
	private float lastX, lastY, lastX2, lastY2;
	/**
	 * currentPage is kept between 0 and numberofPage-1 and picks the outer screen; currentPage2
	 * stays between 0 and numberofPage2-1 and wraps around at both ends.
	 */
	private int currentPage,currentPage2;
	
	/**
	 * Image per outer page, indexed by page number; pages 0, 1, 3 and 4 to 7 read from it, while
	 * the page 2 builder does not.
	 */
	private int[] imgResource = new int[] {
			R.drawable.img02100,
			R.drawable.img02200,
			R.drawable.img02300,
			R.drawable.img02400,
			R.drawable.img02500,
			R.drawable.img02600,
			R.drawable.img02700,
			R.drawable.img02800
			};
	
	/**
	 * Slideshow images; the length must stay equal to numberofPage2 and to the twelve cases
	 * handled in addNextLayout2.
	 */
	private int[] imgResource2 = new int[] {
			R.drawable.img02401,
			R.drawable.img02402,
			R.drawable.img02403,
			R.drawable.img02404,
			R.drawable.img02405,
			R.drawable.img02406,
			R.drawable.img02407,
			R.drawable.img02408,
			R.drawable.img02409,
			R.drawable.img02410,
			R.drawable.img02411,
			R.drawable.img02412
			};
	
	/**
	 * These counts bound the page indexes and must match the lengths of imgResource and
	 * imgResource2.
	 */
	private int numberofPage = 8, numberofPage2 =12;
	private ViewFlipper vpch02p4;
	/**
	 * Document links for pages 4 to 7, looked up as pdfLink[currentPage-4], so page 4 maps to
	 * index 0 and page 7 to index 3.
	 */
	private String[] pdfLink = new String[] {
			"http://files.example/pdfapptour/Foopak.pdf",
			"http://files.example/pdfapptour/Plus.pdf",
			"http://files.example/pdfapptour/Gold.pdf",
			"http://files.example/pdfapptour/Glo.pdf"
			};
	
	
	public static Fragment newInstance(Context context) {
		Page05Ch02 f = new Page05Ch02();
		return f;
        }
	
	@Override 
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { 

		// Inflated with a null parent, so the root's XML layout params are not resolved against
		// container; pages are then added into the flipper found here.
		root = (ViewGroup)inflater.inflate(R.layout.page05ch02, null);
		vf = (ViewFlipper)root.findViewById(R.id.view_flipper5);
	
		vf.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
               	
                    lastY = event.getY();
                    lastX = event.getX();
                    break;
                 }
                case MotionEvent.ACTION_UP: {
                    float currentY = event.getY();
                    float currentX = event.getX();
                    
                    // Swipe down goes back; at page 0 the index is only clamped, so no page is
                    // built or animated.
                    if (lastY < currentY && isValidVerticalDirection((int)lastX,(int)currentX,(int)lastY,(int)currentY,10)) {
                        // Swipe down: previous page.
                    	if (currentPage<=0) currentPage=0;
                    	else prev();
                    }
                    // Example: down at (300,500), up at (310,200): lastY > currentY, delY = 90000
                    // is at least 100 and delX = 100 is below 60000, so next runs unless this is
                    // already the last page.
                    if (lastY > currentY && isValidVerticalDirection((int)lastX,(int)currentX,(int)lastY,(int)currentY,10)) {
                        // Swipe up: next page.
                    	if (currentPage>=numberofPage-1) currentPage=numberofPage-1;
                    	else next();
                        
                    }
                    break;
                }
            }
            
				System.gc();
				// Returning true for every event, ACTION_DOWN included, is what keeps the
				// following ACTION_UP coming to this listener.
				return true;
			}
		});
		
		// Start on the first page; the flipper holds just this one child until the first swipe.
		currentPage=0;
		addNextLayout(currentPage);
		
		System.gc();
		return root;
	}

	/**
	 * The increment must come before addNextLayout because the builder chooses content by page
	 * number; the new page is appended last, showNext moves to it, and removeLayout then drops the
	 * oldest child.
	 */
	public void next() { 

		currentPage++;
		addNextLayout(currentPage);		
		vf.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_in));
		vf.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_out)); 
		vf.showNext();
		removeLayout();
		
    } 
  
	/**
	 * Moving back still appends the rebuilt earlier page at the end and calls showNext, so the
	 * flipper always advances forward through its children; only the push_up animations make it
	 * look like a backward move.
	 */
	public void prev() { 

		currentPage--;
		addNextLayout(currentPage);		
		vf.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_in));
		vf.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_out)); 
		vf.showNext();
		removeLayout();
		
    } 


	/**
	 * Builds one outer page and appends it to vf as the last child. The screen size is read so
	 * positions designed for a 1920 by 1080 layout scale to the device: on a 1280 by 720 display,
	 * 820/1920 of the width is 546 pixels.
	 */
	private void addNextLayout(int page) {
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		Display mDisplay = getActivity().getWindowManager().getDefaultDisplay();
		Point size = new Point();
		mDisplay.getSize(size);
		
		
		switch (page) {
			// Pages 0 and 1 differ only in gravity: page 0 keeps its image at the bottom centre,
			// while page 1 centres it.
			case 0:
				LinearLayout ll = new LinearLayout(getActivity());
				ll.setLayoutParams(params);
				ll.setOrientation(LinearLayout.VERTICAL);
				ll.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
				
				ImageView iv = new ImageView(getActivity());
				iv.setLayoutParams(params2);
				iv.setImageResource(imgResource[page]);
				ll.addView(iv);
				
				vf.addView(ll);
				break;
				
			case 1:
				LinearLayout ll2 = new LinearLayout(getActivity());
				ll2.setLayoutParams(params);
				ll2.setOrientation(LinearLayout.VERTICAL);
				ll2.setGravity(Gravity.CENTER);
				
				ImageView iv2 = new ImageView(getActivity());
				iv2.setLayoutParams(params2);
				iv2.setImageResource(imgResource[page]);
				ll2.addView(iv2);
				
				vf.addView(ll2);
				break;
				
			// Video page: a black base layer, a coloured panel whose padding leaves a border
			// around an inner black box, and a top layer with the play icon centred; FrameLayout
			// stacks children in the order they are added.
			case 2:
				FrameLayout flp1 = new FrameLayout(getActivity());
				flp1.setLayoutParams(params);				
				LinearLayout llp11 = new LinearLayout(getActivity());
				llp11.setLayoutParams(params);
				llp11.setOrientation(LinearLayout.VERTICAL);
				llp11.setBackgroundColor(Color.BLACK);
				LinearLayout llp13 = new LinearLayout(getActivity());
				llp13.setLayoutParams(params);
				llp13.setOrientation(LinearLayout.VERTICAL);
				llp13.setGravity(Gravity.CENTER);
				llp13.setBackgroundColor(Color.rgb(211,219,35));
				
				llp13.setPadding(100, 80, 100, 80);
				
				LinearLayout llp13a = new LinearLayout(getActivity());
				llp13a.setLayoutParams(params);
				llp13a.setOrientation(LinearLayout.VERTICAL);
				llp13a.setGravity(Gravity.CENTER);
				llp13a.setBackgroundColor(Color.BLACK);
				llp13.addView(llp13a);
				
				
				LinearLayout llp12 = new LinearLayout(getActivity());
				llp12.setLayoutParams(params);
				llp12.setOrientation(LinearLayout.VERTICAL);
				llp12.setGravity(Gravity.CENTER);
				
				ImageView btnPlay11 = new ImageView(getActivity());
				btnPlay11.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				btnPlay11.setImageResource(R.drawable.iconplay);
				llp12.addView(btnPlay11);
				
				btnPlay11.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// ActivityNotFoundException is caught, so on a device with no app able to
						// open the link the tap simply does nothing.
						try {
							
							
							String linkYoutube="http://www.youtube.com/watch?v=wQx-h00SHDg";
							Uri uri = Uri.parse(linkYoutube);
				            Intent i = new Intent(Intent.ACTION_VIEW, uri);
				            getActivity().startActivity(i);
				        } catch (android.content.ActivityNotFoundException anfe) {
				        }
					}
				});
			
				flp1.addView(llp11);
				flp1.addView(llp13);
				flp1.addView(llp12);
				vf.addView(flp1);
				break;
				
			// Slideshow page: a full-screen image under a white box that holds the inner flipper,
			// sized and placed in 1920 by 1080 units, plus a slide hint icon beside it.
			case 3:
				FrameLayout fl1 = new FrameLayout(getActivity());
				fl1.setLayoutParams(params);
				fl1.setBackgroundColor(Color.rgb(238,238,238));
				
				LinearLayout ll1 = new LinearLayout(getActivity());
				ll1.setLayoutParams(params);
				ll1.setOrientation(LinearLayout.VERTICAL);
				ll1.setBackgroundColor(Color.BLACK);
				
					fl1.addView(ll1);
					ImageView iv1 = new ImageView(getActivity());
					iv1.setLayoutParams(params);
					iv1.setImageResource(imgResource[page]);
					ll1.addView(iv1);
				
				// On a 1920 by 1080 screen this gives exactly 820 by 608 pixels; multiplying
				// before dividing keeps integer rounding to a single step.
				LayoutParams params3 = new LayoutParams(size.x*820/1920,size.y*608/1080);
				
				LinearLayout ll11 = new LinearLayout(getActivity());
				ll11.setLayoutParams(params3);
				ll11.setOrientation(LinearLayout.VERTICAL);
				ll11.setBackgroundColor(Color.WHITE);
				ll11.setTranslationX(size.x*160/1920);
				ll11.setTranslationY(size.y*128/1080);
				
				ImageView iv12 = new ImageView(getActivity());
				iv12.setLayoutParams(params);
				iv12.setImageResource(R.drawable.img02412);
					// A new inner flipper replaces the field each time page 3 is built, and next2,
					// prev2 and the trimming methods act on whichever instance is current.
					vpch02p4 = new ViewFlipper(getActivity());
					vpch02p4.setLayoutParams(params);
					vpch02p4.setOnTouchListener(new OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							// Touches are ignored while the flipper is running its automatic
							// flipping.
							if (vpch02p4.isFlipping()) return false;
							switch (event.getAction()) {
				                case MotionEvent.ACTION_DOWN: {
				               	
				                	lastX2 = event.getX();
				                	lastY2 = event.getY();
				                    break;
				                 }
				                case MotionEvent.ACTION_UP: {
				                	
				                    float currentX = event.getX();
				                    float currentY = event.getY();
				                    
				                    // Horizontal threshold is 20 pixels. Example: down at
				                    // (100,300), up at (400,320) gives delX 90000 ≥ 400 and delY
				                    // 400 < 60000, a right swipe, so the index drops, wrapping
				                    // from 0 to 11.
				                    if (lastX2 < currentX && isValidHorizontalDirection((int)lastX2,(int)currentX,(int)lastY2,(int)currentY,20)) {
				                    	currentPage2--;
				                        // Swipe right: previous slide, wrapping to the last one.
				                    	if (currentPage2<0) currentPage2=numberofPage2-1;
				                    	prev2();
				                    }
				                    else
				                    if (lastX2 > currentX && isValidHorizontalDirection((int)lastX2,(int)currentX,(int)lastY2,(int)currentY,20)) {
				                    	currentPage2++;
				                        // Swipe left: next slide, wrapping to the first one.
				                    	if (currentPage2>numberofPage2-1) currentPage2=0;
				                    	next2();
				                    }
				                    else
				                    if (Math.abs(lastX2 - currentX) <= 10) { 
			                    		// A tap also advances to the next slide.
			                    		currentPage2++;
			                    		
			                    		if (currentPage2>numberofPage2-1) currentPage2=0;
			                    		next2();
			                    	}
				                    break;
				                }
				            }                          
								
								return true;
						}
					});
					
					// Each build of page 3 restarts the slideshow on slide 0 with a single child.
					currentPage2=0;
					addNextLayout2(currentPage2);
					
				ll11.addView(vpch02p4);
				ImageView iv14 = new ImageView(getActivity());
				iv14.setLayoutParams(params2);
				iv14.setImageResource(R.drawable.icon_slide);
				iv14.setTranslationX(size.x*880/1920);
				iv14.setTranslationY(size.y*140/1080);
				
				fl1.addView(ll11);
				fl1.addView(iv14);
				
				vf.addView(fl1);
				break;
				
			case 4:
			case 5:
			case 6:
			case 7:
				// Pages 4 to 7 share one layout: their image as the frame background plus a row of
				// two buttons, placed with the same 1920 by 1080 scaling.
				FrameLayout fl = new FrameLayout(getActivity());
				fl.setLayoutParams(params);
				fl.setBackgroundResource(imgResource[page]);
				LinearLayout ll4 = new LinearLayout(getActivity());
				ll4.setLayoutParams(params);
				ll4.setOrientation(LinearLayout.VERTICAL);
				
				ImageView iv4 = new ImageView(getActivity());
				iv4.setLayoutParams(params);
				iv4.setImageResource(imgResource[page]);
					
				fl.addView(ll4);
					
				
				LinearLayout ll5 = new LinearLayout(getActivity());
				ll5.setLayoutParams(new LayoutParams(size.x*300/1920, size.y*120/1080));
				ll5.setOrientation(LinearLayout.HORIZONTAL);
				ll5.setGravity(Gravity.TOP |Gravity.LEFT);
				ll5.setTranslationX(size.x*100/1920);
				ll5.setTranslationY(size.y*50/1080);
	            
	            ImageButton ib1 = new ImageButton(getActivity());
	            ib1.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	            ib1.setContentDescription("send email");
	            ib1.setBackgroundResource(R.drawable.btn_mail);
	            // Set clickListener for ImageButton
	            ib1.setOnClickListener(new View.OnClickListener() {
	                @Override
	                public void onClick(View v) {
	                	
	                	
	            		// The send intent is wrapped in a chooser so the user picks a mail app,
	            		// with recipient, cc, subject and body already filled in.
	            		try {
		                		String emailAddress ="support@company.example";
		                		String subject = "Need more info";
		                		String text = "Please write down any inquiry or question regarding out product." +
		                			"\n";
		                	
		                		String ccbcc = "contact@mail.example";
		                // create the Intent and start it
		                		Intent i = new Intent(android.content.Intent.ACTION_SEND);
		                		i.setType("text/plain");
		                		i.putExtra(android.content.Intent.EXTRA_EMAIL,
		                				new String[] { emailAddress });
		                		i.putExtra(android.content.Intent.EXTRA_CC, new String[] { ccbcc });
		                		i.putExtra( android.content.Intent.EXTRA_SUBJECT, subject );
		                		i.putExtra( android.content.Intent.EXTRA_TEXT , text );
		                		getActivity().startActivity(Intent.createChooser(i, "Choose email provider:"));
	                	} catch (android.content.ActivityNotFoundException anfe) {
	                	}
	                }
	            });
				// ll6 is a fixed-width spacer between the two buttons, 20/1920 of the screen
				// width.
				LinearLayout ll6 = new LinearLayout(getActivity());
	            ll6.setLayoutParams(new LayoutParams(size.x*20/1920, ViewGroup.LayoutParams.MATCH_PARENT));
	            
	            ImageButton ib2 = new ImageButton(getActivity());
	            ib2.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	            ib2.setContentDescription("download");
	            
	            ib2.setBackgroundResource(R.drawable.btn_dnpdf);
	            // Set clickListener for ImageButton
	            ib2.setOnClickListener(new View.OnClickListener() {
	                @Override
	                public void onClick(View v) {
	                	
	                	
	            		try {
	                	// The index comes from currentPage at click time, not from the page the
	                	// button was built for; pages 4 to 7 give indexes 0 to 3.
	                	Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pdfLink[currentPage-4]));
	                	startActivity(browserIntent);
	                	} catch (android.content.ActivityNotFoundException anfe) {
	                	}
	                }
	            });
	            
				ll5.addView(ib1);
				ll5.addView(ll6);
				ll5.addView(ib2);
				
				fl.addView(ll5);
				
				vf.addView(fl);
				break;
		}
		
	}

	/**
	 * After two moves the flipper holds three children; dropping index 0 leaves the shown page and
	 * the one it animated away from.
	 */
	private void removeLayout(){  
        if (vf.getChildCount()>2) {
        	vf.removeViewAt(0);
        	System.gc();
        }
	}
	
	

	/**
	 * Expects currentPage2 to be already advanced and wrapped by the caller; this method only
	 * builds, animates and trims.
	 */
	public void next2() { 

		addNextLayout2(currentPage2);		
		vpch02p4.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_right_in));
		vpch02p4.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_right_out)); 
		vpch02p4.showNext();
		removeLayout2();
		
    } 
	
	/**
	 * As with prev, the slide is appended and reached with showNext; only the push_left animations
	 * differ from next2.
	 */
	public void prev2() { 

		addNextLayout2(currentPage2);		
		vpch02p4.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_left_in));
		vpch02p4.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_left_out)); 
		vpch02p4.showNext();
		removeLayout2();
		
    } 
	
	/**
	 * Every index from 0 to 11 takes the same path, and any other index falls to default and adds
	 * nothing to the flipper.
	 */
	private void addNextLayout2(int page) {
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	
		switch (page) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
				LinearLayout ll = new LinearLayout(getActivity());
				ll.setLayoutParams(params);
				ll.setOrientation(LinearLayout.VERTICAL);
			
				
				ImageView iv = new ImageView(getActivity());
				iv.setLayoutParams(params);
				iv.setImageResource(imgResource2[page]);
				ll.addView(iv);
				
				vpch02p4.addView(ll);
				break;
				
			default:
		}
		
	}
	

	/**
	 * Same trimming as removeLayout, keeping at most two slides in the inner flipper.
	 */
	private void removeLayout2(){  
        if (vpch02p4.getChildCount()>2) {
        	vpch02p4.removeViewAt(0);
        	System.gc();
        }
	}

	

	// A swipe counts when it covers at least jarak pixels and is mostly horizontal.
	private boolean isValidHorizontalDirection(int startX, int endX, int startY,
            int endY, int jarak) {
        boolean bReturnValue = false;
        // Squared distances avoid a square root: the jarak threshold is squared to match, and delY
        // < delX*2/3 means the vertical move is under about 0.82 of the horizontal one.
        int delX = (startX - endX) * (startX - endX);
        int delY = (startY - endY) * (startY - endY);
        
        // Example with jarak 20: 30 across and 20 down gives delX 900 ≥ 400 and delY 400 < 600, so
        // it is valid; 30 across and 25 down gives delY 625, which is not.
        if (delX >= jarak*jarak && delY < delX * 2 / 3) {
            bReturnValue = true;
        }
        return bReturnValue;
}
	
	// A swipe counts when it covers at least jarak pixels and is mostly vertical.
	private boolean isValidVerticalDirection(int startX, int endX, int startY,
            int endY, int jarak) {
        boolean bReturnValue = false;
        int delX = (startX - endX) * (startX - endX);
        int delY = (startY - endY) * (startY - endY);
        
        // The vertical mirror of the horizontal test. With jarak 10: 15 across and 20 down gives
        // delY 400 ≥ 100 and delX 225 < 266, so it is valid.
        if (delY >= jarak*jarak && delX < delY * 2 / 3) {
            bReturnValue = true;
        }
        return bReturnValue;
	}
}
