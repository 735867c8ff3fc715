/*
 * Shows an optional title, a horizontally scrolling list of FastAdapter items and an optional
 * "more" link that starts a given Intent. The constructor reads the layout, spacing and title
 * attributes and inflates the chosen layout into this view. It then wires the list to a fresh
 * FastItemAdapter. A custom layout must contain the title, more and recycler view ids, since they
 * are looked up right after inflating.
 */
package com.belteto.library.core.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resource.AppLayouts;
import app.library.core.common.Styleables;
import app.resource.ViewIds;
import app.ui.base.util.DisplayDimens;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import com.belteto.library.core.app.views.SpacingItemDecoration;

import java.util.List;

public class HorizontalListView extends RelativeLayout {

    protected RecyclerView dataRecycler;
    protected TextView titleView, moreView;
    protected FastItemAdapter<AbstractItem> adapter;
    protected int spacing;

    public FastItemAdapter<AbstractItem> getItemAdapter() {
        return adapter;
    }

    /**
     * Replaces the whole list with the given items through the adapter.
     */
    public void setDataItems(List<AbstractItem> items) {
        adapter.set(items);
    }

    /**
     * The link stays hidden until this is called; each call replaces its click action.
     */
    public void setMoreIntent(Intent intent) {
        moreView.setVisibility(VISIBLE);
        moreView.setOnClickListener(v -> getContext().startActivity(intent));
    }


    public void setTitle(String title) {
        // A null or empty title hides the title view so it takes no space.
        if(TextUtils.isEmpty(title)) {
            titleView.setVisibility(GONE);
        }
        else {
            titleView.setVisibility(VISIBLE);
            titleView.setText(title);
        }
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, Styleables.HorizontalListView, 0, 0);
        int layout = AppLayouts.view_horizontal_list;
        if(a.hasValue(Styleables.HorizontalListView_layout))
            layout = a.getResourceId(Styleables.HorizontalListView_layout, AppLayouts.view_horizontal_list);

        // Item spacing defaults to the small margin unless the spacing attribute sets it.
        spacing = DisplayDimens.getMarginSmall();
        if(a.hasValue(Styleables.HorizontalListView_spacing))
            spacing = (int) a.getDimension(Styleables.HorizontalListView_spacing, 0);

        inflate(getContext(), layout, this);

        titleView = findViewById(ViewIds.title_TextView);
        moreView = findViewById(ViewIds.more_TextView);
        dataRecycler = findViewById(ViewIds.data_RecyclerView);
        // Nested scrolling is off, so this list doesn't take part in an enclosing parent's nested
        // scroll.
        dataRecycler.setNestedScrollingEnabled(false);

        // The title is read before recycle, since the TypedArray can't be used afterwards. It is
        // applied only once the views exist.
        String title = "";
        if(a.hasValue(Styleables.HorizontalListView_title))
            title = a.getString(Styleables.HorizontalListView_title);

        a.recycle();

        setTitle(title);

        // The large margin goes below the "more" link, which starts hidden.
        int margin = DisplayDimens.getMarginLarge();
        moreView.setPadding(0, 0, 0, margin);
        moreView.setVisibility(GONE);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);

        adapter = new FastItemAdapter<>();
        dataRecycler.setLayoutManager(layoutManager);
        // Spacing is applied on the left and right only. With spacing 8, neighbouring items sit 16
        // px apart, the ends get 8 px, and there is no vertical inset.
        dataRecycler.addItemDecoration(new SpacingItemDecoration(spacing, 0, spacing, 0));
        dataRecycler.setAdapter(adapter);
    }
}
