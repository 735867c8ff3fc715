/*
 * Stand-in for the audio visualizer library's wave view (see base/BaseVisualizer.java): draws the
 * captured wave form as a line across the view.
 */
package com.gauravk.audiovisualizer.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.gauravk.audiovisualizer.base.BaseVisualizer;

public class WaveVisualizer extends BaseVisualizer {

    public WaveVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bytes == null || bytes.length < 2) {
            return;
        }
        float step = (float) getWidth() / (bytes.length - 1);
        float middle = getHeight() / 2f;
        for (int i = 1; i < bytes.length; i++) {
            // Wave form bytes are unsigned 8-bit samples centred on 128.
            float from = middle + ((bytes[i - 1] & 0xFF) - 128) * middle / 128f;
            float to = middle + ((bytes[i] & 0xFF) - 128) * middle / 128f;
            canvas.drawLine((i - 1) * step, from, i * step, to, paint);
        }
    }
}
