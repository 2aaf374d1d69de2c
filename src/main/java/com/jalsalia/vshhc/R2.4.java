package com.jalsalia.vshhc;

/**
 * Holds only static final int fields set from literals, so each is a compile-time constant. The
 * compiler copies the value into every class that reads it. After changing a number here,
 * recompile every user of it, or callers keep the old value.
 */
public final class R2 {

    /**
     * Because these are constant expressions, they can appear where Java requires constants, such
     * as annotation arguments and switch case labels. Values here run without gaps from 3438 to
     * 3666, one step per field in the order listed.
     */
    public static final class id {
        /**
         * Fields are in plain character order: all names starting with an uppercase letter come
         * before any starting with a lowercase one. Each value is the previous one plus one.
         * Inserting a name in its sorted place moves every later value up by one, so any number
         * stored outside this class must not be relied on between builds.
         */
        public static final int ALT = 3438;
        public static final int BOTTOM_END = 3439;
        public static final int BOTTOM_START = 3440;
        public static final int BallBeat = 3441;
        public static final int BallClipRotate = 3442;
        public static final int BallClipRotateMultiple = 3443;
        public static final int BallClipRotatePulse = 3444;
        public static final int BallGridBeat = 3445;
        public static final int BallGridPulse = 3446;
        public static final int BallPulse = 3447;
        public static final int BallPulseRise = 3448;
        public static final int BallPulseSync = 3449;
        public static final int BallRotate = 3450;
        public static final int BallScale = 3451;
        public static final int BallScaleMultiple = 3452;
        public static final int BallScaleRipple = 3453;
        public static final int BallScaleRippleMultiple = 3454;
        public static final int BallSpinFadeLoader = 3455;
        public static final int BallTrianglePath = 3456;
        public static final int BallZigZag = 3457;
        public static final int BallZigZagDeflect = 3458;
        public static final int CTRL = 3459;
        public static final int CubeTransition = 3460;
        public static final int FUNCTION = 3461;
        public static final int LineScale = 3462;
        public static final int LineScaleParty = 3463;
        public static final int LineScalePulseOut = 3464;
        public static final int LineScalePulseOutRapid = 3465;
        public static final int LineSpinFadeLoader = 3466;
        public static final int META = 3467;
        public static final int Pacman = 3468;
        public static final int SHIFT = 3469;
        public static final int SYM = 3470;
        public static final int SemiCircleSpin = 3471;
        public static final int SquareSpin = 3472;
        public static final int TOP_END = 3473;
        public static final int TOP_START = 3474;
        public static final int TriangleSkewSpin = 3475;
        /**
         * The first lowercase name follows the last uppercase one with no jump in value:
         * TriangleSkewSpin is 3475 and aboutWallet is 3476.
         */
        public static final int aboutWallet = 3476;
        public static final int accessibility_action_clickable_span = 3477;
        /**
         * Numbered suffixes sort as text, not as numbers. So accessibility_custom_action_1 is
         * 3479, accessibility_custom_action_10 is 3480, and accessibility_custom_action_2 is 3490.
         * Do not compute one of these fields from another by adding its suffix to a base value.
         */
        public static final int accessibility_custom_action_0 = 3478;
        public static final int accessibility_custom_action_1 = 3479;
        public static final int accessibility_custom_action_10 = 3480;
        public static final int accessibility_custom_action_11 = 3481;
        public static final int accessibility_custom_action_12 = 3482;
        public static final int accessibility_custom_action_13 = 3483;
        public static final int accessibility_custom_action_14 = 3484;
        public static final int accessibility_custom_action_15 = 3485;
        public static final int accessibility_custom_action_16 = 3486;
        public static final int accessibility_custom_action_17 = 3487;
        public static final int accessibility_custom_action_18 = 3488;
        public static final int accessibility_custom_action_19 = 3489;
        /**
         * This field is where the text order of the suffixes shows: it comes after the 10 to 19
         * group, not directly after accessibility_custom_action_1.
         */
        public static final int accessibility_custom_action_2 = 3490;
        public static final int accessibility_custom_action_20 = 3491;
        public static final int accessibility_custom_action_21 = 3492;
        public static final int accessibility_custom_action_22 = 3493;
        public static final int accessibility_custom_action_23 = 3494;
        public static final int accessibility_custom_action_24 = 3495;
        public static final int accessibility_custom_action_25 = 3496;
        public static final int accessibility_custom_action_26 = 3497;
        public static final int accessibility_custom_action_27 = 3498;
        public static final int accessibility_custom_action_28 = 3499;
        public static final int accessibility_custom_action_29 = 3500;
        public static final int accessibility_custom_action_3 = 3501;
        public static final int accessibility_custom_action_30 = 3502;
        public static final int accessibility_custom_action_31 = 3503;
        public static final int accessibility_custom_action_4 = 3504;
        public static final int accessibility_custom_action_5 = 3505;
        public static final int accessibility_custom_action_6 = 3506;
        public static final int accessibility_custom_action_7 = 3507;
        public static final int accessibility_custom_action_8 = 3508;
        public static final int accessibility_custom_action_9 = 3509;
        public static final int account = 3510;
        public static final int account_hint = 3511;
        public static final int account_login_ll = 3512;
        public static final int account_order_merge = 3513;
        public static final int account_pre_price = 3514;
        public static final int account_scrollview = 3515;
        public static final int account_wrapper = 3516;
        public static final int acs_cate_label_tv = 3517;
        public static final int acs_cate_llt = 3518;
        public static final int acs_cate_question_container = 3519;
        public static final int acs_group_arrow = 3520;
        public static final int acs_list_item_label_tv = 3521;
        public static final int acs_question_answer_tv = 3522;
        public static final int acs_question_cate_lv = 3523;
        public static final int acs_question_contact_byphone_container = 3524;
        public static final int acs_question_contact_byphone_rec_v = 3525;
        public static final int acs_question_contact_layout = 3526;
        public static final int acs_question_contact_online = 3527;
        public static final int acs_question_contact_phone_tv = 3528;
        public static final int acs_question_contact_root_container = 3529;
        public static final int acs_question_feedback = 3530;
        public static final int acs_question_info_container = 3531;
        public static final int acs_question_info_layout = 3532;
        public static final int acs_question_list_lv = 3533;
        public static final int acs_question_title_tv = 3534;
        /**
         * Digits sort before the underscore, so action0 (3535) comes before action_bar (3536).
         */
        public static final int action0 = 3535;
        public static final int action_bar = 3536;
        public static final int action_bar_activity_content = 3537;
        public static final int action_bar_container = 3538;
        public static final int action_bar_root = 3539;
        public static final int action_bar_spinner = 3540;
        public static final int action_bar_subtitle = 3541;
        public static final int action_bar_title = 3542;
        public static final int action_btn = 3543;
        public static final int action_cancel = 3544;
        public static final int action_container = 3545;
        public static final int action_context_bar = 3546;
        public static final int action_discard = 3547;
        public static final int action_divider = 3548;
        public static final int action_image = 3549;
        public static final int action_layout = 3550;
        public static final int action_menu_divider = 3551;
        public static final int action_menu_presenter = 3552;
        public static final int action_mode_bar = 3553;
        public static final int action_mode_bar_stub = 3554;
        public static final int action_mode_close_button = 3555;
        public static final int action_picker_done = 3556;
        public static final int action_save_pic = 3557;
        public static final int action_settings = 3558;
        public static final int action_text = 3559;
        public static final int actions = 3560;
        public static final int activate = 3561;
        public static final int activate_label = 3562;
        public static final int active_wrap = 3563;
        public static final int activeview = 3564;
        public static final int activity_chooser_view_content = 3565;
        public static final int activity_history = 3566;
        public static final int ad_good_discount = 3567;
        public static final int ad_good_img = 3568;
        public static final int ad_good_old_price = 3569;
        public static final int ad_good_title = 3570;
        public static final int ad_good_unit = 3571;
        public static final int ad_good_vip_price = 3572;
        public static final int ad_img = 3573;
        public static final int ad_img_1 = 3574;
        public static final int ad_img_2 = 3575;
        public static final int ad_img_3 = 3576;
        public static final int ad_img_4 = 3577;
        public static final int ad_line_1 = 3578;
        public static final int ad_line_2 = 3579;
        public static final int ad_line_3 = 3580;
        public static final int adapterItemPosition = 3581;
        public static final int add = 3582;
        public static final int add_address_detail = 3583;
        public static final int add_address_name = 3584;
        public static final int add_address_phone = 3585;
        public static final int add_brand_btn = 3586;
        public static final int add_payer = 3587;
        public static final int add_phone = 3588;
        public static final int address_level_close = 3589;
        public static final int address_level_tablayout = 3590;
        public static final int address_level_title = 3591;
        public static final int address_level_viewpager = 3592;
        public static final int address_list_lv = 3593;
        public static final int address_none_v = 3594;
        public static final int address_symble = 3595;
        public static final int addresslist_item_address_tv = 3596;
        public static final int addresslist_item_del_layout = 3597;
        public static final int addresslist_item_edit_layout = 3598;
        public static final int addresslist_item_mobile_tv = 3599;
        public static final int addresslist_item_name_tv = 3600;
        public static final int after_active_favFee_dot_tv = 3601;
        public static final int after_active_favFee_ll = 3602;
        public static final int after_active_favFee_tv = 3603;
        public static final int alertTitle = 3604;
        public static final int all = 3605;
        public static final int always = 3606;
        public static final int animation_layout = 3607;
        public static final int areaName = 3608;
        public static final int area_content = 3609;
        public static final int area_layout = 3610;
        public static final int arrow = 3611;
        /**
         * arrow1 to arrow3 are 3612 to 3614, one apart, right after arrow at 3611. Code that loops
         * over them by adding an offset to arrow relies on nothing being inserted between them in
         * sort order.
         */
        public static final int arrow1 = 3612;
        public static final int arrow2 = 3613;
        public static final int arrow3 = 3614;
        public static final int aslv_product_list = 3615;
        public static final int async = 3616;
        public static final int auto = 3617;
        public static final int autoLogin_CB = 3618;
        public static final int avatar = 3619;
        public static final int back = 3620;
        public static final int back_to_home = 3621;
        public static final int balance_tv = 3622;
        public static final int bar = 3623;
        public static final int barrier = 3624;
        public static final int beginning = 3625;
        public static final int best_brand_layout_content = 3626;
        public static final int best_brand_refresh = 3627;
        public static final int blocking = 3628;
        public static final int bold = 3629;
        public static final int bonus_activate_help_btn = 3630;
        public static final int bonus_customer_guide_main = 3631;
        public static final int bottom = 3632;
        public static final int bottom_center = 3633;
        public static final int bottom_divider = 3634;
        public static final int bottom_img = 3635;
        public static final int bottom_large = 3636;
        public static final int bottom_logo_label = 3637;
        public static final int bottom_small1 = 3638;
        public static final int bottom_small2 = 3639;
        public static final int brand = 3640;
        public static final int brand1 = 3641;
        public static final int brand2 = 3642;
        public static final int brand_edit_select = 3643;
        public static final int brand_follow_list = 3644;
        public static final int brand_header_text = 3645;
        public static final int brand_info_layout = 3646;
        public static final int brand_item = 3647;
        public static final int brand_left = 3648;
        public static final int brand_list_item = 3649;
        public static final int brand_logo = 3650;
        public static final int brand_logo_layout = 3651;
        public static final int brand_name = 3652;
        public static final int brand_name_layout = 3653;
        public static final int brand_name_title = 3654;
        public static final int brand_name_tv = 3655;
        public static final int brand_onsale = 3656;
        public static final int brand_parent = 3657;
        public static final int brand_pic_ex_layout = 3658;
        public static final int brand_pic_layout = 3659;
        public static final int brand_recommend_view = 3660;
        public static final int brand_right = 3661;
        public static final int brand_title = 3662;
        public static final int btn_account_register_register = 3663;
        public static final int btn_add_cart = 3664;
        public static final int btn_adpter_stock = 3665;
        public static final int btn_adpter_sub = 3666;
    }

