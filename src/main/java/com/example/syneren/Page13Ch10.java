/*
 * Shows two side-by-side image flippers that page together through eight image pairs in response
 * to vertical swipes, wrapping from the last pair to the first and back. A touch listener on each
 * flipper saves the ACTION_DOWN Y in the shared lastY. On ACTION_UP it compares that with the lift
 * point, updates the shared currentPage and calls next() or prev(). Both methods build the new
 * pair with addNextLayout(currentPage), flip each flipper forward with opposite slide animations,
 * then call removeLayout() to trim old children. currentPage must be updated before next() or
 * prev() runs, because they read it rather than change it.
 */
package com.example.syneren;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.syneren.R;

public class Page13Ch10 extends Fragment {
	/**
	 * Count of image pairs; swipes wrap currentPage within 0 to numberofPage - 1, so it must not
	 * exceed the length of either image array.
	 */
	private int numberofPage = 8;
	/**
	 * Y of the most recent ACTION_DOWN on either flipper, read again on the matching ACTION_UP.
	 */
	private float lastY;
	/**
	 * One index into both image arrays for the pair shown now; sharing it keeps the two flippers
	 * on the same pair.
	 */
	private int currentPage;
	private ViewFlipper vfleft;
	private ViewFlipper vfright;
	
	/**
	 * Left-hand images, one per page; each index matches the same index in imgResourceRight.
	 */
	private int[] imgResourceLeft = {
        R.drawable.img10101, 
        R.drawable.img10102,
        R.drawable.img10103,
        R.drawable.img10104,
        R.drawable.img10105,
        R.drawable.img10106,
        R.drawable.img10107,
        R.drawable.img10108
         
    };
	
	private int[] imgResourceRight = {
	        R.drawable.img10201, 
	        R.drawable.img10202,
	        R.drawable.img10203,
	        R.drawable.img10204,
	        R.drawable.img10205,
	        R.drawable.img10206,
	        R.drawable.img10207,
	        R.drawable.img10208
	         
	    };
	
	public Page13Ch10() {
        super();
    }

	public static Fragment newInstance(Context context) {
		Page13Ch10 p = new Page13Ch10();
		return p;
	}
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing null as the parent means the XML root's layout attributes are not turned into
        // layout params here.
        ViewGroup root = (ViewGroup) inflater.inflate(
                R.layout.page13ch10, null);
        
        vfleft = (ViewFlipper)root.findViewById(R.id.view_flipper13a);
    	vfright = (ViewFlipper)root.findViewById(R.id.view_flipper13b);
        
        vfleft.setOnTouchListener(new View.OnTouchListener() {
        	
        	public boolean onTouch(View v, MotionEvent event) {
        		boolean eventConsumed = false;
        		
        		// Gestures are handled only while the flipper is not auto-flipping; otherwise
        		// false is returned and the event goes on to the view's own handling.
        		if (!vfleft.isFlipping()){
        			
        			// Fungsi untuk mendeteksi swipe pada view
        			switch(event.getAction()) {
	        			case MotionEvent.ACTION_DOWN:
	        				
	        				// Simpan titik awal sentuhan
	        				lastY = event.getY();
	        				
	        				break;
	        				
	        			case MotionEvent.ACTION_UP:
	        				
	        				// Simpan titik akhir sentuhan
	        				float currentY = event.getY();
	        				
	        				// Screen Y grows downward, so a larger lift Y means a downward swipe;
	        				// an equal Y (a tap) matches neither branch and nothing flips.
	        				if (lastY < currentY){
	        					
	        					// Wrap example: at page 0 a downward swipe sets currentPage to 7
	        					// and shows the last pair.
	        					if (currentPage <= 0){
	        					    
	        						// Apabila current ada di page pertama maka lakukan loop ke page terakhir
	        						currentPage = numberofPage - 1;
	        						prev();
	        					} else {
	        					    
	        						currentPage--;
	        						
	        						// Panggil fungsi prev
	        						prev();
	        					
	        					}
	        						
	        				}
	        				
	        				if (lastY > currentY){
	        					// At page 7 an upward swipe wraps to 0; otherwise currentPage goes
	        					// up by one before next() builds that page.
	        					if (currentPage >= (numberofPage-1)){
	        					    
	        						// Apabila current ada di page terakhir maka lakukan loop ke page pertama
	        						currentPage = 0;
	        						next();
	        					} else {
	        					    
	        						currentPage++;
	        						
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
        		
        		return eventConsumed;
        	}
        });
        
        vfright.setOnTouchListener(new View.OnTouchListener() {
        	
        	public boolean onTouch(View v, MotionEvent event) {
        		boolean eventConsumed = false;
        		
        		if (!vfright.isFlipping()){
        			
        			// Fungsi untuk mendeteksi swipe pada view
        			
        			switch(event.getAction()) {
	        			case MotionEvent.ACTION_DOWN:
	        				
	        				// Simpan titik awal sentuhan
	        				lastY = event.getY();
	        				
	        				break;
	        				
	        			case MotionEvent.ACTION_UP:
	        				
	        				// Simpan titik akhir sentuhan
	        				float currentY = event.getY();
	        				
	        				// On this flipper a downward swipe lowers currentPage but calls
	        				// next(), and an upward swipe raises it and calls prev(); the page
	        				// index changes the same way as on the left flipper, and only the
	        				// animation pair differs.
	        				if (lastY < currentY){
	        					
	        					if (currentPage <= 0){
	        					    
	        						// Apabila current ada di page pertama maka lakukan loop ke page terakhir
	        						currentPage = numberofPage - 1;
	        						next();
	        					} else {
	        					    
	        						currentPage--;
	        						
	        						// Panggil fungsi next
	        						next();
	        					
	        					}
	        						
	        				}
	        				
	        				if (lastY > currentY){
	        					if (currentPage >= (numberofPage-1)){
	        					    
	        						// Apabila current ada di page terakhir maka lakukan loop ke page pertama
	        						currentPage = 0;
	        						prev();
	        					} else {
	        					    
	        						currentPage++;
	        						
	        						// Panggil fungsi prev
	        						prev();
	        					}
	        					
	        				}
	        				break;
        			};
	        				
        			// Deteksi event sudah berhasil di simpan
        			eventConsumed = true;
        			
        			System.gc();
        		}
        		
        		return eventConsumed;
        	}
        });
        
        // The first pair is added before any swipe, so each flipper starts with one child, which
        // it displays.
        currentPage = 0;
		addNextLayout(currentPage);
		
		System.gc();
        
        return root;
    }
	
    /**
     * Both flippers advance with showNext() because addNextLayout appends the new page as the last
     * child; the left flipper slides down and the right slides up, so they move in opposite
     * directions.
     */
    public void next() {
    	// Display next view
    	
    	addNextLayout(currentPage);
    	vfleft.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_in));
		vfleft.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_out));
		
