package com.jalsalia.vshhc;

/**
 * Holds only compile-time int constants grouped by nested class, with no state or behaviour.
 * Because every field is static final and set from a literal, javac copies the value into each
 * class that reads it. Changing a number here therefore has no effect on already-compiled callers
 * until they are rebuilt too.
 */
public final class R2 {
    /**
     * Color constants run without gaps from 987 to 1156, one per field, giving 170 values. Names
     * are in plain ASCII string order and each value is the previous one plus one. A field's value
     * can be read off its position: abc_tint_default is the twentieth entry, so it is 987 + 19 =
     * 1006.
     */
    public static final class color {
        /**
         * The first entry fixes the base of this group's range. Moving it renumbers nothing else
         * automatically, because every following value is a literal of its own.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 987;
        public static final int abc_background_cache_hint_selector_material_light = 988;
        public static final int abc_btn_colored_borderless_text_material = 989;
        public static final int abc_btn_colored_text_material = 990;
        public static final int abc_color_highlight_material = 991;
        public static final int abc_hint_foreground_material_dark = 992;
        public static final int abc_hint_foreground_material_light = 993;
        public static final int abc_input_method_navigation_guard = 994;
        public static final int abc_primary_text_disable_only_material_dark = 995;
        public static final int abc_primary_text_disable_only_material_light = 996;
        public static final int abc_primary_text_material_dark = 997;
        public static final int abc_primary_text_material_light = 998;
        public static final int abc_search_url_text = 999;
        public static final int abc_search_url_text_normal = 1000;
        public static final int abc_search_url_text_pressed = 1001;
        public static final int abc_search_url_text_selected = 1002;
        public static final int abc_secondary_text_material_dark = 1003;
        public static final int abc_secondary_text_material_light = 1004;
        public static final int abc_tint_btn_checkable = 1005;
        public static final int abc_tint_default = 1006;
        public static final int abc_tint_edittext = 1007;
        public static final int abc_tint_seek_thumb = 1008;
        public static final int abc_tint_spinner = 1009;
        public static final int abc_tint_switch_track = 1010;
        public static final int accent_material_dark = 1011;
        public static final int accent_material_light = 1012;
        public static final int account_btn_default = 1013;
        public static final int account_btn_press = 1014;
        public static final int account_input_stroke = 1015;
        public static final int acs_cate_label_textcolor_selector = 1016;
        public static final int acs_detail_contact_recommend_textcolor = 1017;
        public static final int ad_good_text_color = 1018;
        public static final int add_brand_gray = 1019;
        public static final int address_idcard_verify_tip_bg = 1020;
        public static final int address_idcard_verify_tip_textcolor = 1021;
        public static final int agio_bg = 1022;
        public static final int agio_color_bg_text = 1023;
        public static final int agio_color_text = 1024;
        public static final int agio_progress_gray = 1025;
        public static final int agio_progress_gray_light = 1026;
        public static final int agio_progress_green = 1027;
        public static final int agio_progress_pink = 1028;
        public static final int agio_progress_purple = 1029;
        public static final int agio_progress_red = 1030;
        public static final int agio_progress_yellow = 1031;
        public static final int agio_red2 = 1032;
        public static final int agio_rule_bg = 1033;
        public static final int alpha_gray = 1034;
        public static final int app_bg = 1035;
        public static final int app_bg1 = 1036;
        /**
         * Sorting is by character, not by numeric suffix, so app_bg10 and app_bg11 come before
         * app_bg2. Adding app_bg12 would belong between app_bg11 and app_bg2, not after app_bg9.
         */
        public static final int app_bg10 = 1037;
        public static final int app_bg11 = 1038;
        public static final int app_bg2 = 1039;
        public static final int app_bg3 = 1040;
        public static final int app_bg4 = 1041;
        public static final int app_bg5 = 1042;
        public static final int app_bg6 = 1043;
        public static final int app_bg7 = 1044;
        public static final int app_bg8 = 1045;
        public static final int app_bg9 = 1046;
        public static final int app_body_bg = 1047;
        public static final int app_body_bg2 = 1048;
        public static final int app_body_bg_press = 1049;
        public static final int app_body_gray = 1050;
        public static final int app_body_white = 1051;
        public static final int app_gray = 1052;
        public static final int app_gray1 = 1053;
        public static final int app_red = 1054;
        public static final int app_red2 = 1055;
        public static final int app_red3 = 1056;
        public static final int app_seperator_line = 1057;
        public static final int app_text_black = 1058;
        public static final int app_text_dark = 1059;
        public static final int app_text_gray = 1060;
        public static final int app_text_green = 1061;
        public static final int app_text_load_fail = 1062;
        public static final int app_text_pink = 1063;
        public static final int app_text_red = 1064;
        public static final int app_text_red1 = 1065;
        public static final int app_text_white = 1066;
        public static final int app_text_yellow = 1067;
        public static final int app_title_dark = 1068;
        public static final int app_white = 1069;
        public static final int app_yellow = 1070;
        /**
         * backgroud is a distinct identifier from background_dialog below. Callers must use the
         * exact spelling shown, and correcting it means renaming every use.
         */
        public static final int backgroud = 1071;
        public static final int background_dialog = 1072;
        public static final int background_floating_material_dark = 1073;
        public static final int background_floating_material_light = 1074;
        public static final int background_material_dark = 1075;
        public static final int background_material_light = 1076;
        public static final int bg_dark = 1077;
        public static final int black = 1078;
        public static final int black_alpha44 = 1079;
        public static final int black_overlay = 1080;
        public static final int bonus_text_color1 = 1081;
        public static final int bonus_text_color2 = 1082;
        public static final int bright_foreground_disabled_material_dark = 1083;
        public static final int bright_foreground_disabled_material_light = 1084;
        public static final int bright_foreground_inverse_material_dark = 1085;
        public static final int bright_foreground_inverse_material_light = 1086;
        public static final int bright_foreground_material_dark = 1087;
        public static final int bright_foreground_material_light = 1088;
        public static final int btn_default = 1089;
        public static final int btn_down = 1090;
        public static final int btn_enable = 1091;
        public static final int btn_press = 1092;
        /**
         * bule_tips is referenced by this exact spelling. A rename must be done everywhere it is
         * read.
         */
        public static final int bule_tips = 1093;
        public static final int button_bg_select = 1094;
        public static final int button_material_dark = 1095;
        public static final int button_material_light = 1096;
        public static final int c_333333 = 1097;
        public static final int cardview_dark_background = 1098;
        public static final int cardview_light_background = 1099;
        public static final int cardview_shadow_end_color = 1100;
        public static final int cardview_shadow_start_color = 1101;
        public static final int cart_active_gray_border = 1102;
        public static final int cart_active_gray_solid = 1103;
        public static final int cart_bg = 1104;
        public static final int cart_idcard_verify_tip_bg = 1105;
        public static final int cart_idcard_verify_tip_textcolor = 1106;
        public static final int cart_listview_bg = 1107;
        public static final int cart_product_num_add_bg = 1108;
        public static final int cart_product_num_bg = 1109;
        public static final int cart_use_pms_op_textcolor = 1110;
        /**
         * Uppercase letters sort before lowercase in ASCII, which is why this entry precedes
         * chat2_blue_light. The hex-like text is part of the name and carries no value of its own
         * in this file.
         */
        public static final int chat2_FA5B5F67_FA302E3B = 1111;
        public static final int chat2_blue_light = 1112;
        public static final int chat2_btn_color = 1113;
        public static final int chat2_btn_vip_red_color = 1114;
        public static final int chat2_gray = 1115;
        public static final int chat2_pop_menu_item_bar_color = 1116;
        public static final int chat2_pop_menu_item_color = 1117;
        public static final int chat2_pop_menu_item_selected = 1118;
        public static final int chat2_text = 1119;
        public static final int chat2_transparent = 1120;
        public static final int chat_FFFFFF_CACCD2 = 1121;
        public static final int chat_panel_edit_bg = 1122;
        public static final int checkbox_themeable_attribute_color = 1123;
        public static final int checkout_idcard_verify_tip_bg = 1124;
        public static final int checkout_idcard_verify_tip_textcolor = 1125;
        public static final int checkout_paytype_divider = 1126;
        public static final int checkout_point_text_color = 1127;
        public static final int color1 = 1128;
        public static final int color2 = 1129;
        public static final int color3 = 1130;
        public static final int color4 = 1131;
        /**
         * The same ASCII order puts color1 to color4 ('1' to '4') before colorAccent ('A'). It
         * puts colorTextProgress ('T') before color_33333333 ('_'), and color_CCCCCCCC before
         * color_cccccc.
         */
        public static final int colorAccent = 1132;
        public static final int colorGray = 1133;
        public static final int colorPrimary = 1134;
        public static final int colorPrimaryDark = 1135;
        public static final int colorProgress = 1136;
        public static final int colorTextGray = 1137;
        public static final int colorTextProgress = 1138;
        public static final int color_33333333 = 1139;
        public static final int color_88888888 = 1140;
        public static final int color_CCCCCCCC = 1141;
        public static final int color_cccccc = 1142;
        public static final int color_fc = 1143;
        public static final int color_transparent = 1144;
        public static final int common_dialog_btns_container_bg = 1145;
        public static final int common_dialog_sep_color = 1146;
        public static final int common_dialog_simpletext_container_bg = 1147;
        public static final int common_dialog_simpletext_textcolor = 1148;
        public static final int common_dialog_title_container_bg = 1149;
        public static final int common_dialog_title_textcolor = 1150;
        public static final int common_text_blue_selector = 1151;
        public static final int common_text_color_selector = 1152;
        public static final int common_text_red_selector = 1153;
        public static final int conpon_txt_main = 1154;
        public static final int coupon_text_color1 = 1155;
        /**
         * Last color value is 1156. The values 1157 to 2011 are not used by any field in this
         * class, so the two groups cannot collide.
         */
        public static final int coupon_text_color2 = 1156;
    }
    /**
     * Dimension constants run without gaps from 2012 to 2270, giving 259 values. They follow the
     * same ASCII name order and plus-one numbering as the color group. The two ranges are
     * disjoint, so a number alone tells which group it came from.
     */
    public static final class dimen {
        /**
         * First dimen entry, fixing the base of this range. Inserting a field before it or
         * anywhere inside the list keeps the plus-one pattern only if every later literal is
         * shifted by one. Every class that reads those fields must then be recompiled, or it keeps
         * the old numbers.
         */
        public static final int order_list_line_width = 2012;
        public static final int order_list_padding = 2013;
        public static final int order_prerecevice_logistic_icon_size = 2014;
        public static final int order_textsize_title = 2015;
        public static final int order_title_margin = 2016;
        public static final int password_clear_btn_height = 2017;
        public static final int password_clear_btn_left_margin = 2018;
        public static final int password_clear_btn_right_margin = 2019;
        public static final int password_clear_btn_width = 2020;
        public static final int password_input_icon_padding = 2021;
        public static final int password_mask_height = 2022;
        public static final int password_mask_left_margin = 2023;
        public static final int password_mask_right_margin = 2024;
        public static final int password_mask_width = 2025;
        public static final int password_tip_text_size = 2026;
        public static final int password_view_height = 2027;
        /**
         * horizotal is part of the identifier as written. The sdk_btn_padding_horizotal field
         * below uses the same spelling.
         */
        public static final int pay_btn_padding_horizotal = 2028;
        public static final int pay_btn_padding_vertical = 2029;
        public static final int pay_btn_radius_main = 2030;
        public static final int pay_btn_radius_sub = 2031;
        public static final int pay_btn_txtsize_main = 2032;
        public static final int pay_btn_txtsize_sub = 2033;
        public static final int pay_common_margin = 2034;
        public static final int pay_common_padding = 2035;
        public static final int pay_common_seperator_size = 2036;
        public static final int pay_content_txtsize_main = 2037;
        public static final int pay_content_txtsize_sub = 2038;
        public static final int pay_title_txtsize_main = 2039;
        public static final int pay_title_txtsize_sub = 2040;
        public static final int pay_titlebar_height = 2041;
        public static final int pay_titlebar_icon_size = 2042;
        public static final int pay_titlebar_side_padding = 2043;
        public static final int pay_titlebar_sideicon_padding = 2044;
        public static final int pay_titlebar_sideicon_size = 2045;
        public static final int pay_titlebar_subtitle_textsize = 2046;
        public static final int pay_titlebar_title_textsize = 2047;
        /**
         * Only pinned_section_height sits between the pay_ and pms_ groups. Its value, 2048, is
         * simply its position in the sorted list and carries no other meaning here.
         */
        public static final int pinned_section_height = 2048;
        public static final int pms_activate_coupon_input_height = 2049;
        public static final int pms_activate_coupon_input_textsize = 2050;
        public static final int pms_activate_coupon_submit_hspacing = 2051;
        public static final int pms_activate_coupon_submit_textsize = 2052;
        public static final int point_common_text_hr_padding = 2053;
        public static final int point_detail_hint = 2054;
        public static final int point_list_hr_padding = 2055;
        public static final int point_list_hr_text_padding = 2056;
        public static final int point_total_count = 2057;
        public static final int point_total_count_unit = 2058;
        public static final int point_total_point_group_margin = 2059;
        public static final int return_block_content_hspacing = 2060;
        public static final int return_block_content_label_value_spacing = 2061;
        public static final int return_block_content_textsize = 2062;
        public static final int return_block_content_vspacing = 2063;
        public static final int return_block_title_height = 2064;
        public static final int return_block_title_hspacing = 2065;
        public static final int return_block_title_textsize = 2066;
        public static final int return_detail_amount_coupon_value_textsize = 2067;
        public static final int return_detail_flow_icon_size = 2068;
        public static final int return_detail_label_width = 2069;
        public static final int return_detail_virtual_money_carriage_hint_textsize = 2070;
        public static final int return_flow_lines_height = 2071;
        public static final int return_flow_size = 2072;
        public static final int return_flow_size_des = 2073;
        public static final int return_flow_step_height = 2074;
        public static final int return_flow_tips_height = 2075;
        public static final int return_flow_tips_width = 2076;
        public static final int return_goodslist_item_brandname_textsize = 2077;
        public static final int return_goodslist_item_cb_size = 2078;
        public static final int return_goodslist_item_money_textsize = 2079;
        public static final int return_goodslist_item_num_textsize = 2080;
        public static final int return_goodslist_item_proname_textsize = 2081;
        public static final int return_goodslist_item_reason_arrow_size = 2082;
        public static final int return_goodslist_item_reason_label_textsize = 2083;
        public static final int return_goodslist_item_reason_textsize = 2084;
        public static final int return_goodslist_item_size_textsize = 2085;
        public static final int return_goodslist_section_height = 2086;
        public static final int return_goodslist_section_textsize = 2087;
        public static final int round_rec_block_bg_padding = 2088;
        public static final int round_rec_block_bg_radius_inner = 2089;
        public static final int round_rec_block_bg_radius_middle = 2090;
        public static final int round_rec_block_bg_radius_outer = 2091;
        public static final int sdk_addresslist_item_hspacing = 2092;
        public static final int sdk_addresslist_item_vspacing = 2093;
        public static final int sdk_btn_padding_horizotal = 2094;
        public static final int sdk_btn_padding_vertical = 2095;
        public static final int sdk_btn_radius_main = 2096;
        public static final int sdk_btn_radius_sub = 2097;
        public static final int sdk_btn_txtsize_main = 2098;
        public static final int sdk_btn_txtsize_sub = 2099;
        public static final int sdk_checkout_block_content_textsize = 2100;
        public static final int sdk_checkout_block_gap = 2101;
        public static final int sdk_checkout_block_hpadding = 2102;
        public static final int sdk_checkout_block_title_icon_size = 2103;
        public static final int sdk_checkout_block_title_icon_spacing = 2104;
        public static final int sdk_checkout_block_title_textsize = 2105;
        public static final int sdk_checkout_block_vpadding = 2106;
        public static final int sdk_checkout_idcard_verify_tip_textsize = 2107;
        public static final int sdk_checkout_main_padding = 2108;
        public static final int sdk_common_border_stroke_width = 2109;
        public static final int sdk_common_horizontal_margin = 2110;
        public static final int sdk_common_horizontal_padding = 2111;
        public static final int sdk_common_margin = 2112;
        public static final int sdk_common_padding = 2113;
        public static final int sdk_common_radius = 2114;
        public static final int sdk_common_seperator_size = 2115;
        public static final int sdk_common_seperator_size_double = 2116;
        public static final int sdk_common_vertical_margin = 2117;
        public static final int sdk_common_vertical_padding = 2118;
        public static final int sdk_content_txtsize_main = 2119;
        public static final int sdk_content_txtsize_sub = 2120;
        public static final int sdk_editaddress_block_gap = 2121;
        public static final int sdk_editaddress_hspacing = 2122;
        public static final int sdk_editaddress_idcard_verify_tip_textsize = 2123;
        public static final int sdk_editaddress_vspacing = 2124;
        public static final int sdk_selectpop_horizontal_padding = 2125;
        public static final int sdk_selectpop_listitem_height = 2126;
        public static final int sdk_selectpop_listitem_textsize = 2127;
        public static final int sdk_selectpop_title_height = 2128;
        public static final int sdk_selectpop_title_textsize = 2129;
        public static final int sdk_title_txtsize_main = 2130;
        public static final int sdk_title_txtsize_sub = 2131;
        public static final int sdk_titlebar_height = 2132;
        public static final int sdk_titlebar_icon_size = 2133;
        public static final int sdk_titlebar_side_padding = 2134;
        public static final int sdk_titlebar_sideicon_padding = 2135;
        public static final int sdk_titlebar_sideicon_size = 2136;
        public static final int sdk_titlebar_subtitle_textsize = 2137;
        public static final int sdk_titlebar_title_textsize = 2138;
        public static final int section_selector_char_height = 2139;
        public static final int section_selector_char_width = 2140;
        public static final int session_common_margin = 2141;
        public static final int session_common_padding = 2142;
        public static final int session_content_txtsize_main = 2143;
        public static final int session_content_txtsize_sub = 2144;
        public static final int session_item_height = 2145;
        public static final int session_register_goto_login_label_textsize = 2146;
        public static final int session_register_hint_label_textsize = 2147;
        public static final int session_register_hspacing = 2148;
        public static final int session_register_input_height = 2149;
        public static final int session_register_input_textsize = 2150;
        public static final int session_register_send_vercode_minwidth = 2151;
        public static final int session_register_send_vercode_textsize = 2152;
        public static final int session_register_submit_height = 2153;
        public static final int session_register_submit_label_textsize = 2154;
        public static final int session_register_vspacing = 2155;
        public static final int session_submit_red_big_button_height = 2156;
        public static final int session_submit_red_small_button_height = 2157;
        public static final int session_table_row_height = 2158;
        public static final int sub_category_productlist_margin = 2159;
        public static final int submit_red_big_button_height = 2160;
        public static final int submit_red_small_button_height = 2161;
        public static final int subtitle_corner_radius = 2162;
        public static final int subtitle_outline_width = 2163;
        public static final int subtitle_shadow_offset = 2164;
        public static final int subtitle_shadow_radius = 2165;
        public static final int table_row_height = 2166;
        /**
         * "test" sorts before "text" because 's' comes before 'x', so this entry precedes text_1.
         */
        public static final int test_mtrl_calendar_day_cornerSize = 2167;
        /**
         * text_1 to text_5 are five consecutive values, 2168 to 2172. No arithmetic on these
         * numbers is valid beyond identity: the plus-one spacing comes only from sort order and
         * would break on any insertion above.
         */
        public static final int text_1 = 2168;
        public static final int text_2 = 2169;
        public static final int text_3 = 2170;
        public static final int text_4 = 2171;
        public static final int text_5 = 2172;
        public static final int text_content_main = 2173;
        public static final int textandiconmargin = 2174;
        public static final int titlebar_height = 2175;
        public static final int titlebar_horizontal_padding = 2176;
        public static final int titlebar_subtitle_icon_size = 2177;
        public static final int titlebar_subtitle_size = 2178;
        public static final int titlebar_subtitle_texticon_margin = 2179;
        public static final int titlebar_subtitle_textsize = 2180;
        public static final int titlebar_title_size = 2181;
        public static final int titlebar_title_textsize = 2182;
        public static final int tooltip_corner_radius = 2183;
        public static final int tooltip_horizontal_padding = 2184;
        public static final int tooltip_margin = 2185;
        public static final int tooltip_precise_anchor_extra_offset = 2186;
        public static final int tooltip_precise_anchor_threshold = 2187;
        public static final int tooltip_vertical_padding = 2188;
        public static final int tooltip_y_offset_non_touch = 2189;
        public static final int tooltip_y_offset_touch = 2190;
        public static final int vchat2_middle_btn_text = 2191;
        public static final int vchat_big_btn_height = 2192;
        public static final int vchat_big_btn_padding = 2193;
        public static final int vchat_big_btn_text = 2194;
        public static final int vchat_big_btn_width = 2195;
        public static final int vchat_middle_btn_height = 2196;
        public static final int vchat_middle_btn_padding = 2197;
        public static final int vchat_middle_btn_width = 2198;
        public static final int vchat_min_btn_height = 2199;
        public static final int vchat_min_btn_padding = 2200;
        public static final int vchat_min_btn_text = 2201;
        public static final int vchat_min_btn_width = 2202;
        public static final int vchat_small_btn_height = 2203;
        public static final int vchat_small_btn_padding = 2204;
        public static final int vchat_small_btn_text = 2205;
        public static final int vchat_small_btn_width = 2206;
        /**
         * verfication and szie are spelled this way in the identifiers. Lookups must match them
         * exactly.
         */
        public static final int verfication_input_txt_padding = 2207;
        public static final int verfication_input_txt_szie = 2208;
        public static final int verfication_item_height = 2209;
        public static final int verfication_resend_btn_width = 2210;
        public static final int verfication_resend_txt_szie = 2211;
        public static final int verify_code_et_padding = 2212;
        public static final int vipnew_header_height = 2213;
        public static final int wallet_bind_bankcard_input_clear_height = 2214;
        public static final int wallet_bind_bankcard_input_clear_width = 2215;
        public static final int wallet_bind_bankcard_label_width = 2216;
        public static final int wallet_bind_bankcard_sel_name_height = 2217;
        public static final int wallet_bind_bankcard_sel_name_width = 2218;
        public static final int wallet_bind_phone_item_hr_padding = 2219;
        public static final int wallet_bind_phone_item_ver_padding = 2220;
        public static final int wallet_choose_branch_input_clear_height = 2221;
        public static final int wallet_choose_branch_input_clear_width = 2222;
        public static final int wallet_choose_branch_search_empty_textsize = 2223;
        public static final int wallet_choose_branch_search_height = 2224;
        public static final int wallet_choose_branch_search_nomatch_textsize = 2225;
        public static final int wallet_choose_branch_search_textsize = 2226;
        public static final int wallet_detail_empty_img_height = 2227;
        public static final int wallet_detail_empty_img_spacing = 2228;
        public static final int wallet_detail_empty_img_width = 2229;
        public static final int wallet_detail_empty_textsize = 2230;
        public static final int wallet_detail_item_height = 2231;
        public static final int wallet_detail_item_money_textsize = 2232;
        public static final int wallet_detail_item_sep_spacing = 2233;
        public static final int wallet_detail_item_side_spacing = 2234;
        public static final int wallet_detail_item_textsize = 2235;
        public static final int wallet_detail_item_type_textsize = 2236;
        public static final int wallet_main_detail_height = 2237;
        public static final int wallet_main_detail_label_spacing = 2238;
        public static final int wallet_main_detail_label_textsize = 2239;
        public static final int wallet_main_detail_textsize = 2240;
        public static final int wallet_main_help_textsize = 2241;
        public static final int wallet_main_item_label_textsize = 2242;
        public static final int wallet_main_textsize = 2243;
        public static final int wallet_main_total_height = 2244;
        public static final int wallet_main_total_label_textsize = 2245;
        public static final int wallet_main_total_textsize = 2246;
        public static final int wallet_op_left_margin = 2247;
        public static final int wallet_op_right_margin = 2248;
        public static final int wallet_sep_stroke_width = 2249;
        public static final int wallet_withdraw_desc_textsize = 2250;
        public static final int wallet_withdraw_detail_label_width = 2251;
        public static final int wallet_withdraw_flow_item_icon_size = 2252;
        public static final int wallet_withdraw_flow_item_label_textsize = 2253;
        public static final int wallet_withdraw_flow_item_line_height = 2254;
        public static final int wallet_withdraw_flow_item_step_height = 2255;
        public static final int wallet_withdraw_flow_item_time_textsize = 2256;
        public static final int wallet_withdraw_flow_main_textsize = 2257;
        public static final int wallet_withdraw_flow_side_spacing = 2258;
        public static final int wallet_withdraw_flow_sub_textsize = 2259;
        public static final int wallet_withdraw_flow_tips_height = 2260;
        public static final int wallet_withdraw_flow_tips_width = 2261;
        public static final int wallet_withdraw_input_height = 2262;
        public static final int wallet_withdraw_input_money_clear_height = 2263;
        public static final int wallet_withdraw_input_money_clear_width = 2264;
        public static final int wallet_withdraw_input_money_tips_height = 2265;
        public static final int wallet_withdraw_input_money_tips_width = 2266;
        public static final int ware_item_padding = 2267;
        public static final int ware_item_padding_bottom = 2268;
        public static final int ware_side_bar_text = 2269;
        /**
         * Last dimen value is 2270. A new dimen field sorting after ware_textsize_main can take
         * 2271 without shifting any existing value, so callers compiled against older values stay
         * correct.
         */
        public static final int ware_textsize_main = 2270;
    }
}
