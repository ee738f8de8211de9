/*
 * Fragment that shows the page04ch01 layout; newInstance ignores its context and sets no
 * arguments, so every instance is alike.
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
 * Chapter 1 page: shows its art from layout page04ch01.
 */
public class Page04Ch01 extends Fragment {

	public static Fragment newInstance(Context context) {
		Page04Ch01 f = new Page04Ch01();
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With a null parent, the root's XML layout attributes are not applied, and the fragment
		// system adds the returned view to its container itself.
		return inflater.inflate(R.layout.page04ch01, null);
	}
}
