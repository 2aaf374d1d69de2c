package com.synerel.sdk.cart;

/**
 * R2 keeps no state. Every member is a static final int inside one of the two nested classes, so
 * callers refer to them as R2.integer.name or R2.id.name.
 */
public final class R2 {

    /**
     * This class holds 33 constants, from 0x0f01 to 0x0f21. Each value is one more than the one
     * before it, and the names run in sorted order. For example, 0x0f21 - 0x0f01 = 0x20 = 32, so
     * there are 32 steps and 33 values with no gap.
     */
    public static final class integer {
        /**
         * Each initializer is a compile-time constant, so javac copies the number into every class
         * that reads it and into any switch case label that uses it. A changed value therefore
         * reaches only callers that are recompiled. A stale caller keeps the old number, which may
         * now belong to a neighbouring name.
         */
        public static final int abc_config_activityDefaultDur = 0x0f01;
        public static final int abc_config_activityShortDur = 0x0f02;
        public static final int abc_max_action_buttons = 0x0f03;
        public static final int address_detail_max_len = 0x0f04;
        public static final int address_idcard_len = 0x0f05;
        public static final int address_max_num = 0x0f06;
        public static final int address_mobile_len = 0x0f07;
        public static final int address_name_max_len = 0x0f08;
        public static final int app_bar_elevation_anim_duration = 0x0f09;
        public static final int bottom_sheet_slide_duration = 0x0f0a;
        public static final int cancel_button_image_alpha = 0x0f0b;
        public static final int config_tooltipAnimTime = 0x0f0c;
        public static final int design_snackbar_text_max_lines = 0x0f0d;
        public static final int design_tab_indicator_anim_duration_ms = 0x0f0e;
        public static final int hide_password_duration = 0x0f0f;
        public static final int max_verify_code_len = 0x0f10;
        public static final int mtrl_badge_max_character_count = 0x0f11;
        public static final int mtrl_btn_anim_delay_ms = 0x0f12;
        public static final int mtrl_btn_anim_duration_ms = 0x0f13;
        public static final int mtrl_calendar_header_orientation = 0x0f14;
        public static final int mtrl_calendar_selection_text_lines = 0x0f15;
        public static final int mtrl_calendar_year_selector_span = 0x0f16;
        public static final int mtrl_card_anim_delay_ms = 0x0f17;
        public static final int mtrl_card_anim_duration_ms = 0x0f18;
        public static final int mtrl_chip_anim_duration = 0x0f19;
        public static final int mtrl_tab_indicator_anim_duration_ms = 0x0f1a;
        /**
         * password_max_len (0x0f1b) comes just before password_min_len (0x0f1c) only because "max"
         * sorts before "min". The order of the values follows the names alone.
         */
        public static final int password_max_len = 0x0f1b;
        public static final int password_min_len = 0x0f1c;
        /**
         * The three session_register_* names sit together because of their shared prefix. If a
         * name were inserted above them while keeping the step of one, all three values would move
         * up by one.
         */
        public static final int session_register_mobile_maxlen = 0x0f1d;
        public static final int session_register_pwd_maxlen = 0x0f1e;
        public static final int session_register_pwd_minlen = 0x0f1f;
        public static final int show_password_duration = 0x0f20;
        /**
         * This is the last value of the class, 0x0f21. It stays well below 0x0a60, where the id
         * values begin, so no number appears in both classes.
         */
        public static final int status_bar_notification_info_maxnum = 0x0f21;
    }

