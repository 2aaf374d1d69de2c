package com.synerel.sdk.cart;

/**
 * Holds only nested classes of int constants. Every field is static final with a literal
 * initializer, so each is a compile-time constant. Such constants can appear in annotation values
 * and switch case labels, where a non-final or computed field would not compile. javac copies the
 * literal value into each class that reads it. A renumbered value therefore reaches a dependent
 * class only when that class is recompiled; an already-built class keeps the old number.
 */
public final class R2 {

	/**
	 * Constants under the lowercase name drawable. Code refers to them as R2.drawable.name, so
	 * renaming this nested class breaks every such reference. Names are taken as written and are
	 * case-sensitive.
	 */
	public static final class drawable {
		/**
		 * Entries are sorted by name and numbered consecutively from 1906, with no gaps. The last
		 * entry, bg_shape_dd2628_10, is 2035, so the block holds 2035 - 1906 + 1 = 130 constants.
		 * Inserting a name in sorted position means either renumbering every entry after it or
		 * breaking the consecutive run.
		 */
		public static final int abc_ab_share_pack_mtrl_alpha = 1906;
		public static final int abc_action_bar_item_background_material = 1907;
		public static final int abc_btn_borderless_material = 1908;
		public static final int abc_btn_check_material = 1909;
		public static final int abc_btn_check_material_anim = 1910;
		public static final int abc_btn_check_to_on_mtrl_000 = 1911;
		public static final int abc_btn_check_to_on_mtrl_015 = 1912;
		public static final int abc_btn_colored_material = 1913;
		public static final int abc_btn_default_mtrl_shape = 1914;
		public static final int abc_btn_radio_material = 1915;
		public static final int abc_btn_radio_material_anim = 1916;
		public static final int abc_btn_radio_to_on_mtrl_000 = 1917;
		public static final int abc_btn_radio_to_on_mtrl_015 = 1918;
		public static final int abc_btn_rating_star_off_mtrl_alpha = 1919;
		public static final int abc_btn_rating_star_on_mtrl_alpha = 1920;
		public static final int abc_btn_switch_to_on_mtrl_00001 = 1921;
		public static final int abc_btn_switch_to_on_mtrl_00012 = 1922;
		public static final int abc_cab_background_internal_bg = 1923;
		public static final int abc_cab_background_top_material = 1924;
		public static final int abc_cab_background_top_mtrl_alpha = 1925;
		public static final int abc_control_background_material = 1926;
		public static final int abc_dialog_material_background = 1927;
		public static final int abc_dialog_material_background_dark = 1928;
		public static final int abc_dialog_material_background_light = 1929;
		public static final int abc_edit_text_material = 1930;
		public static final int abc_ic_ab_back_material = 1931;
		public static final int abc_ic_ab_back_mtrl_am_alpha = 1932;
		public static final int abc_ic_arrow_drop_right_black_24dp = 1933;
		public static final int abc_ic_clear_material = 1934;
		public static final int abc_ic_clear_mtrl_alpha = 1935;
		public static final int abc_ic_commit_search_api_mtrl_alpha = 1936;
		public static final int abc_ic_go_search_api_material = 1937;
		public static final int abc_ic_go_search_api_mtrl_alpha = 1938;
		public static final int abc_ic_menu_copy_mtrl_am_alpha = 1939;
		public static final int abc_ic_menu_cut_mtrl_alpha = 1940;
		public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 1941;
		public static final int abc_ic_menu_overflow_material = 1942;
		public static final int abc_ic_menu_paste_mtrl_am_alpha = 1943;
		public static final int abc_ic_menu_selectall_mtrl_alpha = 1944;
		public static final int abc_ic_menu_share_mtrl_alpha = 1945;
		public static final int abc_ic_search_api_material = 1946;
		public static final int abc_ic_search_api_mtrl_alpha = 1947;
		public static final int abc_ic_star_black_16dp = 1948;
		public static final int abc_ic_star_black_36dp = 1949;
		public static final int abc_ic_star_black_48dp = 1950;
		public static final int abc_ic_star_half_black_16dp = 1951;
		public static final int abc_ic_star_half_black_36dp = 1952;
		public static final int abc_ic_star_half_black_48dp = 1953;
		public static final int abc_ic_voice_search_api_material = 1954;
		public static final int abc_ic_voice_search_api_mtrl_alpha = 1955;
		public static final int abc_item_background_holo_dark = 1956;
		public static final int abc_item_background_holo_light = 1957;
		public static final int abc_list_divider_material = 1958;
		public static final int abc_list_divider_mtrl_alpha = 1959;
		public static final int abc_list_focused_holo = 1960;
		public static final int abc_list_longpressed_holo = 1961;
		public static final int abc_list_pressed_holo_dark = 1962;
		public static final int abc_list_pressed_holo_light = 1963;
		public static final int abc_list_selector_background_transition_holo_dark = 1964;
		public static final int abc_list_selector_background_transition_holo_light = 1965;
		public static final int abc_list_selector_disabled_holo_dark = 1966;
		public static final int abc_list_selector_disabled_holo_light = 1967;
		public static final int abc_list_selector_holo_dark = 1968;
		public static final int abc_list_selector_holo_light = 1969;
		public static final int abc_menu_hardkey_panel_mtrl_mult = 1970;
		public static final int abc_popup_background_mtrl_mult = 1971;
		public static final int abc_ratingbar_full_material = 1972;
		public static final int abc_ratingbar_indicator_material = 1973;
		public static final int abc_ratingbar_material = 1974;
		public static final int abc_ratingbar_small_material = 1975;
		public static final int abc_scrubber_control_off_mtrl_alpha = 1976;
		public static final int abc_scrubber_control_to_pressed_mtrl_000 = 1977;
		public static final int abc_scrubber_control_to_pressed_mtrl_005 = 1978;
		public static final int abc_scrubber_primary_mtrl_alpha = 1979;
		public static final int abc_scrubber_track_mtrl_alpha = 1980;
		public static final int abc_seekbar_thumb_material = 1981;
		public static final int abc_seekbar_tick_mark_material = 1982;
		public static final int abc_seekbar_track_material = 1983;
		public static final int abc_spinner_mtrl_am_alpha = 1984;
		public static final int abc_spinner_textfield_background_material = 1985;
		public static final int abc_switch_thumb_material = 1986;
		public static final int abc_switch_track_mtrl_alpha = 1987;
		public static final int abc_tab_indicator_material = 1988;
		public static final int abc_tab_indicator_mtrl_alpha = 1989;
		public static final int abc_text_cursor_material = 1990;
		public static final int abc_text_select_handle_left_mtrl_dark = 1991;
		public static final int abc_text_select_handle_left_mtrl_light = 1992;
		public static final int abc_text_select_handle_middle_mtrl_dark = 1993;
		public static final int abc_text_select_handle_middle_mtrl_light = 1994;
		public static final int abc_text_select_handle_right_mtrl_dark = 1995;
		public static final int abc_text_select_handle_right_mtrl_light = 1996;
		public static final int abc_textfield_activated_mtrl_alpha = 1997;
		public static final int abc_textfield_default_mtrl_alpha = 1998;
		public static final int abc_textfield_search_activated_mtrl_alpha = 1999;
		public static final int abc_textfield_search_default_mtrl_alpha = 2000;
		public static final int abc_textfield_search_material = 2001;
		public static final int abc_vector_test = 2002;
		/**
		 * Sorting and numbering carry on across name prefixes: abc_vector_test is 2002 and
		 * account_btn_bg is 2003. The numbers encode only position in this list, not grouping by
		 * prefix.
		 */
		public static final int account_btn_bg = 2003;
		public static final int account_btn_default = 2004;
		public static final int account_btn_enable = 2005;
		public static final int account_btn_press = 2006;
		public static final int account_login_input_bg = 2007;
		public static final int account_login_sina_bg = 2008;
		public static final int account_login_weixin_bg = 2009;
		public static final int account_password_bg = 2010;
		public static final int account_password_invisible = 2011;
		public static final int account_password_visible = 2012;
		public static final int account_pic_overtime_bg = 2013;
		public static final int account_pic_specate = 2014;
		public static final int account_refresh = 2015;
		public static final int acs_right_arrwo = 2016;
		public static final int address_delete = 2017;
		public static final int address_delete_press = 2018;
		public static final int address_list_add = 2019;
		public static final int anim_loading = 2020;
		public static final int app_bg_highlight = 2021;
		public static final int app_btn_bg_normal = 2022;
		public static final int arrow_left = 2023;
		public static final int arrow_right_small_normal = 2024;
		public static final int ask_mark = 2025;
		public static final int auto_login_sel = 2026;
		public static final int avd_hide_password = 2027;
		public static final int avd_show_password = 2028;
		public static final int bg_alert = 2029;
		public static final int bg_shape_333333_10 = 2030;
		public static final int bg_shape_5_top_black_alpha_40 = 2031;
		public static final int bg_shape_address_list_bg = 2032;
		public static final int bg_shape_circle_ebebeb = 2033;
		public static final int bg_shape_dd2624_20_alpha = 2034;
		/**
		 * Highest drawable value. The id block starts at 3535, well above it, so within this class
		 * an int from one block never equals one from the other.
		 */
		public static final int bg_shape_dd2628_10 = 2035;
	}

