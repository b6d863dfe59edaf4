/*
 * Holds integer keys for the package's string resources, one public static final int per resource
 * name. Code can pass a constant such as passport_error_network to an Android resource lookup and
 * get the matching text back. The class has no state or behavior. Each value is a compile-time
 * constant, so javac copies it into every class that reads it, and such a class keeps the old
 * numbers until it is recompiled. Values rise from top to bottom but with gaps, so no key can be
 * derived from its neighbor.
 */
package com.yandex.passport;

public final class R$string {
  /**
   * Each constant names a resource rather than holding text. 2131952422 is only a key, and the
   * words shown to a user come from the resource table at run time, so changing this number
   * changes which entry is looked up, not what any entry says.
   */
  public static final int passport_account_not_authorized_action = 2131952422;
  
  public static final int passport_account_not_authorized_default_message = 2131952423;
  
  public static final int passport_account_not_authorized_title = 2131952424;
  
  public static final int passport_account_not_found = 2131952425;
  
  public static final int passport_account_suggest_create_account = 2131952426;
  
  public static final int passport_account_suggest_empty_text = 2131952427;
  
  /**
   * The step from 2131952427 above to 2131952430 here is three, one of several jumps in this list.
   * Code that walks keys by adding one to a known key would reach values that no field in this
   * class declares.
   */
  public static final int passport_account_suggest_multiple_text = 2131952430;
  
  public static final int passport_account_type = 2131952434;
  
  public static final int passport_account_type_passport = 2131952435;
  
  public static final int passport_am_error_try_again = 2131952439;
  
  /**
   * The social entries come in pairs, a short name and a _long variant, for six names from _fb to
   * _vk. Within a pair the values differ by one, such as 2131952441 and 2131952442. The pairs are
   * not evenly spaced: 2131952448 is followed by 2131952451.
   */
  public static final int passport_am_social_fb = 2131952441;
  
  public static final int passport_am_social_fb_long = 2131952442;
  
  public static final int passport_am_social_google = 2131952443;
  
  public static final int passport_am_social_google_long = 2131952444;
  
  public static final int passport_am_social_mailru = 2131952445;
  
  public static final int passport_am_social_mailru_long = 2131952446;
  
  public static final int passport_am_social_ok = 2131952447;
  
  public static final int passport_am_social_ok_long = 2131952448;
  
  public static final int passport_am_social_twitter = 2131952451;
  
  public static final int passport_am_social_twitter_long = 2131952452;
  
  public static final int passport_am_social_vk = 2131952453;
  
  public static final int passport_am_social_vk_long = 2131952454;
  
  public static final int passport_asset_statements = 2131952457;
  
  public static final int passport_auth_by_sms_button = 2131952458;
  
  public static final int passport_auth_reg_button = 2131952463;
  
  public static final int passport_auth_sdk_accept_button = 2131952464;
  
  public static final int passport_auth_social_networks_title = 2131952466;
  
  public static final int passport_auth_token_label = 2131952469;
  
  public static final int passport_autologin_auth_failed_message = 2131952472;
  
  public static final int passport_autologin_text = 2131952475;
  
  public static final int passport_credentials_login_or_phone_placeholder = 2131952481;
  
  public static final int passport_credentials_login_placeholder = 2131952482;
  
  public static final int passport_debug_additional_info_collected = 2131952487;
  
  public static final int passport_debug_copied_to_clipboard = 2131952488;
  
  public static final int passport_debug_copy_to_clipboard = 2131952489;
  
  public static final int passport_debug_information_title = 2131952490;
  
  public static final int passport_debug_more_information = 2131952491;
  
  public static final int passport_debug_send_email = 2131952492;
  
  public static final int passport_default_call_phone_template = 2131952493;
  
  /**
   * The name reads like configuration, but this field is still just a string resource key. The
   * value it stands for has to be read through the resource lookup, never from this number.
   */
  public static final int passport_default_google_client_id = 2131952494;
  
  public static final int passport_default_logo_text = 2131952495;
  
  public static final int passport_delete_account_dialog_cancel_button = 2131952496;
  
  public static final int passport_delete_account_dialog_delete_button = 2131952497;
  
  public static final int passport_delete_account_dialog_text = 2131952498;
  
  public static final int passport_delete_account_dialog_title = 2131952499;
  
