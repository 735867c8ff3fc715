/*
 * Integer constants named after view and attribute identifiers. Being static final primitives with
 * constant initializers, they are compile-time constants: they can serve as switch case labels and
 * are inlined into the code that uses them, so changing a value here takes effect only after that
 * code is recompiled.
 */
package app.res2;

public final class ResourceIds {
	public static final int graphicOverlay = 2131362159;

	public static final int preview = 2131362432;

	public static final int topLayout = 2131362597;

	public static final int accessibility_action_clickable_span = 2131361869;

	public static final int accessibility_custom_action_0 = 2131361870;

	public static final int accessibility_custom_action_1 = 2131361871;

	public static final int accessibility_custom_action_10 = 2131361872;

	public static final int accessibility_custom_action_11 = 2131361873;

	public static final int accessibility_custom_action_12 = 2131361874;

	public static final int accessibility_custom_action_13 = 2131361875;

	public static final int accessibility_custom_action_14 = 2131361876;

	public static final int accessibility_custom_action_15 = 2131361877;

	public static final int accessibility_custom_action_16 = 2131361878;

	public static final int accessibility_custom_action_17 = 2131361879;

	public static final int accessibility_custom_action_18 = 2131361880;

	public static final int accessibility_custom_action_19 = 2131361881;

	public static final int accessibility_custom_action_2 = 2131361882;

	public static final int accessibility_custom_action_20 = 2131361883;

	public static final int accessibility_custom_action_21 = 2131361884;

	public static final int accessibility_custom_action_22 = 2131361885;

	public static final int accessibility_custom_action_23 = 2131361886;

	public static final int accessibility_custom_action_24 = 2131361887;

	public static final int accessibility_custom_action_25 = 2131361888;

	public static final int accessibility_custom_action_26 = 2131361889;

	public static final int accessibility_custom_action_27 = 2131361890;

	public static final int accessibility_custom_action_28 = 2131361891;

	public static final int accessibility_custom_action_29 = 2131361892;

	public static final int accessibility_custom_action_3 = 2131361893;

	public static final int accessibility_custom_action_30 = 2131361894;

	public static final int accessibility_custom_action_31 = 2131361895;

	public static final int accessibility_custom_action_4 = 2131361896;

	public static final int accessibility_custom_action_5 = 2131361897;

	public static final int accessibility_custom_action_6 = 2131361898;

	public static final int accessibility_custom_action_7 = 2131361899;

	public static final int accessibility_custom_action_8 = 2131361900;

	public static final int accessibility_custom_action_9 = 2131361901;

	public static final int action_bar = 2131361903;

	public static final int action_bar_activity_content = 2131361904;

	public static final int action_bar_container = 2131361905;

	public static final int action_bar_root = 2131361906;

	public static final int action_bar_spinner = 2131361907;

	public static final int action_bar_subtitle = 2131361908;

	public static final int action_bar_title = 2131361909;

	public static final int action_container = 2131361910;

	public static final int action_context_bar = 2131361911;

	public static final int action_divider = 2131361912;

	public static final int action_image = 2131361913;

	public static final int action_menu_divider = 2131361914;

	public static final int action_menu_presenter = 2131361915;

	public static final int action_mode_bar = 2131361916;

	public static final int action_mode_bar_stub = 2131361917;

	public static final int action_mode_close_button = 2131361918;

	public static final int action_text = 2131361921;

	public static final int actions = 2131361922;

	public static final int activity_chooser_view_content = 2131361923;

	public static final int add = 2131361931;

	public static final int adjust_height = 2131361933;

	public static final int adjust_width = 2131361934;

	public static final int alertTitle = 2131361935;

	public static final int async = 2131361939;

	public static final int auto = 2131361941;

	public static final int blocking = 2131361952;

	public static final int bottom = 2131361955;

	public static final int buttonPanel = 2131361975;

	public static final int center = 2131362001;

	public static final int checkbox = 2131362006;

	public static final int checked = 2131362007;

	public static final int chronometer = 2131362011;

	public static final int container = 2131362030;

	public static final int content = 2131362033;

	public static final int contentPanel = 2131362034;

	public static final int coordinator = 2131362037;

	public static final int custom = 2131362039;

	public static final int customPanel = 2131362040;

	public static final int dark = 2131362042;

	public static final int decor_content_parent = 2131362045;

	public static final int default_activity_button = 2131362046;

	public static final int design_bottom_sheet = 2131362050;

	public static final int design_menu_item_action_area = 2131362051;

	public static final int design_menu_item_action_area_stub = 2131362052;

	public static final int design_menu_item_text = 2131362053;

	public static final int design_navigation_view = 2131362054;

	public static final int dialog_button = 2131362055;

	public static final int edit_query = 2131362066;

	public static final int end = 2131362068;

	public static final int expand_activities_button = 2131362110;

	public static final int expanded_menu = 2131362113;

	public static final int fill = 2131362121;

	public static final int filled = 2131362124;

	public static final int fixed = 2131362128;

	public static final int forever = 2131362131;