    /**
     * Values here run from 6197 to 6390 without gaps, in the same character order as in id. This
     * range does not overlap the id range (3438 to 3666) or the integer range (5711 to 5746). So
     * within this class, no value used in id or integer appears again.
     */
    public static final class layout {
        /**
         * The first field here is 6197, not 1. Numbering continues from counts outside this class,
         * so the starting value cannot be derived from this file alone.
         */
        public static final int order_logistics_ui = 6197;
        public static final int order_pay_button = 6198;
        public static final int order_post_list_activity = 6199;
        public static final int order_price_info = 6200;
        public static final int order_product_item = 6201;
        public static final int order_receive_info = 6202;
        public static final int order_split_detail_activity = 6203;
        public static final int order_split_item = 6204;
        public static final int order_unpaid_activity = 6205;
        public static final int order_unpaid_detail = 6206;
        public static final int order_unpaid_detail_activity = 6207;
        public static final int order_unreceive_activity = 6208;
        public static final int order_unreceive_detail = 6209;
        public static final int order_unreceive_detail_activity = 6210;
        public static final int order_unreceive_item = 6211;
        public static final int order_wallet_pay_info = 6212;
        public static final int pay_test_layout = 6213;
        public static final int paytype_container_layout = 6214;
        public static final int paytype_item_layout = 6215;
        public static final int paytype_wallet_item_layout = 6216;
        public static final int point_detail_foot = 6217;
        public static final int point_detail_hint = 6218;
        public static final int point_detail_item = 6219;
        public static final int point_empty = 6220;
        public static final int point_entry_frame = 6221;
        public static final int point_summery = 6222;
        /**
         * The double underscore in these three names is part of the name as it stands; it sorts
         * before the single underscore that follows it in popup_select_window_listitem__sdk.
         */
        public static final int popup_select_window__sdk = 6223;
        public static final int popup_select_window_listitem__sdk = 6224;
        public static final int popup_select_window_title__sdk = 6225;
        public static final int popupwindow_choose_carrier = 6226;
        public static final int price_info = 6227;
        public static final int process_load_data_layout = 6228;
        public static final int product_detail_description = 6229;
        public static final int product_detail_ptr_header = 6230;
        public static final int product_details_cart_view = 6231;
        public static final int product_history_item = 6232;
        public static final int product_history_more = 6233;
        public static final int product_item_box_empty_layout = 6234;
        public static final int product_item_color_snapshot_icon = 6235;
        public static final int product_item_title_layout = 6236;
        public static final int prompt_dialog = 6237;
        public static final int publish_bottom_dialog_layout = 6238;
        public static final int pull_to_next_prompt_view = 6239;
        public static final int pull_to_refresh_head = 6240;
        public static final int rebinding_rule_layout = 6241;
        public static final int receive_info = 6242;
        public static final int register_fragment = 6243;
        public static final int register_layout = 6244;
        public static final int root_container = 6245;
        /**
         * The sdk_ group takes 6246 to 6327, one value per name. It includes names ending in
         * _item, _layout and _activity, all ordered only by their characters.
         */
        public static final int sdk_activity_address_list = 6246;
        public static final int sdk_activity_address_modify = 6247;
        public static final int sdk_activity_checkout_main = 6248;
        public static final int sdk_activity_fragment_container = 6249;
        public static final int sdk_activity_return_add_address = 6250;
        public static final int sdk_activity_return_address_list = 6251;
        public static final int sdk_activity_return_detail = 6252;
        public static final int sdk_activity_return_explain = 6253;
        public static final int sdk_activity_return_goodslist = 6254;
        public static final int sdk_activity_return_input_info = 6255;
        public static final int sdk_activity_return_success = 6256;
        public static final int sdk_adapter_cart_history_section = 6257;
        public static final int sdk_adapter_cart_main_historyitem_goods_info = 6258;
        public static final int sdk_adapter_cart_main_listitem_active_info = 6259;
        public static final int sdk_adapter_cart_main_listitem_favactive = 6260;
        public static final int sdk_adapter_cart_main_listitem_giftactive_info = 6261;
        public static final int sdk_adapter_cart_main_listitem_goods_info = 6262;
        public static final int sdk_adapter_cart_main_listitem_group_divider = 6263;
        public static final int sdk_adapter_cart_main_listitem_pms_bonus = 6264;
        public static final int sdk_adapter_cart_main_listitem_pms_coupon = 6265;
        public static final int sdk_adapter_cart_main_listitem_pms_info = 6266;
        public static final int sdk_adapter_cart_main_listitem_supplier_amount = 6267;
        public static final int sdk_adapter_cart_main_supplier_section = 6268;
        public static final int sdk_address_list = 6269;
        public static final int sdk_addresslist_item = 6270;
        public static final int sdk_cart_coupon_guide = 6271;
        public static final int sdk_cart_idcard_verify_tip = 6272;
        public static final int sdk_cart_load_fail_view = 6273;
        public static final int sdk_cart_loading_view = 6274;
        public static final int sdk_checkout_address_item = 6275;
        public static final int sdk_checkout_address_main = 6276;
        public static final int sdk_checkout_bill = 6277;
        public static final int sdk_checkout_detail = 6278;
        public static final int sdk_checkout_detail_freight_item = 6279;
        public static final int sdk_checkout_idcard_verify_tip = 6280;
        public static final int sdk_checkout_info_btm = 6281;
        public static final int sdk_checkout_no_bill = 6282;
        public static final int sdk_common_fragment_container_layout = 6283;
        public static final int sdk_coupon_activate = 6284;
        public static final int sdk_coupon_activate_invalid_sn = 6285;
        public static final int sdk_fragment_cart_main = 6286;
        public static final int sdk_fragment_checkout_main = 6287;
        public static final int sdk_fragment_haitao_checkout_main = 6288;
        public static final int sdk_fragment_return_detail = 6289;
        public static final int sdk_fragment_return_explain = 6290;
        public static final int sdk_fragment_return_goodslist = 6291;
        public static final int sdk_fragment_return_money = 6292;
        public static final int sdk_layout_activate_coupon = 6293;
        public static final int sdk_layout_none_address = 6294;
        public static final int sdk_layout_return_type = 6295;
        public static final int sdk_load_fail_layout = 6296;
        public static final int sdk_loading_button = 6297;
        public static final int sdk_modify_address = 6298;
        public static final int sdk_password_view = 6299;
        public static final int sdk_return_delivery_address = 6300;
        public static final int sdk_return_detail_address = 6301;
        public static final int sdk_return_detail_amount = 6302;
        public static final int sdk_return_detail_cancel = 6303;
        public static final int sdk_return_detail_product_list_item = 6304;
        public static final int sdk_return_detail_product_list_layout = 6305;
        public static final int sdk_return_detail_status = 6306;
        public static final int sdk_return_detail_status_checked = 6307;
        public static final int sdk_return_detail_status_failed = 6308;
        public static final int sdk_return_detail_status_flow = 6309;
        public static final int sdk_return_detail_status_refund = 6310;
        public static final int sdk_return_detail_status_returned = 6311;
        public static final int sdk_return_detail_status_submitted = 6312;
        public static final int sdk_return_detail_virtual_money_carriage = 6313;
        public static final int sdk_return_explain_desc = 6314;
        public static final int sdk_return_explain_flow = 6315;
        public static final int sdk_return_goodlist_spaceholder_item = 6316;
        public static final int sdk_return_goodslist_empty = 6317;
        public static final int sdk_return_goodslist_item = 6318;
        public static final int sdk_return_goodslist_list = 6319;
        public static final int sdk_return_goodslist_money_info = 6320;
        public static final int sdk_return_goodslist_returnable_empty = 6321;
        public static final int sdk_return_goodslist_returnable_item = 6322;
        public static final int sdk_return_goodslist_returnable_section_item = 6323;
        public static final int sdk_return_goodslist_unreturnable_item = 6324;
        public static final int sdk_return_goodslist_unreturnable_section_item = 6325;
        public static final int sdk_titlebar = 6326;
        public static final int sdk_verification_code_view = 6327;
        public static final int search_brand_item_header = 6328;
        public static final int search_item_keyword_hot = 6329;
        public static final int search_suggest_frame = 6330;
        public static final int search_tip_item = 6331;
        public static final int secure_check_layout = 6332;
        public static final int select_dialog_item_material = 6333;
        public static final int select_dialog_multichoice_material = 6334;
        public static final int select_dialog_singlechoice_material = 6335;
        public static final int share_type_dialog_layout = 6336;
        public static final int size_layout = 6337;
        public static final int size_popupwindow = 6338;
        /**
         * skd_checkout_hint sorts by its own spelling, between size_popupwindow (6338) and
         * slide_help_layout (6340). Renaming it would move it in the order and change its value
         * and the values of fields after it.
         */
        public static final int skd_checkout_hint = 6339;
        public static final int slide_help_layout = 6340;
        public static final int subcategory_popupwindow = 6341;
        public static final int support_simple_spinner_dropdown_item = 6342;
        /**
         * test (6343) comes before test_action_chip (6344), because a shorter name that is a
         * prefix of a longer one sorts first.
         */
        public static final int test = 6343;
        public static final int test_action_chip = 6344;
        public static final int test_design_checkbox = 6345;
        public static final int test_reflow_chipgroup = 6346;
        public static final int test_textview = 6347;
        public static final int test_toolbar = 6348;
        public static final int test_toolbar_custom_background = 6349;
        public static final int test_toolbar_elevation = 6350;
        public static final int test_toolbar_surface = 6351;
        /**
         * The text_view_* group is ordered by spelling, not by meaning: text_view_with_... comes
         * before text_view_without_line_height (6356) because the underscore sorts before the
         * letter o.
         */
        public static final int text_view_with_line_height_from_appearance = 6352;
        public static final int text_view_with_line_height_from_layout = 6353;
        public static final int text_view_with_line_height_from_style = 6354;
        public static final int text_view_with_theme_line_height = 6355;
        public static final int text_view_without_line_height = 6356;
        public static final int titlebar = 6357;
        public static final int toast_layout = 6358;
        public static final int update_dialog_layout = 6359;
        public static final int update_notification = 6360;
        public static final int user_info_layout = 6361;
        public static final int vcsp_header_comment_empty_layout = 6362;
        public static final int vcsp_network_error_layout = 6363;
        public static final int vcsp_progress_layout = 6364;
        public static final int verifyphonenum = 6365;
        public static final int view_flip_animation = 6366;
        public static final int view_home_super_brand = 6367;
        public static final int view_order_search_bar_layout = 6368;
        public static final int view_product_detail_size_layout = 6369;
        public static final int view_search_back_layout = 6370;
        public static final int view_search_history_item_layout = 6371;
        public static final int viewpager_item_gooddetail_brand_recommend = 6372;
        public static final int viewpager_item_gooddetail_recommend = 6373;
        public static final int wallet_bind_bankcard_verify = 6374;
        public static final int wallet_bind_layout = 6375;
        public static final int wallet_bind_phone_item = 6376;
        public static final int wallet_checkphone_layout = 6377;
        public static final int wallet_detail_item = 6378;
        public static final int wallet_detail_layout = 6379;
        public static final int wallet_main_layout = 6380;
        public static final int wallet_pay_verify_pwd = 6381;
        public static final int wallet_set_password_layout = 6382;
        public static final int wallet_withdraw_detail_custom = 6383;
        public static final int wallet_withdraw_flow_layout = 6384;
        public static final int wallet_withdraw_submit_inputpwd = 6385;
        public static final int ware_item = 6386;
        public static final int webview = 6387;
        public static final int win_layout = 6388;
        public static final int xlistview_footer = 6389;
        public static final int xlistview_header = 6390;
    }

