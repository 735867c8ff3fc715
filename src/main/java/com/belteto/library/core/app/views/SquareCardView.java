/*
 * A CardView measured as a square whose side follows the width constraint.
 */
package com.belteto.library.core.app.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class SquareCardView extends CardView {


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as both specs, so height gets the same mode and size; an exact
        // width of 300px also makes the height exactly 300px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public SquareCardView(Context context) {
        super(context);
    }

    public SquareCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