	public static final int ghost_view = 2131362139;

	public static final int group_divider = 2131362160;

	public static final int home = 2131362164;

	public static final int icon = 2131362168;

	public static final int icon_group = 2131362169;

	public static final int icon_only = 2131362170;

	public static final int image = 2131362174;

	public static final int info = 2131362193;

	public static final int italic = 2131362197;

	public static final int item_touch_helper_previous_elevation = 2131362201;

	public static final int labeled = 2131362210;

	public static final int largeLabel = 2131362212;

	public static final int left = 2131362220;

	public static final int light = 2131362224;

	public static final int line1 = 2131362231;

	public static final int line3 = 2131362232;

	public static final int listMode = 2131362237;

	public static final int list_item = 2131362239;

	public static final int masked = 2131362249;

	public static final int message = 2131362317;

	public static final int mini = 2131362321;

	public static final int mtrl_child_content_container = 2131362385;

	public static final int mtrl_internal_children_alpha_tag = 2131362386;

	public static final int multiply = 2131362396;

	public static final int navigation_header_container = 2131362398;

	public static final int none = 2131362407;

	public static final int normal = 2131362408;

	public static final int notification_background = 2131362409;

	public static final int notification_main_column = 2131362410;

	public static final int notification_main_column_container = 2131362411;

	public static final int off = 2131362412;

	public static final int on = 2131362413;

	public static final int outline = 2131362417;

	public static final int parallax = 2131362421;

	public static final int parentPanel = 2131362423;

	public static final int parent_matrix = 2131362424;

	public static final int pin = 2131362430;

	public static final int progress_circular = 2131362436;

	public static final int progress_horizontal = 2131362437;

	public static final int radio = 2131362440;

	public static final int right = 2131362449;

	public static final int right_icon = 2131362451;

	public static final int right_side = 2131362452;

	public static final int save_non_transition_alpha = 2131362460;

	public static final int screen = 2131362463;

	public static final int scrollIndicatorDown = 2131362465;

	public static final int scrollIndicatorUp = 2131362466;

	public static final int scrollView = 2131362467;

	public static final int scrollable = 2131362468;

	public static final int search_badge = 2131362469;

	public static final int search_bar = 2131362470;

	public static final int search_button = 2131362476;

	public static final int search_close_btn = 2131362477;

	public static final int search_edit_frame = 2131362478;

	public static final int search_go_btn = 2131362479;

	public static final int search_mag_icon = 2131362481;

	public static final int search_plate = 2131362482;

	public static final int search_src_text = 2131362484;

	public static final int search_voice_btn = 2131362486;

	public static final int select_dialog_listview = 2131362489;

	public static final int selected = 2131362490;

	public static final int shortcut = 2131362491;

	public static final int smallLabel = 2131362502;

	public static final int snackbar_action = 2131362503;

	public static final int snackbar_text = 2131362504;

	public static final int spacer = 2131362510;

	public static final int split_action_bar = 2131362512;

	public static final int src_atop = 2131362516;

	public static final int src_in = 2131362517;

	public static final int src_over = 2131362518;

	public static final int standard = 2131362519;

	public static final int start = 2131362520;

	public static final int stretch = 2131362525;

	public static final int submenuarrow = 2131362527;

	public static final int submit_area = 2131362528;

	public static final int tabMode = 2131362536;

	public static final int tag_accessibility_actions = 2131362539;

	public static final int tag_accessibility_clickable_spans = 2131362540;

	public static final int tag_accessibility_heading = 2131362541;

	public static final int tag_accessibility_pane_title = 2131362542;

	public static final int tag_screen_reader_focusable = 2131362543;

	public static final int tag_transition_group = 2131362544;

	public static final int tag_unhandled_key_event_manager = 2131362545;

	public static final int tag_unhandled_key_listeners = 2131362546;

	public static final int text = 2131362549;

	public static final int text2 = 2131362550;

	public static final int textSpacerNoButtons = 2131362556;

	public static final int textSpacerNoTitle = 2131362557;

	public static final int textinput_counter = 2131362570;

	public static final int textinput_error = 2131362571;

	public static final int textinput_helper_text = 2131362572;

	public static final int time = 2131362585;

	public static final int title = 2131362586;

	public static final int titleDividerNoCustom = 2131362587;

	public static final int title_template = 2131362591;

	public static final int top = 2131362596;

	public static final int topPanel = 2131362598;

	public static final int touch_outside = 2131362600;

	public static final int transition_current_scene = 2131362601;

	public static final int transition_layout_save = 2131362602;

	public static final int transition_position = 2131362603;

	public static final int transition_scene_layoutid_cache = 2131362604;

	public static final int transition_transform = 2131362605;

	public static final int unchecked = 2131362628;

	public static final int uniform = 2131362629;

	public static final int unlabeled = 2131362631;

	public static final int up = 2131362632;

	public static final int view_offset_helper = 2131362672;

	public static final int visible = 2131362673;

	public static final int wide = 2131362680;

	public static final int wrap_content = 2131362684;
}
