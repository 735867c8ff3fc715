/*
 * Gives every RecyclerView item the same fixed inset on each side, set once at construction either
 * as one value for all four sides or as four separate values.
 */
package com.belteto.library.core.app.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int left;
    private int right;
    private int top;
    private int bottom;

    public SpacingItemDecoration (int space) {
        left = space;
        top = space;
        right = space;
        bottom = space;
    }

    public SpacingItemDecoration (
                                int left,
                                int top,
                                int right,
                                int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Neighbouring items' offsets add up, so a space of 8 leaves 16 px between items and 8 px at
     * the list edges.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = left;
        outRect.right = right;
        outRect.bottom = bottom;
        outRect.top = top;
    }
}
