/*
 * Gives library code the layout ids it inflates without importing the app's R. Each field holds
 * the same int as its R counterpart, so if a layout file is renamed, the right-hand side here must
 * be renamed too.
 */
package app.resource;

import com.briderio.app.R;

/**
 * Layout resource ids used by the core and view libraries, as aliases of the generated R.
 */
public final class AppLayouts {
    public static final int activity_web_view = R.layout.activity_web_view;
    public static final int dlg_list = R.layout.dlg_list;
    public static final int activity_walkthrough = R.layout.activity_walkthrough;
    public static final int fragment_walkthrough_slide = R.layout.fragment_walkthrough_slide;
    public static final int item_tag = R.layout.item_tag;
    public static final int view_filter = R.layout.view_filter;
    public static final int view_horizontal_chips_view = R.layout.view_horizontal_chips_view;
    public static final int view_mobile_input = R.layout.view_mobile_input;
    public static final int view_horizontal_list = R.layout.view_horizontal_list;
}
