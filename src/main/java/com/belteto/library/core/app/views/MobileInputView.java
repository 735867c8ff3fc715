/*
 * A phone-number input that inflates a layout holding a CountryCodePicker and an EditText. init
 * finds both children, applies the MobileInputView styleable attributes (text color, hint, start
 * and end drawables, country picking) and registers the EditText as the picker's carrier-number
 * field. The picker then checks the typed number and reports validity through a callback that
 * stores it in valid and forwards it to OnValidityChangeListener. The getters and setters delegate
 * to the picker or the EditText, so they rely on init, which both constructors run.
 */
package com.belteto.library.core.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.resource.AppLayouts;
import com.corelib.base.res.Colors;
import com.corelib.base.res.Styleables;
import app.resource.ViewIds;

import com.hbb20.CountryCodePicker;

import java.util.Locale;

public class MobileInputView extends LinearLayout {
    /**
     * Set by init from the inflated layout; every country-related getter and setter goes through
     * it.
     */
    CountryCodePicker ccp;
    EditText mobileEditText;
    /**
     * false until the picker first reports a validity change.
     */
    private boolean valid = false;
    private OnValidityChangeListener onValidityChangeListener;

    public MobileInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MobileInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public String getCode() {
        // The selected country's calling code as digits, without a plus or the national number.
        return ccp.getSelectedCountryCode();
    }

    /**
     * Gets the full number with a leading plus.
     *
     * @return the mobile
     */
    public String getMobile() {
        return ccp.getFullNumberWithPlus();
    }

    public EditText getMobileEditText() {
        return mobileEditText;
    }

    public void setCountryCode(String countryCode) {
        // Auto-detection is turned off first so it can't replace the chosen country;
        // resetToDefaultCountry then applies the name code (such as US) at once.
        ccp.setAutoDetectedCountry(false);
        ccp.setDefaultCountryUsingNameCode(countryCode);
        ccp.resetToDefaultCountry();
    }

    /**
     * Sets error.
     *
     * @param errorText the error text
     */
    public void setError(String errorText) {
        mobileEditText.setError(errorText);
    }

    /**
     * Sets ime options.
     *
     * @param options ime options
     */
    public void setImeOptions(int options) {
        mobileEditText.setImeOptions(options);
    }

    public void setMobile(String mobileNumberAndCountryCode) {
        // The picker takes the country from the number's prefix and puts the rest into the
        // EditText.
        ccp.setFullNumber(mobileNumberAndCountryCode);
    }

    public void setOnMobileValidityChange(OnValidityChangeListener onValidityChangeListener) {
        // Only one listener is kept; a new one replaces the previous one.
        this.onValidityChangeListener = onValidityChangeListener;
    }

    /**
     * Sets typeface.
     *
     * @param tf the tf
     */
    public void setTypeface(Typeface tf) {
        mobileEditText.setTypeface(tf);
        ccp.setTypeFace(tf);
    }

    /**
     * Init.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    private void init(Context context, AttributeSet attrs) {
        // Adds the layout's views as children of this LinearLayout, so the findViewById calls
        // below can find them.
        inflate(context, AppLayouts.view_mobile_input, this);

        ccp = findViewById(ViewIds.ccp);
        mobileEditText = findViewById(ViewIds.mobile_editText);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, Styleables.MobileInputView, 0, 0);
        // Defaults to the picker's current content color when the attribute is absent; the same
        // color is then used for the dialog text, the EditText and the picker.
        int inputTextColor = ccp.getContentColor();
        if (a.hasValue(Styleables.MobileInputView_input_text_color)) {
            inputTextColor = a.getColor(Styleables.MobileInputView_input_text_color, 0);
        }

        if (a.hasValue(Styleables.MobileInputView_input_hint)) {
            String hint = a.getString(Styleables.MobileInputView_input_hint);
            mobileEditText.setHint(hint);
        }

        mobileEditText.setTextLocale(Locale.ENGLISH);

        // 0 means no drawable to setCompoundDrawablesRelativeWithIntrinsicBounds.
        int inputDrawableStart = 0;
        if (a.hasValue(Styleables.MobileInputView_input_drawable_start)) {
            inputDrawableStart = a.getResourceId(Styleables.MobileInputView_input_drawable_start, 0);
        }

        int inputDrawableEnd = 0;
        if (a.hasValue(Styleables.MobileInputView_input_drawable_end)) {
            inputDrawableEnd = a.getResourceId(Styleables.MobileInputView_input_drawable_end, 0);
        }

        // Only applied when the attribute is present; otherwise the picker keeps its own default.
        if (a.hasValue(Styleables.MobileInputView_country_pick_enabled)) {
            boolean ccpClickable = a.getBoolean(Styleables.MobileInputView_country_pick_enabled, true);
            ccp.setCcpClickable(ccpClickable);
        }

        // Relative drawables follow layout direction, so in right-to-left layouts the start
        // drawable appears on the right.
        mobileEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(inputDrawableStart, 0, inputDrawableEnd, 0);
        // Links the picker to the EditText, which getMobile and the validity callback below depend
        // on.
        ccp.registerCarrierNumberEditText(mobileEditText);
        ccp.setDialogTextColor(inputTextColor);
        mobileEditText.setTextColor(inputTextColor);
        ccp.setContentColor(inputTextColor);
        ccp.setDialogBackgroundColor(getResources().getColor(Colors.colorPrimaryLight));
        ccp.setPhoneNumberValidityChangeListener(isValidNumber -> {
            valid = isValidNumber;
            if (onValidityChangeListener != null) {
                onValidityChangeListener.onValidityChanged(valid);
            }
        });

        // isClickable reflects android:clickable, read earlier by the View constructor; false
        // disables typing and picking, overriding country_pick_enabled.
        if (!isClickable()) {
            mobileEditText.setEnabled(false);
            ccp.setCcpClickable(false);
        }
        a.recycle();

    }

    public interface OnValidityChangeListener {
        void onValidityChanged(boolean valid);
    }

}
