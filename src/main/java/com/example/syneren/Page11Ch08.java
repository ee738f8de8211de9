/*
 * Shows two side-by-side slideshows of twelve images each, and both always move to the same index.
 * A vertical drag on either flipper steps the shared currentPage with wraparound. Then next or
 * prev appends the matching left and right images, animates both flippers and trims each back to
 * two children. The two touch handlers share one lastY field and change the index the same way;
 * they differ only in which animation pair they pick.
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

public class Page11Ch08 extends Fragment{
	private ViewFlipper vfleft,vfright;
	private int currentPage;
	/**
	 * Shared by both handlers; each writes its own ACTION_DOWN y here and reads it back on
	 * ACTION_UP.
	 */
	private float lastY;
	/**
	 * Must match the length of both image arrays, since both are indexed by the same currentPage.
	 */
	private int numberofPage = 12;
	private int[] imgResourceLeft = { R.drawable.img08101, R.drawable.img08102, R.drawable.img08103,
			R.drawable.img08104, R.drawable.img08105, R.drawable.img08106, R.drawable.img08107,
			R.drawable.img08108, R.drawable.img08109, R.drawable.img08110, R.drawable.img08111, R.drawable.img08112};
	private int[] imgResourceRight = { R.drawable.img08201, R.drawable.img08202, R.drawable.img08203,
			R.drawable.img08204, R.drawable.img08205, R.drawable.img08206, R.drawable.img08207,
			R.drawable.img08208, R.drawable.img08209, R.drawable.img08210, R.drawable.img08211, R.drawable.img08212};

	public static Fragment newInstance(Context context) {
		Page11Ch08 fragment = new Page11Ch08();
		return fragment;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

		ViewGroup root = (ViewGroup)
				inflater.inflate(R.layout.page11ch08, null);

		vfleft = (ViewFlipper)root.findViewById(R.id.view_flipper11a);
		vfright = (ViewFlipper)root.findViewById(R.id.view_flipper11b);
		
		vfleft.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(vfleft.isFlipping()){
					return false;
				}
				switch(event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
					lastY = event.getY();
					break;
				case MotionEvent.ACTION_UP:
					float currentY = event.getY();
					// Any vertical difference counts as a swipe, with no minimum distance; equal y
					// does nothing. At either end the index wraps to the other end, and that pair
					// is shown.
					if (lastY < currentY) {
						if (currentPage <= 0) {
							currentPage = numberofPage - 1;
							prev();
							break;
						}
						currentPage--;
						prev();
					}
					if (lastY > currentY) {
						if (currentPage >= numberofPage - 1) {
							currentPage = 0;
							next();
							break;
						}
						currentPage++;
						next();
					}
				}	
				System.gc();
				return true;
			}
		});
		
		// 右側は左側と逆向きのアニメーションで切り替える
		vfright.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(vfright.isFlipping()){
					return false;
				}
				switch(event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
					lastY = event.getY();
					break;
				case MotionEvent.ACTION_UP:
					float currentY = event.getY();
					// Steps the index the same way as the left handler. Here a downward drag calls
					// next and an upward drag calls prev, which swaps the animations compared with
					// the same drag on the left.
					if (lastY < currentY) {
						if (currentPage <= 0) {
							currentPage = numberofPage - 1;
							next();
							break;
						}
						currentPage--;
						next();
					}
					if (lastY > currentY) {
						if (currentPage >= numberofPage - 1) {
							currentPage = 0;
							prev();
							break;
						}
						currentPage++;
						prev();
					}
				}	
				System.gc();
				return true;
			}
		});
		
		// Builds the first pair before the view is returned, so each flipper starts with one
		// child.
		currentPage = 0;
		addNextLayout(currentPage);
		System.gc();
		return root;
	}
	
	/**
	 * Leaves currentPage alone, because the handler sets it first. It uses the push_down pair on
	 * the left and push_up on the right; prev swaps them.
	 */
	public void next() {
		addNextLayout(currentPage);
		vfleft.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_in));
		vfleft.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_out));
		vfright.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_in));
		vfright.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_out));
		vfleft.showNext();
		vfright.showNext();
		removeLayout();
	}
	
	public void prev() {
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
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		
		Display mDisplay = getActivity().getWindowManager().getDefaultDisplay();
		Point size = new Point();
		mDisplay.getSize(size);
		
		LinearLayout ll1, ll2;
		ImageView iv1,iv2;
		
		// For each index from 0 to 11 it adds exactly one child to each flipper. Their child
		// counts stay equal, so removeLayout trims both in step; any other value adds nothing.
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
			ll1 = new LinearLayout(getActivity());
			ll1.setLayoutParams(params);
			ll1.setOrientation(LinearLayout.VERTICAL);
			
			iv1 = new ImageView(getActivity());
			// A 788x822 box on the 1920x1080 design; on a 1280x720 display it becomes
			// 1280*788/1920 = 525 by 720*822/1080 = 548.
			iv1.setLayoutParams(new LinearLayout.LayoutParams(
					size.x*788/1920, size.y*822/1080));
			iv1.setImageResource(imgResourceLeft[page]);
			ll1.addView(iv1);
			
			vfleft.addView(ll1);
			
			ll2 = new LinearLayout(getActivity());
			ll2.setLayoutParams(params);
			ll2.setOrientation(LinearLayout.VERTICAL);
			
			iv2 = new ImageView(getActivity());
			iv2.setLayoutParams(new LinearLayout.LayoutParams(
					size.x*788/1920, size.y*822/1080));
			iv2.setImageResource(imgResourceRight[page]);
			ll2.addView(iv2);
			
			vfright.addView(ll2);
			break;
		default:
			break;
		}
	}
	
	private void removeLayout() {
		// Checks each flipper on its own and drops its oldest child once it has three, keeping the
		// outgoing and current views.
		if (vfleft.getChildCount() > 2) {
			vfleft.removeViewAt(0);
			System.gc();
		}
		
		if (vfright.getChildCount() > 2) {
			vfright.removeViewAt(0);
			System.gc();
		}
	}
}
