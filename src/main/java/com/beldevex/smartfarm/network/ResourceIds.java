/*
 * Holds int constants named after Android string resources: abc_ action bar, menu and search
 * labels, common_google_play_services_ prompts, HTTP error texts and a few app strings. They are
 * plain literals with no link to the ids the build generates, so each points at the intended
 * string only while it equals that generated id. Because they are static final ints with constant
 * initializers, the compiler inlines them into any class that reads them. A changed value reaches
 * a caller only after that caller is recompiled.
 */
package com.beldevex.smartfarm.network;

public final class ResourceIds {
    public static final int abc_action_bar_home_description = 2131820545;

    public static final int abc_action_bar_up_description = 2131820546;

    public static final int abc_action_menu_overflow_description = 2131820547;

    public static final int abc_action_mode_done = 2131820548;

    public static final int abc_activity_chooser_view_see_all = 2131820549;

    public static final int abc_activitychooserview_choose_application = 2131820550;

    public static final int abc_capital_off = 2131820551;

    public static final int abc_capital_on = 2131820552;

    public static final int abc_menu_alt_shortcut_label = 2131820553;

    public static final int abc_menu_ctrl_shortcut_label = 2131820554;

    public static final int abc_menu_delete_shortcut_label = 2131820555;

    public static final int abc_menu_enter_shortcut_label = 2131820556;

    public static final int abc_menu_function_shortcut_label = 2131820557;

    public static final int abc_menu_meta_shortcut_label = 2131820558;

    public static final int abc_menu_shift_shortcut_label = 2131820559;

    public static final int abc_menu_space_shortcut_label = 2131820560;

    public static final int abc_menu_sym_shortcut_label = 2131820561;

    public static final int abc_prepend_shortcut_label = 2131820562;

    public static final int abc_search_hint = 2131820563;

    public static final int abc_searchview_description_clear = 2131820564;

    public static final int abc_searchview_description_query = 2131820565;

    public static final int abc_searchview_description_search = 2131820566;

    public static final int abc_searchview_description_submit = 2131820567;

    public static final int abc_searchview_description_voice = 2131820568;

    public static final int abc_shareactionprovider_share_with = 2131820569;

    public static final int abc_shareactionprovider_share_with_application = 2131820570;

    public static final int abc_toolbar_collapse_description = 2131820571;

    /**
     * app_name falls between the abc_ group and the common_google_play_services_ group in value
     * order; values rise with declaration order throughout the class, with gaps between groups.
     */
    public static final int app_name = 2131820595;

    public static final int common_google_play_services_enable_button = 2131820653;

    public static final int common_google_play_services_enable_text = 2131820654;

    public static final int common_google_play_services_enable_title = 2131820655;

    public static final int common_google_play_services_install_button = 2131820656;

    public static final int common_google_play_services_install_text = 2131820657;

    public static final int common_google_play_services_install_title = 2131820658;

    public static final int common_google_play_services_notification_channel_name = 2131820659;

    public static final int common_google_play_services_notification_ticker = 2131820660;

    public static final int common_google_play_services_unknown_issue = 2131820661;

    public static final int common_google_play_services_unsupported_text = 2131820662;

    public static final int common_google_play_services_update_button = 2131820663;

    public static final int common_google_play_services_update_text = 2131820664;

    public static final int common_google_play_services_update_title = 2131820665;

    public static final int common_google_play_services_updating_text = 2131820666;

    public static final int common_google_play_services_wear_update_text = 2131820667;

    public static final int common_open_on_phone = 2131820670;

    public static final int common_signin_button_text = 2131820673;

    public static final int common_signin_button_text_long = 2131820674;

    /**
     * error_400 to error_500 take five consecutive values, one per status in the name; no other
     * HTTP status has a constant of its own here.
     */
    public static final int error_400 = 2131820715;

    public static final int error_401 = 2131820716;

    public static final int error_403 = 2131820717;

    public static final int error_404 = 2131820718;

    public static final int error_500 = 2131820719;

    /**
     * error_json_ex stands apart from the status group; its name matches the text ProfilePresenter
     * reads through R.string when Gson rejects a body.
     */
    public static final int error_json_ex = 2131820727;

    public static final int error_unknown = 2131820752;

    /**
     * Like the rest, this is a fixed literal, so renaming the field does not change which string
     * the value selects.
     */
    public static final int fcm_fallback_notification_channel_label = 2131820769;

    public static final int search_menu_title = 2131820886;

    public static final int status_bar_notification_info_overflow = 2131820910;


}
