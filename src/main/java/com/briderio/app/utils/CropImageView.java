/*
 * An image view that scales its drawable to fill the padded view and crops the overflow around a
 * focus point, centred by default with focusX and focusY at 0.5. The constructor sets the MATRIX
 * scale type, and the matrix is recomputed whenever the drawable or the view size changes.
 */
package com.briderio.app.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {
	private float focusX = 0.5f;
	private float focusY = 0.5f;

	public CropImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private void updateImageMatrix() {
		final Matrix matrix = getImageMatrix();
		int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
		int drawableWidth = 0;
		int drawableHeight = 0;

		if (getDrawable() != null) {
			drawableWidth = getDrawable().getIntrinsicWidth();
			drawableHeight = getDrawable().getIntrinsicHeight();
		}

		float dx;
		float dy;

		// Compares aspect ratios by cross-multiplying: a drawable wider relative to the view is
		// scaled to the view's height, otherwise to its width.
		if (drawableWidth * viewHeight > viewWidth * drawableHeight) {
			dx = viewHeight;
			dy = drawableHeight;
		} else {
			dx = viewWidth;
			dy = drawableWidth;
		}

		// The extra 0.1 scales slightly beyond a plain fit; for a 400x300 view and an 800x600
		// drawable the ratios tie, so scale is 400/800 + 0.1 = 0.6 and the source window is
		// 666.7x500.
		float scale = (float) (dx / dy + 0.1);
		float width = viewWidth / scale;
		float height = viewHeight / scale;

		// Focus 0 keeps the left or top edge and 1 the right or bottom; in the example x = (800 -
		// 666.7) * 0.5 = 66.7 and y = 50.
		float x = (drawableWidth - width) * focusX;
		float y = (drawableHeight - height) * focusY;
		// FILL stretches the source window onto the padded content area.
		matrix.setRectToRect(new RectF(x, y, x + width, y + height), new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.FILL);
		setImageMatrix(matrix);
	}

	public void setScale(float scaleX) {

	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// The matrix depends on the drawable's size too, so a later image gets its own.
		updateImageMatrix();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The first real size is known here, so the matrix is redone with it.
		updateImageMatrix();
	}

	public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setScaleType(ScaleType.MATRIX);
	}
}
