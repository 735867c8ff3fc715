/*
 * Re-exports three attribute arrays and their index constants so view classes here can read styled
 * attributes. Each int[] is what obtainStyledAttributes takes, and each int beside it is a
 * position in the TypedArray that call returns. An index is valid only with the array of the same
 * prefix.
 */
package app.library.core.common;

import com.briderio.app.R;

/**
 * Attribute sets of the view library, as aliases of the generated R.
 */
public final class Styleables {
    /**
     * This is the same array object as in R, not a copy, so writing to its elements would change
     * it for every reader.
     */
    public static final int[] TagsView = R.styleable.TagsView;
    public static final int TagsView_tag_border_color = R.styleable.TagsView_tag_border_color;
    public static final int TagsView_tag_background_color = R.styleable.TagsView_tag_background_color;
    public static final int TagsView_tag_max_width = R.styleable.TagsView_tag_max_width;
    public static final int TagsView_tag_cancel_color = R.styleable.TagsView_tag_cancel_color;
    public static final int TagsView_tag_text_color = R.styleable.TagsView_tag_text_color;

    public static final int[] HorizontalFilterView = R.styleable.HorizontalFilterView;
    public static final int HorizontalFilterView_item_width = R.styleable.HorizontalFilterView_item_width;
    public static final int HorizontalFilterView_item_height = R.styleable.HorizontalFilterView_item_height;
    public static final int HorizontalFilterView_single_selection = R.styleable.HorizontalFilterView_single_selection;
    public static final int HorizontalFilterView_item_spacing = R.styleable.HorizontalFilterView_item_spacing;
    public static final int HorizontalFilterView_item_layout = R.styleable.HorizontalFilterView_item_layout;

    public static final int[] HorizontalListView = R.styleable.HorizontalListView;
    /**
     * This is an index like the others, not a layout id; the layout reference is read from the
     * TypedArray at this position.
     */
    public static final int HorizontalListView_layout = R.styleable.HorizontalListView_layout;
    public static final int HorizontalListView_spacing = R.styleable.HorizontalListView_spacing;
    public static final int HorizontalListView_title = R.styleable.HorizontalListView_title;
}
