/*
 * A text view made square by copying its measured width into its height.
 */
package com.belteto.library.core.app.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SquareTextView extends AppCompatTextView {

    public SquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The text is measured normally first, then the height is replaced by the width; a
        // 120px-wide result becomes 120 by 120 whatever height the text needed.
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
}