  public static final int passport_enter_into_account = 2131952504;
  
  public static final int passport_enter_password = 2131952505;
  
  public static final int passport_enter_with_password_button = 2131952506;
  
  /**
   * The passport_error_ entries run from 2131952507 through 2131952552 with two breaks, one after
   * 2131952514 and one at 2131952548. Any range check built on these bounds would have to allow
   * for both breaks.
   */
  public static final int passport_error_account_disabled = 2131952507;
  
  public static final int passport_error_auth_sdk_developer_error = 2131952508;
  
  public static final int passport_error_captcha_empty = 2131952509;
  
  public static final int passport_error_captcha_incorrect = 2131952510;
  
  public static final int passport_error_code_empty = 2131952511;
  
  public static final int passport_error_code_incorrect = 2131952512;
  
  public static final int passport_error_code_limit_exceeded = 2131952513;
  
  public static final int passport_error_dialog_title = 2131952514;
  
  public static final int passport_error_first_name_empty = 2131952517;
  
  public static final int passport_error_last_name_empty = 2131952518;
  
  public static final int passport_error_lite_overheat_email = 2131952519;
  
  /**
   * The passport_error_login_ entries give each login rule its own key. There are thirteen of
   * them, from dot_hyphen at 2131952520 to starts_with_hyphen at 2131952532, with no value
   * skipped.
   */
  public static final int passport_error_login_dot_hyphen = 2131952520;
  
  public static final int passport_error_login_doubled_dot = 2131952521;
  
  public static final int passport_error_login_doubled_hyphen = 2131952522;
  
  public static final int passport_error_login_empty = 2131952523;
  
  public static final int passport_error_login_ends_with_hyphen = 2131952524;
  
  public static final int passport_error_login_endwithdot = 2131952525;
  
  public static final int passport_error_login_hyphen_dot = 2131952526;
  
  public static final int passport_error_login_long = 2131952527;
  
  public static final int passport_error_login_not_available = 2131952528;
  
  public static final int passport_error_login_prohibitedsymbols = 2131952529;
  
  public static final int passport_error_login_starts_with_digit = 2131952530;
  
  public static final int passport_error_login_starts_with_dot = 2131952531;
  
  public static final int passport_error_login_starts_with_hyphen = 2131952532;
  
  public static final int passport_error_magic_link_expired = 2131952533;
  
  public static final int passport_error_magic_link_invalidated = 2131952534;
  
  public static final int passport_error_magiclink_wrong_device = 2131952535;
  
  public static final int passport_error_network = 2131952536;
  
  public static final int passport_error_network_fail = 2131952537;
  
  public static final int passport_error_no_auth_methods = 2131952538;
  
  public static final int passport_error_otp_invalid = 2131952539;
  
  public static final int passport_error_password_empty = 2131952540;
  
  public static final int passport_error_password_like_phone_number = 2131952541;
  
  public static final int passport_error_password_prohibitedsymbols = 2131952542;
  
  public static final int passport_error_password_too_long = 2131952543;
  
  public static final int passport_error_password_too_short = 2131952544;
  
  public static final int passport_error_password_weak = 2131952545;
  
  public static final int passport_error_phone_number_invalid = 2131952546;
  
  public static final int passport_error_qr_2fa_account = 2131952547;
  
  public static final int passport_error_qr_unknown_error = 2131952549;
  
  public static final int passport_error_track_invalid = 2131952550;
  
  public static final int passport_error_unknown = 2131952551;
  
  public static final int passport_error_unknown_server_response = 2131952552;
  
  public static final int passport_eula_privacy_policy_text = 2131952553;
  
  /**
   * Entries ending in _url, like this one and the user-agreement and license ones below, are
   * string keys as well. The address each one resolves to lives in the resource table, not in this
   * class.
   */
  public static final int passport_eula_privacy_policy_url = 2131952554;
  
  public static final int passport_eula_reg_format_android = 2131952556;
  
  public static final int passport_eula_reg_money_format_android = 2131952558;
  
  public static final int passport_eula_reg_taxi_format_android = 2131952560;
  
  public static final int passport_eula_taxi_agreement_text_override = 2131952565;
  
  public static final int passport_eula_taxi_agreement_url_override = 2131952568;
  
  public static final int passport_eula_user_agreement_text = 2131952571;
  
