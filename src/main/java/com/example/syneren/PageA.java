/*
 * Fragment built from the pagea layout; newInstance ignores its context and sets no arguments, so
 * all the repeated pages are alike.
 */
package com.example.syneren;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syneren.R;

/**
 * The page that ViewPagerAdapterCh02 repeats, inflated from layout pagea.
 */
public class PageA extends Fragment {

	public static Fragment newInstance(Context context) {
		PageA f = new PageA();
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The chapter 2 adapter test expects the first child of this inflated root to be a
		// FrameLayout.
		return inflater.inflate(R.layout.pagea, null);
	}
}
