/*
 * Shows a two-page vertical slideshow whose second page holds a twelve-image horizontal slideshow,
 * with a slide icon drawn over it. Each ViewFlipper is filled only as needed. A touch handler
 * picks the new index, addNextLayout or addNextLayout2 appends a view for it, showNext animates to
 * that appended child, and removeLayout or removeLayout2 drops the oldest child. Vertical swipes
 * on the outer flipper stop at either end, while horizontal swipes or taps on the inner flipper
 * wrap around. The two flippers keep separate indices and separate touch-down coordinates.
 */
package com.example.syneren;

import android.content.Context;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.syneren.R;

public class Page10Ch07 extends Fragment{
	/**
	 * vpch07p2 is replaced by a new flipper each time outer page 1 is built, so the inner handler
	 * and next2/prev2 act on the most recently built one.
	 */
	private ViewFlipper vf,vpch07p2;
	private int currentPage;
	private int currentPage2;
	private float lastY,lastX;	
	private float lastX2, lastY2;
	private int numberofPage = 2;
	/**
	 * Must equal imgResource2.length, because the inner index wraps within 0..numberofPage2-1 and
	 * is used to index that array.
	 */
	private int numberofPage2 = 12;
	private int[] imgResource = {R.drawable.img07101, R.drawable.imgnull};
	private int[] imgResource2 = { R.drawable.img07201, R.drawable.img07202, R.drawable.img07203,
			R.drawable.img07204, R.drawable.img07205, R.drawable.img07206, R.drawable.img07207,
			R.drawable.img07208, R.drawable.img07209, R.drawable.img07210, R.drawable.img07211, R.drawable.img07212};

	public static Fragment newInstance(Context context) {
		Page10Ch07 fragment = new Page10Ch07();
		return fragment;
	}


