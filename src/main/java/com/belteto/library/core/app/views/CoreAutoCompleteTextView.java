/*
 * An autocomplete text field that holds a list of items of type D and the one currently chosen,
 * keeping the shown text and the chosen item in step through setData. setDataList has to come
 * before any non-null setData, because the lookup walks dataList. With no list, that call throws
 * inside the try and the exception is only printed. Filtering is allowed at any text length, and
 * the two listener types are only stored and returned.
 */
package com.belteto.library.core.app.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.List;

public class CoreAutoCompleteTextView<D> extends AppCompatAutoCompleteTextView {

    /**
     * Searched by setData with equals; setDataList stores the caller's list itself, so later
     * changes to that list show up here.
     */
    protected List<D> dataList;
    /**
     * Holds the matched list element rather than the argument passed to setData; null when nothing
     * is chosen.
     */
    protected D data = null;
    private OnDataSelectedListener onDataSelectedListener;
    private OnDataListener onDataListener;

    public CoreAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public D getData() {
        return data;
    }



    public List<D> getDataList() {
        return dataList;
    }

    public OnDataListener getOnDataListener() {
        return onDataListener;
    }

    public OnDataSelectedListener getOnDataSelectedListener() {
        return onDataSelectedListener;
    }

    /**
     * Example with list [A, B, C]: B selects index 1; a value not in the list clears the text and
     * stores null.
     */
    public void setData(D value) {
        try {
            if (value == null) {
                data = null;
                // A null value clears data and the text.
                setText("", false);
            } else {
                // Ends on the matching index, or on the list size when nothing matches.
                int i = 0;
                for (int index = 0; index < dataList.size(); index++) {
                    // equals is called on the list element, so a null element throws, and the
                    // catch below swallows it.
                    if (dataList.get(index).equals(value))
                        break;
                    i++;
                }
                // The false argument sets the text without filtering, so no dropdown opens; the
                // shown text is the element's toString.
                setText(i < dataList.size() ? dataList.get(i).toString() : "", false);
                if (i < dataList.size())
                    data = dataList.get(i);
                else
                    data = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public void setDataList(List<D> list) {
        this.dataList = list;
    }


    /**
     * Returning true lets filtering and the dropdown start even with empty text, instead of
     * waiting for the threshold length.
     */
    @Override
    public boolean enoughToFilter() {
        return true;
    }

    public void setOnDataListener(OnDataListener onDataListener) {
        this.onDataListener = onDataListener;
    }

    public void setOnDataSelectedListener(OnDataSelectedListener<D> onDataSelectedListener){
        this.onDataSelectedListener = onDataSelectedListener;
    }

    public interface OnDataListener {
    }


    public CoreAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnDataSelectedListener<D>{
    }
}
