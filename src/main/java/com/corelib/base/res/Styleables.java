/*
 * Re-exports the CoreSpinner and MobileInputView attribute arrays with their index constants. Each
 * index is a position in the TypedArray obtained with the array of the same prefix, so
 * MobileInputView_input_hint works only with MobileInputView. The simple name matches the
 * Styleables in app.library.core.common, so an import must choose one.
 */
package com.corelib.base.res;

import com.briderio.app.R;

/**
 * Attribute sets of the input views, as aliases of the generated R.
 */
public final class Styleables {
    public static final int[] CoreSpinner = R.styleable.CoreSpinner;
    public static final int CoreSpinner_hint = R.styleable.CoreSpinner_hint;

    public static final int[] MobileInputView = R.styleable.MobileInputView;
    public static final int MobileInputView_input_text_color = R.styleable.MobileInputView_input_text_color;
    public static final int MobileInputView_input_hint = R.styleable.MobileInputView_input_hint;
    public static final int MobileInputView_input_drawable_start = R.styleable.MobileInputView_input_drawable_start;
    public static final int MobileInputView_input_drawable_end = R.styleable.MobileInputView_input_drawable_end;
    public static final int MobileInputView_country_pick_enabled = R.styleable.MobileInputView_country_pick_enabled;
}
