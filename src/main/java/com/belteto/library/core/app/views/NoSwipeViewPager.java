/*
 * A ViewPager that never intercepts touches from its pages and never handles touches itself, so
 * the page changes through setCurrentItem rather than swipes.
 */
package com.belteto.library.core.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoSwipeViewPager extends ViewPager {

    public NoSwipeViewPager(Context context) {
        this(context, null);
    }

    public NoSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touches always go on to the page views.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Nor handles a drag that no page consumed.
        return false;
    }

}
