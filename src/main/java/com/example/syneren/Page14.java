/*
 * Shows a two-page vertical swipe view in one flipper with no wrap-around: swiping down goes back
 * a page, swiping up goes forward, and swipes past either end are ignored. The touch listener
 * stores the press Y in lastY and on release chooses next() or prev(). Those change currentPage,
 * call addNextLayout(currentPage) to append that page, flip to it, and trim old children with
 * removeLayout(). The first page is a centred image; the second adds an image button below it that
 * opens an email composer through a chooser.
 */
package com.example.syneren;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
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

public class Page14 extends Fragment {
	/**
	 * Number of pages; the checks in the touch listener keep currentPage within 0 to numberofPage
	 * - 1.
	 */
	private int numberofPage = 2;
	private float lastY;
	private int currentPage;
	private ViewFlipper vf;
	
	/**
	 * Drawable for each page index, used by the generic layout branch in addNextLayout.
	 */
	private int[] imgResource = {
        R.drawable.img11101, 
        R.drawable.img11201 
         
    };
	
	public Page14() {
        super();
    }

	public static Fragment newInstance(Context context) {
		Page14 p = new Page14();
		return p;
	}
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(
                R.layout.page14, null);
        
        vf = (ViewFlipper)root.findViewById(R.id.view_flipper14);
        vf.setOnTouchListener(new View.OnTouchListener() {
        	
        	public boolean onTouch(View v, MotionEvent event) {
        		boolean eventConsumed = false;
        		
        		// Events are handled only while the flipper is not auto-flipping; otherwise false
        		// lets them pass to the view itself.
        		if (!vf.isFlipping()){
        			
        			// Fungsi untuk mendeteksi swipe pada view
        			
        			switch(event.getAction()) {
	        			case MotionEvent.ACTION_DOWN:
	        				
	        				// Simpan titik awal sentuhan
	        				lastY = event.getY();
	        				
	        				break;
	        				
	        			case MotionEvent.ACTION_UP:
	        				
	        				// Simpan titik akhir sentuhan
	        				float currentY = event.getY();
	        				
	        				// Downward swipe (lift Y greater than press Y). At page 0 currentPage
	        				// is just reset to 0 and nothing flips; from page 1, prev() moves to
	        				// page 0.
	        				if (lastY < currentY){
	        					
	        					if (currentPage <= 0){
		        					    
		        						// Apabila current ada di page pertama maka tetap di page pertama
		        						currentPage = 0;
		        					
		        					} else {
		        					    
		        						// Panggil fungsi prev
		        						prev();
		        					
		        					}
	        				
	        				}
	        				
	        				if (lastY > currentY){
	        						        
	        						// Upward swipe: on page 1, the last, nothing happens; on page
	        						// 0, next() raises currentPage to 1 and shows it.
	        						if (currentPage >= (numberofPage-1)){
		        					    
		        						// Apabila current ada di page terakhir maka tetap di page terakhir
		        						currentPage = (numberofPage-1);
		        					} else {
		        					    
		        						// Panggil fungsi next
		        						next();
		        					}
	        						
	        				}
	        				break;
        			};
	        				
        			// Deteksi event sudah berhasil di simpan
        			eventConsumed = true;
        			
        			System.gc();
        		}
        		
        		// Returning true for ACTION_DOWN is what keeps the ACTION_UP of the same gesture
        		// coming to this listener.
        		return eventConsumed;
        	}
        });
        
        currentPage = 0;
		addNextLayout(currentPage);
		
		System.gc();
        
