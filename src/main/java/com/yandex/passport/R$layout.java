/*
 * Holds one int constant per layout name for the passport activities, dialogs, fragments, list
 * items and a widget, so other code can name a layout by a field instead of a bare number. Each
 * field is public static final and set from an int literal, which makes it a compile-time constant
 * that Java copies into every class reading it; a changed value reaches those classes only once
 * they are rebuilt. The values rise strictly as the names go in sorted order, so no two fields
 * share a value.
 */
package com.yandex.passport;

/**
 * The class is final and holds only static fields, so an instance or subclass would carry nothing;
 * callers read the fields through the class name.
 */
public final class R$layout {
    /**
     * This is the lowest value here, and every later field is larger, up to 2131624639 on the last
     * line, so all of this class's values lie between those two.
     */
    public static final int passport_activity_account_selector = 2131624548;
    public static final int passport_activity_auth_sdk = 2131624549;
    public static final int passport_activity_authorization = 2131624550;
    public static final int passport_activity_autologin = 2131624551;
    public static final int passport_activity_autologin_retry = 2131624552;
    /**
     * The bind_social pair sorts with the base name before the longer name, and their values
     * follow the same order, 2131624553 then 2131624554.
     */
    public static final int passport_activity_bind_social = 2131624553;
    public static final int passport_activity_bind_social_application = 2131624554;
    public static final int passport_activity_link_handling = 2131624555;
    public static final int passport_activity_progress = 2131624557;
    public static final int passport_activity_rambler_login = 2131624558;
    public static final int passport_activity_router = 2131624559;
    public static final int passport_activity_web_view = 2131624560;
    /**
     * Names with a _redesign suffix pair with a base name; here the redesign value is one above
     * the base, 2131624562 to 2131624563.
     */
    public static final int passport_bottom_dialog_account_selector = 2131624562;
    public static final int passport_bottom_dialog_account_selector_redesign = 2131624563;
    /**
     * Each of these fields is a constant expression, so it can serve as a case label in a switch
     * on an int layout value.
     */
    public static final int passport_dialog_accept_auth = 2131624564;
    public static final int passport_dialog_open_with = 2131624565;
    public static final int passport_dialog_secure_accept_auth = 2131624566;
    public static final int passport_dialog_turboapp_scopes = 2131624567;
    public static final int passport_fragment_auth_qr = 2131624568;
    /**
     * The domik fragment group runs in sorted name order from here; for most base names the
     * redesign variant follows directly, as 2131624571 then 2131624572.
     */
    public static final int passport_fragment_domik_account_not_found = 2131624571;
    public static final int passport_fragment_domik_account_not_found_redesign = 2131624572;
    public static final int passport_fragment_domik_authentication_captcha = 2131624573;
    public static final int passport_fragment_domik_authentication_captcha_redesign = 2131624574;
    public static final int passport_fragment_domik_authentication_lite_app_link_landing = 2131624575;
    public static final int passport_fragment_domik_authentication_lite_app_link_landing_redesign = 2131624576;
    public static final int passport_fragment_domik_authentication_lite_intro = 2131624577;
    public static final int passport_fragment_domik_authentication_lite_intro_redesign = 2131624578;
    public static final int passport_fragment_domik_authentication_lite_message_sent = 2131624579;
    public static final int passport_fragment_domik_authentication_lite_message_sent_redesign = 2131624580;
    public static final int passport_fragment_domik_authentication_password = 2131624581;
    public static final int passport_fragment_domik_authentication_password_redesign = 2131624582;
    public static final int passport_fragment_domik_authentication_totp = 2131624583;
    public static final int passport_fragment_domik_authentication_totp_redesign = 2131624584;
    /**
     * Sorting by name, not pairing, sets the order. The identification_lite pair (2131624586,
     * 2131624587) sits between identification at 2131624585 and identification_redesign at
     * 2131624588, so a redesign value is not always the base value plus one.
     */
    public static final int passport_fragment_domik_identification = 2131624585;
    public static final int passport_fragment_domik_identification_lite = 2131624586;
    public static final int passport_fragment_domik_identification_lite_redesign = 2131624587;
    public static final int passport_fragment_domik_identification_redesign = 2131624588;
    public static final int passport_fragment_domik_progress = 2131624591;
    /**
     * registration_call sorts before registration_choose_password because 'a' comes before 'h', so
     * the call pair takes 2131624592 and 2131624593 ahead of it.
     */
    public static final int passport_fragment_domik_registration_call = 2131624592;
    public static final int passport_fragment_domik_registration_call_redesign = 2131624593;
    public static final int passport_fragment_domik_registration_choose_password = 2131624594;
    public static final int passport_fragment_domik_registration_choose_password_redesign = 2131624595;
    public static final int passport_fragment_domik_registration_login = 2131624596;
    public static final int passport_fragment_domik_registration_login_redesign = 2131624597;
    public static final int passport_fragment_domik_registration_name = 2131624598;
    public static final int passport_fragment_domik_registration_name_redesign = 2131624599;
    public static final int passport_fragment_domik_registration_password = 2131624600;
    public static final int passport_fragment_domik_registration_password_redesign = 2131624601;
    public static final int passport_fragment_domik_registration_phone = 2131624602;
    public static final int passport_fragment_domik_registration_phone_redesign = 2131624603;
    public static final int passport_fragment_domik_registration_sms = 2131624604;
    public static final int passport_fragment_domik_registration_sms_redesign = 2131624605;
    public static final int passport_fragment_domik_registration_suggestions = 2131624606;
    public static final int passport_fragment_domik_registration_suggestions_redesign = 2131624607;
    public static final int passport_fragment_domik_selector = 2131624608;
    public static final int passport_fragment_domik_selector_redesign = 2131624609;
    public static final int passport_fragment_domik_web_login = 2131624610;
    /**
     * Not every name has a _redesign partner: gimap_identification and gimap_server_prefs stand
     * alone, with adjacent values.
     */
    public static final int passport_fragment_gimap_identification = 2131624611;
    public static final int passport_fragment_gimap_server_prefs = 2131624612;
    public static final int passport_fragment_neo_phonish_legal = 2131624613;
    public static final int passport_fragment_neo_phonish_legal_redesign = 2131624614;
    public static final int passport_fragment_qr_on_tv = 2131624615;
    public static final int passport_fragment_rambler_login = 2131624616;
    public static final int passport_fragment_saml_sso_auth = 2131624617;
    public static final int passport_fragment_sdk_login = 2131624618;
    public static final int passport_fragment_sdk_login_redesign = 2131624619;
    public static final int passport_fragment_show_auth_code = 2131624620;
    public static final int passport_fragment_social = 2131624621;
    /**
     * The item layouts follow the fragment layouts in both name and value order, and only
     * passport_item_scope has a redesign partner among them.
     */
    public static final int passport_item_account = 2131624624;
    public static final int passport_item_open_with = 2131624626;
    public static final int passport_item_scope = 2131624627;
    public static final int passport_item_scope_redesign = 2131624628;
    public static final int passport_item_suggest = 2131624629;
    public static final int passport_progress_dialog = 2131624632;
    public static final int passport_suspicious_enter_activity = 2131624633;
    public static final int passport_suspicious_enter_fragment = 2131624635;
    public static final int passport_warning_dialog = 2131624637;
    public static final int passport_warning_dialog_redesign = 2131624638;
    /**
     * This is the highest value in the class and closes the range that starts at
     * passport_activity_account_selector.
     */
    public static final int passport_widget_big_social_button = 2131624639;
}
