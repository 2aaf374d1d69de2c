package com.jalsalia.vshhc;

/**
 * Holds only compile-time int constants. Nothing here is computed at run time, so the values
 * themselves are the whole behaviour of this class.
 */
public final class R2 {

    /**
     * Each field is a static final int set from a literal, which makes it a constant expression.
     * javac copies the number into every class that reads it, so a changed value does not reach
     * already compiled callers until they are rebuilt. Being constant expressions also lets these
     * fields serve as switch case labels and annotation arguments.
     */
    public static final class string {
        /**
         * Values start here at 0x1c22 (7202) and rise by exactly one per field, down to 0x1dcb
         * (7627) on the last line. That gives 426 ids (7627 - 7202 + 1) with no gaps and no
         * repeats, so any number in that range maps back to exactly one name in this class.
         */
        public static final int order_cancel_exception_dialog_content=0x00001c22;
        public static final int order_cancel_exception_dialog_left=0x00001c23;
        public static final int order_cancel_exception_dialog_right=0x00001c24;
        public static final int order_cancel_exception_dialog_title=0x00001c25;
        public static final int order_cancel_failed=0x00001c26;
        public static final int order_cancel_order=0x00001c27;
        public static final int order_cancel_order_confirm=0x00001c28;
        public static final int order_cancel_order_conform_context=0x00001c29;
        public static final int order_cancel_order_conform_no=0x00001c2a;
        public static final int order_cancel_order_conform_yes=0x00001c2b;
        public static final int order_cancel_order_dialog_context=0x00001c2c;
        public static final int order_cancel_order_dialog_no=0x00001c2d;
        public static final int order_cancel_order_dialog_yes=0x00001c2e;
        public static final int order_cancel_paid_dialog_title=0x00001c2f;
        public static final int order_cancel_paidorder_returntopurse_dialog_context=0x00001c30;
        public static final int order_cancel_paidorder_unusepurse_dialog_context=0x00001c31;
        public static final int order_cancel_paidorder_usepurse_dialog_context=0x00001c32;
        public static final int order_cancel_reason_failed=0x00001c33;
        public static final int order_cancel_unreceiveorder_dialog_context=0x00001c34;
        public static final int order_choose_pay_no_bankcard=0x00001c35;
        public static final int order_choose_pay_toast=0x00001c36;
        public static final int order_continue_pay=0x00001c37;
        public static final int order_create_failed=0x00001c38;
        public static final int order_create_tip_warehouse_error=0x00001c39;
        public static final int order_create_tip_warehouse_error_op_change_address=0x00001c3a;
        public static final int order_create_tip_warehouse_error_op_change_warehouse=0x00001c3b;
        public static final int order_delete=0x00001c3c;
        /**
         * Callers refer to these fields by their exact identifier. Renaming any one, such as
         * order_delete_nofity, breaks every reference at compile time rather than at run time.
         */
        public static final int order_delete_nofity=0x00001c3d;
        public static final int order_detail_failed=0x00001c3e;
        public static final int order_detail_group_tips_status_failed=0x00001c3f;
        public static final int order_detail_group_tips_status_ing=0x00001c40;
        public static final int order_detail_group_tips_status_success=0x00001c41;
        public static final int order_detail_group_title_failed=0x00001c42;
        public static final int order_detail_split_message=0x00001c43;
        public static final int order_direct_send_failed=0x00001c44;
        public static final int order_edit_payment_failed=0x00001c45;
        public static final int order_info_text=0x00001c46;
        public static final int order_invoice_desc_no=0x00001c47;
        public static final int order_invoice_info=0x00001c48;
        public static final int order_invoice_title=0x00001c49;
        public static final int order_list_action_delete=0x00001c4a;
        public static final int order_list_action_delete_success=0x00001c4b;
        public static final int order_list_action_delete_tip=0x00001c4c;
        public static final int order_list_action_logistics=0x00001c4d;
        public static final int order_list_action_pay=0x00001c4e;
        public static final int order_list_action_return_goods=0x00001c4f;
        public static final int order_list_action_return_money=0x00001c50;
        public static final int order_list_empty_goto_home=0x00001c51;
        public static final int order_list_expand_label=0x00001c52;
        public static final int order_list_order_sn=0x00001c53;
        public static final int order_list_product_pay_info=0x00001c54;
        public static final int order_list_product_size=0x00001c55;
        public static final int order_merge_title=0x00001c56;
        public static final int order_pay_cancel_common_msg=0x00001c57;
        public static final int order_pay_close=0x00001c58;
        public static final int order_pay_failed=0x00001c59;
        public static final int order_pay_failed_change_pay_ways=0x00001c5a;
        public static final int order_pay_failed_common_msg=0x00001c5b;
        public static final int order_pay_failed_label=0x00001c5c;
        public static final int order_pay_failed_time=0x00001c5d;
        public static final int order_pay_failed_title=0x00001c5e;
        public static final int order_pay_success=0x00001c5f;
        public static final int order_pay_success_bi_tip=0x00001c60;
        public static final int order_pay_success_bi_tip2=0x00001c61;
        public static final int order_pay_success_common_msg=0x00001c62;
        public static final int order_pay_success_complete=0x00001c63;
        public static final int order_pay_success_get=0x00001c64;
        public static final int order_pay_success_get_coupon_money=0x00001c65;
        public static final int order_pay_success_get_coupon_pre=0x00001c66;
        public static final int order_pay_success_get_coupon_tip=0x00001c67;
        public static final int order_pay_success_gohome=0x00001c68;
        public static final int order_pay_success_gohome_txt=0x00001c69;
        public static final int order_pay_success_label=0x00001c6a;
        public static final int order_pay_success_order_detail=0x00001c6b;
        public static final int order_pay_success_order_share=0x00001c6c;
        public static final int order_pay_success_order_share_content=0x00001c6d;
        public static final int order_pay_success_pms=0x00001c6e;
        public static final int order_pay_success_share_tip=0x00001c6f;
        public static final int order_pay_usepurse_typename=0x00001c70;
        public static final int order_paytype=0x00001c71;
        public static final int order_pintuan_details_order=0x00001c72;
        public static final int order_pintuan_invite_order=0x00001c73;
        public static final int order_price=0x00001c74;
        public static final int order_price_title=0x00001c75;
        public static final int order_product_success_toast=0x00001c76;
        public static final int order_productlist_product_brand=0x00001c77;
        public static final int order_productlist_product_name=0x00001c78;
        public static final int order_rebuy=0x00001c79;
        public static final int order_rebuy_buy_now=0x00001c7a;
        public static final int order_rebuy_goto_cart=0x00001c7b;
        public static final int order_rebuy_tip_timeover=0x00001c7c;
        public static final int order_receive_title=0x00001c7d;
        public static final int order_request_fail=0x00001c7e;
        public static final int order_request_success=0x00001c7f;
        public static final int order_return=0x00001c80;
        public static final int order_return_order=0x00001c81;
        public static final int order_return_title=0x00001c82;
        public static final int order_search_default_hint=0x00001c83;
        public static final int order_search_empty=0x00001c84;
        public static final int order_sendtime=0x00001c85;
        public static final int order_sn=0x00001c86;
        public static final int order_status_name_cancel=0x00001c87;
        public static final int order_status_packed=0x00001c88;
        public static final int order_status_pickup=0x00001c89;
        public static final int order_status_ship=0x00001c8a;
        public static final int order_status_sign=0x00001c8b;
        public static final int order_status_title=0x00001c8c;
        public static final int order_status_unpaid=0x00001c8d;
        public static final int order_status_verify=0x00001c8e;
        public static final int order_unpaid_empty=0x00001c8f;
        public static final int order_unpaid_empty_title=0x00001c90;
        public static final int order_unreceive_empty=0x00001c91;
        public static final int order_unreceive_empty_title=0x00001c92;
        public static final int order_wallet_pay_label=0x00001c93;
        public static final int order_wallet_pay_typename=0x00001c94;
        /**
         * Fields are listed in ascending character-code order of the whole name, and the numbers
         * follow that order. A prefix such as order_ or password_ therefore gets no block of its
         * own: password_hint simply takes the next value after order_wallet_pay_typename, 0x1c94
         * (7316) then 0x1c95 (7317). Inserting a name in the middle would shift every later value
         * by one.
         */
        public static final int password_hint=0x00001c95;
        public static final int password_toggle_content_description=0x00001c96;
        public static final int path_password_eye=0x00001c97;
        public static final int path_password_eye_mask_strike_through=0x00001c98;
        public static final int path_password_eye_mask_visible=0x00001c99;
        public static final int path_password_strike_through=0x00001c9a;
        public static final int pay_ali_pay_bind_phone_success=0x00001c9b;
        public static final int pay_ali_pay_cancel_toast=0x00001c9c;
        public static final int pay_ali_pay_choose_fail=0x00001c9d;
        public static final int pay_ali_pay_dialog_context=0x00001c9e;
        public static final int pay_ali_pay_fail_toast=0x00001c9f;
        public static final int pay_ali_pay_invalidate_pwd_toast=0x00001ca0;
        public static final int pay_ali_pay_no_find_zhifubao=0x00001ca1;
        public static final int pay_ali_pay_sdk_change_pwd_success_toast=0x00001ca2;
        public static final int pay_ali_pay_sdk_pwd_exit_tip=0x00001ca3;
        public static final int pay_ali_pay_sdk_pwd_left_tip=0x00001ca4;
        public static final int pay_ali_pay_sdk_title_change_pwd=0x00001ca5;
        public static final int pay_ali_pay_sdk_title_set_pwd=0x00001ca6;
        public static final int pay_ali_pay_send_success_toast=0x00001ca7;
        public static final int pay_ali_pay_sign_error=0x00001ca8;
        public static final int pay_ali_pay_success_toast=0x00001ca9;
        public static final int pay_ali_pay_validate_pwd_toast=0x00001caa;
        public static final int pay_ali_pay_verify_code_send_success_toast=0x00001cab;
        public static final int pay_ali_result_account_error=0x00001cac;
        public static final int pay_ali_result_account_unbind=0x00001cad;
        public static final int pay_ali_result_bind_error=0x00001cae;
        public static final int pay_ali_result_cancel_pay=0x00001caf;
        public static final int pay_ali_result_format_error=0x00001cb0;
        public static final int pay_ali_result_network_err=0x00001cb1;
        public static final int pay_ali_result_parse_error=0x00001cb2;
        public static final int pay_ali_result_pay_fail=0x00001cb3;
        public static final int pay_ali_result_rebind=0x00001cb4;
        public static final int pay_ali_result_success=0x00001cb5;
        public static final int pay_ali_result_sysexception=0x00001cb6;
        public static final int pay_ali_result_system_updating=0x00001cb7;
        public static final int pay_ali_result_web_pay_fail=0x00001cb8;
        public static final int pay_alipay_client_unexist_label=0x00001cb9;
        public static final int pay_bank_pay_fail_msg=0x00001cba;
        public static final int pay_net_exception=0x00001cbb;
        public static final int pay_net_serialion_exception=0x00001cbc;
        public static final int pay_net_unknown_error=0x00001cbd;
        public static final int pay_pay_fail_common_msg=0x00001cbe;
        public static final int pay_share_friend_contant=0x00001cbf;
        public static final int pay_share_friend_title=0x00001cc0;
        public static final int pay_sucess_delivery_tip=0x00001cc1;
        public static final int pay_sucess_invite_friend=0x00001cc2;
        public static final int pay_sucess_pintuan=0x00001cc3;
        /**
         * A name that is a prefix of another sorts first. So pay_type (0x1cc4) comes before
         * pay_type_alipay (0x1cc5).
         */
        public static final int pay_type=0x00001cc4;
        public static final int pay_type_alipay=0x00001cc5;
        public static final int pay_type_card=0x00001cc6;
        public static final int pay_type_card_desc=0x00001cc7;
        public static final int pay_type_cod_card=0x00001cc8;
        public static final int pay_type_cod_cash=0x00001cc9;
        public static final int pay_type_friend=0x00001cca;
        public static final int pay_type_friend_help=0x00001ccb;
        public static final int pay_type_getting_loading=0x00001ccc;
        public static final int pay_type_know=0x00001ccd;
        public static final int pay_type_weibao=0x00001cce;
        public static final int pay_type_weixin=0x00001ccf;
        public static final int pay_type_weixin_not_exist=0x00001cd0;
        public static final int pay_wallet_pay_pwd_sameas_login_toast=0x00001cd1;
        public static final int pay_wx_pay_client_unexist_label=0x00001cd2;
        public static final int pay_wx_pay_client_unexist_msg=0x00001cd3;
        public static final int pay_wx_pay_client_unexist_tip_confirm=0x00001cd4;
        public static final int pay_wx_pay_client_unexist_tip_message=0x00001cd5;
        public static final int pay_wx_pay_client_unexist_tip_title=0x00001cd6;
        public static final int pay_wx_pay_client_unsupport_label=0x00001cd7;
        public static final int pay_wx_pay_client_unsupport_msg=0x00001cd8;
        public static final int pay_wx_pay_client_unsupport_tip_confirm=0x00001cd9;
        public static final int pay_wx_pay_client_unsupport_tip_message=0x00001cda;
        public static final int pay_wx_pay_client_unsupport_tip_title=0x00001cdb;
        public static final int pay_wx_pay_fail_msg=0x00001cdc;
        public static final int pay_wx_pay_sign_error=0x00001cdd;
        /**
         * Underscore (code 95) sorts before lowercase letters (97 and up). That is why payer_*
         * follows pay_wx_*, pay_ali_* and the other pay_ names instead of preceding them.
         */
        public static final int payer_add_checking=0x00001cde;
        public static final int payer_add_title=0x00001cdf;
        public static final int payer_haiguan_tip=0x00001ce0;
        public static final int payer_idcard_tips_1=0x00001ce1;
        public static final int payer_idcard_tips_2=0x00001ce2;
        public static final int payer_list_title=0x00001ce3;
        public static final int payer_safe_hint=0x00001ce4;
        public static final int paying=0x00001ce5;
        public static final int permission_content=0x00001ce6;
        public static final int permission_content_setting=0x00001ce7;
        public static final int permission_hint=0x00001ce8;
        public static final int permission_login=0x00001ce9;
        public static final int point_detail=0x00001cea;
        public static final int point_detail_foot=0x00001ceb;
        public static final int point_detail_item_number=0x00001cec;
        public static final int point_detail_order_sn=0x00001ced;
        public static final int point_entry_title=0x00001cee;
        public static final int point_entry_title_right_text=0x00001cef;
        public static final int point_freeze_dialog_more=0x00001cf0;
        public static final int point_freeze_dialog_msg=0x00001cf1;
        /**
         * point_get_more_url and point_help_url hold int ids like their neighbours, not text. Code
         * that needs the text cannot read it from these fields.
         */
        public static final int point_get_more_url=0x00001cf2;
        public static final int point_help_url=0x00001cf3;
        public static final int point_invaild_detail=0x00001cf4;
        public static final int point_wallet_pass_title=0x00001cf5;
        public static final int price_fav_title=0x00001cf6;
        public static final int price_favor_title=0x00001cf7;
        public static final int price_favor_title1=0x00001cf8;
        public static final int price_instruction=0x00001cf9;
        public static final int price_order_title=0x00001cfa;
        public static final int price_save_title=0x00001cfb;
        public static final int price_ship_title=0x00001cfc;
        public static final int price_total_title=0x00001cfd;
        public static final int price_total_title_short=0x00001cfe;
        public static final int price_wallet_title=0x00001cff;
        /**
         * The hex simply carries over here: 0x1cff + 1 = 0x1d00 (7423 to 7424). The change in the
         * second byte is not a boundary between groups of names.
         */
        public static final int product_detail_pull_down_to_refresh_text=0x00001d00;
        public static final int product_detail_pull_none_text=0x00001d01;
        public static final int product_detail_pull_release_to_refresh_text=0x00001d02;
        public static final int product_info_text=0x00001d03;
        /**
         * publicKey is an int id like every other field, placed by the same name ordering. It
         * carries no key bytes itself.
         */
        public static final int publicKey=0x00001d04;
        public static final int real_pay_price=0x00001d05;
        public static final int receive_address_text=0x00001d06;
        public static final int refresh_done=0x00001d07;
        public static final int refreshing=0x00001d08;
        public static final int register_audio_down_hint=0x00001d09;
        public static final int register_password_title=0x00001d0a;
        public static final int register_protocol_content=0x00001d0b;
        public static final int register_protocol_hint=0x00001d0c;
        public static final int register_sms_down_code=0x00001d0d;
        public static final int register_sms_down_hint=0x00001d0e;
        public static final int register_sms_up_hint1=0x00001d0f;
        public static final int register_sms_up_hint2=0x00001d10;
        public static final int register_sms_up_timer=0x00001d11;
        public static final int register_smsdown_title=0x00001d12;
        public static final int register_title_v2=0x00001d13;
        public static final int register_v2_goto_login_label=0x00001d14;
        public static final int register_v2_goto_nextstep_label=0x00001d15;
        public static final int register_v2_goto_sendcode_tip=0x00001d16;
        /**
         * register_v2_mobile_input_digits is an id number, not a set of allowed characters. The
         * same holds for the sdk_digits_* fields further down.
         */
        public static final int register_v2_mobile_input_digits=0x00001d17;
        public static final int register_v2_mobile_input_hint=0x00001d18;
        public static final int register_v2_mobile_label=0x00001d19;
        public static final int register_v2_regmobile_confirm_login=0x00001d1a;
        public static final int register_v2_regmobile_confirm_reinput=0x00001d1b;
        public static final int register_v2_regmobile_confirm_tip=0x00001d1c;
        public static final int register_v2_tip_empty_mobile=0x00001d1d;
        public static final int register_v2_tip_empty_password=0x00001d1e;
        public static final int register_v2_tip_empty_vercode=0x00001d1f;
        public static final int register_v2_tip_err_mobile=0x00001d20;
        public static final int register_v2_tip_err_password=0x00001d21;
        public static final int register_v2_tip_register_provision=0x00001d22;
        public static final int register_v2_tip_register_success=0x00001d23;
        public static final int register_v2_title=0x00001d24;
        public static final int register_v2_verification_password_hint=0x00001d25;
        public static final int register_v2_verification_password_label=0x00001d26;
        public static final int register_v2_verification_resend_delay_label=0x00001d27;
        public static final int register_v2_verification_resend_label=0x00001d28;
        public static final int register_v2_verification_submit_label=0x00001d29;
        public static final int register_v2_verification_title=0x00001d2a;
        public static final int register_v2_verification_vercode_hint=0x00001d2b;
        public static final int register_v2_verification_vercode_label=0x00001d2c;
        public static final int repurchase_error=0x00001d2d;
        public static final int require_format_for_password=0x00001d2e;
        public static final int require_length_for_password=0x00001d2f;
        public static final int resend_verify=0x00001d30;
        public static final int resend_verify_count=0x00001d31;
        public static final int retry=0x00001d32;
        public static final int return_add_address_title=0x00001d33;
        public static final int return_address_addr=0x00001d34;
        public static final int return_address_name=0x00001d35;
        public static final int return_address_name_label=0x00001d36;
        public static final int return_address_phone=0x00001d37;
        public static final int return_address_update_dialog_content=0x00001d38;
        public static final int return_address_update_dialog_title=0x00001d39;
        public static final int return_apply_tip=0x00001d3a;
        public static final int return_detail_address_area_label=0x00001d3b;
        public static final int return_detail_address_label=0x00001d3c;
        public static final int return_detail_address_name_label=0x00001d3d;
        public static final int return_detail_address_phone_label=0x00001d3e;
        public static final int return_detail_address_postcode_label=0x00001d3f;
        public static final int return_detail_amount_label=0x00001d40;
        public static final int return_detail_amount_return_coupon_label=0x00001d41;
        public static final int return_detail_amount_return_coupon_value=0x00001d42;
        public static final int return_detail_amount_return_point_label=0x00001d43;
        public static final int return_detail_amount_return_wallet_label=0x00001d44;
        public static final int return_detail_cancel_label=0x00001d45;
        public static final int return_detail_check_logistic_order_number=0x00001d46;
        public static final int return_detail_checked_delivery_desc=0x00001d47;
        public static final int return_detail_checked_delivery_desc_compat=0x00001d48;
        public static final int return_detail_checked_desc=0x00001d49;
        public static final int return_detail_checked_label=0x00001d4a;
        public static final int return_detail_checked_short_label=0x00001d4b;
        public static final int return_detail_delivery_address_area_label=0x00001d4c;
        public static final int return_detail_delivery_time_label=0x00001d4d;
        public static final int return_detail_edit_logistic_order_number=0x00001d4e;
        public static final int return_detail_failed_desc=0x00001d4f;
        public static final int return_detail_failed_label=0x00001d50;
        public static final int return_detail_input_logistic_order_number=0x00001d51;
        public static final int return_detail_pay_money=0x00001d52;
        public static final int return_detail_product_amount=0x00001d53;
        public static final int return_detail_product_label=0x00001d54;
        public static final int return_detail_product_num=0x00001d55;
        public static final int return_detail_product_size=0x00001d56;
        public static final int return_detail_refunded_desc=0x00001d57;
        public static final int return_detail_refunded_label=0x00001d58;
        public static final int return_detail_refunded_short_label=0x00001d59;
        public static final int return_detail_request_failed=0x00001d5a;
        public static final int return_detail_returned_desc=0x00001d5b;
        public static final int return_detail_returned_label=0x00001d5c;
        public static final int return_detail_returned_short_label=0x00001d5d;
        public static final int return_detail_save_money=0x00001d5e;
        public static final int return_detail_status_label=0x00001d5f;
        public static final int return_detail_submitted_delivery_desc=0x00001d60;
        public static final int return_detail_submitted_delivery_desc_compat=0x00001d61;
        public static final int return_detail_submitted_desc=0x00001d62;
        public static final int return_detail_submitted_label=0x00001d63;
        public static final int return_detail_submitted_short_label=0x00001d64;
        public static final int return_detail_tips=0x00001d65;
        public static final int return_detail_title=0x00001d66;
        public static final int return_detail_virtual_money_carriage_format=0x00001d67;
        public static final int return_detail_virtual_money_carriage_hint=0x00001d68;
        public static final int return_detail_virtual_money_carriage_label=0x00001d69;
        public static final int return_explain_desc=0x00001d6a;
        public static final int return_explain_desc_label=0x00001d6b;
        public static final int return_explain_flow_label=0x00001d6c;
        public static final int return_explain_title=0x00001d6d;
        public static final int return_flow_explain_arrive_time_content=0x00001d6e;
        public static final int return_flow_explain_goods_content=0x00001d6f;
        public static final int return_flow_explaint_arrive_time_title=0x00001d70;
        public static final int return_flow_explaint_goods_title=0x00001d71;
        public static final int return_flow_explaint_title=0x00001d72;
        public static final int return_flow_know=0x00001d73;
        public static final int return_good_type1=0x00001d74;
        public static final int return_good_type2=0x00001d75;
        public static final int return_good_types=0x00001d76;
        public static final int return_goodslist_item_color_label=0x00001d77;
        public static final int return_goodslist_item_money_label=0x00001d78;
        public static final int return_goodslist_item_num_label=0x00001d79;
        public static final int return_goodslist_item_reason_label=0x00001d7a;
        public static final int return_goodslist_item_size_label=0x00001d7b;
        public static final int return_goodslist_returnable_section_label=0x00001d7c;
        public static final int return_goodslist_sel_reason_title=0x00001d7d;
        public static final int return_goodslist_submit_label=0x00001d7e;
        public static final int return_goodslist_tip_goodsnum_max=0x00001d7f;
        public static final int return_goodslist_tip_goodsnum_min=0x00001d80;
        public static final int return_goodslist_tip_no_sel_goods=0x00001d81;
        public static final int return_goodslist_title=0x00001d82;
        public static final int return_goodslist_unreturnable_section_label=0x00001d83;
        public static final int return_info=0x00001d84;
        public static final int return_info_flow_view=0x00001d85;
        public static final int return_logistics_info_carrier_error1=0x00001d86;
        public static final int return_logistics_info_carrier_error2=0x00001d87;
        public static final int return_logistics_info_carrier_title=0x00001d88;
        public static final int return_logistics_info_company=0x00001d89;
        public static final int return_logistics_info_order=0x00001d8a;
        public static final int return_logistics_info_remark=0x00001d8b;
        public static final int return_logistics_info_remark_hint=0x00001d8c;
        public static final int return_logistics_info_remark_hint2=0x00001d8d;
        public static final int return_logistics_info_title=0x00001d8e;
        public static final int return_money_detail_status_label=0x00001d8f;
        public static final int return_money_detail_title=0x00001d90;
        public static final int return_notice_content1=0x00001d91;
        public static final int return_notice_content2=0x00001d92;
        public static final int return_package_address_title=0x00001d93;
        public static final int return_package_change_address=0x00001d94;
        public static final int return_package_des_content=0x00001d95;
        public static final int return_package_des_title=0x00001d96;
        public static final int return_package_info_title=0x00001d97;
        public static final int return_package_time_title=0x00001d98;
        public static final int return_products_title=0x00001d99;
        public static final int return_reject_tips=0x00001d9a;
        public static final int return_selecte_other_address=0x00001d9b;
        public static final int return_status_canback=0x00001d9c;
        public static final int return_status_hasback=0x00001d9d;
        public static final int return_total_gold=0x00001d9e;
        public static final int return_update_address_detail=0x00001d9f;
        public static final int return_update_city=0x00001da0;
        public static final int return_update_district=0x00001da1;
        public static final int return_update_phone=0x00001da2;
        public static final int return_update_province=0x00001da3;
        public static final int return_update_street=0x00001da4;
        public static final int returnorder_preview_tip1=0x00001da5;
        /**
         * runningFaceDetection is camelCase yet is sorted in by character code like the rest. It
         * follows returnorder_preview_tip1 because 'u' comes after 'e' in the second character,
         * and it precedes the sdk_ names because 'r' comes before 's'.
         */
        public static final int runningFaceDetection=0x00001da6;
        public static final int sdk_cart_hitao_coupon_totlal=0x00001da7;
        public static final int sdk_cart_hitao_warning_tip=0x00001da8;
        public static final int sdk_cart_hitao_warning_tip_confirm=0x00001da9;
        public static final int sdk_cart_hitao_yijiangou_submit=0x00001daa;
        public static final int sdk_cart_title=0x00001dab;
        public static final int sdk_checkout_cross_dialog_back_to_car=0x00001dac;
        public static final int sdk_checkout_cross_dialog_modify_address=0x00001dad;
        public static final int sdk_checkout_cross_dialog_reshop=0x00001dae;
        public static final int sdk_coupon_date=0x00001daf;
        public static final int sdk_coupon_expire=0x00001db0;
        public static final int sdk_coupon_leaving_day=0x00001db1;
        public static final int sdk_coupon_no_begin=0x00001db2;
        public static final int sdk_coupon_nocoupon=0x00001db3;
        public static final int sdk_coupon_section_incart_useable=0x00001db4;
        public static final int sdk_coupon_section_incart_useless=0x00001db5;
        public static final int sdk_coupon_section_useable=0x00001db6;
        public static final int sdk_coupon_section_useless=0x00001db7;
        public static final int sdk_coupon_type_all=0x00001db8;
        public static final int sdk_coupon_type_single=0x00001db9;
        public static final int sdk_coupon_uselimit=0x00001dba;
        public static final int sdk_digits_both_number_and_character=0x00001dbb;
        public static final int sdk_digits_pure_character=0x00001dbc;
        public static final int sdk_digits_pure_number=0x00001dbd;
        public static final int sdk_fail_content_1=0x00001dbe;
        public static final int sdk_fail_content_2=0x00001dbf;
        public static final int sdk_fail_set_network_button_label=0x00001dc0;
        public static final int sdk_fail_tell_us_button_label=0x00001dc1;
        public static final int sdk_fail_title_1=0x00001dc2;
        public static final int sdk_fail_title_3=0x00001dc3;
        public static final int sdk_fail_title_4=0x00001dc4;
        public static final int sdk_logistics_can_not_call=0x00001dc5;
        public static final int sdk_logistics_dial=0x00001dc6;
        public static final int sdk_pay_point_count=0x00001dc7;
        public static final int sdk_pay_type_point_usable_count=0x00001dc8;
        public static final int sdk_pms_activate_bonus_title=0x00001dc9;
        public static final int sdk_pms_activate_coupon_input_digits=0x00001dca;
        /**
         * Last id in this class, 0x1dcb (7627). No field in the class holds a value above it or
         * below 0x1c22.
         */
        public static final int sdk_pms_activate_coupon_input_hint=0x00001dcb;
    }
}