    /**
     * Values here run from 5711 to 5746 without gaps, one per field in the order listed. Like
     * every field in this file, each value is only a distinct int constant. The number itself is
     * not a length, duration or count, even where a name ends in _len, _duration or _maxnum.
     */
    public static final class integer {
        /**
         * A lowercase abc_ name comes first here because this class has no names starting with an
         * uppercase letter.
         */
        public static final int abc_config_activityDefaultDur = 5711;
        public static final int abc_config_activityShortDur = 5712;
        public static final int address_detail_max_len = 5713;
        public static final int address_idcard_len = 5714;
        public static final int address_max_num = 5715;
        public static final int address_mobile_len = 5716;
        public static final int address_name_max_len = 5717;
        public static final int app_bar_elevation_anim_duration = 5718;
        public static final int bottom_sheet_slide_duration = 5719;
        public static final int cancel_button_image_alpha = 5720;
        public static final int config_tooltipAnimTime = 5721;
        public static final int default_circle_indicator_orientation = 5722;
        public static final int default_fiv_duration = 5723;
        public static final int default_fiv_rotations = 5724;
        public static final int design_snackbar_text_max_lines = 5725;
        public static final int design_tab_indicator_anim_duration_ms = 5726;
        public static final int hide_password_duration = 5727;
        public static final int max_verify_code_len = 5728;
        public static final int mtrl_badge_max_character_count = 5729;
        public static final int mtrl_btn_anim_delay_ms = 5730;
        public static final int mtrl_btn_anim_duration_ms = 5731;
        public static final int mtrl_calendar_header_orientation = 5732;
        public static final int mtrl_calendar_selection_text_lines = 5733;
        public static final int mtrl_calendar_year_selector_span = 5734;
        public static final int mtrl_card_anim_delay_ms = 5735;
        public static final int mtrl_card_anim_duration_ms = 5736;
        public static final int mtrl_chip_anim_duration = 5737;
        public static final int mtrl_tab_indicator_anim_duration_ms = 5738;
        /**
         * password_max_len (5739) comes before password_min_len (5740) only because "max" sorts
         * before "min". The difference of 1 between them carries no meaning.
         */
        public static final int password_max_len = 5739;
        public static final int password_min_len = 5740;
        public static final int session_register_mobile_maxlen = 5741;
        public static final int session_register_pwd_maxlen = 5742;
        public static final int session_register_pwd_minlen = 5743;
        public static final int show_password_duration = 5744;
        public static final int status_bar_notification_info_maxnum = 5745;
        /**
         * The last field here is 5746. The next class's values start at 6197, so adding fields
         * here can only be checked against those ranges, not against any fixed limit.
         */
        public static final int wallet_bind_bankcard_input_min_len = 5746;
    }
}