		vfright.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_in));
		vfright.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_out));
		
		vfleft.showNext();
		vfright.showNext();
		
		removeLayout();
    }

    /**
     * Same steps as next(), with the animation directions swapped between the two flippers; it
     * still uses showNext() since the new page is again the last child.
     */
    public void prev() {
    	// Display previous view

		// Animasi untuk view flipper
    	
    	addNextLayout(currentPage);
    	vfleft.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_in));
		vfleft.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_out));
		vfleft.showNext();
		
		vfright.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_in));
		vfright.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_out));
		vfright.showNext();
		
		removeLayout();
    }
    
    private void addNextLayout(int page) {
    	// Method untuk menambah layout baru kedalam viewflipper
    	
    	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
    	
    	// Display size in pixels, used to scale image sizes laid out for a 1920x1080 screen.
    	Display mDisplay = getActivity().getWindowManager().getDefaultDisplay();
    	Point size_display = new Point();
    	mDisplay.getSize(size_display);
    	
    	switch (page){
	    	case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11:
	    			
	    			LinearLayout ll1 = new LinearLayout(getActivity());
	    			ll1.setLayoutParams(params);
	    			ll1.setOrientation(LinearLayout.VERTICAL);
	    			
	    			ImageView iv1 = new ImageView(getActivity());
	    			// Multiplying before dividing keeps integer precision: at 1920x1080 the image
	    			// is exactly 788 by 822, and at 1280x720 it is 1280*788/1920 = 525 by
	    			// 720*822/1080 = 548 pixels.
	    			iv1.setLayoutParams(new LinearLayout.LayoutParams(size_display.x * 788 / 1920, size_display.y * 822 / 1080));
	    			iv1.setImageResource(imgResourceLeft[page]);
	    			ll1.addView(iv1);
	
	    			// The left and right children are added together, so both flippers always hold
	    			// the same number of children.
	    			vfleft.addView(ll1);
	    			
	    			LinearLayout ll2 = new LinearLayout(getActivity());
	    			ll2.setLayoutParams(params);
	    			ll2.setOrientation(LinearLayout.VERTICAL);
	    			
	    			ImageView iv2 = new ImageView(getActivity());
	    			iv2.setLayoutParams(new LinearLayout.LayoutParams(size_display.x * 788 / 1920, size_display.y * 822 / 1080));
	    			iv2.setImageResource(imgResourceRight[page]);
	    			ll2.addView(iv2);
	
	    			vfright.addView(ll2);
	    				    			
	    		break;
    	}
    }
    
    /**
     * Trims each flipper to two children after a flip. The first flip grows a flipper from 1 to 2
     * children. From the second flip on it reaches 3, and index 0, the oldest page, is removed,
     * leaving the outgoing and the incoming page.
     */
    private void removeLayout() {
    	// Method untuk menghapus layout yang sudah ditampilkan oleh viewflipper
    	
    	if(vfleft.getChildCount() > 2) {
    		// jumlah layout anak dalam viewflipper apabila lebih dari 2 maka akan menghapus layout yang paling lama ditampilkan
    		vfleft.removeViewAt(0);
    		
    		System.gc();
    	}
    	
    	if(vfright.getChildCount() > 2) {
    		// jumlah layout anak dalam viewflipper apabila lebih dari 2 maka akan menghapus layout yang paling lama ditampilkan
    		vfright.removeViewAt(0);
    		
    		System.gc();
    	}
    }
}
