/*
 * Declares a flat table of named int constants, each a public static final field with a
 * hexadecimal literal, so other code can refer to a number by name instead of writing it out.
 * There are no methods, no shared state and no required order of calls; the class holds only these
 * compile-time constants. The names are listed in ASCII order and the values rise strictly from
 * one field to the next, so every value in the table is distinct. Because each initializer is a
 * constant expression, the Java compiler copies the number into every class that reads the field.
 * Code compiled against one set of values keeps those numbers until it is recompiled.
 */
package app.resources.dimen;

/**
 * The class is final, so no subclass can add or hide constants under these names. It declares no
 * constructor, so Java supplies a public no-argument one, but an instance would carry no state
 * because every member is static.
 */
public final class Dimen {

    /**
     * Every value here has the same upper sixteen bits, 0x7f07; only the lower sixteen change from
     * field to field. As a worked number, 0x7f070001 is 2130706432 + 458752 + 1 = 2131165185. That
     * is below 0x7fffffff, so this value and every later one stay positive when read as a signed
     * int.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070001;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f070002;
    public static final int abc_action_bar_default_height_material = 0x7f070003;
    public static final int abc_action_bar_default_padding_end_material = 0x7f070004;
    public static final int abc_action_bar_default_padding_start_material = 0x7f070005;
    public static final int abc_action_bar_elevation_material = 0x7f070006;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070007;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f070008;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f070009;
    /**
     * The low part of the value counts up by one per field through this whole opening run of
     * names. Both the name order and the value order rise together, which is why a new name placed
     * between two existing ones would not get a number between theirs without shifting the rest.
     */
    public static final int abc_action_bar_stacked_max_height = 0x7f07000a;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000b;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000c;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07000d;
    public static final int abc_action_button_min_height_material = 0x7f07000e;
    public static final int abc_action_button_min_width_material = 0x7f07000f;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070010;
    public static final int abc_alert_dialog_button_bar_height = 0x7f070011;
    public static final int abc_alert_dialog_button_dimen = 0x7f070012;
    public static final int abc_button_inset_horizontal_material = 0x7f070013;
    public static final int abc_button_inset_vertical_material = 0x7f070014;
    public static final int abc_button_padding_horizontal_material = 0x7f070015;
    public static final int abc_button_padding_vertical_material = 0x7f070016;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f070017;
    /**
     * Mixed-case names such as this one sort by raw character code, not by letter alone. A
     * maintainer who adds a field must keep that byte order if the table is to stay sorted the way
     * the rest of the list is.
     */
    public static final int abc_config_prefDialogWidth = 0x7f070018;
    public static final int abc_control_corner_material = 0x7f070019;
    public static final int abc_control_inset_material = 0x7f07001a;
    public static final int abc_control_padding_material = 0x7f07001b;
    public static final int abc_dialog_corner_radius_material = 0x7f07001c;
    public static final int abc_dialog_fixed_height_major = 0x7f07001d;
    public static final int abc_dialog_fixed_height_minor = 0x7f07001e;
    public static final int abc_dialog_fixed_width_major = 0x7f07001f;
    public static final int abc_dialog_fixed_width_minor = 0x7f070020;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070021;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f070022;
    public static final int abc_dialog_min_width_major = 0x7f070023;
    public static final int abc_dialog_min_width_minor = 0x7f070024;
    public static final int abc_dialog_padding_material = 0x7f070025;
    public static final int abc_dialog_padding_top_material = 0x7f070026;
    public static final int abc_dialog_title_divider_material = 0x7f070027;
    /**
     * This _dark/_light pair has consecutive values, 0x7f070028 and 0x7f070029. Each field stores
     * only its int; no measurement, unit or fraction is held anywhere in this class, whatever the
     * name suggests.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f070028;
    public static final int abc_disabled_alpha_material_light = 0x7f070029;
    public static final int abc_dropdownitem_icon_width = 0x7f07002a;
    public static final int abc_dropdownitem_text_padding_left = 0x7f07002b;
    public static final int abc_dropdownitem_text_padding_right = 0x7f07002c;
    public static final int abc_edit_text_inset_bottom_material = 0x7f07002d;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f07002e;
    public static final int abc_edit_text_inset_top_material = 0x7f07002f;
    public static final int abc_floating_window_z = 0x7f070030;
    public static final int abc_list_item_height_large_material = 0x7f070031;
    public static final int abc_list_item_height_material = 0x7f070032;
    public static final int abc_list_item_height_small_material = 0x7f070033;
    public static final int abc_list_item_padding_horizontal_material = 0x7f070034;
    public static final int abc_panel_menu_list_width = 0x7f070035;
    public static final int abc_progress_bar_height_material = 0x7f070036;
    public static final int abc_search_view_preferred_height = 0x7f070037;
    public static final int abc_search_view_preferred_width = 0x7f070038;
    public static final int abc_seekbar_track_background_height_material = 0x7f070039;
    public static final int abc_seekbar_track_progress_height_material = 0x7f07003a;
    public static final int abc_select_dialog_padding_start_material = 0x7f07003b;
    public static final int abc_switch_padding = 0x7f07003c;
    public static final int abc_text_size_body_1_material = 0x7f07003d;
    public static final int abc_text_size_body_2_material = 0x7f07003e;
    public static final int abc_text_size_button_material = 0x7f07003f;
    public static final int abc_text_size_caption_material = 0x7f070040;
    public static final int abc_text_size_display_1_material = 0x7f070041;
    public static final int abc_text_size_display_2_material = 0x7f070042;
    public static final int abc_text_size_display_3_material = 0x7f070043;
    public static final int abc_text_size_display_4_material = 0x7f070044;
    public static final int abc_text_size_headline_material = 0x7f070045;
    public static final int abc_text_size_large_material = 0x7f070046;
    public static final int abc_text_size_medium_material = 0x7f070047;
    public static final int abc_text_size_menu_header_material = 0x7f070048;
    public static final int abc_text_size_menu_material = 0x7f070049;
    public static final int abc_text_size_small_material = 0x7f07004a;
    public static final int abc_text_size_subhead_material = 0x7f07004b;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f07004c;
    public static final int abc_text_size_title_material = 0x7f07004d;
    public static final int abc_text_size_title_material_toolbar = 0x7f07004e;
    /**
     * This is the last field of the first unbroken run. The low parts rise by exactly one each
     * step from 0x0001 to 0x004f, that is from 1 to 79, which gives seventy-nine fields in a row.
     */
    public static final int action_bar_size = 0x7f07004f;
    /**
     * The values jump here from 0x7f07004f to 0x7f070053, so 0x7f070050 through 0x7f070052 match
     * no name in this class. Code that derives one constant from another by adding an offset would
     * land on unnamed numbers, so each value has to be read from its own field.
     */
    public static final int appcompat_dialog_background_inset = 0x7f070053;
    /**
     * Another gap sits before this trio: 0x53 is followed by 0x59, so five low parts, 0x54 through
     * 0x58, have no field. The three cardview constants themselves run consecutively from 0x59 to
     * 0x5b.
     */
    public static final int cardview_compat_inset_shadow = 0x7f070059;
    public static final int cardview_default_elevation = 0x7f07005a;
    public static final int cardview_default_radius = 0x7f07005b;
    /**
     * This is a large gap. The low part goes from 0x5b (91) to 0x92 (146), leaving 146 − 91 − 1 =
     * 54 values unnamed before this compat run of seven consecutive fields.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f070092;
    public static final int compat_button_inset_vertical_material = 0x7f070093;
    public static final int compat_button_padding_horizontal_material = 0x7f070094;
    public static final int compat_button_padding_vertical_material = 0x7f070095;
    public static final int compat_control_corner_material = 0x7f070096;
    public static final int compat_notification_large_icon_max_height = 0x7f070097;
    public static final int compat_notification_large_icon_max_width = 0x7f070098;
    /**
     * One value, 0x99, is skipped before this field. Three more, 0x9b through 0x9d, are skipped
     * after it, so this constant stands alone between two gaps.
     */
    public static final int default_dimension = 0x7f07009a;
    /**
     * From here the design_ names rise by one per field without a break. The run goes from 0x9e to
     * 0xcb, which is forty-six constants.
     */
    public static final int design_appbar_elevation = 0x7f07009e;
    public static final int design_bottom_navigation_active_item_max_width = 0x7f07009f;
    public static final int design_bottom_navigation_active_item_min_width = 0x7f0700a0;
    public static final int design_bottom_navigation_active_text_size = 0x7f0700a1;
    public static final int design_bottom_navigation_elevation = 0x7f0700a2;
    public static final int design_bottom_navigation_height = 0x7f0700a3;
    public static final int design_bottom_navigation_icon_size = 0x7f0700a4;
    public static final int design_bottom_navigation_item_max_width = 0x7f0700a5;
    public static final int design_bottom_navigation_item_min_width = 0x7f0700a6;
    public static final int design_bottom_navigation_margin = 0x7f0700a7;
    public static final int design_bottom_navigation_shadow_height = 0x7f0700a8;
    public static final int design_bottom_navigation_text_size = 0x7f0700a9;
    public static final int design_bottom_sheet_elevation = 0x7f0700aa;
    public static final int design_bottom_sheet_modal_elevation = 0x7f0700ab;
    public static final int design_bottom_sheet_peek_height_min = 0x7f0700ac;
    public static final int design_fab_border_width = 0x7f0700ad;
    public static final int design_fab_elevation = 0x7f0700ae;
    public static final int design_fab_image_size = 0x7f0700af;
    public static final int design_fab_size_mini = 0x7f0700b0;
    public static final int design_fab_size_normal = 0x7f0700b1;
    public static final int design_fab_translation_z_hovered_focused = 0x7f0700b2;
    public static final int design_fab_translation_z_pressed = 0x7f0700b3;
    public static final int design_navigation_elevation = 0x7f0700b4;
    public static final int design_navigation_icon_padding = 0x7f0700b5;
    public static final int design_navigation_icon_size = 0x7f0700b6;
    public static final int design_navigation_item_horizontal_padding = 0x7f0700b7;
    public static final int design_navigation_item_icon_padding = 0x7f0700b8;
    public static final int design_navigation_max_width = 0x7f0700b9;
    public static final int design_navigation_padding_bottom = 0x7f0700ba;
    public static final int design_navigation_separator_vertical_padding = 0x7f0700bb;
    public static final int design_snackbar_action_inline_max_width = 0x7f0700bc;
    public static final int design_snackbar_action_text_color_alpha = 0x7f0700bd;
    public static final int design_snackbar_background_corner_radius = 0x7f0700be;
    public static final int design_snackbar_elevation = 0x7f0700bf;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f0700c0;
    public static final int design_snackbar_max_width = 0x7f0700c1;
    public static final int design_snackbar_min_width = 0x7f0700c2;
    public static final int design_snackbar_padding_horizontal = 0x7f0700c3;
    public static final int design_snackbar_padding_vertical = 0x7f0700c4;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f0700c5;
    public static final int design_snackbar_text_size = 0x7f0700c6;
    public static final int design_tab_max_width = 0x7f0700c7;
    public static final int design_tab_scrollable_min_width = 0x7f0700c8;
    public static final int design_tab_text_size = 0x7f0700c9;
    public static final int design_tab_text_size_2line = 0x7f0700ca;
    public static final int design_textinput_caption_translate_y = 0x7f0700cb;
    /**
     * The name matches the suffix of an earlier abc_ field, but the values differ: 0x7f0700cc here
     * against 0x7f070028 there. Similar names say nothing about equal values; comparisons must use
     * the fields themselves.
     */
    public static final int disabled_alpha_material_dark = 0x7f0700cc;
    public static final int disabled_alpha_material_light = 0x7f0700cd;
    /**
     * The low part jumps from 0xcd (205) to 0xdb (219). That leaves thirteen unnamed values before
     * these three consecutive fastscroll fields.
     */
    public static final int fastscroll_default_thickness = 0x7f0700db;
    public static final int fastscroll_margin = 0x7f0700dc;
    public static final int fastscroll_minimum_range = 0x7f0700dd;
    /**
     * The low part jumps from 0xdd (221) to 0xe5 (229), so seven values are skipped. The seven
     * highlight and hint fields that follow then run without a break up to 0xeb.
     */
    public static final int highlight_alpha_material_colored = 0x7f0700e5;
    public static final int highlight_alpha_material_dark = 0x7f0700e6;
    public static final int highlight_alpha_material_light = 0x7f0700e7;
    public static final int hint_alpha_material_dark = 0x7f0700e8;
    public static final int hint_alpha_material_light = 0x7f0700e9;
    public static final int hint_pressed_alpha_material_dark = 0x7f0700ea;
    public static final int hint_pressed_alpha_material_light = 0x7f0700eb;
    /**
     * The low part jumps from 0xeb (235) to 0xf3 (243), skipping seven values again, before this
     * run of three.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700f3;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0700f4;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f0700f5;
    /**
     * The low part jumps from 0xf5 (245) to 0x136 (310). That leaves 310 − 245 − 1 = 64 values
     * with no field here.
     */
    public static final int material_emphasis_disabled = 0x7f070136;
    public static final int material_emphasis_high_type = 0x7f070137;
    public static final int material_emphasis_medium = 0x7f070138;
    /**
     * After 0x138 (312), eight values are skipped before 0x141 (321). Fields with test in the name
     * are public static final like all the others; nothing in this class limits their use.
     */
    public static final int material_text_view_test_line_height = 0x7f070141;
    public static final int material_text_view_test_line_height_override = 0x7f070142;
    /**
     * The largest gap in the table ends here. The low part goes from 0x142 (322) to 0x18b (395),
     * leaving seventy-two values unnamed. After that comes the longest unbroken run: 0x18b to
     * 0x22a, which is 554 − 395 + 1 = 160 consecutive fields ending at
     * notification_top_pad_large_text.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f07018b;
    public static final int mtrl_alert_dialog_background_inset_end = 0x7f07018c;
    public static final int mtrl_alert_dialog_background_inset_start = 0x7f07018d;
    public static final int mtrl_alert_dialog_background_inset_top = 0x7f07018e;
    public static final int mtrl_alert_dialog_picker_background_inset = 0x7f07018f;
    public static final int mtrl_badge_horizontal_edge_offset = 0x7f070190;
    public static final int mtrl_badge_long_text_horizontal_padding = 0x7f070191;
    public static final int mtrl_badge_radius = 0x7f070192;
    public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f070193;
    public static final int mtrl_badge_text_size = 0x7f070194;
    public static final int mtrl_badge_with_text_radius = 0x7f070195;
    /**
     * Here fabOffsetEndMode comes before fab_bottom_margin. In ASCII, O is 79 and the underscore
     * is 95, so the capital letter sorts first. The values agree with that order: 0x196 comes
     * before 0x197.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f070196;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f070197;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f070198;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f070199;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f07019a;
    public static final int mtrl_bottomappbar_height = 0x7f07019b;
    public static final int mtrl_btn_corner_radius = 0x7f07019c;
    public static final int mtrl_btn_dialog_btn_min_width = 0x7f07019d;
    public static final int mtrl_btn_disabled_elevation = 0x7f07019e;
    public static final int mtrl_btn_disabled_z = 0x7f07019f;
    public static final int mtrl_btn_elevation = 0x7f0701a0;
    public static final int mtrl_btn_focused_z = 0x7f0701a1;
    public static final int mtrl_btn_hovered_z = 0x7f0701a2;
    public static final int mtrl_btn_icon_btn_padding_left = 0x7f0701a3;
    public static final int mtrl_btn_icon_padding = 0x7f0701a4;
    public static final int mtrl_btn_inset = 0x7f0701a5;
    /**
     * Like every field here, this one holds only an int, 0x7f0701a6. Whatever spacing its name
     * refers to is not stored in this class.
     */
    public static final int mtrl_btn_letter_spacing = 0x7f0701a6;
    public static final int mtrl_btn_padding_bottom = 0x7f0701a7;
    public static final int mtrl_btn_padding_left = 0x7f0701a8;
    public static final int mtrl_btn_padding_right = 0x7f0701a9;
    public static final int mtrl_btn_padding_top = 0x7f0701aa;
    public static final int mtrl_btn_pressed_z = 0x7f0701ab;
    public static final int mtrl_btn_stroke_size = 0x7f0701ac;
    public static final int mtrl_btn_text_btn_icon_padding = 0x7f0701ad;
    public static final int mtrl_btn_text_btn_padding_left = 0x7f0701ae;
    public static final int mtrl_btn_text_btn_padding_right = 0x7f0701af;
    public static final int mtrl_btn_text_size = 0x7f0701b0;
    public static final int mtrl_btn_z = 0x7f0701b1;
    /**
     * Inside the 160-field run, each neighbouring value differs by exactly one. For example,
     * mtrl_btn_z at 0x1b1 is followed by this field at 0x1b2, although the two names share no
     * prefix.
     */
    public static final int mtrl_calendar_action_height = 0x7f0701b2;
    public static final int mtrl_calendar_action_padding = 0x7f0701b3;
    public static final int mtrl_calendar_bottom_padding = 0x7f0701b4;
    public static final int mtrl_calendar_content_padding = 0x7f0701b5;
    public static final int mtrl_calendar_day_corner = 0x7f0701b6;
    public static final int mtrl_calendar_day_height = 0x7f0701b7;
    public static final int mtrl_calendar_day_horizontal_padding = 0x7f0701b8;
    public static final int mtrl_calendar_day_today_stroke = 0x7f0701b9;
    public static final int mtrl_calendar_day_vertical_padding = 0x7f0701ba;
    public static final int mtrl_calendar_day_width = 0x7f0701bb;
    public static final int mtrl_calendar_days_of_week_height = 0x7f0701bc;
    public static final int mtrl_calendar_dialog_background_inset = 0x7f0701bd;
    public static final int mtrl_calendar_header_content_padding = 0x7f0701be;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f0701bf;
    public static final int mtrl_calendar_header_divider_thickness = 0x7f0701c0;
    public static final int mtrl_calendar_header_height = 0x7f0701c1;
    public static final int mtrl_calendar_header_height_fullscreen = 0x7f0701c2;
    public static final int mtrl_calendar_header_selection_line_height = 0x7f0701c3;
    public static final int mtrl_calendar_header_text_padding = 0x7f0701c4;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f0701c5;
    public static final int mtrl_calendar_header_toggle_margin_top = 0x7f0701c6;
    public static final int mtrl_calendar_landscape_header_width = 0x7f0701c7;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f0701c8;
    public static final int mtrl_calendar_month_horizontal_padding = 0x7f0701c9;
    public static final int mtrl_calendar_month_vertical_padding = 0x7f0701ca;
    public static final int mtrl_calendar_navigation_bottom_padding = 0x7f0701cb;
    public static final int mtrl_calendar_navigation_height = 0x7f0701cc;
    public static final int mtrl_calendar_navigation_top_padding = 0x7f0701cd;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f0701ce;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f0701cf;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f0701d0;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f0701d1;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f0701d2;
    public static final int mtrl_calendar_text_input_padding_top = 0x7f0701d3;
    public static final int mtrl_calendar_title_baseline_to_top = 0x7f0701d4;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f0701d5;
    public static final int mtrl_calendar_year_corner = 0x7f0701d6;
    public static final int mtrl_calendar_year_height = 0x7f0701d7;
    public static final int mtrl_calendar_year_horizontal_padding = 0x7f0701d8;
    public static final int mtrl_calendar_year_vertical_padding = 0x7f0701d9;
    public static final int mtrl_calendar_year_width = 0x7f0701da;
    public static final int mtrl_card_checked_icon_margin = 0x7f0701db;
    public static final int mtrl_card_checked_icon_size = 0x7f0701dc;
    public static final int mtrl_card_corner_radius = 0x7f0701dd;
    public static final int mtrl_card_dragged_z = 0x7f0701de;
    public static final int mtrl_card_elevation = 0x7f0701df;
    public static final int mtrl_card_spacing = 0x7f0701e0;
    public static final int mtrl_chip_pressed_translation_z = 0x7f0701e1;
    public static final int mtrl_chip_text_size = 0x7f0701e2;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f0701e3;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f0701e4;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f0701e5;
    public static final int mtrl_extended_fab_bottom_padding = 0x7f0701e6;
    public static final int mtrl_extended_fab_corner_radius = 0x7f0701e7;
    public static final int mtrl_extended_fab_disabled_elevation = 0x7f0701e8;
    public static final int mtrl_extended_fab_disabled_translation_z = 0x7f0701e9;
    public static final int mtrl_extended_fab_elevation = 0x7f0701ea;
    public static final int mtrl_extended_fab_end_padding = 0x7f0701eb;
    public static final int mtrl_extended_fab_end_padding_icon = 0x7f0701ec;
    public static final int mtrl_extended_fab_icon_size = 0x7f0701ed;
    public static final int mtrl_extended_fab_icon_text_spacing = 0x7f0701ee;
    public static final int mtrl_extended_fab_min_height = 0x7f0701ef;
    public static final int mtrl_extended_fab_min_width = 0x7f0701f0;
    public static final int mtrl_extended_fab_start_padding = 0x7f0701f1;
    public static final int mtrl_extended_fab_start_padding_icon = 0x7f0701f2;
    public static final int mtrl_extended_fab_top_padding = 0x7f0701f3;
    public static final int mtrl_extended_fab_translation_z_base = 0x7f0701f4;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f0701f5;
    public static final int mtrl_extended_fab_translation_z_pressed = 0x7f0701f6;
    public static final int mtrl_fab_elevation = 0x7f0701f7;
    public static final int mtrl_fab_min_touch_target = 0x7f0701f8;
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f0701f9;
    public static final int mtrl_fab_translation_z_pressed = 0x7f0701fa;
    /**
     * These four ripple fields take 0x1fb through 0x1fe. The matching low-ripple four take 0x200
     * through 0x203, and mtrl_large_touch_target sits between them at 0x1ff because of where its
     * name sorts.
     */
    public static final int mtrl_high_ripple_default_alpha = 0x7f0701fb;
    public static final int mtrl_high_ripple_focused_alpha = 0x7f0701fc;
    public static final int mtrl_high_ripple_hovered_alpha = 0x7f0701fd;
    public static final int mtrl_high_ripple_pressed_alpha = 0x7f0701fe;
    public static final int mtrl_large_touch_target = 0x7f0701ff;
    public static final int mtrl_low_ripple_default_alpha = 0x7f070200;
    public static final int mtrl_low_ripple_focused_alpha = 0x7f070201;
    public static final int mtrl_low_ripple_hovered_alpha = 0x7f070202;
    public static final int mtrl_low_ripple_pressed_alpha = 0x7f070203;
    public static final int mtrl_min_touch_target_size = 0x7f070204;
    public static final int mtrl_navigation_elevation = 0x7f070205;
    public static final int mtrl_navigation_item_horizontal_padding = 0x7f070206;
    public static final int mtrl_navigation_item_icon_padding = 0x7f070207;
    public static final int mtrl_navigation_item_icon_size = 0x7f070208;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f070209;
    public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f07020a;
    public static final int mtrl_shape_corner_size_large_component = 0x7f07020b;
    public static final int mtrl_shape_corner_size_medium_component = 0x7f07020c;
    public static final int mtrl_shape_corner_size_small_component = 0x7f07020d;
    public static final int mtrl_snackbar_action_text_color_alpha = 0x7f07020e;
    public static final int mtrl_snackbar_background_corner_radius = 0x7f07020f;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f070210;
    public static final int mtrl_snackbar_margin = 0x7f070211;
    public static final int mtrl_switch_thumb_elevation = 0x7f070212;
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f070213;
    public static final int mtrl_textinput_box_corner_radius_small = 0x7f070214;
    public static final int mtrl_textinput_box_label_cutout_padding = 0x7f070215;
    public static final int mtrl_textinput_box_stroke_width_default = 0x7f070216;
    public static final int mtrl_textinput_box_stroke_width_focused = 0x7f070217;
    public static final int mtrl_textinput_end_icon_margin_start = 0x7f070218;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f070219;
    public static final int mtrl_textinput_start_icon_margin_end = 0x7f07021a;
    public static final int mtrl_toolbar_default_height = 0x7f07021b;
    /**
     * The notification_ fields continue the same unbroken run without a gap. They go from 0x21c up
     * to 0x22a, which is fifteen consecutive values.
     */
    public static final int notification_action_icon_size = 0x7f07021c;
    public static final int notification_action_text_size = 0x7f07021d;
    public static final int notification_big_circle_margin = 0x7f07021e;
    public static final int notification_content_margin_start = 0x7f07021f;
    public static final int notification_large_icon_height = 0x7f070220;
    public static final int notification_large_icon_width = 0x7f070221;
    public static final int notification_main_column_padding_top = 0x7f070222;
    public static final int notification_media_narrow_margin = 0x7f070223;
    public static final int notification_right_icon_size = 0x7f070224;
    public static final int notification_right_side_padding_top = 0x7f070225;
    public static final int notification_small_icon_background_padding = 0x7f070226;
    public static final int notification_small_icon_size_as_large = 0x7f070227;
    public static final int notification_subtext_size = 0x7f070228;
    public static final int notification_top_pad = 0x7f070229;
    public static final int notification_top_pad_large_text = 0x7f07022a;
    /**
     * The low part jumps from 0x22a (554) to 0x23d (573), so eighteen values are skipped. This
     * name sorts after the notification_ names because t follows n, and before tooltip_ because e
     * comes before o.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 0x7f07023d;
    /**
     * The low part jumps from 0x23d (573) to 0x251 (593), leaving nineteen unnamed values. The
     * eight tooltip fields that follow are then consecutive.
     */
    public static final int tooltip_corner_radius = 0x7f070251;
    public static final int tooltip_horizontal_padding = 0x7f070252;
    public static final int tooltip_margin = 0x7f070253;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f070254;
    public static final int tooltip_precise_anchor_threshold = 0x7f070255;
    public static final int tooltip_vertical_padding = 0x7f070256;
    public static final int tooltip_y_offset_non_touch = 0x7f070257;
    /**
     * This is the highest value in the table, 0x7f070258, which is 2131165184 + 600 = 2131165784.
     * Across the low range 0x001 to 0x258 there are 600 possible values. The class names 326 of
     * them, so 274 numbers in that span have no field.
     */
    public static final int tooltip_y_offset_touch = 0x7f070258;
}
