/*
 * Lets the caller supply each item's button label and drawable for a filter row.
 */
package com.belteto.library.core.app.views.horizontal_filters;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

public abstract class FilterItemBinder<T> {

    abstract public CharSequence getLabel(T t);

    abstract public Drawable getButtonDrawable (T t, CompoundButton compoundButton);

}
