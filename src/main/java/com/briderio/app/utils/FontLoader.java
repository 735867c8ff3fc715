/*
 * Creates a new Typeface from a font file in the app's assets on every call, with no caching.
 */
package com.briderio.app.utils;

import android.content.Context;
import android.graphics.Typeface;

public class FontLoader {
    public static Typeface loadFont(Context context){
        return Typeface.createFromAsset(context.getAssets(), "karazah_font.otf");
    }
}
