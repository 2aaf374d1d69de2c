package com.jalsalia.vshhc;

/**
 * R2 holds only constants, all in one nested class, and declares no methods or changing state.
 * Every field is public static final int with a constant initializer, so each is a compile-time
 * constant. The compiler copies the number into any class that reads it, and that class keeps the
 * old number after a value here changes, until it is itself recompiled. Being constants also lets
 * these fields serve as switch case labels and annotation arguments, which a non-final or computed
 * field could not.
 */
public final class R2 {

    /**
     * Entries are sorted by the character codes of their names, so the order is case-sensitive.
     * Digits sort before uppercase letters, uppercase before the underscore, and the underscore
     * before lowercase; for example scrollIndicatorDown, scrollView, scroll_layout, scrollable.
     * Values rise by exactly one per line in that same order, from 0x1403 at the first entry to
     * 0x15fb at the last. Since 0x15fb - 0x1403 = 504, the class holds 505 distinct ids with no
     * gaps. A new name inserted in sorted position has no free value between its neighbours, so
     * keeping both orders means renumbering every entry after it.
     */
    public static final class id {
        /**
         * This is the lowest value in the class; no id below 0x1403 is declared here.
         */
        public static final int return_virtual_money_carriage_tv = 0x00001403;
        public static final int right = 0x00001404;
        public static final int right_btn = 0x00001405;
        public static final int right_center = 0x00001406;
        public static final int right_icon = 0x00001407;
        public static final int right_selector_view = 0x00001408;
        public static final int right_side = 0x00001409;
        public static final int rl_location_title = 0x0000140a;
        public static final int rl_setLocation = 0x0000140b;
        public static final int root_container = 0x0000140c;
        public static final int root_group = 0x0000140d;
        public static final int root_view = 0x0000140e;
        public static final int rotate_header_web_view_frame = 0x0000140f;
        public static final int rounded = 0x00001410;
        public static final int sale_main_lv = 0x00001411;
        public static final int sale_size_id = 0x00001412;
        public static final int save_non_transition_alpha = 0x00001413;
        public static final int save_overlay_view = 0x00001414;
        public static final int scale = 0x00001415;
        public static final int screen = 0x00001416;
        public static final int scroll = 0x00001417;
        public static final int scrollIndicatorDown = 0x00001418;
        public static final int scrollIndicatorUp = 0x00001419;
        /**
         * scrollView (0x141a) and scrollview (0x141e) are separate constants because Java names
         * are case-sensitive. scroll_layout, scrollable and scrollableLayout sit between them in
         * sorted order, so swapping one name for the other picks a different id.
         */
        public static final int scrollView = 0x0000141a;
        public static final int scroll_layout = 0x0000141b;
        public static final int scrollable = 0x0000141c;
        public static final int scrollableLayout = 0x0000141d;
        public static final int scrollview = 0x0000141e;
        public static final int sdk_activity_fragment_container = 0x0000141f;
        public static final int sdk_activity_return_tips = 0x00001420;
        public static final int sdk_adapter_cart_main_listitem_pms_bonus = 0x00001421;
        public static final int sdk_adapter_cart_main_listitem_pms_cancel = 0x00001422;
        public static final int sdk_adapter_cart_main_listitem_pms_coupon = 0x00001423;
        public static final int sdk_adapter_cart_main_listitem_pms_section = 0x00001424;
        public static final int sdk_adapter_cart_main_listitem_pms_tip = 0x00001425;
        public static final int sdk_checkout_hint_icon_iv = 0x00001426;
        public static final int sdk_checkout_hint_tv = 0x00001427;
        public static final int sdk_layout_return_type = 0x00001428;
        public static final int sdk_load_fail_layout_id = 0x00001429;
        public static final int sdk_titlebar = 0x0000142a;
        public static final int search_badge = 0x0000142b;
        public static final int search_bar = 0x0000142c;
        public static final int search_branch_clear_v = 0x0000142d;
        public static final int search_branch_et = 0x0000142e;
        public static final int search_branch_tip = 0x0000142f;
        /**
         * search_btn (0x1430) and search_button (0x1431) are distinct ids one apart, so the longer
         * spelling is not an alias for the shorter.
         */
        public static final int search_btn = 0x00001430;
        public static final int search_button = 0x00001431;
        public static final int search_cancel = 0x00001432;
        public static final int search_clean_btn = 0x00001433;
        public static final int search_close_btn = 0x00001434;
        public static final int search_edit = 0x00001435;
        public static final int search_edit_frame = 0x00001436;
        public static final int search_empty_v = 0x00001437;
        public static final int search_go_btn = 0x00001438;
        public static final int search_history_list = 0x00001439;
        public static final int search_history_title_tv = 0x0000143a;
        public static final int search_keyword = 0x0000143b;
        public static final int search_mag_icon = 0x0000143c;
        public static final int search_plate = 0x0000143d;
        public static final int search_src_text = 0x0000143e;
        public static final int search_suggest_frame = 0x0000143f;
        public static final int search_sumbit = 0x00001440;
        public static final int search_voice_btn = 0x00001441;
        public static final int section = 0x00001442;
        public static final int secure_check_ET = 0x00001443;
        public static final int secure_check_layout = 0x00001444;
        public static final int secure_check_pic_IV = 0x00001445;
        public static final int secure_check_refresh_IV = 0x00001446;
        public static final int selectHintText = 0x00001447;
        public static final int select_cb = 0x00001448;
        public static final int select_dialog_listview = 0x00001449;
        /**
         * selected (0x144a) and seleted (0x144c) are separate constants. selected_icon falls
         * between them because at the fifth letter 'c' sorts before 't', so the two spellings are
         * not interchangeable.
         */
        public static final int selected = 0x0000144a;
        public static final int selected_icon = 0x0000144b;
        public static final int seleted = 0x0000144c;
        public static final int send_sms_tv = 0x0000144d;
        public static final int send_userlog = 0x0000144e;
        public static final int send_verification_code_button = 0x0000144f;
        public static final int seperatorDashLine = 0x00001450;
        public static final int set_password = 0x00001451;
        public static final int setting = 0x00001452;
        public static final int setting_notification_status_tv = 0x00001453;
        public static final int setting_permission_listview = 0x00001454;
        public static final int setting_permission_notice = 0x00001455;
        public static final int setting_pwd_notpwd = 0x00001456;
        public static final int setting_pwd_title = 0x00001457;
        public static final int sex_RG = 0x00001458;
        public static final int shape_round = 0x00001459;
        public static final int share_app_icon = 0x0000145a;
        public static final int share_app_name = 0x0000145b;
        public static final int share_btn1 = 0x0000145c;
        public static final int share_btn2 = 0x0000145d;
        public static final int share_btn3 = 0x0000145e;
        public static final int share_btn4 = 0x0000145f;
        public static final int share_content_layout = 0x00001460;
        public static final int share_copy_link = 0x00001461;
        public static final int share_dialog_frame = 0x00001462;
        public static final int share_gridview = 0x00001463;
        public static final int share_pyq = 0x00001464;
        public static final int share_screenshots_iv = 0x00001465;
        public static final int share_wx = 0x00001466;
        public static final int shortcut = 0x00001467;
        public static final int shot_iamgesrc = 0x00001468;
        public static final int shot_qrimage = 0x00001469;
        public static final int showCustom = 0x0000146a;
        public static final int showHome = 0x0000146b;
        public static final int showTitle = 0x0000146c;
        public static final int show_delivary_popup_tv = 0x0000146d;
        public static final int show_location = 0x0000146e;
        public static final int sidrbar = 0x0000146f;
        public static final int single_btn = 0x00001470;
        public static final int size_close = 0x00001471;
        public static final int size_layout = 0x00001472;
        public static final int size_model_label = 0x00001473;
        public static final int size_model_value = 0x00001474;
        public static final int size_name_label = 0x00001475;
        public static final int size_name_value = 0x00001476;
        public static final int sizetable_image = 0x00001477;
        public static final int sizetable_view = 0x00001478;
        public static final int skipCollapsed = 0x00001479;
        public static final int skip_btn = 0x0000147a;
        public static final int skip_btn_layut = 0x0000147b;
        public static final int slide = 0x0000147c;
        public static final int slide_gif = 0x0000147d;
        public static final int slide_root = 0x0000147e;
        public static final int slide_viewpager = 0x0000147f;
        public static final int smallLabel = 0x00001480;
        public static final int sms_code_ET = 0x00001481;
        public static final int sms_code_del = 0x00001482;
        public static final int sms_countdown_time_tv = 0x00001483;
        public static final int sms_login_ll = 0x00001484;
        public static final int sms_mobile_ET = 0x00001485;
        public static final int sms_mobile_del = 0x00001486;
        public static final int snackbar_action = 0x00001487;
        public static final int snackbar_text = 0x00001488;
        public static final int snap = 0x00001489;
        public static final int snapMargins = 0x0000148a;
        public static final int spacer = 0x0000148b;
        public static final int split_action_bar = 0x0000148c;
        public static final int split_order_RL = 0x0000148d;
        public static final int split_order_iv = 0x0000148e;
        public static final int split_order_lv = 0x0000148f;
        public static final int split_order_sn = 0x00001490;
        public static final int split_order_total = 0x00001491;
        public static final int spread = 0x00001492;
        public static final int spread_inside = 0x00001493;
        public static final int src_atop = 0x00001494;
        public static final int src_in = 0x00001495;
        public static final int src_over = 0x00001496;
        public static final int standard = 0x00001497;
        public static final int star_container = 0x00001498;
        public static final int start = 0x00001499;
        public static final int status_bar_latest_event_content = 0x0000149a;
        public static final int status_iv = 0x0000149b;
        public static final int status_progress = 0x0000149c;
        public static final int status_title = 0x0000149d;
        public static final int step1 = 0x0000149e;
        public static final int step1_left_tips = 0x0000149f;
        public static final int step2 = 0x000014a0;
        public static final int step2_right_tips = 0x000014a1;
        public static final int step2_right_tips_des = 0x000014a2;
        public static final int step2_right_tips_layout = 0x000014a3;
        public static final int step3 = 0x000014a4;
        public static final int step3_help_goods_explain = 0x000014a5;
        public static final int step3_left_tips = 0x000014a6;
        public static final int step3_right_tips = 0x000014a7;
        public static final int step3_right_tips_layout = 0x000014a8;
        public static final int step4 = 0x000014a9;
        public static final int step4_right_tips = 0x000014aa;
        public static final int step4_right_tips_layout = 0x000014ab;
        public static final int step5_help_arrive_time_explain = 0x000014ac;
        public static final int step5_success = 0x000014ad;
        public static final int stick_header = 0x000014ae;
        public static final int stockcheck = 0x000014af;
        public static final int stockview = 0x000014b0;
        public static final int stockview1 = 0x000014b1;
        public static final int stockview2 = 0x000014b2;
        public static final int street = 0x000014b3;
        public static final int street_item_label = 0x000014b4;
        public static final int stretch = 0x000014b5;
        public static final int subCategoryNavigatorArrow = 0x000014b6;
        public static final int subCategoryNavigatorArrowLayout = 0x000014b7;
        public static final int subCategoryNavigatorLayout = 0x000014b8;
        /**
         * subCategoryNavigatorLayout, subTree and sub_cate_list run in that order because 'C' and
         * 'T' sort before '_'. A name starting with sub_ therefore lands after every subX name
         * with an uppercase X.
         */
        public static final int subTree = 0x000014b9;
        public static final int sub_cate_list = 0x000014ba;
        public static final int sub_category_filter = 0x000014bb;
        public static final int sub_category_layout = 0x000014bc;
        public static final int sub_header_image = 0x000014bd;
        public static final int sub_item_layout = 0x000014be;
        public static final int subcategory_action_bar_cancel = 0x000014bf;
        public static final int subcategory_pinner = 0x000014c0;
        public static final int submenuarrow = 0x000014c1;
        public static final int submit = 0x000014c2;
        public static final int submit_area = 0x000014c3;
        public static final int submit_tv = 0x000014c4;
        public static final int summery_group = 0x000014c5;
        public static final int super_brand_backimage = 0x000014c6;
        public static final int super_brand_root = 0x000014c7;
        public static final int support_return_charge_text = 0x000014c8;
        public static final int support_return_layout = 0x000014c9;
        public static final int support_return_more_image = 0x000014ca;
        public static final int support_return_text = 0x000014cb;
        public static final int sv_product_detail_top = 0x000014cc;
        public static final int swipeRefreshLayout = 0x000014cd;
        public static final int symble = 0x000014ce;
        public static final int system = 0x000014cf;
        public static final int tabMode = 0x000014d0;
        public static final int tab_ad_img = 0x000014d1;
        public static final int tab_ad_line = 0x000014d2;
        public static final int tag_accessibility_actions = 0x000014d3;
        public static final int tag_accessibility_clickable_spans = 0x000014d4;
        public static final int tag_accessibility_heading = 0x000014d5;
        public static final int tag_accessibility_pane_title = 0x000014d6;
        public static final int tag_screen_reader_focusable = 0x000014d7;
        public static final int tag_transition_group = 0x000014d8;
        public static final int tag_unhandled_key_event_manager = 0x000014d9;
        public static final int tag_unhandled_key_listeners = 0x000014da;
        public static final int target1 = 0x000014db;
        public static final int target2 = 0x000014dc;
        public static final int tax_desc_layout = 0x000014dd;
        public static final int temp = 0x000014de;
        public static final int test = 0x000014df;
        public static final int test_checkbox_android_button_tint = 0x000014e0;
        public static final int test_checkbox_app_button_tint = 0x000014e1;
        public static final int tex_desc_text1 = 0x000014e2;
        public static final int tex_desc_text2 = 0x000014e3;
        /**
         * text, text1, text2 and text3 take 0x14e4 through 0x14e7 in a row, and textEnd follows at
         * 0x14e8. Digits sort before uppercase letters, which is why the numbered names come
         * before textEnd and textSpacerNoButtons.
         */
        public static final int text = 0x000014e4;
        public static final int text1 = 0x000014e5;
        public static final int text2 = 0x000014e6;
        public static final int text3 = 0x000014e7;
        public static final int textEnd = 0x000014e8;
        public static final int textSpacerNoButtons = 0x000014e9;
        public static final int textSpacerNoTitle = 0x000014ea;
        public static final int textStart = 0x000014eb;
        public static final int textWatcher = 0x000014ec;
        public static final int text_agio_choose_size = 0x000014ed;
        public static final int text_agio_good_discount = 0x000014ee;
        public static final int text_agio_market_price = 0x000014ef;
        public static final int text_agio_vip_price = 0x000014f0;
        public static final int text_cancel = 0x000014f1;
        public static final int text_coupon_fav = 0x000014f2;
        public static final int text_coupon_favdesc = 0x000014f3;
        public static final int text_coupon_name = 0x000014f4;
        public static final int text_fault = 0x000014f5;
        public static final int text_input_end_icon = 0x000014f6;
        public static final int text_input_start_icon = 0x000014f7;
        public static final int text_inside_message = 0x000014f8;
        public static final int text_ok = 0x000014f9;
        public static final int text_point_tips = 0x000014fa;
        public static final int text_tips = 0x000014fb;
        public static final int text_validate = 0x000014fc;
        public static final int textinput_counter = 0x000014fd;
        public static final int textinput_error = 0x000014fe;
        public static final int textinput_helper_text = 0x000014ff;
        public static final int textview = 0x00001500;
        public static final int textview_title = 0x00001501;
        public static final int time = 0x00001502;
        public static final int time_delivery_table = 0x00001503;
        public static final int time_symble = 0x00001504;
        public static final int tip = 0x00001505;
        public static final int tip_item = 0x00001506;
        public static final int tips_view = 0x00001507;
        public static final int tips_withdraw_amount = 0x00001508;
        public static final int titel_bar_show_more = 0x00001509;
        public static final int titel_bar_star = 0x0000150a;
        public static final int title = 0x0000150b;
        public static final int titleDividerNoCustom = 0x0000150c;
        public static final int title_arrow = 0x0000150d;
        /**
         * title_back (0x150e) sorts before title_back_btn (0x150f) because a name that is a prefix
         * of another comes first. The two are different ids.
         */
        public static final int title_back = 0x0000150e;
        public static final int title_back_btn = 0x0000150f;
        public static final int title_bar = 0x00001510;
        public static final int title_close_btn = 0x00001511;
        public static final int title_imgbtn_right = 0x00001512;
        public static final int title_layout = 0x00001513;
        public static final int title_right = 0x00001514;
        public static final int title_search_et = 0x00001515;
        public static final int title_search_tv = 0x00001516;
        public static final int title_template = 0x00001517;
        public static final int title_text = 0x00001518;
        public static final int title_tv = 0x00001519;
        public static final int title_view = 0x0000151a;
        public static final int titlebar = 0x0000151b;
        public static final int titlebar_back = 0x0000151c;
        public static final int titlebar_center_contaienr = 0x0000151d;
        public static final int titlebar_left_container = 0x0000151e;
        public static final int titlebar_left_tv = 0x0000151f;
        public static final int titlebar_menu_container = 0x00001520;
        public static final int titlebar_right2_tv = 0x00001521;
        public static final int titlebar_right_container = 0x00001522;
        public static final int titlebar_right_tv = 0x00001523;
        public static final int titlebar_timer = 0x00001524;
        public static final int titlebar_title = 0x00001525;
        public static final int titlebar_title_tv = 0x00001526;
        public static final int toast_txt = 0x00001527;
        public static final int top = 0x00001528;
        public static final int topPanel = 0x00001529;
        public static final int top_center = 0x0000152a;
        public static final int top_divider = 0x0000152b;
        public static final int top_large = 0x0000152c;
        public static final int top_small1 = 0x0000152d;
        public static final int top_small2 = 0x0000152e;
        public static final int total_point_count = 0x0000152f;
        public static final int touch_outside = 0x00001530;
        public static final int trans_com = 0x00001531;
        public static final int trans_com_group = 0x00001532;
        public static final int transition_current_scene = 0x00001533;
        public static final int transition_layout_save = 0x00001534;
        public static final int transition_position = 0x00001535;
        public static final int transition_scene_layoutid_cache = 0x00001536;
        public static final int transition_transform = 0x00001537;
        public static final int triangle = 0x00001538;
        public static final int tv_account_register_agree = 0x00001539;
        public static final int tv_account_register_agreement = 0x0000153a;
        public static final int tv_agio_market_price_title = 0x0000153b;
        public static final int tv_agio_unit = 0x0000153c;
        public static final int tv_bag_num = 0x0000153d;
        public static final int tv_brand_content = 0x0000153e;
        public static final int tv_brand_name = 0x0000153f;
        public static final int tv_cart_main_empty = 0x00001540;
        public static final int tv_cart_main_empty_gohome = 0x00001541;
        public static final int tv_change_login_type = 0x00001542;
        public static final int tv_change_pay_way_label = 0x00001543;
        public static final int tv_check_code_login = 0x00001544;
        public static final int tv_check_code_title = 0x00001545;
        public static final int tv_check_code_username = 0x00001546;
        public static final int tv_check_register_after = 0x00001547;
        public static final int tv_check_register_countdown_seconds = 0x00001548;
        public static final int tv_check_register_seconds_unit = 0x00001549;
        public static final int tv_chose_cancle = 0x0000154a;
        public static final int tv_detail_discount = 0x0000154b;
        public static final int tv_dialog_cancel = 0x0000154c;
        public static final int tv_dialog_confirm = 0x0000154d;
        public static final int tv_dialog_msg = 0x0000154e;
        public static final int tv_fail_content = 0x0000154f;
        public static final int tv_fail_image = 0x00001550;
        public static final int tv_fail_title = 0x00001551;
        public static final int tv_feedback_type = 0x00001552;
        public static final int tv_feedback_type_tip = 0x00001553;
        public static final int tv_find_username_after = 0x00001554;
        public static final int tv_find_username_countdown_seconds = 0x00001555;
        public static final int tv_find_username_seconds_unit = 0x00001556;
        public static final int tv_go_home = 0x00001557;
        public static final int tv_good_count = 0x00001558;
        public static final int tv_good_detail_consultation = 0x00001559;
        public static final int tv_good_detail_consumer_notice = 0x0000155a;
        public static final int tv_good_detail_discountprice = 0x0000155b;
        public static final int tv_good_detail_divide = 0x0000155c;
        public static final int tv_good_detail_haitao_arrive_time = 0x0000155d;
        public static final int tv_good_detail_info = 0x0000155e;
        public static final int tv_good_detail_know_content = 0x0000155f;
        public static final int tv_good_detail_market_multi_price = 0x00001560;
        public static final int tv_good_detail_old_price = 0x00001561;
        public static final int tv_good_detail_size = 0x00001562;
        public static final int tv_good_detail_title = 0x00001563;
        public static final int tv_good_detail_unit = 0x00001564;
        public static final int tv_good_detail_up = 0x00001565;
        public static final int tv_good_detail_vip_price = 0x00001566;
        public static final int tv_good_item_middle_discount = 0x00001567;
        public static final int tv_good_item_middle_old_price = 0x00001568;
        public static final int tv_good_item_middle_title = 0x00001569;
        public static final int tv_good_item_middle_unit = 0x0000156a;
        public static final int tv_good_item_middle_vip_price = 0x0000156b;
        public static final int tv_good_lack = 0x0000156c;
        public static final int tv_good_price_end = 0x0000156d;
        public static final int tv_good_total = 0x0000156e;
        public static final int tv_goto_return_detail = 0x0000156f;
        public static final int tv_goto_top_text = 0x00001570;
        public static final int tv_haitao_fee = 0x00001571;
        public static final int tv_header_title = 0x00001572;
        public static final int tv_invite_friend = 0x00001573;
        public static final int tv_item_header_brand = 0x00001574;
        public static final int tv_item_header_discount = 0x00001575;
        public static final int tv_item_header_divider2 = 0x00001576;
        public static final int tv_item_header_divider3 = 0x00001577;
        public static final int tv_item_header_divider4 = 0x00001578;
        public static final int tv_item_header_has_good = 0x00001579;
        public static final int tv_item_header_price = 0x0000157a;
        public static final int tv_item_header_size = 0x0000157b;
        public static final int tv_item_header_subcategory = 0x0000157c;
        public static final int tv_item_keyword = 0x0000157d;
        public static final int tv_item_title = 0x0000157e;
        public static final int tv_login_register = 0x0000157f;
        public static final int tv_mine_city = 0x00001580;
        public static final int tv_mine_fav = 0x00001581;
        public static final int tv_mine_friends = 0x00001582;
        public static final int tv_mine_history = 0x00001583;
        public static final int tv_mine_nickname = 0x00001584;
        public static final int tv_mine_orders = 0x00001585;
        public static final int tv_mine_pms = 0x00001586;
        public static final int tv_mine_point = 0x00001587;
        public static final int tv_mine_post = 0x00001588;
        public static final int tv_mine_recive = 0x00001589;
        public static final int tv_mine_unpay = 0x0000158a;
        public static final int tv_mine_version_complete = 0x0000158b;
        public static final int tv_no_location_data = 0x0000158c;
        public static final int tv_password_login = 0x0000158d;
        public static final int tv_password_title = 0x0000158e;
        public static final int tv_pay_container = 0x0000158f;
        public static final int tv_pay_success_bi_tip = 0x00001590;
        public static final int tv_pay_success_check_order = 0x00001591;
        public static final int tv_pay_success_compelete = 0x00001592;
        public static final int tv_pay_success_coupon_success_money = 0x00001593;
        public static final int tv_pay_success_coupon_success_tip = 0x00001594;
        public static final int tv_pay_success_share = 0x00001595;
        public static final int tv_pay_success_share_tip = 0x00001596;
        public static final int tv_pay_success_shopping = 0x00001597;
        public static final int tv_pay_type_friend_help = 0x00001598;
        public static final int tv_pms = 0x00001599;
        public static final int tv_product_info_key = 0x0000159a;
        public static final int tv_product_info_value = 0x0000159b;
        public static final int tv_qr_scanner = 0x0000159c;
        public static final int tv_refresh = 0x0000159d;
        public static final int tv_register_login = 0x0000159e;
        public static final int tv_reminder = 0x0000159f;
        public static final int tv_return_tips = 0x000015a0;
        public static final int tv_setting_cache = 0x000015a1;
        public static final int tv_setting_notification_permission = 0x000015a2;
        public static final int tv_size = 0x000015a3;
        public static final int tv_sku = 0x000015a4;
        public static final int tv_stock = 0x000015a5;
        public static final int tv_subcategory_clear = 0x000015a6;
        public static final int tv_subcategory_ok = 0x000015a7;
        public static final int tx_alipay = 0x000015a8;
        public static final int txt_tipphone = 0x000015a9;
        public static final int txt_withdraw_amount = 0x000015aa;
        public static final int txt_withdraw_desc = 0x000015ab;
        public static final int txt_withdraw_desc1 = 0x000015ac;
        public static final int txt_withdraw_desc2 = 0x000015ad;
        public static final int txt_withdraw_desc3 = 0x000015ae;
        public static final int txt_withdraw_desc4 = 0x000015af;
        public static final int txt_withdraw_detail_amount = 0x000015b0;
        public static final int txt_withdraw_detail_bankcard = 0x000015b1;
        public static final int unchecked = 0x000015b2;
        public static final int underline = 0x000015b3;
        public static final int uniform = 0x000015b4;
        public static final int unit_tv = 0x000015b5;
        public static final int unlabeled = 0x000015b6;
        public static final int up = 0x000015b7;
        public static final int update_notification_icon = 0x000015b8;
        public static final int update_notification_progressbar = 0x000015b9;
        public static final int update_notification_progressblock = 0x000015ba;
        public static final int update_notification_progresstext = 0x000015bb;
        public static final int update_notification_statustext = 0x000015bc;
        public static final int update_notification_text = 0x000015bd;
        public static final int upload_progress = 0x000015be;
        public static final int usable_money = 0x000015bf;
        public static final int usable_point_count = 0x000015c0;
        public static final int useLogo = 0x000015c1;
        /**
         * useLogo (0x15c1) comes before userName_ET (0x15c2), and userName_ET before user_id
         * (0x15c3). 'L' sorts before 'r', and 'N' sorts before '_'.
         */
        public static final int userName_ET = 0x000015c2;
        public static final int user_id = 0x000015c3;
        public static final int user_name = 0x000015c4;
        public static final int user_token = 0x000015c5;
        public static final int username_del = 0x000015c6;
        public static final int vchat_retry = 0x000015c7;
        public static final int ver_divider_line = 0x000015c8;
        public static final int ver_line = 0x000015c9;
        public static final int verification_code = 0x000015ca;
        public static final int verify_pass_layout = 0x000015cb;
        public static final int verify_process_normal = 0x000015cc;
        public static final int verify_timeout_layout = 0x000015cd;
        public static final int verify_unpass_layout = 0x000015ce;
        public static final int version = 0x000015cf;
        public static final int vertical_line = 0x000015d0;
        public static final int viewPagerPosition = 0x000015d1;
        public static final int view_line_top = 0x000015d2;
        public static final int view_offset_helper = 0x000015d3;
        /**
         * viewpage (0x15d4) and viewpager (0x15d5) differ by one letter and one unit of value, and
         * each is its own id.
         */
        public static final int viewpage = 0x000015d4;
        public static final int viewpager = 0x000015d5;
        public static final int viewpager_indicator = 0x000015d6;
        public static final int vip_com = 0x000015d7;
        public static final int vipnew_header = 0x000015d8;
        public static final int visible = 0x000015d9;
        public static final int vmoney_return_detail_container = 0x000015da;
        public static final int voice_input_bottom = 0x000015db;
        public static final int voice_input_icon = 0x000015dc;
        public static final int voice_input_press_to_talk = 0x000015dd;
        public static final int voice_input_restart = 0x000015de;
        public static final int voice_input_send = 0x000015df;
        public static final int voice_input_tips_text = 0x000015e0;
        public static final int vp = 0x000015e1;
        public static final int vp_sale_main_ad = 0x000015e2;
        public static final int vp_sale_main_ad_brand_view = 0x000015e3;
        public static final int vp_sale_main_ad_indicator = 0x000015e4;
        public static final int vp_sale_main_ad_ten_bg = 0x000015e5;
        public static final int vp_sale_main_ad_ten_grid = 0x000015e6;
        public static final int vp_sale_main_ad_ten_grid_img_bottom = 0x000015e7;
        public static final int vp_sale_main_ad_ten_grid_img_top = 0x000015e8;
        public static final int vp_sale_main_ad_ten_root = 0x000015e9;
        public static final int vp_sale_main_ad_ten_seekBar = 0x000015ea;
        public static final int vp_sale_main_ad_ten_viewpager_grid = 0x000015eb;
        public static final int walletEmpty = 0x000015ec;
        public static final int walletLayout = 0x000015ed;
        public static final int walletMoney = 0x000015ee;
        public static final int walletMoney_container = 0x000015ef;
        /**
         * walletStepLabel, walletStepLabel_container, walletStepTime and walletStep_container show
         * the ordering at work: 'L' comes before 'T', which comes before '_'. The values follow as
         * 0x15f0 through 0x15f3.
         */
        public static final int walletStepLabel = 0x000015f0;
        public static final int walletStepLabel_container = 0x000015f1;
        public static final int walletStepTime = 0x000015f2;
        public static final int walletStep_container = 0x000015f3;
        public static final int walletTarget_container = 0x000015f4;
        public static final int walletTime = 0x000015f5;
        public static final int walletType = 0x000015f6;
        public static final int wallet_bind_bankcard_choose_subbank_v = 0x000015f7;
        public static final int wallet_bind_bankcard_name_tv = 0x000015f8;
        public static final int wallet_bind_bankcard_number_clear_v = 0x000015f9;
        public static final int wallet_bind_bankcard_number_tv = 0x000015fa;
        /**
         * This is the highest value in the class. A name that sorts after this one can take 0x15fc
         * without renumbering any existing entry.
         */
        public static final int wallet_bind_bankcard_province_tv = 0x000015fb;
    }
}
