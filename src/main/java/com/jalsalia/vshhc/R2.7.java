package com.jalsalia.vshhc;

// This file is an excerpt of a larger resource index class. It shows only the nested
// constant groups for colors, booleans and attributes, each holding fixed integer ids.
public final class R2 {
    /**
     * Every field in this class is a static final int set from a literal, so each one is a
     * compile-time constant. javac copies the value into every class that reads it. A changed id
     * therefore reaches only callers that are recompiled, and older class files keep the old
     * number.
     */
    public static final class attr {
        public static final int actionBarDivider=0x4c;

        public static final int actionBarItemBackground=0x4d;

        public static final int actionBarPopupTheme=0x4e;

    }
    /**
     * This group holds ten consecutive ids, 0x3d1 to 0x3da (977 to 986). The fields are int, so
     * they hold ids rather than true/false values themselves.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs=0x3d1;

        public static final int abc_allow_stacked_button_bar=0x3d2;

        public static final int abc_config_actionMenuItemAllCaps=0x3d3;

        /**
         * Ids follow plain name order. So default_circle_indicator_* (0x3d4, 0x3d5) comes first,
         * then default_fiv_* (0x3d6 to 0x3d8), and default_line_indicator_centered comes after
         * them at 0x3d9.
         */
        public static final int default_circle_indicator_centered=0x3d4;

        public static final int default_circle_indicator_snap=0x3d5;

        public static final int default_fiv_isAnimated=0x3d6;

        public static final int default_fiv_isFlipped=0x3d7;

        public static final int default_fiv_isRotationReversed=0x3d8;

        public static final int default_line_indicator_centered=0x3d9;

