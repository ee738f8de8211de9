/*
 * Shows six images in one ViewFlipper, paged by vertical drags. A drag of any length upward moves
 * forward and downward moves back, stopping at the first and last image. next and prev step
 * currentPage, append the new image, animate to it and trim the flipper back to two children.
 */
package com.example.syneren;

import android.content.Context;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.syneren.R;

public class Page12Ch09 extends Fragment{
	private ViewFlipper vf;
	private int currentPage;
	private float lastY;
	private int numberofPage = 6;
	private int[] imgResource = {R.drawable.img09101, R.drawable.img09201, R.drawable.img09301,
			R.drawable.img09401, R.drawable.img09501, R.drawable.img09601};

	public static Fragment newInstance(Context context) {
		Page12Ch09 fragment = new Page12Ch09();
		return fragment;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		ViewGroup root = (ViewGroup)
				inflater.inflate(R.layout.page12ch09, null);

		vf = (ViewFlipper)root.findViewById(R.id.view_flipper12);
		vf.setOnTouchListener(new View.OnTouchListener() {	
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(vf.isFlipping()){
					return false;
				}
				switch(event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
					lastY = event.getY();
					break;
				case MotionEvent.ACTION_UP:
					float currentY = event.getY();
					// There is no minimum distance: any vertical difference counts, and an equal y
					// does nothing. At the first or last page the drag is ignored, which keeps
					// currentPage within 0..numberofPage-1.
					if (lastY < currentY) {
						if (currentPage <= 0) {
							currentPage = 0;
							break;
						}
						prev();
					}
					if (lastY > currentY) {
						if (currentPage >= numberofPage - 1) {
							currentPage = numberofPage - 1;
							break;
						}
						next();
					}
				}	
				System.gc();
				return true;
			}
		});
		currentPage = 0;
		addNextLayout(currentPage);
		System.gc();
		return root;
	}
	
	/**
	 * Steps the index first, so addNextLayout builds the new page; the handler has already checked
	 * that it is not the last.
	 */
	public void next() {
		currentPage += 1;
		
		addNextLayout(currentPage);
		vf.setInAnimation(AnimationUtils.loadAnimation(getActivity(),
				R.anim.push_down_in));
		vf.setOutAnimation(AnimationUtils.loadAnimation(getActivity(),
				R.anim.push_down_out));
		vf.showNext();
		removeLayout();
	}
	
	/**
	 * Also uses showNext, because the earlier image is appended as the newest child; only the
	 * animations differ from next.
	 */
	public void prev() {
		currentPage -= 1;
		
		addNextLayout(currentPage);
		vf.setInAnimation(AnimationUtils.loadAnimation(getActivity(),
				R.anim.push_up_in));
		vf.setOutAnimation(AnimationUtils.loadAnimation(getActivity(),
				R.anim.push_up_out));
		vf.showNext();
		removeLayout();
	}
	
	private void addNextLayout(int page) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		
		Display mDisplay = getActivity().getWindowManager().getDefaultDisplay();
		Point size = new Point();
		mDisplay.getSize(size);
		
		LinearLayout ll;
		ImageView iv;
		
		switch (page) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
			//背景のレイアウト設定
			ll = new LinearLayout(getActivity());
			ll.setLayoutParams(params);
			ll.setOrientation(LinearLayout.VERTICAL);
			ll.setGravity(Gravity.CENTER);
			
			iv = new ImageView(getActivity());
			// A 1606x864 image on the 1920x1080 design, scaled to the actual display and centered
			// by the parent's gravity.
			iv.setLayoutParams(new LinearLayout.LayoutParams(
					size.x*1606/1920,size.y*864/1080));
			iv.setImageResource(imgResource[page]);

			ll.addView(iv);	
			
			vf.addView(ll);
			break;
		default:
			break;
		}
	}
	
	private void removeLayout() {
		// Keeps at most two children, the image being left and the one just shown, by dropping
		// index 0 once a third is added.
		if (vf.getChildCount() > 2) {
			vf.removeViewAt(0);
			System.gc();
		}
	}
}