	/**
	 * Constants under the lowercase name id, read as R2.id.name. Java forbids two fields with the
	 * same name in one class, so each name here maps to exactly one value. Names that differ only
	 * by one letter, by case or by a suffix are still separate constants with separate values.
	 */
	public static final class id {
		/**
		 * Numbering starts at 3535 and rises by one per entry in name order, up to wrap_content =
		 * 3840. That gives 3840 - 3535 + 1 = 306 constants. Because the run is unbroken, the value
		 * of any entry equals 3535 plus its position in the sorted list.
		 */
		public static final int return_detail_amount_return_other_layout = 3535;
		public static final int return_detail_amount_return_other_pay_tv = 3536;
		public static final int return_detail_amount_return_point_layout = 3537;
		public static final int return_detail_amount_return_point_tv = 3538;
		public static final int return_detail_amount_return_wallet_layout = 3539;
		public static final int return_detail_amount_return_wallet_tv = 3540;
		public static final int return_detail_amount_title_layout = 3541;
		public static final int return_detail_amount_value_tv = 3542;
		public static final int return_detail_button = 3543;
		public static final int return_detail_other_pay_label = 3544;
		public static final int return_detail_status_checked_des = 3545;
		public static final int return_detail_status_checked_layout = 3546;
		public static final int return_detail_status_checked_v = 3547;
		public static final int return_detail_status_failed_layout = 3548;
		public static final int return_detail_status_failed_v = 3549;
		public static final int return_detail_status_flow_layout = 3550;
		public static final int return_detail_status_layout = 3551;
		public static final int return_detail_status_main_content_layout = 3552;
		public static final int return_detail_status_main_layout = 3553;
		public static final int return_detail_status_main_title_layout = 3554;
		public static final int return_detail_status_refund_layout = 3555;
		public static final int return_detail_status_refund_v = 3556;
		public static final int return_detail_status_returned_layout = 3557;
		public static final int return_detail_status_returned_v = 3558;
		public static final int return_detail_status_submitted_des = 3559;
		public static final int return_detail_status_submitted_layout = 3560;
		public static final int return_detail_status_submitted_v = 3561;
		public static final int return_explain_desc = 3562;
		public static final int return_explain_desc_layout = 3563;
		public static final int return_explain_desc_title_layout = 3564;
		public static final int return_explain_flow_content_layout = 3565;
		public static final int return_explain_flow_layout = 3566;
		public static final int return_explain_flow_title_layout = 3567;
		public static final int return_false_layout = 3568;
		/**
		 * The double underscore in return_goodslist__sdk_* is part of the name. A reference
		 * spelled with a single underscore names a different, undeclared field and fails to
		 * compile.
		 */
		public static final int return_goodslist__sdk_empty_layout = 3569;
		public static final int return_goodslist__sdk_list_layout = 3570;
		public static final int return_goodslist__sdk_lv = 3571;
		public static final int return_goodslist_section_name_tv = 3572;
		public static final int return_goodslist_section_question_tv = 3573;
		public static final int return_goodslist_way1 = 3574;
		public static final int return_goodslist_way2 = 3575;
		public static final int return_input_tv = 3576;
		public static final int return_lines = 3577;
		public static final int return_lines1 = 3578;
		public static final int return_lines2 = 3579;
		public static final int return_lines3 = 3580;
		public static final int return_lines4 = 3581;
		public static final int return_lines5 = 3582;
		public static final int return_money_all = 3583;
		public static final int return_money_detail_summery = 3584;
		public static final int return_money_fee = 3585;
		public static final int return_money_fee_lable_ic = 3586;
		public static final int return_money_fee_lable_tv = 3587;
		public static final int return_money_fee_point = 3588;
		public static final int return_money_fee_point_ic = 3589;
		public static final int return_money_fee_point_lable = 3590;
		public static final int return_money_real_pay = 3591;
		public static final int return_money_status = 3592;
		public static final int return_order_btn = 3593;
		public static final int return_point_tv = 3594;
		public static final int return_reason_arrow_iv = 3595;
		public static final int return_reason_label_tv = 3596;
		public static final int return_reason_layout = 3597;
		public static final int return_reason_tv = 3598;
		public static final int return_selecte_other_address_tv = 3599;
		public static final int return_summery_iv = 3600;
		public static final int return_tag_iv = 3601;
		public static final int return_tag_tv = 3602;
		public static final int return_time = 3603;
		public static final int return_time_layout1 = 3604;
		public static final int return_time_layout2 = 3605;
		public static final int return_time_layout3 = 3606;
		public static final int return_time_radio = 3607;
		public static final int return_total_gold_tr = 3608;
		public static final int return_total_gold_tv = 3609;
		public static final int return_update_city = 3610;
		public static final int return_update_district = 3611;
		public static final int return_update_province = 3612;
		public static final int return_update_street = 3613;
		public static final int return_virtual_money_carriage_label = 3614;
		public static final int return_virtual_money_carriage_layout = 3615;
		public static final int return_virtual_money_carriage_tv = 3616;
		/**
		 * Short names such as right, top, start and up share this block with long prefixed names.
		 * Being short gives them no special value or range; right is simply 3617 by sort position.
		 */
		public static final int right = 3617;
		public static final int right_btn = 3618;
		public static final int right_center = 3619;
		public static final int right_icon = 3620;
		public static final int right_side = 3621;
		public static final int root_container = 3622;
		public static final int root_group = 3623;
		public static final int rounded = 3624;
		public static final int save_non_transition_alpha = 3625;
		public static final int save_overlay_view = 3626;
		public static final int scale = 3627;
		public static final int screen = 3628;
		public static final int scroll = 3629;
		public static final int scrollIndicatorDown = 3630;
		public static final int scrollIndicatorUp = 3631;
		public static final int scrollView = 3632;
		public static final int scrollable = 3633;
		public static final int sdk_activity_fragment_container = 3634;
		public static final int sdk_activity_return_tips = 3635;
		public static final int sdk_adapter_cart_main_listitem_pms_bonus = 3636;
		public static final int sdk_adapter_cart_main_listitem_pms_cancel = 3637;
		public static final int sdk_adapter_cart_main_listitem_pms_coupon = 3638;
		public static final int sdk_adapter_cart_main_listitem_pms_section = 3639;
		public static final int sdk_adapter_cart_main_listitem_pms_tip = 3640;
		public static final int sdk_checkout_hint_icon_iv = 3641;
		public static final int sdk_checkout_hint_tv = 3642;
		public static final int sdk_layout_return_type = 3643;
		public static final int sdk_load_fail_layout_id = 3644;
		public static final int sdk_titlebar = 3645;
		public static final int search_badge = 3646;
		public static final int search_bar = 3647;
		public static final int search_button = 3648;
		public static final int search_close_btn = 3649;
		public static final int search_edit = 3650;
		public static final int search_edit_frame = 3651;
		public static final int search_go_btn = 3652;
		public static final int search_mag_icon = 3653;
		public static final int search_plate = 3654;
		public static final int search_src_text = 3655;
		public static final int search_voice_btn = 3656;
		public static final int secure_check_ET = 3657;
		public static final int secure_check_layout = 3658;
		public static final int secure_check_pic_IV = 3659;
		public static final int secure_check_refresh_IV = 3660;
		public static final int select_dialog_listview = 3661;
		/**
		 * selected (3662) and seleted (3664) are two different constants. Code using one does not
		 * match a view tagged with the other, and a switch may list both as separate case labels.
		 */
		public static final int selected = 3662;
		/**
		 * selected_icon sorts between selected and seleted because comparison runs character by
		 * character. That ordering is why the two similar names are not adjacent.
		 */
		public static final int selected_icon = 3663;
		public static final int seleted = 3664;
		public static final int send_userlog = 3665;
		public static final int send_verification_code_button = 3666;
		public static final int seperatorDashLine = 3667;
		public static final int sex_RG = 3668;
		public static final int shape_round = 3669;
		public static final int share_app_icon = 3670;
		public static final int share_app_name = 3671;
		public static final int share_content_layout = 3672;
		public static final int share_dialog_frame = 3673;
		public static final int share_gridview = 3674;
		public static final int share_screenshots_iv = 3675;
		public static final int shortcut = 3676;
		public static final int shot_iamgesrc = 3677;
		public static final int shot_qrimage = 3678;
		public static final int showCustom = 3679;
		public static final int showHome = 3680;
		public static final int showTitle = 3681;
		public static final int show_delivary_popup_tv = 3682;
		public static final int single_btn = 3683;
		public static final int slide = 3684;
		public static final int smallLabel = 3685;
		public static final int snackbar_action = 3686;
		public static final int snackbar_text = 3687;
		public static final int snap = 3688;
		public static final int spacer = 3689;
		public static final int split_action_bar = 3690;
		public static final int split_order_RL = 3691;
		public static final int split_order_iv = 3692;
		public static final int split_order_lv = 3693;
		public static final int split_order_sn = 3694;
		public static final int split_order_total = 3695;
		public static final int spread = 3696;
		public static final int spread_inside = 3697;
		public static final int src_atop = 3698;
		public static final int src_in = 3699;
		public static final int src_over = 3700;
		public static final int star_container = 3701;
		public static final int start = 3702;
		public static final int status_bar_latest_event_content = 3703;
		public static final int status_progress = 3704;
		public static final int status_title = 3705;
		public static final int step1 = 3706;
		public static final int step1_left_tips = 3707;
		public static final int step2 = 3708;
		public static final int step2_right_tips = 3709;
		public static final int step2_right_tips_des = 3710;
		public static final int step2_right_tips_layout = 3711;
		public static final int step3 = 3712;
		public static final int step3_help_goods_explain = 3713;
		public static final int step3_left_tips = 3714;
		public static final int step3_right_tips = 3715;
		public static final int step3_right_tips_layout = 3716;
		public static final int step4 = 3717;
		public static final int step4_right_tips = 3718;
		public static final int step4_right_tips_layout = 3719;
		public static final int step5_help_arrive_time_explain = 3720;
		public static final int step5_success = 3721;
		public static final int stretch = 3722;
		public static final int submenuarrow = 3723;
		public static final int submit = 3724;
		public static final int submit_area = 3725;
		public static final int symble = 3726;
		public static final int system = 3727;
		/**
		 * Mixed-case names like tabMode, scrollView and scrollIndicatorDown are stored exactly as
		 * written. scrollView (3632) and scrollable (3633) are distinct constants despite the
		 * shared prefix.
		 */
		public static final int tabMode = 3728;
		public static final int tag_accessibility_actions = 3729;
		public static final int tag_accessibility_clickable_spans = 3730;
		public static final int tag_accessibility_heading = 3731;
		public static final int tag_accessibility_pane_title = 3732;
		public static final int tag_screen_reader_focusable = 3733;
		public static final int tag_transition_group = 3734;
		public static final int tag_unhandled_key_event_manager = 3735;
		public static final int tag_unhandled_key_listeners = 3736;
		public static final int tax_desc_layout = 3737;
		public static final int temp = 3738;
		public static final int test_checkbox_android_button_tint = 3739;
		public static final int test_checkbox_app_button_tint = 3740;
		public static final int tex_desc_text1 = 3741;
		public static final int tex_desc_text2 = 3742;
		public static final int text = 3743;
		public static final int text2 = 3744;
		public static final int textSpacerNoButtons = 3745;
		public static final int textSpacerNoTitle = 3746;
		public static final int text_input_end_icon = 3747;
		public static final int text_input_start_icon = 3748;
		public static final int text_point_tips = 3749;
		public static final int textinput_counter = 3750;
		public static final int textinput_error = 3751;
		public static final int textinput_helper_text = 3752;
		public static final int textview_title = 3753;
		public static final int time = 3754;
		public static final int time_delivery_table = 3755;
		public static final int time_symble = 3756;
		public static final int tip = 3757;
		public static final int titel_bar_show_more = 3758;
		public static final int titel_bar_star = 3759;
		/**
		 * title (3760), title_bar (3763) and titlebar (3769) are three separate values. A lookup
		 * or case label using one will not match the others.
		 */
		public static final int title = 3760;
		public static final int titleDividerNoCustom = 3761;
		public static final int title_back_btn = 3762;
		public static final int title_bar = 3763;
		public static final int title_close_btn = 3764;
		public static final int title_imgbtn_right = 3765;
		public static final int title_template = 3766;
		public static final int title_tv = 3767;
		public static final int title_view = 3768;
		/**
		 * titlebar and its titlebar_* entries form one contiguous run from 3769 to 3780. This
		 * holds only because their names sort together; a new name sorting inside the run would
		 * shift the numbers after it.
		 */
		public static final int titlebar = 3769;
		public static final int titlebar_back = 3770;
		public static final int titlebar_center_contaienr = 3771;
		public static final int titlebar_left_container = 3772;
		public static final int titlebar_left_tv = 3773;
		public static final int titlebar_menu_container = 3774;
		public static final int titlebar_right2_tv = 3775;
		public static final int titlebar_right_container = 3776;
		public static final int titlebar_right_tv = 3777;
		public static final int titlebar_timer = 3778;
		public static final int titlebar_title = 3779;
		public static final int titlebar_title_tv = 3780;
		public static final int top = 3781;
		public static final int topPanel = 3782;
		public static final int top_center = 3783;
		public static final int top_divider = 3784;
		public static final int touch_outside = 3785;
		public static final int trans_com = 3786;
		public static final int trans_com_group = 3787;
		public static final int transition_current_scene = 3788;
		public static final int transition_layout_save = 3789;
		public static final int transition_position = 3790;
		public static final int transition_scene_layoutid_cache = 3791;
		public static final int transition_transform = 3792;
		public static final int tv_cart_main_empty = 3793;
		public static final int tv_cart_main_empty_gohome = 3794;
		public static final int tv_change_pay_way_label = 3795;
		public static final int tv_fail_content = 3796;
		public static final int tv_fail_image = 3797;
		public static final int tv_fail_title = 3798;
		public static final int tv_goto_top_text = 3799;
		public static final int tv_pay_container = 3800;
		public static final int tv_refresh = 3801;
		public static final int txt_tipphone = 3802;
		public static final int unchecked = 3803;
		public static final int uniform = 3804;
		public static final int unlabeled = 3805;
		public static final int up = 3806;
		public static final int upload_progress = 3807;
		public static final int useLogo = 3808;
		public static final int userName_ET = 3809;
		public static final int user_id = 3810;
		public static final int user_name = 3811;
		public static final int user_token = 3812;
		public static final int username_del = 3813;
		public static final int vchat_retry = 3814;
		public static final int ver_line = 3815;
		public static final int verification_code = 3816;
		public static final int version = 3817;
		public static final int view_line_top = 3818;
		public static final int view_offset_helper = 3819;
		public static final int vip_com = 3820;
		public static final int visible = 3821;
		public static final int vmoney_return_detail_container = 3822;
		public static final int voice_input_bottom = 3823;
		public static final int voice_input_icon = 3824;
		public static final int voice_input_press_to_talk = 3825;
		public static final int voice_input_restart = 3826;
		public static final int voice_input_send = 3827;
		public static final int voice_input_tips_text = 3828;
		public static final int wallet_money = 3829;
		public static final int wallet_pay_layout = 3830;
		public static final int warehouse = 3831;
		public static final int web_progress = 3832;
		public static final int web_view_container = 3833;
		public static final int webview = 3834;
		public static final int weiboLogin_LL = 3835;
		public static final int weixin = 3836;
		public static final int weixinLogin_LL = 3837;
		public static final int withText = 3838;
		public static final int wrap = 3839;
		/**
		 * Highest id value. Any constant appended after it in sort order would continue at 3841 to
		 * keep the block consecutive.
		 */
		public static final int wrap_content = 3840;
	}

}