    /**
     * This class holds 397 constants, from 0x0a60 to 0x0bec, each one more than the last. For
     * example, 0xbec - 0xa60 = 0x18c = 396 steps, so there are 397 values. Every value is
     * distinct, so all of them can appear as case labels in one switch without a duplicate-label
     * error.
     */
    public static final class id {
        /**
         * The sort compares character codes, not letters alone. Uppercase names come first, so
         * BOTTOM_END and BOTTOM_START take 0x0a60 and 0x0a61 before BallBeat takes 0x0a62, because
         * 'O' (0x4f) sorts before 'a' (0x61).
         */
        public static final int BOTTOM_END = 0x0a60;
        public static final int BOTTOM_START = 0x0a61;
        public static final int BallBeat = 0x0a62;
        public static final int BallClipRotate = 0x0a63;
        public static final int BallClipRotateMultiple = 0x0a64;
        public static final int BallClipRotatePulse = 0x0a65;
        public static final int BallGridBeat = 0x0a66;
        public static final int BallGridPulse = 0x0a67;
        public static final int BallPulse = 0x0a68;
        public static final int BallPulseRise = 0x0a69;
        public static final int BallPulseSync = 0x0a6a;
        public static final int BallRotate = 0x0a6b;
        public static final int BallScale = 0x0a6c;
        public static final int BallScaleMultiple = 0x0a6d;
        public static final int BallScaleRipple = 0x0a6e;
        public static final int BallScaleRippleMultiple = 0x0a6f;
        public static final int BallSpinFadeLoader = 0x0a70;
        public static final int BallTrianglePath = 0x0a71;
        public static final int BallZigZag = 0x0a72;
        public static final int BallZigZagDeflect = 0x0a73;
        public static final int CubeTransition = 0x0a74;
        public static final int LineScale = 0x0a75;
        public static final int LineScaleParty = 0x0a76;
        public static final int LineScalePulseOut = 0x0a77;
        public static final int LineScalePulseOutRapid = 0x0a78;
        public static final int LineSpinFadeLoader = 0x0a79;
        public static final int Pacman = 0x0a7a;
        public static final int SemiCircleSpin = 0x0a7b;
        public static final int SquareSpin = 0x0a7c;
        /**
         * TOP_END and TOP_START come before TriangleSkewSpin for the same reason: 'O' sorts before
         * 'r'. That places them at 0x0a7d and 0x0a7e, inside the run of mixed-case names.
         */
        public static final int TOP_END = 0x0a7d;
        public static final int TOP_START = 0x0a7e;
        /**
         * TriangleSkewSpin at 0x0a7f is the last name that starts with an uppercase letter. The
         * lowercase names begin at 0x0a80.
         */
        public static final int TriangleSkewSpin = 0x0a7f;
        public static final int accessibility_action_clickable_span = 0x0a80;
        /**
         * The numbered accessibility_custom_action_* names follow string order, not numeric order.
         * After _0 and _1 come _10 through _19, then _2, then _20 through _29, then _3, _30, _31,
         * and _4 through _9. The number in the name does not predict the value.
         */
        public static final int accessibility_custom_action_0 = 0x0a81;
        public static final int accessibility_custom_action_1 = 0x0a82;
        /**
         * _10 is 0x0a83 and _2 is 0x0a8d, so _10 has the smaller value. Code that steps through
         * these actions by adding an offset to _0 would reach _1, _10, _11 and so on, not _2.
         */
        public static final int accessibility_custom_action_10 = 0x0a83;
        public static final int accessibility_custom_action_11 = 0x0a84;
        public static final int accessibility_custom_action_12 = 0x0a85;
        public static final int accessibility_custom_action_13 = 0x0a86;
        public static final int accessibility_custom_action_14 = 0x0a87;
        public static final int accessibility_custom_action_15 = 0x0a88;
        public static final int accessibility_custom_action_16 = 0x0a89;
        public static final int accessibility_custom_action_17 = 0x0a8a;
        public static final int accessibility_custom_action_18 = 0x0a8b;
        public static final int accessibility_custom_action_19 = 0x0a8c;
        public static final int accessibility_custom_action_2 = 0x0a8d;
        public static final int accessibility_custom_action_20 = 0x0a8e;
        public static final int accessibility_custom_action_21 = 0x0a8f;
        public static final int accessibility_custom_action_22 = 0x0a90;
        public static final int accessibility_custom_action_23 = 0x0a91;
        public static final int accessibility_custom_action_24 = 0x0a92;
        public static final int accessibility_custom_action_25 = 0x0a93;
        public static final int accessibility_custom_action_26 = 0x0a94;
        public static final int accessibility_custom_action_27 = 0x0a95;
        public static final int accessibility_custom_action_28 = 0x0a96;
        public static final int accessibility_custom_action_29 = 0x0a97;
        public static final int accessibility_custom_action_3 = 0x0a98;
        public static final int accessibility_custom_action_30 = 0x0a99;
        public static final int accessibility_custom_action_31 = 0x0a9a;
        public static final int accessibility_custom_action_4 = 0x0a9b;
        public static final int accessibility_custom_action_5 = 0x0a9c;
        public static final int accessibility_custom_action_6 = 0x0a9d;
        public static final int accessibility_custom_action_7 = 0x0a9e;
        public static final int accessibility_custom_action_8 = 0x0a9f;
        /**
         * _9 closes the run at 0x0aa0, 32 names after _0 at 0x0a81. 0x0aa0 - 0x0a81 = 0x1f = 31
         * steps.
         */
        public static final int accessibility_custom_action_9 = 0x0aa0;
        /**
         * Names with a shared prefix form contiguous blocks only because they sort together. The
         * account_* names occupy 0x0aa1 to 0x0aa6, with the bare name account first because a
         * shorter prefix sorts before its extensions.
         */
        public static final int account = 0x0aa1;
        public static final int account_hint = 0x0aa2;
        public static final int account_order_merge = 0x0aa3;
        public static final int account_pre_price = 0x0aa4;
        public static final int account_scrollview = 0x0aa5;
        public static final int account_wrapper = 0x0aa6;
        public static final int action0 = 0x0aa7;
        public static final int action_bar = 0x0aa8;
        public static final int action_bar_activity_content = 0x0aa9;
        public static final int action_bar_container = 0x0aaa;
        public static final int action_bar_root = 0x0aab;
        public static final int action_bar_spinner = 0x0aac;
        public static final int action_bar_subtitle = 0x0aad;
        public static final int action_bar_title = 0x0aae;
        public static final int action_cancel = 0x0aaf;
        public static final int action_container = 0x0ab0;
        public static final int action_context_bar = 0x0ab1;
        public static final int action_discard = 0x0ab2;
        public static final int action_divider = 0x0ab3;
        public static final int action_image = 0x0ab4;
        public static final int action_layout = 0x0ab5;
        public static final int action_menu_divider = 0x0ab6;
        public static final int action_menu_presenter = 0x0ab7;
        public static final int action_mode_bar = 0x0ab8;
        public static final int action_mode_bar_stub = 0x0ab9;
        public static final int action_mode_close_button = 0x0aba;
        public static final int action_picker_done = 0x0abb;
        public static final int action_save_pic = 0x0abc;
        public static final int action_settings = 0x0abd;
        public static final int action_text = 0x0abe;
        public static final int actions = 0x0abf;
        public static final int activate = 0x0ac0;
        public static final int activate_label = 0x0ac1;
        public static final int active_wrap = 0x0ac2;
        public static final int activity_chooser_view_content = 0x0ac3;
        public static final int activity_history = 0x0ac4;
        /**
         * add sorts before add_address_detail, and address_* follows add_payer, because "d"
         * followed by "d" sorts after "d" followed by "_". Keeping this exact sort is what makes
         * each value one more than the value on the line above.
         */
        public static final int add = 0x0ac5;
        public static final int add_address_detail = 0x0ac6;
        public static final int add_address_name = 0x0ac7;
        public static final int add_address_phone = 0x0ac8;
        public static final int add_payer = 0x0ac9;
        public static final int address_level_close = 0x0aca;
        public static final int address_level_tablayout = 0x0acb;
        public static final int address_level_title = 0x0acc;
        public static final int address_level_viewpager = 0x0acd;
        public static final int address_list_lv = 0x0ace;
        public static final int address_none_v = 0x0acf;
        public static final int address_symble = 0x0ad0;
        public static final int addresslist_item_address_tv = 0x0ad1;
        public static final int addresslist_item_del_layout = 0x0ad2;
        public static final int addresslist_item_edit_layout = 0x0ad3;
        public static final int addresslist_item_mobile_tv = 0x0ad4;
        public static final int addresslist_item_name_tv = 0x0ad5;
        public static final int after_active_favFee_dot_tv = 0x0ad6;
        public static final int after_active_favFee_ll = 0x0ad7;
        public static final int after_active_favFee_tv = 0x0ad8;
        public static final int alertTitle = 0x0ad9;
        public static final int always = 0x0ada;
        public static final int arrow = 0x0adb;
        public static final int aslv_product_list = 0x0adc;
        public static final int async = 0x0add;
        public static final int auto = 0x0ade;
        public static final int autoLogin_CB = 0x0adf;
        public static final int bar = 0x0ae0;
        public static final int beginning = 0x0ae1;
        public static final int blocking = 0x0ae2;
        public static final int bonus_activate_help_btn = 0x0ae3;
        public static final int bottom = 0x0ae4;
        public static final int bottom_center = 0x0ae5;
        public static final int brand = 0x0ae6;
        public static final int btn_back = 0x0ae7;
        public static final int btn_password_reset = 0x0ae8;
        public static final int btn_pms_ok = 0x0ae9;
        public static final int btn_resendcode = 0x0aea;
        public static final int btn_send_code = 0x0aeb;
        public static final int bugly_release_model = 0x0aec;
        public static final int buttonPanel = 0x0aed;
        public static final int cancel = 0x0aee;
        public static final int cancel_action = 0x0aef;
        public static final int cancel_button = 0x0af0;
        public static final int carriage = 0x0af1;
        /**
         * The cart_* block runs from 0x0af2 to 0x0b31. Code that treats a range of ids as a group
         * depends on no name being inserted inside it. An inserted name would shift every later
         * value, in this block and beyond, by one.
         */
        public static final int cart_active_more = 0x0af2;
        public static final int cart_avaliable_background = 0x0af3;
        public static final int cart_avalicable_tips = 0x0af4;
        public static final int cart_convertView = 0x0af5;
        public static final int cart_coupon_guider_txt = 0x0af6;
        public static final int cart_dapeigou_gid = 0x0af7;
        public static final int cart_extra_active_seperatorline = 0x0af8;
        public static final int cart_giftactive_label = 0x0af9;
        public static final int cart_giftactive_layout = 0x0afa;
        public static final int cart_giftactive_tv = 0x0afb;
        public static final int cart_history_op_btn = 0x0afc;
        public static final int cart_history_progress = 0x0afd;
        public static final int cart_history_section_name_delete = 0x0afe;
        public static final int cart_history_section_name_tv = 0x0aff;
        public static final int cart_historyitem_product_sep_v = 0x0b00;
        public static final int cart_listitem_brand_name_tv = 0x0b01;
        public static final int cart_listitem_color_info_tv = 0x0b02;
        public static final int cart_listitem_num_inc_tv = 0x0b03;
        public static final int cart_listitem_num_modify_ll = 0x0b04;
        public static final int cart_listitem_num_red_tv = 0x0b05;
        public static final int cart_listitem_num_show_tv = 0x0b06;
        public static final int cart_listitem_price_ll = 0x0b07;
        public static final int cart_listitem_price_ori_tv = 0x0b08;
        public static final int cart_listitem_price_sale_tv = 0x0b09;
        public static final int cart_listitem_product_del_iv = 0x0b0a;
        public static final int cart_listitem_product_image_iv = 0x0b0b;
        public static final int cart_listitem_product_info_ll = 0x0b0c;
        public static final int cart_listitem_product_name_tv = 0x0b0d;
        public static final int cart_listitem_size_info_tis = 0x0b0e;
        public static final int cart_listitem_size_info_tv = 0x0b0f;
        public static final int cart_listitem_time_ticker = 0x0b10;
        public static final int cart_main_account_layout = 0x0b11;
        public static final int cart_main_coupon_guide_rl = 0x0b12;
        public static final int cart_main_empty_rl = 0x0b13;
        public static final int cart_main_info_account_label = 0x0b14;
        public static final int cart_main_info_ll = 0x0b15;
        public static final int cart_main_info_price_save_tv = 0x0b16;
        public static final int cart_main_info_price_save_views = 0x0b17;
        public static final int cart_main_info_price_total_tv = 0x0b18;
        public static final int cart_main_info_pricesave_label_tv = 0x0b19;
        public static final int cart_main_info_pricetotal_ll = 0x0b1a;
        public static final int cart_main_info_rl = 0x0b1b;
        public static final int cart_main_lv = 0x0b1c;
        public static final int cart_pms_bonus_btn = 0x0b1d;
        public static final int cart_pms_bonus_content = 0x0b1e;
        public static final int cart_pms_bonus_des = 0x0b1f;
        public static final int cart_pms_bonus_enough = 0x0b20;
        public static final int cart_pms_bonus_label = 0x0b21;
        public static final int cart_pms_bonus_selected = 0x0b22;
        public static final int cart_pms_cancel = 0x0b23;
        public static final int cart_pms_coupon_selected = 0x0b24;
        public static final int cart_pms_discount = 0x0b25;
        public static final int cart_pms_info_rl = 0x0b26;
        public static final int cart_pms_is_useable_tips = 0x0b27;
        public static final int cart_pms_modify = 0x0b28;
        public static final int cart_pms_usable_num = 0x0b29;
        public static final int cart_price_markup_ticker = 0x0b2a;
        public static final int cart_supplier_amount = 0x0b2b;
        public static final int cart_supplier_section_name_tv = 0x0b2c;
        public static final int cart_use_pms_detail_content = 0x0b2d;
        public static final int cart_use_pms_detail_layout = 0x0b2e;
        public static final int cart_use_pms_label = 0x0b2f;
        public static final int cart_use_pms_layout = 0x0b30;
        public static final int cart_with_purchase_ticker = 0x0b31;
        public static final int center = 0x0b32;
        public static final int center_horizontal = 0x0b33;
        public static final int center_vertical = 0x0b34;
        public static final int channel = 0x0b35;
        public static final int chat2_dialog_continue_chat = 0x0b36;
        public static final int chat2_dialog_keep_and_leave = 0x0b37;
        public static final int chat2_dialog_leave = 0x0b38;
        public static final int chat2_dialog_title = 0x0b39;
        public static final int chat_back = 0x0b3a;
        public static final int chat_header = 0x0b3b;
        public static final int chat_panel_center_container = 0x0b3c;
        public static final int chat_panel_emoji_switch = 0x0b3d;
        public static final int chat_panel_evaluate = 0x0b3e;
        public static final int chat_panel_more = 0x0b3f;
        public static final int chat_panel_right = 0x0b40;
        public static final int chat_panel_root = 0x0b41;
        public static final int chat_panel_send_btn = 0x0b42;
        public static final int chat_panel_switch_voice = 0x0b43;
        public static final int chat_panel_switch_voice_container = 0x0b44;
        public static final int chat_title = 0x0b45;
        public static final int chat_webview = 0x0b46;
        public static final int checkbox = 0x0b47;
        public static final int checked = 0x0b48;
        /**
         * The checkout_* block spans 0x0b49 to 0x0b85. Its sub-prefixes, such as checkout_bill_*,
         * checkout_detail_* and checkout_pay_*, are contiguous only as long as the sort order
         * holds.
         */
        public static final int checkout_address_hint_layout = 0x0b49;
        public static final int checkout_address_list_container_frt = 0x0b4a;
        public static final int checkout_bill_detail_container_rlt = 0x0b4b;
        public static final int checkout_bill_hint_cb_iv = 0x0b4c;
        public static final int checkout_bill_hint_layout = 0x0b4d;
        public static final int checkout_bill_hint_tv = 0x0b4e;
        public static final int checkout_bill_invoce_content_layout = 0x0b4f;
        public static final int checkout_bill_layout = 0x0b50;
        public static final int checkout_bill_nobill_hint_tv = 0x0b51;
        public static final int checkout_bill_num_et = 0x0b52;
        public static final int checkout_bill_num_hint_tv = 0x0b53;
        public static final int checkout_bill_title_et = 0x0b54;
        public static final int checkout_bill_title_hint_tv = 0x0b55;
        public static final int checkout_bill_type_com_rb = 0x0b56;
        public static final int checkout_bill_type_per_rb = 0x0b57;
        public static final int checkout_bill_type_rg = 0x0b58;
        public static final int checkout_btn = 0x0b59;
        public static final int checkout_btn_layout = 0x0b5a;
        public static final int checkout_consignee_container_rlt = 0x0b5b;
        public static final int checkout_coupon_total_value_tv = 0x0b5c;
        public static final int checkout_detail_container_rlt = 0x0b5d;
        public static final int checkout_detail_freight_container = 0x0b5e;
        public static final int checkout_detail_hint_layout = 0x0b5f;
        public static final int checkout_detail_list_container_frt = 0x0b60;
        public static final int checkout_extra_container_rlt = 0x0b61;
        public static final int checkout_favactive_total_layout = 0x0b62;
        public static final int checkout_favactive_total_tv = 0x0b63;
        public static final int checkout_favactive_total_value_tv = 0x0b64;
        public static final int checkout_freight_item_hint_tv = 0x0b65;
        public static final int checkout_freight_item_left_layout = 0x0b66;
        public static final int checkout_freight_item_name_tv = 0x0b67;
        public static final int checkout_freight_item_value_tv = 0x0b68;
        public static final int checkout_goods_total_layout = 0x0b69;
        public static final int checkout_goods_total_tv = 0x0b6a;
        public static final int checkout_goods_total_value_tv = 0x0b6b;
        public static final int checkout_idcard_verify = 0x0b6c;
        public static final int checkout_idcard_verify_input_v = 0x0b6d;
        public static final int checkout_idcard_verify_tip_layout = 0x0b6e;
        public static final int checkout_idcard_verify_top_v = 0x0b6f;
        public static final int checkout_main_sv = 0x0b70;
        public static final int checkout_nobill_hint_layout = 0x0b71;
        public static final int checkout_nobill_hint_tv = 0x0b72;
        public static final int checkout_nobill_layout = 0x0b73;
        public static final int checkout_nobill_why_v = 0x0b74;
        public static final int checkout_notify_tip = 0x0b75;
        public static final int checkout_pay_container_rlt = 0x0b76;
        public static final int checkout_pay_hint_container = 0x0b77;
        public static final int checkout_pay_hint_layout = 0x0b78;
        public static final int checkout_pay_limit_v = 0x0b79;
        public static final int checkout_pay_list_container_frt = 0x0b7a;
        public static final int checkout_pay_noneselectmode_content_rlt = 0x0b7b;
        public static final int checkout_pay_selectmode_content_rlt = 0x0b7c;
        public static final int checkout_pay_value_layout = 0x0b7d;
        public static final int checkout_pay_value_tv = 0x0b7e;
        public static final int checkout_pms_container_rlt = 0x0b7f;
        public static final int checkout_point_total_layout = 0x0b80;
        public static final int checkout_point_total_tv = 0x0b81;
        public static final int checkout_point_total_value_tv = 0x0b82;
        public static final int checkout_progress = 0x0b83;
        public static final int checkout_success = 0x0b84;
        public static final int checkout_wallet_pay_container_frt = 0x0b85;
        public static final int chip = 0x0b86;
        public static final int chip_group = 0x0b87;
        public static final int chronometer = 0x0b88;
        public static final int clean_button = 0x0b89;
        public static final int clear = 0x0b8a;
        public static final int clear_text = 0x0b8b;
        public static final int clip_horizontal = 0x0b8c;
        public static final int clip_vertical = 0x0b8d;
        public static final int close = 0x0b8e;
        public static final int close_icon = 0x0b8f;
        public static final int code_edittext = 0x0b90;
        public static final int collapseActionView = 0x0b91;
        public static final int commit_button = 0x0b92;
        public static final int confirm_button = 0x0b93;
        public static final int confirm_dialog_btn = 0x0b94;
        public static final int confirm_dialog_line = 0x0b95;
        public static final int confirm_dialog_title = 0x0b96;
        /**
         * The consignee_* names fill 0x0b97 to 0x0bc3. The value is the constant itself and
         * carries no structure beyond its position in the sorted list.
         */
        public static final int consignee_address_default_address_cb = 0x0b97;
        public static final int consignee_address_detail_et = 0x0b98;
        public static final int consignee_address_detail_hint_tv = 0x0b99;
        public static final int consignee_address_detail_tv = 0x0b9a;
        public static final int consignee_address_intellect_clean = 0x0b9b;
        public static final int consignee_address_intellect_count = 0x0b9c;
        public static final int consignee_address_intellect_count_label = 0x0b9d;
        public static final int consignee_address_intellect_edit = 0x0b9e;
        public static final int consignee_address_intellect_label = 0x0b9f;
        public static final int consignee_address_intellect_submit = 0x0ba0;
        public static final int consignee_address_intellect_warning = 0x0ba1;
        public static final int consignee_address_keyboardlayout = 0x0ba2;
        public static final int consignee_address_scrollview = 0x0ba3;
        public static final int consignee_address_select_layuot = 0x0ba4;
        public static final int consignee_collapse_list_layout = 0x0ba5;
        public static final int consignee_contact_mobile_hint_tv = 0x0ba6;
        public static final int consignee_contact_mobile_value_clear_iv = 0x0ba7;
        public static final int consignee_contact_mobile_value_et = 0x0ba8;
        public static final int consignee_contact_name_hint_tv = 0x0ba9;
        public static final int consignee_contact_name_value_et = 0x0baa;
        public static final int consignee_contact_transport_hint_tv = 0x0bab;
        public static final int consignee_contact_transport_value_layout = 0x0bac;
        public static final int consignee_contact_transport_value_tv = 0x0bad;
        public static final int consignee_current_layout = 0x0bae;
        public static final int consignee_current_layout_container_llt = 0x0baf;
        public static final int consignee_current_selectmode_layout = 0x0bb0;
        public static final int consignee_expand_list_layout = 0x0bb1;
        public static final int consignee_gotoadd_btn = 0x0bb2;
        public static final int consignee_gotoadd_btn_llt = 0x0bb3;
        public static final int consignee_gotoadd_layout = 0x0bb4;
        public static final int consignee_gotoadd_tv = 0x0bb5;
        public static final int consignee_item_address_tv = 0x0bb6;
        public static final int consignee_item_edit_iv = 0x0bb7;
        public static final int consignee_item_edit_llt = 0x0bb8;
        public static final int consignee_item_edit_tv = 0x0bb9;
        public static final int consignee_item_idverify_iv = 0x0bba;
        public static final int consignee_item_idverify_llt = 0x0bbb;
        public static final int consignee_item_idverify_tv = 0x0bbc;
        public static final int consignee_item_mobile_tv = 0x0bbd;
        public static final int consignee_item_name_tv = 0x0bbe;
        public static final int consignee_item_selstate_rb = 0x0bbf;
        public static final int consignee_item_transport_tv = 0x0bc0;
        public static final int consignee_list_container_llt = 0x0bc1;
        public static final int consignee_list_lv = 0x0bc2;
        public static final int consignee_submit_btn = 0x0bc3;
        public static final int contact_vip = 0x0bc4;
        public static final int container = 0x0bc5;
        public static final int content = 0x0bc6;
        public static final int contentPanel = 0x0bc7;
        public static final int content_root = 0x0bc8;
        public static final int content_text = 0x0bc9;
        public static final int coordinator = 0x0bca;
        public static final int counter_button = 0x0bcb;
        public static final int counter_progress = 0x0bcc;
        public static final int coupon_activate_invalid_sn_v = 0x0bcd;
        public static final int coupon_activate_sn_clear_v = 0x0bce;
        public static final int coupon_activate_sn_tv = 0x0bcf;
        public static final int coupon_activate_submit_v = 0x0bd0;
        public static final int coupon_date_deadline = 0x0bd1;
        public static final int coupon_date_label_tv = 0x0bd2;
        public static final int coupon_date_value_tv = 0x0bd3;
        public static final int coupon_goto_use = 0x0bd4;
        public static final int coupon_info_layout = 0x0bd5;
        public static final int coupon_item_content_layout = 0x0bd6;
        public static final int coupon_item_layout = 0x0bd7;
        public static final int coupon_list_lv = 0x0bd8;
        public static final int coupon_money_hint_tv = 0x0bd9;
        public static final int coupon_money_sep_v = 0x0bda;
        public static final int coupon_money_sign = 0x0bdb;
        public static final int coupon_money_tv = 0x0bdc;
        public static final int coupon_money_uselimit_tv = 0x0bdd;
        public static final int coupon_name_tv = 0x0bde;
        public static final int coupon_range_label_tv = 0x0bdf;
        public static final int coupon_range_value_tv = 0x0be0;
        public static final int coupon_section_tv = 0x0be1;
        public static final int coupon_select_v = 0x0be2;
        public static final int coupon_sn_label_tv = 0x0be3;
        public static final int coupon_sn_value_tv = 0x0be4;
        public static final int coupon_sub_info_layout = 0x0be5;
        public static final int coupon_type_tv = 0x0be6;
        public static final int coupon_useless_expired_tab_v = 0x0be7;
        public static final int coupon_useless_overlay_v = 0x0be8;
        public static final int coupon_useless_used_tab_v = 0x0be9;
        /**
         * This is the longest name in the class. Length plays no part in the ordering: it sits
         * between coupon_useless_used_tab_v and custom purely by character order.
         */
        public static final int cube_views_load_more_default_footer_text_view = 0x0bea;
        public static final int custom = 0x0beb;
        /**
         * customPanel at 0x0bec is the last id. It comes after custom because the shorter name
         * sorts first. An id added after it in sorted order would take 0x0bed without moving any
         * existing value.
         */
        public static final int customPanel = 0x0bec;
    }

}
