/*
 * Shows three images in one flipper, paged by vertical swipes without wrap-around: a downward
 * swipe moves back, an upward one moves forward, and swipes past page 0 or page 2 are ignored. The
 * touch listener records the press Y in lastY and on release calls prev() or next(). Those change
 * currentPage, append that page with addNextLayout, flip forward to it and trim old children with
 * removeLayout().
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

public class Page15 extends Fragment {
	/**
	 * Three pages, matching the three entries of imgResource; the listener keeps currentPage in 0
	 * to 2.
	 */
	private int numberofPage = 3;
	private float lastY;
	private int currentPage;
	private ViewFlipper vf;
	
	private int[] imgResource = {
        R.drawable.img12101, 
        R.drawable.img12201,
        R.drawable.img12301
         
    };
	
	public Page15() {
        super();
    }

	public static Fragment newInstance(Context context) {
		Page15 p = new Page15();
		return p;
	}
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(
                R.layout.page15, null);
        
        vf = (ViewFlipper)root.findViewById(R.id.view_flipper15);
        vf.setOnTouchListener(new View.OnTouchListener() {
        	
        	public boolean onTouch(View v, MotionEvent event) {
        		boolean eventConsumed = false;
        		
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
	        				
	        				// Downward swipe: at page 0 nothing flips; otherwise prev() goes back
	        				// one page.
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
	        						        
	        						// Upward swipe: at page 2 nothing flips; otherwise next() goes
	        						// forward one page.
	        						if (currentPage >= (numberofPage-1)){
		        					    
		        						// Apabila current ada di page terakhir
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
        		
        		// True for every handled event, ACTION_DOWN included, so the release of the same
        		// gesture reaches this listener.
        		return eventConsumed;
        	}
        });
        
        currentPage = 0;
		addNextLayout(currentPage);
		
		System.gc();
        
        return root;
    }
	
    public void next() {
    	// currentPage is raised before addNextLayout reads it; showNext() works because the new
    	// page is appended as the last child.
    	currentPage++;
    	
    	addNextLayout(currentPage);
    	vf.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_in));
		vf.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_out));
		vf.showNext();
		
		removeLayout();
    }

    /**
     * Same as next(), with a decrement and upward slide animations.
     */
    public void prev() {
    	currentPage--;
    	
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
    	
    	Display mDisplay = getActivity().getWindowManager().getDefaultDisplay();
    	Point size_display = new Point();
    	mDisplay.getSize(size_display);
    	
    	switch (page){
	    	case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7:
	    			
	    			LinearLayout ll = new LinearLayout(getActivity());
	    			ll.setLayoutParams(params);
	    			ll.setOrientation(LinearLayout.VERTICAL);
	    			
	    			ImageView iv = new ImageView(getActivity());
	    			iv.setLayoutParams(params);
	    			// Padding scaled from a 1920x1080 layout: left 60, top 120, right 60 and
	    			// bottom 60 pixels at that size; at 1280x720 it becomes 40, 80, 40 and 40.
	    			iv.setPadding(size_display.x * 60 / 1920, size_display.y * 120 / 1080, size_display.x * 60 / 1920, size_display.y * 60 / 1080);
	    			iv.setImageResource(imgResource[page]);
	    			ll.addView(iv);
	    			
	    			vf.addView(ll);
	    			
	    		break;
    	}
    }
    
    /**
     * Keeps at most two children after each flip by removing the oldest one at index 0.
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
