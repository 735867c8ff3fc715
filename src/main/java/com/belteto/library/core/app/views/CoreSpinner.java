/*
 * A spinner that holds a list of Data items and a chosen item, and selects the matching position
 * through setData. setDataList has to come first, since setData reads dataList for null and
 * non-null values alike. With no list, setData throws inside the try and the exception is only
 * printed. The constructors chain down to the five-argument one, which calls AppCompatSpinner and
 * then reads the CoreSpinner styleable attributes from the theme.
 */
package com.belteto.library.core.app.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import com.corelib.base.res.Styleables;

import java.util.List;

public class CoreSpinner<Data> extends AppCompatSpinner {

    protected List<Data> dataList;
    /**
     * The matched list element, or null when the value passed is null or absent from the list.
     */
    protected Data data = null;
    private OnDataListener onDataListener;

    public CoreSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Data getData() {
        return data;
    }

    public List<Data> getDataList() {
        return dataList;
    }

    public OnDataListener getOnDataListener() {
        return onDataListener;
    }

    /**
     * Example with list [A, B, C]: B selects position 1; a value not in the list is handled as
     * null.
     */
    public void setData(Data value) {
        try {
            if (value == null) {
                data = null;
                // Selects the position equal to the list size, one past the last element; with [A,
                // B, C] that is position 3.
                setSelection(dataList.size());
            } else {
                // Ends on the matching index, or on the list size when nothing matches.
                int i = 0;
                for (int index = 0; index < dataList.size(); index++) {
                    if (dataList.get(index).equals(value))
                        break;
                    i++;
                }
                // With no match i stops at the list size, so the same past-the-end position as for
                // null is selected; D in [A, B, C] gives 3.
                setSelection(i);
                if (i < dataList.size())
                    data = dataList.get(i);
                else
                    data = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public void setDataList(List<Data> list) {
        this.dataList = list;
    }

    public void setOnDataListener(OnDataListener onDataListener) {
        this.onDataListener = onDataListener;
    }

    public void setHint(String hint) {

    }

    public CoreSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        // A mode of -1 (taken from the theme) and a null popup theme are passed on to the
        // AppCompatSpinner constructor.
        this(context, attrs, defStyleAttr, -1);
    }

    public CoreSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
        this(context, attrs, defStyleAttr, mode, null);
    }

    public CoreSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode, Resources.Theme popupTheme) {
        super(context, attrs, defStyleAttr, mode, popupTheme);
        // No default style or style resource is passed, so values come only from attrs and the
        // theme.
        TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, Styleables.CoreSpinner
                , 0, 0);
        if (ta.hasValue(Styleables.CoreSpinner_hint)) {
            ta.getString(Styleables.CoreSpinner_hint);
        }
        // Returns the TypedArray to the system pool; it must not be read after this.
        ta.recycle();
    }

    public void setOnDataSelectedListener(OnDataSelectedListener<Data> onDataSelectedListener) {

    }

    public interface OnDataListener {

    }

    public interface OnDataSelectedListener<Data> {

    }


}