  public static final int passport_eula_user_agreement_url = 2131952573;
  
  public static final int passport_eula_wallet_license_text = 2131952574;
  
  public static final int passport_eula_wallet_license_url = 2131952575;
  
  public static final int passport_facebook_application_id_override = 2131952576;
  
  public static final int passport_fatal_error_dialog_button = 2131952577;
  
  public static final int passport_fatal_error_dialog_text = 2131952578;
  
  public static final int passport_fio_auth_text = 2131952579;
  
  public static final int passport_fio_text = 2131952582;
  
  public static final int passport_gimap_account_blocked_err_title = 2131952584;
  
  public static final int passport_gimap_ask_admin = 2131952585;
  
  public static final int passport_gimap_bad_karma_err_title = 2131952586;
  
  public static final int passport_gimap_err_common_text = 2131952588;
  
  public static final int passport_gimap_err_with_pass = 2131952589;
  
  public static final int passport_gimap_imap_auth_err_title = 2131952590;
  
  public static final int passport_gimap_imap_connect_err_title = 2131952591;
  
  public static final int passport_gimap_internal_err_title = 2131952592;
  
  public static final int passport_gimap_protocol_disabled_err_title = 2131952593;
  
  public static final int passport_gimap_resolve_external_servers_err_title = 2131952594;
  
  public static final int passport_gimap_server_prefs_bad_email_err_text = 2131952595;
  
  public static final int passport_gimap_server_prefs_bad_email_err_title = 2131952596;
  
  public static final int passport_gimap_server_prefs_err_common_text = 2131952599;
  
  /**
   * The IMAP and SMTP server-preference sets match entry for entry: host hint, login hint, pass
   * hint, step text and title. Each set has five consecutive values, and the SMTP set sits six
   * higher, so imap_host_hint is 2131952600 and smtp_host_hint is 2131952606.
   */
  public static final int passport_gimap_server_prefs_imap_host_hint = 2131952600;
  
  public static final int passport_gimap_server_prefs_imap_login_hint = 2131952601;
  
  public static final int passport_gimap_server_prefs_imap_pass_hint = 2131952602;
  
  public static final int passport_gimap_server_prefs_imap_step_text = 2131952603;
  
  public static final int passport_gimap_server_prefs_imap_title = 2131952604;
  
  public static final int passport_gimap_server_prefs_smtp_host_hint = 2131952606;
  
  public static final int passport_gimap_server_prefs_smtp_login_hint = 2131952607;
  
  public static final int passport_gimap_server_prefs_smtp_pass_hint = 2131952608;
  
  public static final int passport_gimap_server_prefs_smtp_step_text = 2131952609;
  
  public static final int passport_gimap_server_prefs_smtp_title = 2131952610;
  
  public static final int passport_gimap_smtp_auth_err_title = 2131952612;
  
  public static final int passport_gimap_smtp_connect_err_title = 2131952613;
  
  public static final int passport_gimap_try_later = 2131952614;
  
  public static final int passport_gimap_unexpected_err_title = 2131952616;
  
  public static final int passport_invalid_signature_dialog_text = 2131952618;
  
  public static final int passport_invalid_signature_dialog_title = 2131952619;
  
  public static final int passport_lite_auth_message_sent_text = 2131952620;
  
  public static final int passport_lite_intro_text = 2131952622;
  
  public static final int passport_logging_in_proggress = 2131952625;
  
  public static final int passport_login = 2131952626;
  
  public static final int passport_login_incorrect_password = 2131952627;
  
  public static final int passport_login_magiclink_button = 2131952628;
  
  public static final int passport_login_rambler_notice_detail_comment = 2131952633;
  
  public static final int passport_login_ssl_error = 2131952638;
  
  public static final int passport_login_unknown_text = 2131952641;
  
  public static final int passport_logo_text_music = 2131952643;
  
  public static final int passport_native_to_browser_prompt_confirmation_title = 2131952651;
  
  public static final int passport_native_to_browser_prompt_message = 2131952652;
  
  public static final int passport_native_to_browser_prompt_refusal_title = 2131952653;
  
  public static final int passport_native_to_browser_prompt_title = 2131952654;
  
  public static final int passport_network_connecting = 2131952656;
  
  public static final int passport_passport_secure_enter_by_qr = 2131952661;
  
  public static final int passport_password_enter_placeholder = 2131952664;
  
