/*
 * Checks that CropImageView recomputes its image matrix when a drawable arrives after the view has
 * been laid out.
 */
package com.briderio.app.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CropImageViewTest {

    @Test
    public void anImageSetAfterLayoutIsCroppedToTheView() {
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication(), null);
        // Layout comes first, so the view already has its 1000 by 500 size when the image arrives.
        view.layout(0, 0, 1000, 500);
        // An image that arrives later, as a loaded one does: 800x800 in 1000x500 is scaled by
        // 1000 / 800 + 0.1.
        view.setImageDrawable(new BitmapDrawable(view.getResources(), Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888)));

        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        // 1000 / 800 is 1.25, and adding 0.1 gives 1.35, the same scale on both axes.
        assertEquals(1.35f, values[Matrix.MSCALE_X], 0.001f);
        assertEquals(1.35f, values[Matrix.MSCALE_Y], 0.001f);
    }
}
