/*
 * Builds and pages through an eight-page vertical slideshow inside a fragment. A touch listener on
 * the ViewFlipper reads each swipe and calls next() or prev(). Both methods change currentPage,
 * call addNextLayout to build that page's views in code and append them to the flipper, attach
 * entry animations to the page's element layouts, move the flipper on, and then call removeLayout
 * so no more than two pages stay attached. Sizes and offsets are scaled from screen size at build
 * time. Pages 4 to 7 carry buttons that start external activities for a video, an email and a PDF.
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

public class Page06Ch03 extends Fragment{
	/**
	 * Index of the page on screen, from 0 to numberofPage-1. The touch listener bounds it,
	 * next/prev change it, and the PDF button reads it when clicked.
	 */
	private int currentPage;
	
	/**
	 * Upper bound for forward swipes; a swipe up on page 7 (numberofPage-1) moves nowhere.
	 */
	private int numberofPage=8;
	
	/**
	 * The page element layouts are recreated each time addNextLayout builds their page, so next()
	 * and prev() must read them only after that call.
	 */
	private LinearLayout pageOneRightLayout;
	private LinearLayout pageOneLeftLayout;
	
	private LinearLayout pageTwoRightLayout;
	private LinearLayout pageTwoLeftLayout;
	private LinearLayout pageTwoCardLayout;
	
	private LinearLayout pageThreeLeftLayout;
	private LinearLayout pageThreeRightLayout;
	private LinearLayout pageThreeCardLayout;
	private LinearLayout pageThreeFooterLayout;
	
	private LinearLayout pageFourLeftLayout;
	private LinearLayout pageFourRightLayout;
	private LinearLayout pageFourCardLayout;
	private LinearLayout pageFourFooterLayout;
	private LinearLayout pageFourBottomLayout;

	/**
	 * Holds the page being left and the page being shown; removeLayout trims older pages.
	 */
	private ViewFlipper viewFlipper;
	
	/**
	 * Indexed by page number; in this class only entries 5 to 7 are read, as page backgrounds.
	 */
	private int[] imgResource={R.drawable.img03101,
								R.drawable.img03201,
								R.drawable.img03301,
								R.drawable.img03401,
								R.drawable.imgnull,
								R.drawable.img03500,
								R.drawable.img03600,
								R.drawable.img03700};
	
	/**
	 * Touch-down position, kept until the matching ACTION_UP so the swipe direction can be judged.
	 */
	private float lastY;
	 private float lastY2;
	 private float lastX;
	 private float lastX2;
	 
	 /**
	  * Indexed by currentPage-5, so page 5 uses entry 0 and page 7 uses entry 2.
	  */
	 private String[] pdfLink={"http://files.example/pdfapptour/Serang/Savvi.pdf",
			 					"http://files.example/pdfapptour/Serang/Sinar.pdf",
			 					"http://files.example/pdfapptour/Serang/Foopak_Serang.pdf"};
	 
	/**
	 * Returns a new fragment with no arguments; all page state is set in onCreateView.
	 */
	public static Fragment newInstance(Context context) {
		Page06Ch03 f = new Page06Ch03();
        return f;
    }
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout params are not applied to the root.
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.page06ch03, null);
        
        viewFlipper =(ViewFlipper) root.findViewById(R.id.view_flipper6);
        
        // Turns a down/up touch pair into a page change; moves between the two events are ignored.
        viewFlipper.setOnTouchListener(new View.OnTouchListener() {
            @Override
        public boolean onTouch(View v, MotionEvent event) {
                	// While the flipper is flipping on its own, returning false leaves the event
                	// unconsumed and no page change happens.
                	if(viewFlipper.isFlipping()) {
                		return false;
                	}

                	switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        // Both coordinates are stored because the direction test needs the x drift
                        // as well as the y distance.
                        lastY = event.getY();
                        lastX = event.getX();

                       
                        break;
                    case MotionEvent.ACTION_UP: 
                        float currentY = event.getY();
                        float currentX = event.getX();
                        // swipe down goes back, swipe up goes forward
                        if(lastY < currentY && isValidVerticalDirection((int)lastX, (int)currentX, (int)lastY, (int)currentY, 10)) {
                        	
                            // On the first page a downward swipe breaks out of the switch, leaving
                            // currentPage at 0 and skipping the System.gc call below.
                            if(currentPage<=0){
									currentPage=0;
									break;
                            	}
                            prev();
                        }
                       
                        // An upward swipe: the finger ended higher than it started, for example y
                        // 600 down to 300, so the page advances.
                        if(lastY > currentY && isValidVerticalDirection((int)lastX, (int)currentX, (int)lastY, (int)currentY, 10)) {

                            // At the last page (7) the swipe only breaks out, so currentPage never
                            // passes numberofPage-1.
                            if(currentPage>=numberofPage-1){
									currentPage=numberofPage-1;
									break;
                            	}
                            next();
                        }
                        
                        break;
                }
                	// Requests a collection after each handled event, since every page change
                	// builds a full set of views.
                	System.gc();
                // Returning true consumes ACTION_DOWN, which is needed for this listener to
                // receive the ACTION_UP that completes the swipe.
                return true;
        }
});
        // The first page is built directly, with no animation, and is the flipper's only child at
        // first.
        currentPage=0;
        addNextLayout(currentPage);
     
        return root;
    }
	
	
	
	/**
	 * Advances one page; the caller must already have checked currentPage is below numberofPage-1,
	 * or addNextLayout builds nothing and the flipper still moves.
	 */
	public void next(){
		currentPage++;
		addNextLayout(currentPage);
		
		// Element animations differ in duration by resource name, so the elements of one page
		// arrive one after another; pages 4 to 7 have no element animations.
		switch(currentPage){
		case 0:
			pageOneRightLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.up1100));
			pageOneLeftLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.up900));
		break;
		case 1:
			pageTwoRightLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.up1100));
			pageTwoLeftLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.up900));
			pageTwoCardLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.up700));
		break;
		case 2:
			pageThreeLeftLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.up1300));
			pageThreeRightLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.up1100));
			pageThreeCardLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.up900));
			pageThreeFooterLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.up700));
		break;
		case 3:
			pageFourLeftLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.up1300));
			pageFourRightLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.up1100));
			pageFourCardLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.up900));
			pageFourFooterLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.up700));
			pageFourBottomLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.up500));
		break;
		case 4:
		
		break;
		case 5:
		
		break;
		case 6:
		
		break;
		case 7:
		
		break;
		}
		
		// Push-down animations go with a forward move; prev() uses push-up ones, so only the
		// animation shows the direction.
		viewFlipper.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_in));
		viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_out));
		// The new page was just appended as the last child, so showNext moves onto it.
		viewFlipper.showNext();
		// Trimming happens after showNext so the page being left can still run its out animation.
		removeLayout();
	}
	
	/**
	 * Goes back one page by rebuilding the previous page and appending it, not by returning to an
	 * earlier child; the caller must already have checked currentPage is above 0.
	 */
	public void prev(){
		currentPage--;
		addNextLayout(currentPage);
		
		switch(currentPage){
		case 0:
			pageOneRightLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.down1100));
			pageOneLeftLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.down900));
		break;
		case 1:
			pageTwoRightLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.down1100));
			pageTwoLeftLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.down900));
			pageTwoCardLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.down700));
		break;
		case 2:
			pageThreeLeftLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.down1300));
			pageThreeRightLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.down1100));
			pageThreeCardLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.down900));
			pageThreeFooterLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.down700));
		break;
		case 3:
			pageFourLeftLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.down1300));
			pageFourRightLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.down1100));
			pageFourCardLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.down900));
			pageFourFooterLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.down700));
			pageFourBottomLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.down500));
		break;
		case 4:
		
		break;
		case 5:
		
		break;
		case 6:
		
		break;
		case 7:
		
		break;
		}
		
		viewFlipper.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_in));
		viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_out));
		// showNext is right here too: the rebuilt previous page is the newest child, at the end.
		viewFlipper.showNext();
		removeLayout();
	}
	
	
	
	// Sizes and offsets are scaled from a 1920x1080 design to the actual screen size.
	@SuppressWarnings("deprecation")
	private void addNextLayout(int page){
		// One params object is shared by every full-size view built below.
		LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		// Screen size in pixels; every design value is scaled as size*value/1920 for x or /1080
		// for y.
		Display mDisplay=getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();       
        mDisplay.getSize(size);
        
		// Each case builds one page's view tree and appends it to the flipper; a page number
		// outside 0 to 7 adds nothing.
		switch(page){
		case 0:
			// A FrameLayout stacks its children, so each element layout is placed by translation,
			// not by flow.
			FrameLayout fl=new FrameLayout(getActivity());
	        fl.setLayoutParams(layoutParams);
			pageOneRightLayout=new LinearLayout(getActivity());
	        pageOneRightLayout.setLayoutParams(layoutParams);
	        pageOneRightLayout.setOrientation(LinearLayout.VERTICAL);
	        pageOneRightLayout.setGravity(Gravity.TOP|Gravity.LEFT);
	        
	        pageOneLeftLayout=new LinearLayout(getActivity());
	        pageOneLeftLayout.setLayoutParams(layoutParams);
	        pageOneLeftLayout.setOrientation(LinearLayout.VERTICAL);
	        pageOneLeftLayout.setGravity(Gravity.TOP|Gravity.LEFT);
	        
	       fl.addView(pageOneRightLayout);
	       fl.addView(pageOneLeftLayout);
	       
	       // Multiply first, then integer-divide: on a 1280x720 screen x is 1280*156/1920 = 104
	       // and y is 720*208/1080 = 138.
	       pageOneLeftLayout.setTranslationX(size.x*156/1920);
	       pageOneLeftLayout.setTranslationY(size.y*208/1080);
	       pageOneRightLayout.setTranslationX(size.x*718/1920);
	       pageOneRightLayout.setTranslationY(size.y*376/1080);
	       
	       ImageView ipo1r=new ImageView(getActivity());
	       // On a 1280x720 screen this image is 1280*1046/1920 = 697 by 720*586/1080 = 390 pixels.
	       ipo1r.setLayoutParams(new LinearLayout.LayoutParams(size.x*1046/1920, size.y*586/1080));
	       ipo1r.setBackgroundResource(R.drawable.img03102);
	       
	       ImageView ipo1l=new ImageView(getActivity());
	       ipo1l.setLayoutParams(new LinearLayout.LayoutParams(size.x*878/1920, size.y*368/1080));
	       ipo1l.setBackgroundResource(R.drawable.img03101);
	        
	       pageOneRightLayout.addView(ipo1r);
	       pageOneLeftLayout.addView(ipo1l);
	       // The page goes to the end of the flipper's children, where next() and prev() expect
	       // it.
	       viewFlipper.addView(fl);
		break;
		case 1:
			FrameLayout fl2=new FrameLayout(getActivity());
	        fl2.setLayoutParams(layoutParams);
			pageTwoRightLayout=new LinearLayout(getActivity());
			pageTwoRightLayout.setLayoutParams(layoutParams);
			pageTwoRightLayout.setOrientation(LinearLayout.VERTICAL);
			pageTwoRightLayout.setGravity(Gravity.TOP|Gravity.LEFT);
	        
			pageTwoLeftLayout=new LinearLayout(getActivity());
			pageTwoLeftLayout.setLayoutParams(layoutParams);
			pageTwoLeftLayout.setOrientation(LinearLayout.VERTICAL);
			pageTwoLeftLayout.setGravity(Gravity.TOP|Gravity.LEFT);
			
			// The card is a white block with a fixed scaled size, drawn behind the page images.
			pageTwoCardLayout=new LinearLayout(getActivity());
			pageTwoCardLayout.setLayoutParams(new LinearLayout.LayoutParams(size.x*984/1920, size.y*608/1080));
			pageTwoCardLayout.setOrientation(LinearLayout.VERTICAL);
			pageTwoCardLayout.setGravity(Gravity.CENTER);
			pageTwoCardLayout.setBackgroundResource(R.color.white);
			
			// Children added later are drawn on top, so the card goes first to sit beneath both
			// images.
			fl2.addView(pageTwoCardLayout);
			fl2.addView(pageTwoLeftLayout);
			fl2.addView(pageTwoRightLayout);
			
			pageTwoRightLayout.setTranslationX(size.x*530/1920);
			pageTwoRightLayout.setTranslationY(size.y*192/1080);
			
			pageTwoLeftLayout.setTranslationX(size.x*234/1920);
			pageTwoLeftLayout.setTranslationY(size.y*204/1080);
			
			pageTwoCardLayout.setTranslationX(size.x*620/1920);
			pageTwoCardLayout.setTranslationY(size.y*160/1080);
			
			ImageView ipo2r=new ImageView(getActivity());
			ipo2r.setLayoutParams(new LinearLayout.LayoutParams(size.x*1072/1920, size.y*798/1080));
			ipo2r.setBackgroundResource(R.drawable.img03202);
			
		    ImageView ipo2l=new ImageView(getActivity());
		    ipo2l.setLayoutParams(new LinearLayout.LayoutParams(size.x*742/1920 , size.y*722/1080));
		    ipo2l.setBackgroundResource(R.drawable.img03201);
			  
			pageTwoRightLayout.addView(ipo2r);
			pageTwoLeftLayout.addView(ipo2l);
	        
			viewFlipper.addView(fl2);
		break;
		case 2:
			
			FrameLayout flp2=new FrameLayout(getActivity());
			flp2.setLayoutParams(layoutParams);
			
			pageThreeLeftLayout=new LinearLayout(getActivity());
			// Wrap-content layouts take the size of their image, not the full frame.
			pageThreeLeftLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			pageThreeLeftLayout.setOrientation(LinearLayout.VERTICAL);
			pageThreeLeftLayout.setGravity(Gravity.CENTER);
			
			pageThreeRightLayout=new LinearLayout(getActivity());
			pageThreeRightLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			pageThreeRightLayout.setOrientation(LinearLayout.VERTICAL);
			pageThreeRightLayout.setGravity(Gravity.CENTER);
			
			pageThreeCardLayout=new LinearLayout(getActivity());
			pageThreeCardLayout.setLayoutParams(new LinearLayout.LayoutParams(size.x*1374/1920, size.y*644/1080));
			pageThreeCardLayout.setOrientation(LinearLayout.VERTICAL);
			pageThreeCardLayout.setGravity(Gravity.CENTER);
			pageThreeCardLayout.setBackgroundResource(R.color.white);
			
			pageThreeFooterLayout=new LinearLayout(getActivity());
			pageThreeFooterLayout.setLayoutParams(layoutParams);
			pageThreeFooterLayout.setOrientation(LinearLayout.VERTICAL);
			pageThreeFooterLayout.setGravity(Gravity.TOP|Gravity.LEFT);
			
			// Draw order from back to front: card, right image, left image, footer.
			flp2.addView(pageThreeCardLayout);
			flp2.addView(pageThreeRightLayout);
			flp2.addView(pageThreeLeftLayout);
			flp2.addView(pageThreeFooterLayout);
			pageThreeLeftLayout.setTranslationX(size.x*160/1920);
			pageThreeLeftLayout.setTranslationY(size.y*166/1080);
			pageThreeRightLayout.setTranslationX(size.x*658/1920);
			pageThreeRightLayout.setTranslationY(size.y*284/1080);
			pageThreeCardLayout.setTranslationX(size.x*236/1920);
			pageThreeCardLayout.setTranslationY(size.y*226/1080);
			pageThreeFooterLayout.setTranslationX(size.x*660/1920);
			pageThreeFooterLayout.setTranslationY(size.y*794/1080);
			
			ImageView ivp21=new ImageView(getActivity());
			ivp21.setLayoutParams(new LinearLayout.LayoutParams(size.x*386/1920, size.y*636/1080));
			ivp21.setBackgroundResource(R.drawable.img03301);
			  
            ImageView ivp22=new ImageView(getActivity());
            ivp22.setLayoutParams(new LinearLayout.LayoutParams(size.x*850/1920, size.y*448/1080));
            ivp22.setBackgroundResource(R.drawable.img03302);
			  
            ImageView ivp23=new ImageView(getActivity());
            ivp23.setLayoutParams(new LinearLayout.LayoutParams(size.x*1112/1920, size.y*190/1080));
            ivp23.setBackgroundResource(R.drawable.img03304);
			
            pageThreeRightLayout.addView(ivp22);
            pageThreeLeftLayout.addView(ivp21);
            pageThreeFooterLayout.addView(ivp23);
            
            viewFlipper.addView(flp2);
            
		break;
		case 3:
			FrameLayout flp3=new FrameLayout(getActivity());
			flp3.setLayoutParams(layoutParams);
			
			pageFourLeftLayout=new LinearLayout(getActivity());
			pageFourLeftLayout.setLayoutParams(layoutParams);
			pageFourLeftLayout.setOrientation(LinearLayout.VERTICAL);
			pageFourLeftLayout.setGravity(Gravity.TOP|Gravity.LEFT);
			
			pageFourRightLayout=new LinearLayout(getActivity());
			pageFourRightLayout.setLayoutParams(layoutParams);
			pageFourRightLayout.setOrientation(LinearLayout.VERTICAL);
			pageFourRightLayout.setGravity(Gravity.TOP|Gravity.LEFT);
			
			pageFourCardLayout=new LinearLayout(getActivity());
			pageFourCardLayout.setLayoutParams(new LinearLayout.LayoutParams(size.x*850/1920, size.y*496/1080));
			pageFourCardLayout.setOrientation(LinearLayout.VERTICAL);
			pageFourCardLayout.setGravity(Gravity.CENTER);
			pageFourCardLayout.setBackgroundResource(R.color.white);
			
			pageFourFooterLayout=new LinearLayout(getActivity());
			pageFourFooterLayout.setLayoutParams(layoutParams);
			pageFourFooterLayout.setOrientation(LinearLayout.VERTICAL);
			pageFourFooterLayout.setGravity(Gravity.CENTER|Gravity.BOTTOM);
			
			pageFourBottomLayout=new LinearLayout(getActivity());
			pageFourBottomLayout.setLayoutParams(layoutParams);
			pageFourBottomLayout.setOrientation(LinearLayout.VERTICAL);
			pageFourBottomLayout.setGravity(Gravity.TOP|Gravity.LEFT);
			
			flp3.addView(pageFourCardLayout);
			flp3.addView(pageFourRightLayout);
			flp3.addView(pageFourLeftLayout);
			flp3.addView(pageFourFooterLayout);
			flp3.addView(pageFourBottomLayout);
		
			pageFourLeftLayout.setTranslationX(size.x*630/1920);
			pageFourLeftLayout.setTranslationY(size.y*450/1080);
			pageFourRightLayout.setTranslationX(size.x*1096/1920);
			pageFourRightLayout.setTranslationY(size.y*164/1080);
			pageFourCardLayout.setTranslationX(size.x*316/1920);
			pageFourCardLayout.setTranslationY(size.y*250/1080);
			
			// Only y is shifted; on a 1080-pixel-tall screen this moves the footer up 90 pixels,
			// on a 720-pixel one 720*-90/1080 = -60.
			pageFourFooterLayout.setTranslationY(size.y*-90/1080);
			
			pageFourBottomLayout.setTranslationX(size.x*160/1920);
			pageFourBottomLayout.setTranslationY(size.y*210/1080);
			
			ImageView ivp33=new ImageView(getActivity());
			ivp33.setLayoutParams(new LinearLayout.LayoutParams(size.x*582/1920, size.y*350/1080));
			ivp33.setBackgroundResource(R.drawable.img03401);
			
			ImageView ivp34=new ImageView(getActivity());
			ivp34.setLayoutParams(new LinearLayout.LayoutParams(size.x*670/1920, size.y*670/1080));
			ivp34.setBackgroundResource(R.drawable.img03402);
			
			ImageView ivp35=new ImageView(getActivity());
			ivp35.setLayoutParams(new LinearLayout.LayoutParams(size.x*1606/1920, size.y*216/1080));
			ivp35.setBackgroundResource(R.drawable.img03403);
			
			ImageView ivp36=new ImageView(getActivity());
			ivp36.setLayoutParams(new LinearLayout.LayoutParams(size.x*396/1920, size.y*534/1080));
			ivp36.setBackgroundResource(R.drawable.img03404);
			
			pageFourRightLayout.addView(ivp34);
			pageFourLeftLayout.addView(ivp33);
			pageFourFooterLayout.addView(ivp35);
			pageFourBottomLayout.addView(ivp36);
			
			viewFlipper.addView(flp3);
			
		break;
		// Page 4 shows a black box with a centered play icon that opens a video link.
		case 4:
			FrameLayout flp4v=new FrameLayout(getActivity());
			flp4v.setLayoutParams(layoutParams);
			LinearLayout llp13=new LinearLayout(getActivity());
			llp13.setLayoutParams(layoutParams);
			llp13.setOrientation(LinearLayout.VERTICAL);
			llp13.setGravity(Gravity.CENTER);
			// Padding is in raw pixels, not scaled like the other offsets, so the black box's
			// margin does not change with screen size.
			llp13.setPadding(100, 80, 100, 80);
			
			LinearLayout llp13a=new LinearLayout(getActivity());
			llp13a.setLayoutParams(layoutParams);
			llp13a.setOrientation(LinearLayout.VERTICAL);
			llp13a.setGravity(Gravity.CENTER);
			llp13a.setBackgroundColor(Color.BLACK);
			
			llp13.addView(llp13a);
			
			// Full-size layer added after the black box, so the centered play icon draws over it.
			LinearLayout llp41v=new LinearLayout(getActivity());
			llp41v.setLayoutParams(layoutParams);
			llp41v.setOrientation(LinearLayout.VERTICAL);
			llp41v.setGravity(Gravity.CENTER);
			ImageView btnPlay41=new ImageView(getActivity());
            btnPlay41.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            btnPlay41.setImageResource(R.drawable.iconplay);
            btnPlay41.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    // If no installed app can handle the link, the exception is caught and the tap
                    // does nothing.
                    try{
                        Uri uri=Uri.parse("http://www.youtube.com/watch?v=k6dz94viMx4");
                        Intent i=new Intent(Intent.ACTION_VIEW, uri);
                        getActivity().startActivity(i);
                    }
                    catch(android.content.ActivityNotFoundException anfe){
                        
                    }
                    
                }
            });
            llp41v.addView(btnPlay41);
			
            flp4v.addView(llp13);
            flp4v.addView(llp41v);
            
            viewFlipper.addView(flp4v);
		break;
		// Pages 5, 6 and 7 share one layout that differs only in background image and in the PDF
		// the download button opens.
		case 5:
		case 6:
		case 7:
			FrameLayout fl05=new FrameLayout(getActivity());
			fl05.setLayoutParams(layoutParams);
			// The page number indexes the image table directly, so the table must have an entry
			// for every page up to 7.
			fl05.setBackgroundResource(imgResource[page]);
			
			LinearLayout llp41=new LinearLayout(getActivity());
			llp41.setLayoutParams(layoutParams);
			llp41.setOrientation(LinearLayout.VERTICAL);
			
			ImageView iv47=new ImageView(getActivity());
			iv47.setLayoutParams(layoutParams);
			iv47.setImageResource(imgResource[page]);
			
			fl05.addView(llp41);
			
			LinearLayout llp42=new LinearLayout(getActivity());
			llp42.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			llp42.setOrientation(LinearLayout.HORIZONTAL);
			llp42.setGravity(Gravity.TOP|Gravity.LEFT);
			
			// The button row sits at a scaled offset from the top left corner.
			llp42.setTranslationX(size.x*100/1920);
			llp42.setTranslationY(size.y*50/1080);
			
			ImageButton ib1=new ImageButton(getActivity());
            ib1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ib1.setContentDescription("send email");
            ib1.setBackgroundResource(R.drawable.btn_mail);
            // Opens a pre-filled email; if no activity can take it, the exception is caught and
            // nothing happens.
            ib1.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    try{
                        
                        String emailAddress="contact@company.example";
                        String ccbcc="sales1@company.example, sales2@company.example, sales3@company.example, sales4@company.example, sales5@company.example, sales6@company.example, hr@mail.example";
                        String subject="Need more info";
                        String text="Please provide me more information about ExampleCo.";
                        
                        // Recipient and CC lists are string arrays, as the send intent's email
                        // extras expect.
                        Intent i = new Intent(Intent.ACTION_SEND);
                        i.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
                        i.putExtra(Intent.EXTRA_CC, new String[] { ccbcc });
                        i.putExtra(Intent.EXTRA_SUBJECT, subject);
                        i.putExtra(Intent.EXTRA_TEXT, text);
                        
                        
                        // The message/rfc822 type limits the chooser to apps that handle email
                        // messages.
                        i.setType("message/rfc822");
                        // A chooser lets the user pick an app each time instead of using a
                        // default.
                        startActivity(Intent.createChooser(i, "Choose email provider:"));
                        
                        
                    }
                    catch(android.content.ActivityNotFoundException anfe){
                        
                    }
                    
                }
            });
			
			// Empty scaled-width view that spaces the two buttons apart.
			LinearLayout lljeda=new LinearLayout(getActivity());
			lljeda.setLayoutParams(new LinearLayout.LayoutParams(size.x*20/1920, LinearLayout.LayoutParams.FILL_PARENT));
			
			ImageButton ib2=new ImageButton(getActivity());
            ib2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ib2.setContentDescription("send email");
            ib2.setBackgroundResource(R.drawable.btn_dnpdf);
            ib2.setPadding(0, 0, 0, 0);
            // currentPage is read at click time, not when the page was built; it equals this page
            // while the page is on screen, so page 6 opens entry 1.
            ib2.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    try{
                        // pages 5 to 7 map to the three pdf links
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
                                .parse(pdfLink[currentPage-5]));
                        startActivity(browserIntent);

                        
                    }
                    catch(android.content.ActivityNotFoundException anfe){
                        
                    }
                    
                }
            });

			llp42.addView(ib1);
			llp42.addView(lljeda);
			llp42.addView(ib2);
			
			fl05.addView(llp42);
			
        	viewFlipper.addView(fl05);
				
		break;
		
		}
	}
	
	/**
	 * Keeps at most two pages attached: the current one and the one just left.
	 */
	private void removeLayout(){
		// The first page built leaves one child and the second two, so removal starts from the
		// third page built, dropping the oldest child.
		if(viewFlipper.getChildCount()>2){
			viewFlipper.removeViewAt(0);
			System.gc();
		}
		
	}
	
	// A swipe is horizontal when it is at least jarak long and mostly along x.
	private boolean isValidHorizontalDirection(int x1, int x2, int y1, int y2, int jarak) {
        // Both tests compare squared distances, so no square root is needed and the sign of the
        // drift does not matter.
        boolean bret=false;
        int i=x1-x2;i*=i;
        int j=y1-y2;j*=j;
        
        // Requires an x distance of at least jarak and a squared y drift under two thirds of the
        // squared x distance; x 100 and y 70 give 4900 < 6666 and pass.
        if(i>=jarak*jarak && j<((i*2)/3)){
            bret=true;
        }
        return bret;
    }
	
	// A swipe is vertical when it is at least jarak long and mostly along y.
	private boolean isValidVerticalDirection(int x1, int x2, int y1, int y2, int jarak) {
        // Same test as the horizontal one with the axes swapped.
        boolean bret=false;
        int i=x1-x2;i*=i;
        int j=y1-y2;j*=j;
        
        // With jarak 10, x 100 to 110 and y 400 to 300 give i 100 and j 10000; j reaches 100 and
        // 100 < 6666, so the swipe counts as vertical.
        if(j>=jarak*jarak && i<((j*2)/3)){
            bret=true;
        }
        return bret;
    }
}