  public static final int passport_password_enter_text_for_phone_w_login_yakey = 2131952668;
  
  public static final int passport_password_enter_text_yakey = 2131952669;
  
  public static final int passport_password_incorrect_password_error = 2131952672;
  
  public static final int passport_password_neophonish_restore = 2131952673;
  
  public static final int passport_phone_unknown_text = 2131952677;
  
  /**
   * Like the other configuration-style names, this is a key whose text must be fetched through the
   * resource lookup before use.
   */
  public static final int passport_process_name = 2131952678;
  
  public static final int passport_push_toast_change_button = 2131952682;
  
  public static final int passport_push_toast_text = 2131952687;
  
  public static final int passport_push_warn_push_text = 2131952690;
  
  public static final int passport_push_warn_push_title = 2131952691;
  
  public static final int passport_reg_account_enter_phone_number = 2131952693;
  
  public static final int passport_reg_cancel = 2131952699;
  
  public static final int passport_reg_continue_with_phone_button = 2131952701;
  
  public static final int passport_reg_error_sms_send_limit_exceeded = 2131952704;
  
  public static final int passport_reg_error_unknown = 2131952705;
  
  public static final int passport_reg_lite_message_sent_text = 2131952707;
  
  public static final int passport_reg_next = 2131952711;
  
  public static final int passport_reg_phone_text = 2131952712;
  
  public static final int passport_reg_try_again = 2131952713;
  
  public static final int passport_reg_use_sms = 2131952714;
  
  public static final int passport_reg_use_sms_template = 2131952715;
  
  public static final int passport_registration_create_login = 2131952716;
  
  public static final int passport_required_web_error_ok_button = 2131952722;
  
  public static final int passport_required_web_error_webview_title = 2131952726;
  
  public static final int passport_restore_password_title = 2131952727;
  
  public static final int passport_sdk_ask_access_allow_button = 2131952730;
  
  public static final int passport_sdk_ask_access_text = 2131952732;
  
  public static final int passport_sdk_ask_access_text_redesign = 2131952733;
  
  public static final int passport_secure_enter_by_qr_on_device = 2131952737;
  
  public static final int passport_smartlock_autologin_login_error_button = 2131952742;
  
  public static final int passport_smartlock_autologin_login_error_text = 2131952743;
  
  public static final int passport_smartlock_autologin_retry_button = 2131952744;
  
  public static final int passport_sms_resend_button = 2131952746;
  
  public static final int passport_sms_resend_button_placeholder = 2131952747;
  
  public static final int passport_sms_text = 2131952748;
  
  public static final int passport_social_reg_default_message = 2131952750;
  
  public static final int passport_social_registration_with_login_credentials_text = 2131952751;
  
  public static final int passport_sso_trusted_certificate = 2131952753;
  
  /**
   * The content authority and prefix are kept as string resources too, so code that needs them
   * reads the text at run time through this key.
   */
  public static final int passport_sync_adapter_content_authority = 2131952762;
  
  public static final int passport_sync_adapter_prefix = 2131952763;
  
  public static final int passport_thank_you_button = 2131952764;
  
  public static final int passport_totp_empty_error = 2131952765;
  
  public static final int passport_totp_placeholder = 2131952767;
  
  public static final int passport_turboapp_app_scopes = 2131952770;
  
  public static final int passport_turboapp_app_title = 2131952771;
  
  public static final int passport_turboapp_progress_message = 2131952772;
  
  /**
   * The constant is only the key, and the language value itself comes from whichever resource
   * table is active when it is read.
   */
  public static final int passport_ui_language = 2131952774;
  
  public static final int passport_use_eula_agreement = 2131952776;
  
  /**
   * The address for this entry sits in the resource table, so the constant stays the same even if
   * the resolved text differs.
   */
  public static final int passport_web_am_url = 2131952777;
  
  public static final int passport_webview_404_error_text = 2131952778;
  
  public static final int passport_webview_back_button_text = 2131952779;
  
  public static final int passport_webview_coonection_lost_error_text = 2131952780;
  
  /**
   * Last and highest string key here, 2131952781. The 206 constants in this class span 2131952422
   * to 2131952781, a range of 360 values, so the numbering is sparse.
   */
  public static final int passport_webview_unexpected_error_text = 2131952781;
}
