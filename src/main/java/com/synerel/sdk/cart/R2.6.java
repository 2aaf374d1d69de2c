package com.synerel.sdk.cart;

/**
 * Holds resource ids as static final int fields, so each one is a compile-time constant. That lets
 * them be used where Java requires a constant expression, such as annotation values and switch
 * case labels. The compiler copies each value into every class that references it. Changing a
 * number here therefore only reaches callers that are recompiled. Renaming a field breaks every
 * source reference to it.
 */
public final class R2 {
	/**
	 * The nested class name is lowercase so that references read as R2.color.name. It holds 408
	 * entries with consecutive values from 876 to 1283 (1283 - 876 + 1 = 408). No two fields in
	 * this class share a value.
	 */
	public static final class color {
		/**
		 * Fields are sorted by name in plain character-code order, and values rise by exactly one
		 * down the list. A name added mid-list needs every later value shifted by one to keep the
		 * run gap-free. Otherwise it collides with a neighbour or breaks the sequence.
		 */
		public static final int abc_background_cache_hint_selector_material_dark = 876;
		public static final int abc_background_cache_hint_selector_material_light = 877;
		public static final int abc_btn_colored_borderless_text_material = 878;
		public static final int abc_btn_colored_text_material = 879;
		public static final int abc_color_highlight_material = 880;
		public static final int abc_hint_foreground_material_dark = 881;
		public static final int abc_hint_foreground_material_light = 882;
		public static final int abc_input_method_navigation_guard = 883;
		public static final int abc_primary_text_disable_only_material_dark = 884;
		public static final int abc_primary_text_disable_only_material_light = 885;
		public static final int abc_primary_text_material_dark = 886;
		public static final int abc_primary_text_material_light = 887;
		public static final int abc_search_url_text = 888;
		public static final int abc_search_url_text_normal = 889;
		public static final int abc_search_url_text_pressed = 890;
		public static final int abc_search_url_text_selected = 891;
		public static final int abc_secondary_text_material_dark = 892;
		public static final int abc_secondary_text_material_light = 893;
		public static final int abc_tint_btn_checkable = 894;
		public static final int abc_tint_default = 895;
		public static final int abc_tint_edittext = 896;
		public static final int abc_tint_seek_thumb = 897;
		public static final int abc_tint_spinner = 898;
		public static final int abc_tint_switch_thumb = 899;
		public static final int abc_tint_switch_track = 900;
		public static final int accent_material_dark = 901;
		public static final int accent_material_light = 902;
		public static final int address_idcard_verify_tip_bg = 903;
		public static final int address_idcard_verify_tip_textcolor = 904;
		public static final int app_bg = 905;
		/**
		 * Sorting compares characters, not numbers. So app_bg10 (907) and app_bg11 (908) sit
		 * between app_bg1 (906) and app_bg2 (909), and app_bg9 ends the group at 916. New numbered
		 * names must follow the same rule to stay in order.
		 */
		public static final int app_bg1 = 906;
		public static final int app_bg10 = 907;
		public static final int app_bg11 = 908;
		public static final int app_bg2 = 909;
		public static final int app_bg3 = 910;
		public static final int app_bg4 = 911;
		public static final int app_bg5 = 912;
		public static final int app_bg6 = 913;
		public static final int app_bg7 = 914;
		public static final int app_bg8 = 915;
		public static final int app_bg9 = 916;
		public static final int app_body_bg = 917;
		public static final int app_body_bg2 = 918;
		public static final int app_body_bg_press = 919;
		public static final int app_body_gray = 920;
		public static final int app_body_white = 921;
		public static final int app_gray = 922;
		public static final int app_gray1 = 923;
		public static final int app_red = 924;
		public static final int app_red2 = 925;
		public static final int app_red3 = 926;
		public static final int app_seperator_line = 927;
		public static final int app_text_black = 928;
		public static final int app_text_dark = 929;
		public static final int app_text_gray = 930;
		public static final int app_text_green = 931;
		public static final int app_text_pink = 932;
		public static final int app_text_red = 933;
		public static final int app_text_red1 = 934;
		public static final int app_text_white = 935;
		public static final int app_text_yellow = 936;
		public static final int app_title_dark = 937;
		public static final int app_white = 938;
		public static final int app_yellow = 939;
		/**
		 * Field names must match the resource names character for character, including spellings
		 * like backgroud, bule_tips, conpon_txt_main and hhc_txt_yelow. Use them as they stand.
		 * Correcting one here alone leaves callers and the resource out of step.
		 */
		public static final int backgroud = 940;
		public static final int background_dialog = 941;
		public static final int background_floating_material_dark = 942;
		public static final int background_floating_material_light = 943;
		public static final int background_material_dark = 944;
		public static final int background_material_light = 945;
		public static final int bg_dark = 946;
		public static final int black = 947;
		public static final int black_alpha44 = 948;
		public static final int bonus_text_color1 = 949;
		public static final int bonus_text_color2 = 950;
		public static final int bright_foreground_disabled_material_dark = 951;
		public static final int bright_foreground_disabled_material_light = 952;
		public static final int bright_foreground_inverse_material_dark = 953;
		public static final int bright_foreground_inverse_material_light = 954;
		public static final int bright_foreground_material_dark = 955;
		public static final int bright_foreground_material_light = 956;
		public static final int btn_default = 957;
		public static final int btn_enable = 958;
		public static final int btn_press = 959;
		public static final int bule_tips = 960;
		public static final int button_material_dark = 961;
		public static final int button_material_light = 962;
		public static final int cardview_dark_background = 963;
		public static final int cardview_light_background = 964;
		public static final int cardview_shadow_end_color = 965;
		public static final int cardview_shadow_start_color = 966;
		public static final int cart_active_gray_border = 967;
		public static final int cart_active_gray_solid = 968;
		public static final int cart_idcard_verify_tip_bg = 969;
		public static final int cart_idcard_verify_tip_textcolor = 970;
		public static final int cart_listview_bg = 971;
		public static final int cart_product_num_add_bg = 972;
		public static final int cart_product_num_bg = 973;
		public static final int cart_use_pms_op_textcolor = 974;
		/**
		 * Uppercase letters sort before lowercase ones. That is why this name (975) comes before
		 * chat2_blue_light (976). The hex-looking digits are part of the identifier only. The
		 * field's value is the id 975, not a colour value.
		 */
		public static final int chat2_FA5B5F67_FA302E3B = 975;
		public static final int chat2_blue_light = 976;
		public static final int chat2_btn_color = 977;
		public static final int chat2_btn_vip_red_color = 978;
		public static final int chat2_gray = 979;
		public static final int chat2_pop_menu_item_bar_color = 980;
		public static final int chat2_pop_menu_item_color = 981;
		public static final int chat2_pop_menu_item_selected = 982;
		public static final int chat2_text = 983;
		public static final int chat2_transparent = 984;
		public static final int chat_FFFFFF_CACCD2 = 985;
		public static final int chat_panel_edit_bg = 986;
		public static final int checkbox_themeable_attribute_color = 987;
		public static final int checkout_idcard_verify_tip_bg = 988;
		public static final int checkout_idcard_verify_tip_textcolor = 989;
		public static final int checkout_paytype_divider = 990;
		public static final int checkout_point_text_color = 991;
		public static final int color1 = 992;
		public static final int color2 = 993;
		public static final int color3 = 994;
		public static final int color4 = 995;
		/**
		 * Under the same ordering, colorAccent through colorTextProgress (996 to 1002) come before
		 * color_33333333 (1003). Uppercase letters sort before the underscore, and the underscore
		 * sorts before lowercase letters.
		 */
		public static final int colorAccent = 996;
		public static final int colorGray = 997;
		public static final int colorPrimary = 998;
		public static final int colorPrimaryDark = 999;
		public static final int colorProgress = 1000;
		public static final int colorTextGray = 1001;
		public static final int colorTextProgress = 1002;
		/**
		 * As with the chat names, the digits in color_33333333, color_88888888 and color_CCCCCCCC
		 * belong to the names. The fields hold the consecutive ids 1003 to 1005, which carry no
		 * relation to those digits.
		 */
		public static final int color_33333333 = 1003;
		public static final int color_88888888 = 1004;
		public static final int color_CCCCCCCC = 1005;
		public static final int color_transparent = 1006;
		public static final int common_dialog_btns_container_bg = 1007;
		public static final int common_dialog_sep_color = 1008;
		public static final int common_dialog_simpletext_container_bg = 1009;
		public static final int common_dialog_simpletext_textcolor = 1010;
		public static final int common_dialog_title_container_bg = 1011;
		public static final int common_dialog_title_textcolor = 1012;
		public static final int conpon_txt_main = 1013;
		public static final int coupon_text_color1 = 1014;
		public static final int coupon_text_color2 = 1015;
		public static final int coupon_text_color3 = 1016;
		public static final int dark_gray = 1017;
		public static final int dark_red = 1018;
		public static final int design_bottom_navigation_shadow_color = 1019;
		public static final int design_box_stroke_color = 1020;
		public static final int design_dark_default_color_background = 1021;
		public static final int design_dark_default_color_error = 1022;
		public static final int design_dark_default_color_on_background = 1023;
		public static final int design_dark_default_color_on_error = 1024;
		public static final int design_dark_default_color_on_primary = 1025;
		public static final int design_dark_default_color_on_secondary = 1026;
		public static final int design_dark_default_color_on_surface = 1027;
		public static final int design_dark_default_color_primary = 1028;
		public static final int design_dark_default_color_primary_dark = 1029;
		public static final int design_dark_default_color_primary_variant = 1030;
		public static final int design_dark_default_color_secondary = 1031;
		public static final int design_dark_default_color_secondary_variant = 1032;
		public static final int design_dark_default_color_surface = 1033;
		public static final int design_default_color_background = 1034;
		public static final int design_default_color_error = 1035;
		public static final int design_default_color_on_background = 1036;
		public static final int design_default_color_on_error = 1037;
		public static final int design_default_color_on_primary = 1038;
		public static final int design_default_color_on_secondary = 1039;
		public static final int design_default_color_on_surface = 1040;
		public static final int design_default_color_primary = 1041;
		public static final int design_default_color_primary_dark = 1042;
		public static final int design_default_color_primary_variant = 1043;
		public static final int design_default_color_secondary = 1044;
		public static final int design_default_color_secondary_variant = 1045;
		public static final int design_default_color_surface = 1046;
		public static final int design_error = 1047;
		public static final int design_fab_shadow_end_color = 1048;
		public static final int design_fab_shadow_mid_color = 1049;
		public static final int design_fab_shadow_start_color = 1050;
		public static final int design_fab_stroke_end_inner_color = 1051;
		public static final int design_fab_stroke_end_outer_color = 1052;
		public static final int design_fab_stroke_top_inner_color = 1053;
		public static final int design_fab_stroke_top_outer_color = 1054;
		public static final int design_icon_tint = 1055;
		public static final int design_snackbar_background_color = 1056;
		public static final int design_textinput_error_color_dark = 1057;
		public static final int design_textinput_error_color_light = 1058;
		public static final int dim_foreground_disabled_material_dark = 1059;
		public static final int dim_foreground_disabled_material_light = 1060;
		public static final int dim_foreground_material_dark = 1061;
		public static final int dim_foreground_material_light = 1062;
		public static final int divider = 1063;
		public static final int divider_category = 1064;
		public static final int divider_dark = 1065;
		public static final int divider_dialog = 1066;
		public static final int divider_red = 1067;
		public static final int divider_size = 1068;
		public static final int empty_textcolor = 1069;
		public static final int empty_textcolor1 = 1070;
		public static final int enable_text_color = 1071;
		public static final int error_color_material_dark = 1072;
		public static final int error_color_material_light = 1073;
		public static final int flower_orange = 1074;
		public static final int foreground_material_dark = 1075;
		public static final int foreground_material_light = 1076;
		public static final int gray = 1077;
		public static final int hhc_txt1 = 1078;
		public static final int hhc_txt10 = 1079;
		public static final int hhc_txt11 = 1080;
		public static final int hhc_txt12 = 1081;
		public static final int hhc_txt13 = 1082;
		public static final int hhc_txt14 = 1083;
		public static final int hhc_txt15 = 1084;
		public static final int hhc_txt2 = 1085;
		public static final int hhc_txt3 = 1086;
		public static final int hhc_txt4 = 1087;
		public static final int hhc_txt5 = 1088;
		public static final int hhc_txt6 = 1089;
		public static final int hhc_txt7 = 1090;
		public static final int hhc_txt8 = 1091;
		public static final int hhc_txt9 = 1092;
		public static final int hhc_txt_999999 = 1093;
		public static final int hhc_txt_green = 1094;
		public static final int hhc_txt_hint = 1095;
		public static final int hhc_txt_yelow = 1096;
		public static final int highlighted_text_material_dark = 1097;
		public static final int highlighted_text_material_light = 1098;
		public static final int hint_foreground_material_dark = 1099;
		public static final int hint_foreground_material_light = 1100;
		public static final int ishare_black = 1101;
		public static final int ishare_transparent = 1102;
		public static final int item_title = 1103;
		public static final int layout_bg_press = 1104;
		public static final int layout_bg_translate_press = 1105;
		public static final int light_gray = 1106;
		public static final int loading_btn_active_color = 1107;
		public static final int loading_btn_deactive_color = 1108;
		public static final int loading_btn_disable_text_color = 1109;
		public static final int loading_btn_enable_text_color = 1110;
		public static final int main_bg = 1111;
		public static final int material_blue_grey_800 = 1112;
		public static final int material_blue_grey_900 = 1113;
		public static final int material_blue_grey_950 = 1114;
		public static final int material_deep_teal_200 = 1115;
		public static final int material_deep_teal_500 = 1116;
		public static final int material_grey_100 = 1117;
		public static final int material_grey_300 = 1118;
		public static final int material_grey_50 = 1119;
		public static final int material_grey_600 = 1120;
		public static final int material_grey_800 = 1121;
		public static final int material_grey_850 = 1122;
		public static final int material_grey_900 = 1123;
		public static final int material_on_background_disabled = 1124;
		public static final int material_on_background_emphasis_high_type = 1125;
		public static final int material_on_background_emphasis_medium = 1126;
		public static final int material_on_primary_disabled = 1127;
		public static final int material_on_primary_emphasis_high_type = 1128;
		public static final int material_on_primary_emphasis_medium = 1129;
		public static final int material_on_surface_disabled = 1130;
		public static final int material_on_surface_emphasis_high_type = 1131;
		public static final int material_on_surface_emphasis_medium = 1132;
		public static final int mobile_register_sendver_active = 1133;
		public static final int mobile_register_sendver_disabled = 1134;
		public static final int mobile_register_sendver_normal = 1135;
		public static final int mobile_register_underlined_textcolor = 1136;
		public static final int mtrl_bottom_nav_colored_item_tint = 1137;
		public static final int mtrl_bottom_nav_colored_ripple_color = 1138;
		public static final int mtrl_bottom_nav_item_tint = 1139;
		public static final int mtrl_bottom_nav_ripple_color = 1140;
		public static final int mtrl_btn_bg_color_selector = 1141;
		public static final int mtrl_btn_ripple_color = 1142;
		public static final int mtrl_btn_stroke_color_selector = 1143;
		public static final int mtrl_btn_text_btn_bg_color_selector = 1144;
		public static final int mtrl_btn_text_btn_ripple_color = 1145;
		public static final int mtrl_btn_text_color_disabled = 1146;
		public static final int mtrl_btn_text_color_selector = 1147;
		public static final int mtrl_btn_transparent_bg_color = 1148;
		public static final int mtrl_calendar_item_stroke_color = 1149;
		public static final int mtrl_calendar_selected_range = 1150;
		public static final int mtrl_card_view_foreground = 1151;
		public static final int mtrl_card_view_ripple = 1152;
		public static final int mtrl_chip_background_color = 1153;
		public static final int mtrl_chip_close_icon_tint = 1154;
		public static final int mtrl_chip_ripple_color = 1155;
		public static final int mtrl_chip_surface_color = 1156;
		public static final int mtrl_chip_text_color = 1157;
		public static final int mtrl_choice_chip_background_color = 1158;
		public static final int mtrl_choice_chip_ripple_color = 1159;
		public static final int mtrl_choice_chip_text_color = 1160;
		public static final int mtrl_error = 1161;
		public static final int mtrl_extended_fab_bg_color_selector = 1162;
		public static final int mtrl_extended_fab_ripple_color = 1163;
		public static final int mtrl_extended_fab_text_color_selector = 1164;
		public static final int mtrl_fab_ripple_color = 1165;
		public static final int mtrl_filled_background_color = 1166;
		public static final int mtrl_filled_icon_tint = 1167;
		public static final int mtrl_filled_stroke_color = 1168;
		public static final int mtrl_indicator_text_color = 1169;
		public static final int mtrl_navigation_item_background_color = 1170;
		public static final int mtrl_navigation_item_icon_tint = 1171;
		public static final int mtrl_navigation_item_text_color = 1172;
		public static final int mtrl_on_primary_text_btn_text_color_selector = 1173;
		public static final int mtrl_outlined_icon_tint = 1174;
		public static final int mtrl_outlined_stroke_color = 1175;
		public static final int mtrl_popupmenu_overlay_color = 1176;
		public static final int mtrl_scrim_color = 1177;
		public static final int mtrl_tabs_colored_ripple_color = 1178;
		public static final int mtrl_tabs_icon_color_selector = 1179;
		public static final int mtrl_tabs_icon_color_selector_colored = 1180;
		public static final int mtrl_tabs_legacy_text_color_selector = 1181;
		public static final int mtrl_tabs_ripple_color = 1182;
		public static final int mtrl_text_btn_text_color_selector = 1183;
		public static final int mtrl_textinput_default_box_stroke_color = 1184;
		public static final int mtrl_textinput_disabled_color = 1185;
		public static final int mtrl_textinput_filled_box_default_background_color = 1186;
		public static final int mtrl_textinput_focused_box_stroke_color = 1187;
		public static final int mtrl_textinput_hovered_box_stroke_color = 1188;
		public static final int notification_action_color_filter = 1189;
		public static final int notification_icon_bg_color = 1190;
		public static final int notification_material_background_media_default_color = 1191;
		public static final int order_content_textcolor_main = 1192;
		public static final int order_content_textcolor_sub = 1193;
		public static final int order_detail_action_bar_bg = 1194;
		public static final int order_goods_info_text_color = 1195;
		public static final int order_list_action_textcolor = 1196;
		public static final int order_list_empty_gohome_textcolor = 1197;
		public static final int order_logistics_contact_textcolor = 1198;
		public static final int order_no_color = 1199;
		public static final int password_bg_solid_color = 1200;
		public static final int password_bg_stroke_color = 1201;
		public static final int password_input_text_color = 1202;
		public static final int pintuan_order_message = 1203;
		public static final int pms_item_bg = 1204;
		public static final int pms_tab_textcolor_selector = 1205;
		public static final int pms_tag_text_color = 1206;
		public static final int pms_text_bg = 1207;
		public static final int pms_text_color = 1208;
		public static final int point_pms_text_color = 1209;
		public static final int primary_dark_material_dark = 1210;
		public static final int primary_dark_material_light = 1211;
		public static final int primary_material_dark = 1212;
		public static final int primary_material_light = 1213;
		public static final int primary_text_default_material_dark = 1214;
		public static final int primary_text_default_material_light = 1215;
		public static final int primary_text_disabled_material_dark = 1216;
		public static final int primary_text_disabled_material_light = 1217;
		public static final int red = 1218;
		public static final int return_detail_item_bg = 1219;
		public static final int return_info_content_normal = 1220;
		public static final int return_instruction = 1221;
		public static final int return_text_gray = 1222;
		public static final int return_text_red = 1223;
		public static final int ripple_material_dark = 1224;
		public static final int ripple_material_light = 1225;
		public static final int s_separate_line = 1226;
		public static final int sdk_btn_bgcolor_main = 1227;
		public static final int sdk_btn_bgcolor_main_active = 1228;
		public static final int sdk_btn_bgcolor_main_disabled = 1229;
		public static final int sdk_btn_bgcolor_sub = 1230;
		public static final int sdk_btn_bgcolor_sub_active = 1231;
		public static final int sdk_btn_bgcolor_sub_disabled = 1232;
		public static final int sdk_btn_textcolor_main = 1233;
		public static final int sdk_btn_textcolor_main_active = 1234;
		public static final int sdk_btn_textcolor_main_disabled = 1235;
		public static final int sdk_btn_textcolor_sub = 1236;
		public static final int sdk_btn_textcolor_sub_active = 1237;
		public static final int sdk_btn_textcolor_sub_disabled = 1238;
		public static final int sdk_color_main = 1239;
		public static final int sdk_color_sub = 1240;
		public static final int sdk_common_border_color = 1241;
		public static final int sdk_common_btn_textcolor_main_selector = 1242;
		public static final int sdk_common_btn_textcolor_sub_selector = 1243;
		public static final int sdk_common_seperator_color = 1244;
		public static final int sdk_content_bgcolor_main = 1245;
		public static final int sdk_content_bgcolor_sub = 1246;
		public static final int sdk_content_textcolor_hint = 1247;
		public static final int sdk_content_textcolor_main = 1248;
		public static final int sdk_content_textcolor_main_active = 1249;
		public static final int sdk_content_textcolor_main_disabled = 1250;
		public static final int sdk_content_textcolor_sub = 1251;
		public static final int sdk_content_textcolor_sub_active = 1252;
		public static final int sdk_content_textcolor_sub_disabled = 1253;
		public static final int sdk_selectpop_listitem_bgcolor_normal = 1254;
		public static final int sdk_selectpop_listitem_bgcolor_pressed = 1255;
		public static final int sdk_selectpop_listitem_textcolor_normal = 1256;
		public static final int sdk_selectpop_listitem_textcolor_pressed = 1257;
		public static final int sdk_selectpop_listitem_textcolor_selector = 1258;
		public static final int sdk_selectpop_title_bgcolor = 1259;
		public static final int sdk_selectpop_title_textcolor = 1260;
		public static final int sdk_title_bgcolor_main = 1261;
		public static final int sdk_title_bgcolor_sub = 1262;
		public static final int sdk_title_textcolor_main = 1263;
		public static final int sdk_title_textcolor_sub = 1264;
		public static final int sdk_titlebar_line = 1265;
		public static final int sdk_titlebar_txt = 1266;
		public static final int secondary_text_default_material_dark = 1267;
		public static final int secondary_text_default_material_light = 1268;
		public static final int secondary_text_disabled_material_dark = 1269;
		public static final int secondary_text_disabled_material_light = 1270;
		public static final int selector_return_goodslist_ways_textcolor = 1271;
		public static final int session_content_bgcolor_main = 1272;
		public static final int session_content_textcolor_main = 1273;
		public static final int session_content_textcolor_sub = 1274;
		public static final int session_divider = 1275;
		public static final int session_error_tips_bg_color = 1276;
		public static final int session_input_frame_bg_color = 1277;
		public static final int session_seperator_dash_line_color = 1278;
		public static final int session_white = 1279;
		public static final int split_order_message_color = 1280;
		public static final int supplier_section_bg = 1281;
		public static final int switch_thumb_disabled_material_dark = 1282;
		/**
		 * Last colour entry. The next free value after it is 1284. dimen below starts at 1898, so
		 * the two ranges shown do not overlap.
		 */
		public static final int switch_thumb_disabled_material_light = 1283;
	}
	/**
	 * The same rules apply here as in color: compile-time constants, names in character order, and
	 * values rising by one. This class holds 8 entries, 1898 to 1905 (1905 - 1898 + 1 = 8).
	 */
	public static final class dimen {
		/**
		 * verfication_item_height, verfication_resend_btn_width and verfication_resend_txt_szie
		 * are used exactly as spelled. They sort ahead of verify_code_et_padding because 'f' comes
		 * before 'i' at the fifth character, which gives 1898 to 1900 and then 1901.
		 */
		public static final int verfication_item_height = 1898;
		public static final int verfication_resend_btn_width = 1899;
		public static final int verfication_resend_txt_szie = 1900;
		public static final int verify_code_et_padding = 1901;
		/**
		 * vipnew_header_height (1902) falls between the "ver" names and the "wallet" names by
		 * plain character order. An entry added here would push the three wallet values up by one.
		 */
		public static final int vipnew_header_height = 1902;
		/**
		 * The three wallet entries take 1903 to 1905 in name order: left margin, right margin,
		 * then separator stroke width. Reordering them changes their values, and compiled callers
		 * keep the old numbers until rebuilt.
		 */
		public static final int wallet_op_left_margin = 1903;
		public static final int wallet_op_right_margin = 1904;
		public static final int wallet_sep_stroke_width = 1905;
	}
}