	/**
	 * Builds only page 0 up front; next and prev create the later page when it is needed.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		ViewGroup root = (ViewGroup)
				inflater.inflate(R.layout.page10ch07, null);

		vf = (ViewFlipper)root.findViewById(R.id.view_flipper10);
		vf.setOnTouchListener(new View.OnTouchListener() {	
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// While the flipper reports that it is auto-flipping, the event is left unconsumed
				// and no page change happens.
				if(vf.isFlipping()){
					return false;
				}
				switch(event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
					lastY = event.getY();
					lastX = event.getX();
					break;
				case MotionEvent.ACTION_UP:
					float currentY = event.getY();
					float currentX = event.getX();
					// A downward drag (y grows) goes back and an upward drag goes forward, each
					// only if isValidVerticalDirection accepts it. At either end the swipe is
					// ignored rather than wrapped, and the break leaves the switch early.
					if (lastY < currentY) {
						/*調整したい場合はisValidVerticalDirectionの引数の10を変更する*/
						if (isValidVerticalDirection((int)lastX, (int)currentX, (int)lastY, (int)currentY, 10)) {
							if (currentPage <= 0) {
								currentPage = 0;
								break;
							}
							prev();
						}
					}
					if (lastY > currentY) {
						/*調整したい場合はisValidVerticalDirectionの引数の10を変更する*/
						if (isValidVerticalDirection((int)lastX, (int)currentX, (int)lastY, (int)currentY, 10)) {
							if (currentPage >= numberofPage - 1) {
								currentPage = numberofPage - 1;
								break;
							}
							next();
						}
					}
				}	
				System.gc();
				return true;
			}
		});
		currentPage = 0;
		addNextLayout(currentPage);
		return root;
	}
	
	/**
	 * Steps the index before building, so addNextLayout receives the new page. The handler has
	 * already refused the last page, so the result stays in 0..numberofPage-1.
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
	 * Calls showNext, not showPrevious. The earlier page is appended as the newest child, so
	 * moving forward in the flipper reaches it, and only the animations show the direction.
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
		
		// Screen size in pixels. Sizes below scale a 1920x1080 design to it, multiplying before
		// dividing to keep precision; on a 1280x720 display, 1280*1606/1920 = 1070 and
		// 720*864/1080 = 576.
		Display mDisplay = getActivity().getWindowManager().getDefaultDisplay();
		Point size = new Point();
		mDisplay.getSize(size);
		
		FrameLayout flp01,flp11;
		LinearLayout ll,llp01,llp1,llp11;
		ImageView ivp01,ivp21,iv;
				
		switch (page) {
		case 0:
			
			flp01 = new FrameLayout(getActivity());
			flp01.setLayoutParams(params);
			
			//background
			llp01 = new LinearLayout(getActivity());
			llp01.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			llp01.setOrientation(LinearLayout.VERTICAL);
			llp01.setGravity(Gravity.CENTER);
			flp01.addView(llp01);
			
			ivp01 = new ImageView(getActivity());
			ivp01.setLayoutParams(new LinearLayout.LayoutParams(size.x*1606/1920, size.y*864/1080));
			ivp01.setBackgroundResource(R.drawable.img07101);
			llp01.addView(ivp01);
			
			vf.addView(flp01);
			break;
		case 1:
			
			// Page 1 is a frame with a centered white box that wraps the inner flipper, plus a
			// slide icon drawn over it.
			flp11 = new FrameLayout(getActivity());
			flp11.setLayoutParams(params);
			
			//background
			llp1 = new LinearLayout(getActivity());
			llp1.setLayoutParams(new LinearLayout.LayoutParams(params));
			llp1.setOrientation(LinearLayout.VERTICAL);
			llp1.setGravity(Gravity.CENTER);
			flp11.addView(llp1);
			
			llp11 = new LinearLayout(getActivity());
			llp11.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
			llp11.setOrientation(LinearLayout.VERTICAL);
			llp11.setGravity(Gravity.CENTER);
			llp11.setBackgroundColor(Color.WHITE);
			llp1.addView(llp11);
			
			vpch07p2 = new ViewFlipper(getActivity());
			vpch07p2.setLayoutParams(params);
			// Returning true consumes the gesture. Under Android touch dispatch, drags that start
			// on the inner flipper reach this listener and not the outer one.
			vpch07p2.setOnTouchListener(new View.OnTouchListener() {	
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if(vpch07p2.isFlipping()){
						return false;
					}
					switch(event.getAction())
					{
					case MotionEvent.ACTION_DOWN:
						lastX2 = event.getX();
						lastY2 = event.getY();
						break;
					case MotionEvent.ACTION_UP:
						float currentX = event.getX();
						float currentY = event.getY();
						// A right drag goes back and a left drag goes forward, each needing at
						// least 20 px horizontally. A move of at most 10 px in x that fails both
						// tests counts as a tap and goes forward. The index is stepped before the
						// range check; past either end it wraps to the other end and shows that
						// image.
						if (lastX2 < currentX && isValidHorizontalDirection((int)lastX2, (int)currentX, (int)lastY2, (int)currentY, 20)) {
							currentPage2--;
							if (currentPage2 < 0) {
								currentPage2 = numberofPage2-1;
							}
							prev2();
						} else if (lastX2 > currentX && isValidHorizontalDirection((int)lastX2, (int)currentX, (int)lastY2, (int)currentY, 20)) {
							currentPage2++;
							if (currentPage2 > numberofPage2-1) {
								currentPage2 = 0;
							}
							next2();
						} else if(Math.abs(lastX2 - currentX) <= 10) {
							// タップは次の画像へ
							currentPage2++;
							if (currentPage2 > numberofPage2-1) {
								currentPage2 = 0;
							}
							next2();
						}
						break;
					}	
					return true;
				}
			});
			
			// The inner index restarts at 0 each time page 1 is built, so coming back to this page
			// shows the first image again.
			currentPage2 = 0;
			addNextLayout2(currentPage2);
			
			llp11.addView(vpch07p2);
			
			ivp21 = new ImageView(getActivity());
			ivp21.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			ivp21.setImageResource(R.drawable.icon_slide);
			// Offsets the icon with the same 1920x1080 scaling; on a full-HD display it sits 1610
			// px across and 190 px down.
			ivp21.setTranslationX(size.x*1610/1920);
			ivp21.setTranslationY(size.y*190/1080);
			flp11.addView(ivp21);

			vf.addView(flp11);
			break;
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
			ll = new LinearLayout(getActivity());
			ll.setLayoutParams(params);
			ll.setOrientation(LinearLayout.VERTICAL);
			ll.setBackgroundResource(imgResource[page]);
			
			iv = new ImageView(getActivity());
			iv.setLayoutParams(params);
			iv.setImageResource(imgResource[page]);
			
			vf.addView(ll);
			break;
		default:
			break;
		}
	}
	
	private void removeLayout() {
		// Runs after showNext. Once three children exist it drops index 0, leaving the page being
		// left (still animating out) and the page just shown.
		if (vf.getChildCount() > 2) {
			vf.removeViewAt(0);
			System.gc();
		}
	}
	
	/**
	 * 次の画像へ切り替える
	 */
	public void next2() {
		// Leaves the index alone, because the caller has already stepped and wrapped currentPage2.
		// It builds that image, animates and trims.
		addNextLayout2(currentPage2);
		vpch07p2.setInAnimation(AnimationUtils.loadAnimation(getActivity(),
				R.anim.push_right_in));
		vpch07p2.setOutAnimation(AnimationUtils.loadAnimation(getActivity(),
				R.anim.push_right_out));
		vpch07p2.showNext();
		removeLayout2();
	}
	/**
	 * 前の画像へ切り替える
	 */
	public void prev2() {
		// Like next2, it appends and calls showNext; only the animation pair differs.
		addNextLayout2(currentPage2);
		vpch07p2.setInAnimation(AnimationUtils.loadAnimation(getActivity(),
				R.anim.push_left_in));
		vpch07p2.setOutAnimation(AnimationUtils.loadAnimation(getActivity(),
				R.anim.push_left_out));
		vpch07p2.showNext();
		removeLayout2();
	}
	
	/**
	 * 画像のレイアウトを追加する
	 * @param page
	 */
	private void addNextLayout2(int page) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		
		Display mDisplay = getActivity().getWindowManager().getDefaultDisplay();
		Point size = new Point();
		mDisplay.getSize(size);
		
		LinearLayout ll;
		ImageView iv;
		// Every index from 0 to 11 gets the same layout, an image scaled from the display that
		// shows imgResource2[page]. Any other value adds nothing.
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
			//背景のレイアウト設定
			ll = new LinearLayout(getActivity());
			ll.setLayoutParams(params);
			ll.setOrientation(LinearLayout.VERTICAL);
			
			iv = new ImageView(getActivity());
			iv.setLayoutParams(new LinearLayout.LayoutParams(size.x*1606/1920, size.y*864/1080));

			iv.setImageResource(imgResource2[page]);
			ll.addView(iv);
			
			vpch07p2.addView(ll);
			break;		
		default:
			break;
		}
	}
	
	
	/**
	 * Applies the same two-child trim as removeLayout to the inner flipper.
	 */
	private void removeLayout2() {
		if (vpch07p2.getChildCount() > 2) {
			vpch07p2.removeViewAt(0);
			System.gc();
		}
	}
	
	/**
	 * タッチイベントを取得する時の条件設定メソッド
	 * @param jarak 最小移動距離
	 */
	private boolean isValidHorizontalDirection(int x1, int x2, int y1, int y2, int jarak){
		boolean bret 	= 	false;
		
			// Compares squared distances, so no square root is needed. It accepts when |dx| >=
			// jarak and dy^2 < dx^2*2/3 (integer division). For example, dx=30 and dy=20 give 900
			// >= 400 and 400 < 600, so true; dy=25 gives 625, which is not below 600, so false.
			int i	=	x1-x2;
			i		*=	i;
			int j	=	y1-y2;
			j		*=	j;
			if(i >= jarak*jarak){
				if(j < i*2/3){
					bret = true;
				}
			}
		return bret;
	}
	
	/**
	 * タッチイベントを取得する時の条件設定メソッド
	 * @param jarak 最小移動距離
	 */
	private boolean isValidVerticalDirection(int x1, int x2, int y1, int y2, int jarak){
		boolean bret 	= 	false;
		
			// Mirrors the horizontal test with the axes swapped. With jarak 10, dy=12 and dx=9
			// give 144 >= 100 and 81 < 96, so accepted; dx=10 gives 100, which is not below 96, so
			// rejected.
			int i	=	x1-x2;
			i		*=	i;
			int j	=	y1-y2;
			j		*=	j;
			if(j >= jarak*jarak){
				if(i < j*2/3){
					bret = true;
				}
			}
		return bret;
	}
}