        return root;
    }
	
    /**
     * Changes currentPage before addNextLayout reads it, so the appended child is the new page;
     * showNext() then moves to that last child.
     */
    public void next() {
    	// Display next view
    	currentPage++;
    	
    	addNextLayout(currentPage);
    	vf.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_in));
		vf.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_out));
		vf.showNext();
		
		removeLayout();
    }

    /**
     * Mirrors next() with a decrement and upward slide animations; showNext() is still used
     * because the previous page is rebuilt and appended at the end rather than revisited.
     */
    public void prev() {
    	// Display previous view
    	currentPage--;
    	
    	// Animasi untuk view flipper
    	
    	addNextLayout(currentPage);
    	vf.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_in));
		vf.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_out));
		vf.showNext();
		
		removeLayout();
    }
    
    private void addNextLayout(int page) {
    	// Method untuk menambah layout baru kedalam viewflipper
    	
    	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
    	
    	// Display size in pixels, used to scale sizes laid out for 1920x1080.
    	Display mDisplay = getActivity().getWindowManager().getDefaultDisplay();
    	Point size_display = new Point();
    	mDisplay.getSize(size_display);
    	
    	switch (page){
    		// Page 0: a full-size FrameLayout holding a centred vertical LinearLayout with one
    		// image.
    		case 0:
						
		    			FrameLayout flp01 = new FrameLayout(getActivity());
		    			flp01.setLayoutParams(params);
		    			
		    			LinearLayout llp01 = new LinearLayout(getActivity());
		    			llp01.setLayoutParams(new LinearLayout.LayoutParams(
		    			        LinearLayout.LayoutParams.MATCH_PARENT,
		    			        LinearLayout.LayoutParams.MATCH_PARENT));
		    			llp01.setOrientation(LinearLayout.VERTICAL);
		    			llp01.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
		    			
		    			flp01.addView(llp01);
		    			
		    			ImageView ivp01 = new ImageView(getActivity());
		    			// At 1920x1080 the image is 1606 by 862 pixels; at 1280x720 it is
		    			// 1280*1606/1920 = 1070 by 720*862/1080 = 574.
		    			ivp01.setLayoutParams(new LinearLayout.LayoutParams(size_display.x * 1606 / 1920, size_display.y * 862 / 1080));
		    			ivp01.setBackgroundResource(R.drawable.img11101);
		    			
		    			llp01.addView(ivp01);
		    			
		    			vf.addView(flp01);
						
						break;
						
	    	// Page 1: the same centred image, plus a second full-size row layered on top of it in
	    	// the FrameLayout that holds the email button.
	    	case 1:	
	    		
	    			FrameLayout flp11 = new FrameLayout(getActivity());
	    			flp11.setLayoutParams(params);
	    			
	    			LinearLayout llp11 = new LinearLayout(getActivity());
	    			llp11.setLayoutParams(new LinearLayout.LayoutParams(
	    			        LinearLayout.LayoutParams.MATCH_PARENT,
	    			        LinearLayout.LayoutParams.MATCH_PARENT));
	    			llp11.setOrientation(LinearLayout.VERTICAL);
	    			llp11.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
	    			
	    			flp11.addView(llp11);
	    			
	    			ImageView ivp11 = new ImageView(getActivity());
	    			ivp11.setLayoutParams(new LinearLayout.LayoutParams(size_display.x * 1606 / 1920, size_display.y * 862 / 1080));
	    			ivp11.setBackgroundResource(R.drawable.img11201);
	    			
	    			llp11.addView(ivp11);
	    			
	    			LinearLayout llp12 = new LinearLayout(getActivity());
	    			llp12.setLayoutParams(params);
	    			llp12.setOrientation(LinearLayout.HORIZONTAL);
	    			llp12.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
	    			
	    			// Moves the button row down from the centre by a distance scaled from display
	    			// width: 160 pixels at 1920 wide, 106 at 1280.
	    			llp12.setTranslationY(size_display.x * 160 / 1920);
	    			
	    			ImageButton ib1 = new ImageButton(getActivity());
	    			// 120 by 120 pixels at 1920x1080.
	    			ib1.setLayoutParams(new LinearLayout.LayoutParams(size_display.x * 120 / 1920, size_display.y * 120 / 1080));
	    			ib1.setContentDescription("send email");
	    			ib1.setBackgroundResource(R.drawable.btn_mail);
	    			
	    			ib1.setOnClickListener(new View.OnClickListener() {
		    	        public void onClick(View v) { 
		    	            try { 
		    	            	
		    	                String emailAddress = "environment@company.example";
		    	                String subject = "Need more info";
		    	                String text = "Please provide me more information about Example Co.";
		    	                String ccbcc = "hr@studio.example";
		    	                
		    	                // ACTION_SEND with type message/rfc822 matches apps that declare
		    	                // that MIME type, and the chooser lets the user pick one; the
		    	                // recipient and CC extras are passed as string arrays.
		    	                Intent i = new Intent(Intent.ACTION_SEND);
		    					i.putExtra(Intent.EXTRA_EMAIL, new String[] { emailAddress }); 
		    				    i.putExtra(Intent.EXTRA_CC, new String[] { ccbcc });
		    				    i.putExtra(Intent.EXTRA_SUBJECT, subject); 
		    				    i.putExtra(Intent.EXTRA_TEXT, text);
		    				    i.setType("message/rfc822");
		    				    // If no activity can take the intent, the
		    				    // ActivityNotFoundException is caught and the click does nothing.
		    				    startActivity(Intent.createChooser(i, "Choose email provider:"));

		    	            } catch (ActivityNotFoundException ex) { 
		    	                // tidak ada aplikasi email, abaikan
		    	            } 
		    	        } 
		    	    }); 
	    			
	    			llp12.addView(ib1);
	    			
	    			flp11.addView(llp12);
	    			
	    			vf.addView(flp11);
						
						break;
						
	    	case 2: case 3: case 4: case 5: case 6: case 7:
	    			
	    			LinearLayout ll = new LinearLayout(getActivity());
	    			ll.setLayoutParams(params);
	    			ll.setOrientation(LinearLayout.VERTICAL);
	    			
	    			ImageView iv = new ImageView(getActivity());
	    			iv.setLayoutParams(params);
	    			iv.setImageResource(imgResource[page]);
	    			ll.addView(iv);
	    			
	    			vf.addView(ll);
	    			
	    		break;
    	}
    }
    
    /**
     * Same trimming as on the other pages: once there are more than two children, the oldest at
     * index 0 is dropped, leaving the outgoing and incoming page.
     */
    private void removeLayout() {
    	// Method untuk menghapus layout yang sudah ditampilkan oleh viewflipper
    	
    	if(vf.getChildCount() > 2) {
    		// jumlah layout anak dalam viewflipper apabila lebih dari 2 maka akan menghapus layout yang paling lama ditampilkan
    		vf.removeViewAt(0);
    		
    		System.gc();
    	}
    }
}
