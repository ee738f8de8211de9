package com.example.syneren;

/**
 * An interface definition for a callback to be invoked when a view is scrolled.
 */
public interface ScrollViewListener {
    /**
     * Receives the new scroll offsets first, then the previous ones.
     */
    void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY);
}
