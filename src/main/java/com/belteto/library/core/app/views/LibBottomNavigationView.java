/*
 * A BottomNavigationView that always shows labels on its items; the mode is set after super, so it
 * overrides any label mode given in XML or style. Both constructors pass through the
 * three-argument one.
 */
package com.belteto.library.core.app.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

public class LibBottomNavigationView extends BottomNavigationView {
    public LibBottomNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LibBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }
}