        /**
         * This is the last bool id, so the group ends at 0x3da. Counting 0x3d1 through 0x3da gives
         * ten entries.
         */
        public static final int mtrl_btn_textappearance_all_caps=0x3da;

    }
    /**
     * This group holds 411 consecutive ids with no gaps and no repeats: 0x61f − 0x485 + 1 = 1567 −
     * 1157 + 1 = 411. Each entry is exactly one more than the one above it.
     */
    public static final class color {
        /**
         * The group starts at coupon_text_color3 with 0x485 (1157), not at a name starting with
         * "a".
         */
        public static final int coupon_text_color3=0x485;

        public static final int current_location=0x486;

        public static final int custom_dialog_sep_color=0x487;

        public static final int custom_dialog_txt=0x488;

        public static final int custom_toast_bg=0x489;

        public static final int custom_toast_txt=0x48a;

        public static final int dark_gray=0x48b;

        public static final int dark_red=0x48c;

        public static final int default_circle_indicator_fill_color=0x48d;

        public static final int default_circle_indicator_page_color=0x48e;

        public static final int default_circle_indicator_stroke_color=0x48f;

        public static final int default_line_indicator_selected_color=0x490;

        public static final int default_line_indicator_unselected_color=0x491;

        /**
         * The design_dark_default_* entries all come before design_default_*. This is because 'd'
         * sorts before 'e', not because the entries are grouped by theme.
         */
        public static final int design_bottom_navigation_shadow_color=0x492;

        public static final int design_box_stroke_color=0x493;

        public static final int design_dark_default_color_background=0x494;

        public static final int design_dark_default_color_error=0x495;

        public static final int design_dark_default_color_on_background=0x496;

        public static final int design_dark_default_color_on_error=0x497;

        public static final int design_dark_default_color_on_primary=0x498;

        public static final int design_dark_default_color_on_secondary=0x499;

        public static final int design_dark_default_color_on_surface=0x49a;

        public static final int design_dark_default_color_primary=0x49b;

        public static final int design_dark_default_color_primary_dark=0x49c;

        public static final int design_dark_default_color_primary_variant=0x49d;

        public static final int design_dark_default_color_secondary=0x49e;

        public static final int design_dark_default_color_secondary_variant=0x49f;

        public static final int design_dark_default_color_surface=0x4a0;

        public static final int design_default_color_background=0x4a1;

        public static final int design_default_color_error=0x4a2;

        public static final int design_default_color_on_background=0x4a3;

        public static final int design_default_color_on_error=0x4a4;

        public static final int design_default_color_on_primary=0x4a5;

        public static final int design_default_color_on_secondary=0x4a6;

        public static final int design_default_color_on_surface=0x4a7;

        public static final int design_default_color_primary=0x4a8;

        public static final int design_default_color_primary_dark=0x4a9;

        public static final int design_default_color_primary_variant=0x4aa;

        public static final int design_default_color_secondary=0x4ab;

        public static final int design_default_color_secondary_variant=0x4ac;

        public static final int design_default_color_surface=0x4ad;

        public static final int design_error=0x4ae;

        public static final int design_fab_shadow_end_color=0x4af;

        public static final int design_fab_shadow_mid_color=0x4b0;

        public static final int design_fab_shadow_start_color=0x4b1;

        public static final int design_fab_stroke_end_inner_color=0x4b2;

        public static final int design_fab_stroke_end_outer_color=0x4b3;

        public static final int design_fab_stroke_top_inner_color=0x4b4;

        public static final int design_fab_stroke_top_outer_color=0x4b5;

        public static final int design_icon_tint=0x4b6;

        public static final int design_snackbar_background_color=0x4b7;

        public static final int dialog_bg_color=0x4b8;

        public static final int dialog_content_color=0x4b9;

        public static final int dialog_title_green_color=0x4ba;

        public static final int dialog_title_red_color=0x4bb;

        public static final int dim_foreground_disabled_material_dark=0x4bc;

        public static final int dim_foreground_disabled_material_light=0x4bd;

        public static final int dim_foreground_material_dark=0x4be;

        public static final int dim_foreground_material_light=0x4bf;

        public static final int divider=0x4c0;

        public static final int divider_category=0x4c1;

        public static final int divider_dark=0x4c2;

        public static final int divider_dialog=0x4c3;

        public static final int divider_red=0x4c4;

        public static final int divider_size=0x4c5;

        public static final int empty_textcolor=0x4c6;

        public static final int empty_textcolor1=0x4c7;

        public static final int enable_text_color=0x4c8;

        public static final int error_color_material_dark=0x4c9;

        public static final int error_color_material_light=0x4ca;

        public static final int error_tips_bg_color=0x4cb;

        public static final int error_tips_color=0x4cc;

        public static final int fav_brand_bg=0x4cd;

        public static final int flower_orange=0x4ce;

        public static final int foreground_material_dark=0x4cf;

        public static final int foreground_material_light=0x4d0;

        public static final int good_detail_bg=0x4d1;

        public static final int good_list_size_bg=0x4d2;

        public static final int gray=0x4d3;

        /**
         * Names are ordered as strings, not as numbers. So hhc_txt10 to hhc_txt15 (0x4d5 to 0x4da)
         * sit between hhc_txt1 (0x4d4) and hhc_txt2. As a result, hhc_txt2 is 0x4db, seven above
         * hhc_txt1, not one.
         */
        public static final int hhc_txt1=0x4d4;

        public static final int hhc_txt10=0x4d5;

        public static final int hhc_txt11=0x4d6;

        public static final int hhc_txt12=0x4d7;

        public static final int hhc_txt13=0x4d8;

        public static final int hhc_txt14=0x4d9;

        public static final int hhc_txt15=0x4da;

        public static final int hhc_txt2=0x4db;

        public static final int hhc_txt3=0x4dc;

        public static final int hhc_txt4=0x4dd;

        public static final int hhc_txt5=0x4de;

        public static final int hhc_txt6=0x4df;

        public static final int hhc_txt7=0x4e0;

        public static final int hhc_txt8=0x4e1;

        public static final int hhc_txt9=0x4e2;

        /**
         * hhc_txt_999999, hhc_txt_green, hhc_txt_hint and hhc_txt_yelow follow all the numbered
         * hhc_txt entries. This is because '_' sorts after the digits.
         */
        public static final int hhc_txt_999999=0x4e3;

        public static final int hhc_txt_green=0x4e4;

        public static final int hhc_txt_hint=0x4e5;

        public static final int hhc_txt_yelow=0x4e6;

        public static final int highlighted_text_material_dark=0x4e7;

        public static final int highlighted_text_material_light=0x4e8;

        public static final int history_clear_txt_color=0x4e9;

        public static final int history_list_text_color=0x4ea;

        public static final int hot_item_txt_color=0x4eb;

        public static final int indicator_selected=0x4ec;

        public static final int ishare_black=0x4ed;

        public static final int ishare_transparent=0x4ee;

        public static final int item_title=0x4ef;

        public static final int layout_bg_press=0x4f0;

        public static final int layout_bg_translate_press=0x4f1;

        public static final int light_gray=0x4f2;

        public static final int loading_btn_active_color=0x4f3;

        public static final int loading_btn_deactive_color=0x4f4;

        public static final int loading_btn_disable_text_color=0x4f5;

        public static final int loading_btn_enable_text_color=0x4f6;

        public static final int main_bg=0x4f7;

        public static final int material_blue_grey_800=0x4f8;

        public static final int material_blue_grey_900=0x4f9;

        public static final int material_blue_grey_950=0x4fa;

        public static final int material_deep_teal_200=0x4fb;

        public static final int material_deep_teal_500=0x4fc;

        /**
         * The same string ordering applies here. material_grey_50 (0x4ff) comes after
         * material_grey_300 (0x4fe) and before material_grey_600 (0x500), because "5" sorts
         * between "3" and "6".
         */
        public static final int material_grey_100=0x4fd;

        public static final int material_grey_300=0x4fe;

        public static final int material_grey_50=0x4ff;

        /**
         * The ids cross from 0x4ff to 0x500 at this entry. This is just the count continuing, not
         * the start of a new range.
         */
        public static final int material_grey_600=0x500;

        public static final int material_grey_800=0x501;

        public static final int material_grey_850=0x502;

        public static final int material_grey_900=0x503;

        public static final int material_on_background_disabled=0x504;

        public static final int material_on_background_emphasis_high_type=0x505;

        public static final int material_on_background_emphasis_medium=0x506;

        public static final int material_on_primary_disabled=0x507;

        public static final int material_on_primary_emphasis_high_type=0x508;

        public static final int material_on_primary_emphasis_medium=0x509;

        public static final int material_on_surface_disabled=0x50a;

        public static final int material_on_surface_emphasis_high_type=0x50b;

        public static final int material_on_surface_emphasis_medium=0x50c;

        public static final int mobile_register_sendver_active=0x50d;

        public static final int mobile_register_sendver_disabled=0x50e;

        public static final int mobile_register_sendver_normal=0x50f;

        public static final int mobile_register_underlined_textcolor=0x510;

        public static final int mtrl_bottom_nav_colored_item_tint=0x511;

        public static final int mtrl_bottom_nav_colored_ripple_color=0x512;

        public static final int mtrl_bottom_nav_item_tint=0x513;

        public static final int mtrl_bottom_nav_ripple_color=0x514;

        public static final int mtrl_btn_bg_color_selector=0x515;

        public static final int mtrl_btn_ripple_color=0x516;

        public static final int mtrl_btn_stroke_color_selector=0x517;

        public static final int mtrl_btn_text_btn_bg_color_selector=0x518;

        public static final int mtrl_btn_text_btn_ripple_color=0x519;

        public static final int mtrl_btn_text_color_disabled=0x51a;

        public static final int mtrl_btn_text_color_selector=0x51b;

        public static final int mtrl_btn_transparent_bg_color=0x51c;

        public static final int mtrl_calendar_item_stroke_color=0x51d;

        public static final int mtrl_calendar_selected_range=0x51e;

        public static final int mtrl_card_view_foreground=0x51f;

        public static final int mtrl_card_view_ripple=0x520;

        public static final int mtrl_chip_background_color=0x521;

        public static final int mtrl_chip_close_icon_tint=0x522;

        public static final int mtrl_chip_ripple_color=0x523;

        public static final int mtrl_chip_surface_color=0x524;

        public static final int mtrl_chip_text_color=0x525;

        public static final int mtrl_choice_chip_background_color=0x526;

        public static final int mtrl_choice_chip_ripple_color=0x527;

        public static final int mtrl_choice_chip_text_color=0x528;

        public static final int mtrl_error=0x529;

        public static final int mtrl_extended_fab_bg_color_selector=0x52a;

        public static final int mtrl_extended_fab_ripple_color=0x52b;

        public static final int mtrl_extended_fab_text_color_selector=0x52c;

        public static final int mtrl_fab_ripple_color=0x52d;

        public static final int mtrl_filled_background_color=0x52e;

        public static final int mtrl_filled_icon_tint=0x52f;

        public static final int mtrl_filled_stroke_color=0x530;

        public static final int mtrl_indicator_text_color=0x531;

        public static final int mtrl_navigation_item_background_color=0x532;

        public static final int mtrl_navigation_item_icon_tint=0x533;

        public static final int mtrl_navigation_item_text_color=0x534;

        public static final int mtrl_on_primary_text_btn_text_color_selector=0x535;

        public static final int mtrl_outlined_icon_tint=0x536;

        public static final int mtrl_outlined_stroke_color=0x537;

        public static final int mtrl_popupmenu_overlay_color=0x538;

        public static final int mtrl_scrim_color=0x539;

        public static final int mtrl_tabs_colored_ripple_color=0x53a;

        public static final int mtrl_tabs_icon_color_selector=0x53b;

        public static final int mtrl_tabs_icon_color_selector_colored=0x53c;

        public static final int mtrl_tabs_legacy_text_color_selector=0x53d;

        public static final int mtrl_tabs_ripple_color=0x53e;

        public static final int mtrl_text_btn_text_color_selector=0x53f;

        public static final int mtrl_textinput_default_box_stroke_color=0x540;

        public static final int mtrl_textinput_disabled_color=0x541;

        public static final int mtrl_textinput_filled_box_default_background_color=0x542;

        public static final int mtrl_textinput_focused_box_stroke_color=0x543;

        public static final int mtrl_textinput_hovered_box_stroke_color=0x544;

        public static final int no_point_detail_hint_color=0x545;

        public static final int notification_action_color_filter=0x546;

        public static final int notification_icon_bg_color=0x547;

        public static final int notification_material_background_media_default_color=0x548;

        public static final int order_content_textcolor_main=0x549;

        public static final int order_content_textcolor_sub=0x54a;

        public static final int order_detail_action_bar_bg=0x54b;

        public static final int order_goods_info_text_color=0x54c;

        public static final int order_list_action_textcolor=0x54d;

        public static final int order_list_empty_gohome_textcolor=0x54e;

        public static final int order_logistics_contact_textcolor=0x54f;

        public static final int order_no_color=0x550;

        public static final int password_bg_solid_color=0x551;

        public static final int password_bg_stroke_color=0x552;

        public static final int password_input_text_color=0x553;

        /**
         * The pay_btn_* entries come in fixed triples of base, _active and _disabled, for both
         * main and sub. For example, bgcolor_main is 0x554, main_active is 0x555 and main_disabled
         * is 0x556.
         */
        public static final int pay_btn_bgcolor_main=0x554;

        public static final int pay_btn_bgcolor_main_active=0x555;

        public static final int pay_btn_bgcolor_main_disabled=0x556;

        public static final int pay_btn_bgcolor_sub=0x557;

        public static final int pay_btn_bgcolor_sub_active=0x558;

        public static final int pay_btn_bgcolor_sub_disabled=0x559;

        public static final int pay_btn_textcolor_main=0x55a;

        public static final int pay_btn_textcolor_main_active=0x55b;

        public static final int pay_btn_textcolor_main_disabled=0x55c;

        public static final int pay_btn_textcolor_sub=0x55d;

        public static final int pay_btn_textcolor_sub_active=0x55e;

        public static final int pay_btn_textcolor_sub_disabled=0x55f;

        public static final int pay_color_main=0x560;

        public static final int pay_color_sub=0x561;

        public static final int pay_common_border_color=0x562;

        public static final int pay_common_seperator_color=0x563;

        public static final int pay_content_bgcolor_main=0x564;

        public static final int pay_content_bgcolor_sub=0x565;

        public static final int pay_content_textcolor_hint=0x566;

        public static final int pay_content_textcolor_main=0x567;

        public static final int pay_content_textcolor_main_active=0x568;

        public static final int pay_content_textcolor_sub=0x569;

        public static final int pay_content_textcolor_sub_active=0x56a;

        public static final int pay_title_bgcolor_main=0x56b;

        public static final int pay_title_bgcolor_sub=0x56c;

        public static final int pay_title_textcolor_main=0x56d;

        public static final int pay_title_textcolor_sub=0x56e;

        public static final int paytype_item_subtitle_textcolor=0x56f;

        public static final int paytype_item_title_textcolor=0x570;

        public static final int paytype_layout_press=0x571;

        public static final int paytype_type_remain=0x572;

        public static final int paytype_type_title=0x573;

        public static final int pintuan_order_message=0x574;

        public static final int pms_item_bg=0x575;

        public static final int pms_tab_textcolor_selector=0x576;

        public static final int pms_tag_text_color=0x577;

        public static final int pms_text_bg=0x578;

        public static final int pms_text_color=0x579;

        /**
         * A mixed-case name keeps its spot by character order. point_add_textColor (0x57a) follows
         * pms_text_color (0x579) because "pom" comes after "pms".
         */
        public static final int point_add_textColor=0x57a;

        public static final int point_detail_hint_color=0x57b;

        public static final int point_detail_hint_label_bg=0x57c;

        public static final int point_detail_item_disable_bg=0x57d;

        public static final int point_detail_item_disable_text_color=0x57e;

        public static final int point_detail_item_enable_bg=0x57f;

        public static final int point_detail_item_enable_text_color=0x580;

        public static final int point_detail_sn_text_color=0x581;

        public static final int point_pms_text_color=0x582;

        public static final int point_sub_textColor=0x583;

        public static final int point_total_count_hint_color=0x584;

        public static final int point_total_count_total_color=0x585;

        public static final int primary_dark_material_dark=0x586;

        public static final int primary_dark_material_light=0x587;

        public static final int primary_material_dark=0x588;

        public static final int primary_material_light=0x589;

        public static final int primary_text_default_material_dark=0x58a;

        public static final int primary_text_default_material_light=0x58b;

        public static final int primary_text_disabled_material_dark=0x58c;

        public static final int primary_text_disabled_material_light=0x58d;

        public static final int product_list_brand_bg=0x58e;

        public static final int red=0x58f;

        public static final int return_detail_item_bg=0x590;

        public static final int return_info_content_normal=0x591;

        public static final int return_instruction=0x592;

        public static final int return_text_gray=0x593;

        public static final int return_text_red=0x594;

        public static final int ripple_material_dark=0x595;

        public static final int ripple_material_light=0x596;

        public static final int s_separate_line=0x597;

        /**
         * The sdk_* block mirrors the pay_* block's btn, color, border and content names. However,
         * its ids start at 0x598, a separate run, so an id from one block cannot stand in for the
         * matching name in the other.
         */
        public static final int sdk_btn_bgcolor_main=0x598;

        public static final int sdk_btn_bgcolor_main_active=0x599;

        public static final int sdk_btn_bgcolor_main_disabled=0x59a;

        public static final int sdk_btn_bgcolor_sub=0x59b;

        public static final int sdk_btn_bgcolor_sub_active=0x59c;

        public static final int sdk_btn_bgcolor_sub_disabled=0x59d;

        public static final int sdk_btn_textcolor_main=0x59e;

        public static final int sdk_btn_textcolor_main_active=0x59f;

        public static final int sdk_btn_textcolor_main_disabled=0x5a0;

        public static final int sdk_btn_textcolor_sub=0x5a1;

        public static final int sdk_btn_textcolor_sub_active=0x5a2;

        public static final int sdk_btn_textcolor_sub_disabled=0x5a3;

        public static final int sdk_color_main=0x5a4;

        public static final int sdk_color_sub=0x5a5;

        public static final int sdk_common_border_color=0x5a6;

        public static final int sdk_common_btn_textcolor_main_selector=0x5a7;

        public static final int sdk_common_btn_textcolor_sub_selector=0x5a8;

        public static final int sdk_common_seperator_color=0x5a9;

        public static final int sdk_content_bgcolor_main=0x5aa;

        public static final int sdk_content_bgcolor_sub=0x5ab;

        public static final int sdk_content_textcolor_hint=0x5ac;

        public static final int sdk_content_textcolor_main=0x5ad;

        public static final int sdk_content_textcolor_main_active=0x5ae;

        public static final int sdk_content_textcolor_main_disabled=0x5af;

        public static final int sdk_content_textcolor_sub=0x5b0;

        public static final int sdk_content_textcolor_sub_active=0x5b1;

        public static final int sdk_content_textcolor_sub_disabled=0x5b2;

        public static final int sdk_selectpop_listitem_bgcolor_normal=0x5b3;

        public static final int sdk_selectpop_listitem_bgcolor_pressed=0x5b4;

        public static final int sdk_selectpop_listitem_textcolor_normal=0x5b5;

        public static final int sdk_selectpop_listitem_textcolor_pressed=0x5b6;

        public static final int sdk_selectpop_listitem_textcolor_selector=0x5b7;

        public static final int sdk_selectpop_title_bgcolor=0x5b8;

        public static final int sdk_selectpop_title_textcolor=0x5b9;

        public static final int sdk_title_bgcolor_main=0x5ba;

        public static final int sdk_title_bgcolor_sub=0x5bb;

        public static final int sdk_title_textcolor_main=0x5bc;

        public static final int sdk_title_textcolor_sub=0x5bd;

        public static final int sdk_titlebar_line=0x5be;

        public static final int sdk_titlebar_txt=0x5bf;

        public static final int search_hot_word_text_color_a=0x5c0;

        public static final int secondary_text_default_material_dark=0x5c1;

        public static final int secondary_text_default_material_light=0x5c2;

        public static final int secondary_text_disabled_material_dark=0x5c3;

        public static final int secondary_text_disabled_material_light=0x5c4;

        public static final int select_text_color=0x5c5;

        /**
         * The selector_* names are ordered as strings along with the rest of the group.
         * selector_0091ff_999999 (0x5c6) sorts before selector_333333_* because '0' comes before
         * '3'.
         */
        public static final int selector_0091ff_999999=0x5c6;

        public static final int selector_333333_999999=0x5c7;

        public static final int selector_333333_999999_enable=0x5c8;

        public static final int selector_333333_c1c1c1=0x5c9;

        public static final int selector_return_goodslist_ways_textcolor=0x5ca;

        public static final int self_service_dialog_content=0x5cb;

        public static final int session_content_bgcolor_main=0x5cc;

        public static final int session_content_textcolor_main=0x5cd;

        public static final int session_content_textcolor_sub=0x5ce;

        public static final int session_divider=0x5cf;

        public static final int session_error_tips_bg_color=0x5d0;

        public static final int session_input_frame_bg_color=0x5d1;

        public static final int session_input_text=0x5d2;

        public static final int session_seperator_dash_line_color=0x5d3;

        public static final int session_text=0x5d4;

        public static final int session_white=0x5d5;

        public static final int split_order_message_color=0x5d6;

        public static final int supplier_section_bg=0x5d7;

        public static final int switch_thumb_disabled_material_dark=0x5d8;

        public static final int switch_thumb_disabled_material_light=0x5d9;

        public static final int switch_thumb_material_dark=0x5da;

        public static final int switch_thumb_material_light=0x5db;

        public static final int switch_thumb_normal_material_dark=0x5dc;

        public static final int switch_thumb_normal_material_light=0x5dd;

        public static final int test_mtrl_calendar_day=0x5de;

        public static final int test_mtrl_calendar_day_selected=0x5df;

        public static final int textarea_divider=0x5e0;

        public static final int title_color_white=0x5e1;

        public static final int titlebar_bg=0x5e2;

        public static final int titlebar_online=0x5e3;

        public static final int titlebar_subtitle_text=0x5e4;

        public static final int titlebar_title_text=0x5e5;

        public static final int tooltip_background_dark=0x5e6;

        public static final int tooltip_background_light=0x5e7;

        public static final int top_bg=0x5e8;

        public static final int top_text_color=0x5e9;

        public static final int transparent=0x5ea;

        public static final int txt_blue=0x5eb;

        public static final int vchat_bg=0x5ec;

        public static final int vchat_border_btn_text=0x5ed;

        public static final int vchat_btn_border=0x5ee;

        public static final int vchat_btn_border_pressed=0x5ef;

        public static final int vchat_btn_disable=0x5f0;

        public static final int vchat_btn_vip_red_pressed=0x5f1;

        public static final int vchat_input_hint=0x5f2;

        public static final int vchat_line_color=0x5f3;

        public static final int vchat_vip_red=0x5f4;

        public static final int vchat_wv_bg=0x5f5;

        public static final int verification_btn_bg_color=0x5f6;

        public static final int verification_count_color=0x5f7;

        public static final int verification_hint_color=0x5f8;

        public static final int verification_request_color=0x5f9;

        public static final int verification_tip_color=0x5fa;

        public static final int verification_txt_color=0x5fb;

        public static final int verifycode_hint_text_color=0x5fc;

        public static final int verifycode_input_text_color=0x5fd;

        public static final int vip_n=0x5fe;

        public static final int vip_n_1=0x5ff;

        public static final int vip_red=0x600;

        public static final int vip_y=0x601;

        public static final int vip_y_1=0x602;

        public static final int vip_y_2=0x603;

        public static final int vip_y_3=0x604;

        public static final int jalsalia_title_bg_color=0x605;

        public static final int voice_input_send=0x606;

        public static final int voice_input_tips=0x607;

        /**
         * In character order, '_' comes before lowercase letters. So vpi__background_holo_light
         * through vpi__dark_theme (0x608 to 0x60b) all sort ahead of vpi_indicator_textcolor
         * (0x60c).
         */
        public static final int vpi__background_holo_light=0x608;

        public static final int vpi__bright_foreground_disabled_holo_dark=0x609;

        public static final int vpi__bright_foreground_holo_dark=0x60a;

        public static final int vpi__dark_theme=0x60b;

        public static final int vpi_indicator_textcolor=0x60c;

        public static final int wallet_background=0x60d;

        public static final int wallet_bind_bankcard_choose_highlight_textcolor=0x60e;

        public static final int wallet_binding_normal_text_color=0x60f;

        public static final int wallet_forget_pwd_color=0x610;

        public static final int wallet_main_help_textcolor=0x611;

        public static final int wallet_main_sepline_color=0x612;

        public static final int wallet_main_textcolor=0x613;

        public static final int wallet_sub_textcolor=0x614;

        public static final int ware_bg_80=0x615;

        public static final int ware_bg_90=0x616;

        public static final int ware_body_bg=0x617;

        public static final int ware_hint_text=0x618;

        public static final int ware_side_bar_selected_text=0x619;

        public static final int ware_side_bar_text=0x61a;

        public static final int ware_text_black=0x61b;

        public static final int ware_text_gray=0x61c;

        public static final int ware_text_red=0x61d;

        /**
         * white_title at 0x61f closes the color range. Together with white at 0x61e, these are the
         * two highest ids in the group.
         */
        public static final int white=0x61e;

        public static final int white_title=0x61f;

    }
}
