/*
 * Lays out a scrollable row of checkable filter buttons, one per item, and reports each check
 * change together with its item. Size, spacing, single-selection mode and button layout come from
 * XML attributes read in the constructor, which also inflates the container row.
 * setFilterItemBinder must be called before setItems, because setItems rebuilds every button at
 * once and asks the binder for each label and drawable. In single-selection mode, checking a
 * button unchecks the one checked before.
 */
package com.belteto.library.core.app.views.horizontal_filters;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Space;

import app.resource.AppLayouts;
import app.library.core.common.Styleables;
import app.resource.ViewIds;
import app.ui.base.util.LayoutUtils;

import java.util.ArrayList;
import java.util.List;

public class HorizontalFilterView<T> extends HorizontalScrollView implements CompoundButton.OnCheckedChangeListener {

    /**
     * The last button checked. It is reset to null on uncheck and by setItems, and
     * single-selection mode unchecks it when another button gets checked.
     */
    private CompoundButton selectedButton = null;
    private FilterItemBinder <T> filterItemBinder;
    private int itemHeight, itemWidth, itemLayout, itemSpacing;
    private boolean singleSelection = false;
    private OnFilterClickListener<T> onFilterClickListener;
    private LinearLayout chipGroup;
    private List<T> items;

    public HorizontalFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, Styleables.HorizontalFilterView, 0, 0);

        if(a.hasValue(Styleables.HorizontalFilterView_item_width))
            itemWidth = (int) a.getDimension(Styleables.HorizontalFilterView_item_width, 0);

        if(a.hasValue(Styleables.HorizontalFilterView_item_height))
            itemHeight = (int) a.getDimension(Styleables.HorizontalFilterView_item_height, 0);

        if(a.hasValue(Styleables.HorizontalFilterView_single_selection))
            singleSelection = a.getBoolean(Styleables.HorizontalFilterView_single_selection, false);

        if(a.hasValue(Styleables.HorizontalFilterView_item_spacing))
            itemSpacing = (int) a.getDimension(Styleables.HorizontalFilterView_item_spacing, 0);

        // Falls back to view_filter. The layout's root must be a CompoundButton, since
        // addFilterItems casts it.
        itemLayout = a.getResourceId(Styleables.HorizontalFilterView_item_layout, AppLayouts.view_filter);

        a.recycle();

        // The container must hold a LinearLayout with id chipGroup; buttons and spacers are added
        // to it.
        inflate(getContext(), AppLayouts.view_horizontal_chips_view, this);
        chipGroup = findViewById(ViewIds.chipGroup);
    }

    private void addFilterItems() {

        for(T item : items) {
            // Inflated without a parent, so the row gives the button default layout parameters.
            CompoundButton cb = (CompoundButton) inflate(getContext(), itemLayout, null);
            cb.setTag(item);

            CharSequence label = filterItemBinder.getLabel(item);
            if(label != null)
                cb.setText(label);

            // Only start and top padding are added to a size that is set. For example, width 80
            // with start padding 12 gives 92; with none set, the button wraps its label.
            if(itemWidth > 0)
                cb.setWidth(itemWidth + cb.getPaddingStart());
            if(itemHeight > 0)
                cb.setHeight(itemHeight + cb.getPaddingTop());

            filterItemBinder.getButtonDrawable(item, cb);
            cb.setOnCheckedChangeListener(this);
            chipGroup.addView(cb);

            // A spacer follows every button, the last included, so the row ends with a gap of
            // itemSpacing.
            if(itemSpacing > 0) {
                Space s = new Space(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemSpacing, LinearLayout.LayoutParams.MATCH_PARENT);
                s.setLayoutParams(params);
                chipGroup.addView(s);
            }
        }

        // In right-to-left layouts the list starts at the right end
        if(LayoutUtils.isRtl()) {
            // Runs 100 ms later rather than at once, after the buttons just added have had a
            // chance to be laid out.
            postDelayed(()-> fullScroll(HorizontalScrollView.FOCUS_RIGHT), 100);
        }
    }

    public interface OnFilterClickListener<T> {
        void onFilterSelected(T filterItem, boolean isSelected);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Unchecking the previous button calls this method again for it, which clears
        // selectedButton and reports its deselection first. For example, with A checked, checking
        // B reports (A, false) then (B, true). When the button being unchecked is selectedButton
        // itself, setChecked(false) changes nothing and fires no callback.
        if(singleSelection) {
            if(selectedButton != null) selectedButton.setChecked(false);
        }

        // Without single selection this tracks only the latest change, not every checked button.
        if(isChecked)
            selectedButton = buttonView;
        else selectedButton = null;

        T filterItem = (T) buttonView.getTag();

        if(onFilterClickListener != null) {
            onFilterClickListener.onFilterSelected(filterItem, isChecked);
        }
    }

    public void setFilterItemBinder(FilterItemBinder<T> filterItemBinder) {
        this.filterItemBinder = filterItemBinder;
    }

    /**
     * Items are copied into an internal list, so later changes to the caller's list don't reach
     * this view. Old buttons are removed, and no button starts selected.
     */
    public void setItems(List<T> items) {

        if(this.items == null)
            this.items = new ArrayList<>();

        this.items.clear();
        this.items.addAll(items);
        chipGroup.removeAllViews();
        selectedButton = null;
        addFilterItems();
    }

    public void setOnFilterClickListener(OnFilterClickListener<T> onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }
}
