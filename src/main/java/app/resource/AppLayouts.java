package app.resource;

import com.briderio.app.R;

/**
 * Layout resource ids used by the core library, as aliases of the generated R.
 */
public final class AppLayouts {
    public static final int activity_web_view = R.layout.activity_web_view;
    public static final int dlg_list = R.layout.dlg_list;
}
