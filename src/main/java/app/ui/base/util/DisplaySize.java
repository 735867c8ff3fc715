/*
 * Measures the default display's full pixel size once and caches it in a lazily created singleton.
 * The first getSize call needs AppContext to hold a context, because the window service is taken
 * from it. The cached Point keeps the orientation of that first measurement, so later rotations do
 * not change the reported width.
 */
package app.ui.base.util;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

import app.ui.base.AppContext;

/**
 * Retrieves display width and height using Display API.
 */
public class DisplaySize {
    private static DisplaySize instance;
    Point size;

    private DisplaySize() {

    }

    public static DisplaySize getInstance() {
        if (instance == null)
            instance = new DisplaySize();

        return instance;
    }

    public Point getSize() {
        if (size == null) {
            WindowManager wm = (WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics realMetrics = new DisplayMetrics();
            // The metrics are filled on every path but read only in the fallback below
            // ICE_CREAM_SANDWICH.
            display.getMetrics(realMetrics);
            size = new Point();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                try {
                    Method getRealSize = Display.class.getMethod("getRealSize", Point.class);
                    getRealSize.invoke(display, size);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                try {
                    size.x = (Integer) Display.class.getMethod("getRawWidth").invoke(display);
                    size.y = (Integer) Display.class.getMethod("getRawHeight").invoke(display);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                size.x = realMetrics.widthPixels;
                size.y = realMetrics.heightPixels;
            }
        }

        return size;
    }

    public int getWidth() {
        return getSize().x;
    }

}
