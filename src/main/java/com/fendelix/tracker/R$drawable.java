/*
 * Maps drawable names to fixed int identifiers, with one public static final constant per name and
 * no other state or logic. A caller reads a field such as abc_vector_test and gets its int, here
 * 2131230833, which it then passes wherever a drawable ID is expected; nothing in the class
 * resolves the ID any further. Each field is a compile-time constant, so the Java compiler copies
 * its value into every class that reads it. A changed number here therefore reaches callers only
 * after they are recompiled.
 */
package com.fendelix.tracker;

/**
 * Defines drawables used in the application.
 */
public final class R$drawable {

    /**
     * Every value in the class is a positive literal between 2131230755 and 2131232009, and no two
     * fields share one, so an int read from any field maps back to exactly one name. The eight
     * btn_ entries that open the class span 2131231216 to 2131231224.
     */
    public static final int btn_checkbox_checked_mtrl =
            2131231216;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation =
            2131231217;
    public static final int btn_checkbox_unchecked_mtrl =
            2131231218;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation =
            2131231219;
    public static final int btn_radio_off_mtrl =
            2131231221;
    public static final int btn_radio_off_to_on_mtrl_animation =
            2131231222;
    public static final int btn_radio_on_mtrl =
            2131231223;
    public static final int btn_radio_on_to_off_mtrl_animation =
            2131231224;

    /**
     * The design_ entries are numbered 2131231273, 2131231275, 2131231276 and 2131231277. The one
     * valued 2131231274 is declared at the very end of the class, so the source order of fields
     * does not reflect their numeric order.
     */
    public static final int design_fab_background =
            2131231273;
    public static final int design_ic_visibility_off =
            2131231275;
    public static final int design_password_eye =
            2131231276;

    public static final int design_snackbar_background =
            2131231277;
    /**
     * Declared among the design_ entries, yet its value 2131231975 sits between
     * mtrl_tabs_default_indicator at 2131231974 and notification_action_background at 2131231976.
     * Each literal alone fixes a field's value; moving a declaration changes nothing.
     */
    public static final int navigation_empty_icon =
            2131231975;

    /**
     * From here to abc_spinner_textfield_background_material the values climb by one per
     * declaration, from 2131230755 to 2131230817. Readers look fields up by name, so nothing in
     * the class depends on that run staying consecutive.
     */
    public static final int abc_ab_share_pack_mtrl_alpha =
            2131230755;

    public static final int abc_action_bar_item_background_material =
            2131230756;

    public static final int abc_btn_borderless_material =
            2131230757;

    public static final int abc_btn_check_material =
            2131230758;
    public static final int abc_btn_check_material_anim =
            2131230759;
    public static final int abc_btn_check_to_on_mtrl_000 =
            2131230760;
    public static final int abc_btn_check_to_on_mtrl_015 =
            2131230761;
    public static final int abc_btn_colored_material =
            2131230762;
    public static final int abc_btn_default_mtrl_shape =
            2131230763;

    public static final int abc_btn_radio_material =
            2131230764;
    public static final int abc_btn_radio_material_anim =
            2131230765;
    public static final int abc_btn_radio_to_on_mtrl_000 =
            2131230766;
    public static final int abc_btn_radio_to_on_mtrl_015 =
            2131230767;

    public static final int abc_btn_switch_to_on_mtrl_00001 =
            2131230768;
    public static final int abc_btn_switch_to_on_mtrl_00012 =
            2131230769;
    public static final int abc_cab_background_internal_bg =
            2131230770;
    public static final int abc_cab_background_top_material =
            2131230771;
    public static final int abc_cab_background_top_mtrl_alpha =
            2131230772;
    public static final int abc_control_background_material =
            2131230773;
    public static final int abc_dialog_material_background =
            2131230774;

    public static final int abc_edit_text_material =
            2131230775;
    public static final int abc_ic_ab_back_material =
            2131230776;
    public static final int abc_ic_arrow_drop_right_black_24dp =
            2131230777;
    public static final int abc_ic_clear_material =
            2131230778;
    public static final int abc_ic_commit_search_api_mtrl_alpha =
            2131230779;
    public static final int abc_ic_go_search_api_material =
            2131230780;
    public static final int abc_ic_menu_copy_mtrl_am_alpha =
            2131230781;
    public static final int abc_ic_menu_cut_mtrl_alpha =
            2131230782;
    public static final int abc_ic_menu_overflow_material =
            2131230783;
    public static final int abc_ic_menu_paste_mtrl_am_alpha =
            2131230784;
    public static final int abc_ic_menu_selectall_mtrl_alpha =
            2131230785;
    public static final int abc_ic_menu_share_mtrl_alpha =
            2131230786;
    public static final int abc_ic_search_api_material =
            2131230787;
    public static final int abc_ic_voice_search_api_material =
            2131230788;
    public static final int abc_item_background_holo_dark =
            2131230789;
    public static final int abc_item_background_holo_light =
            2131230790;
    public static final int abc_list_divider_material =
            2131230791;
    public static final int abc_list_divider_mtrl_alpha =
            2131230792;
    public static final int abc_list_focused_holo =
            2131230793;
    public static final int abc_list_longpressed_holo =
            2131230794;
    public static final int abc_list_pressed_holo_dark =
            2131230795;
    public static final int abc_list_pressed_holo_light =
            2131230796;
    public static final int abc_list_selector_background_transition_holo_dark =
            2131230797;
    public static final int abc_list_selector_background_transition_holo_light =
            2131230798;
    public static final int abc_list_selector_disabled_holo_dark =
            2131230799;
    public static final int abc_list_selector_disabled_holo_light =
            2131230800;
    public static final int abc_list_selector_holo_dark =
            2131230801;
    public static final int abc_list_selector_holo_light =
            2131230802;
    public static final int abc_menu_hardkey_panel_mtrl_mult =
            2131230803;
    public static final int abc_popup_background_mtrl_mult =
            2131230804;
    public static final int abc_ratingbar_indicator_material =
            2131230805;
    public static final int abc_ratingbar_material =
            2131230806;
    public static final int abc_ratingbar_small_material =
            2131230807;
    public static final int abc_scrubber_control_off_mtrl_alpha =
            2131230808;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 =
            2131230809;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 =
            2131230810;
    public static final int abc_scrubber_primary_mtrl_alpha =
            2131230811;
    public static final int abc_scrubber_track_mtrl_alpha =
            2131230812;
    public static final int abc_seekbar_thumb_material =
            2131230813;
    public static final int abc_seekbar_tick_mark_material =
            2131230814;
    public static final int abc_seekbar_track_material =
            2131230815;
    public static final int abc_spinner_mtrl_am_alpha =
            2131230816;
    public static final int abc_spinner_textfield_background_material =
            2131230817;

    /**
     * The abc_switch_, abc_tab_ and abc_text_cursor_ entries continue upward from 2131230820 to
     * 2131230824 in declaration order. The abc_textfield_ group that follows runs from 2131230828
     * to 2131230832.
     */
    public static final int abc_switch_thumb_material =
            2131230820;
    public static final int abc_switch_track_mtrl_alpha =
            2131230821;
    public static final int abc_tab_indicator_material =
            2131230822;
    public static final int abc_tab_indicator_mtrl_alpha =
            2131230823;
    public static final int abc_text_cursor_material =
            2131230824;

    public static final int abc_textfield_activated_mtrl_alpha =
            2131230828;
    public static final int abc_textfield_default_mtrl_alpha =
            2131230829;
    public static final int abc_textfield_search_activated_mtrl_alpha =
            2131230830;
    public static final int abc_textfield_search_default_mtrl_alpha =
            2131230831;
    public static final int abc_textfield_search_material =
            2131230832;

    public static final int abc_vector_test =
            2131230833;
    public static final int avd_hide_password =
            2131231027;
    public static final int avd_show_password =
            2131231028;
    public static final int ic_clock_black_24dp =
            2131231629;
    public static final int ic_keyboard_black_24dp =
            2131231685;
    public static final int ic_mtrl_checked_circle =
            2131231720;
    public static final int ic_mtrl_chip_checked_black =
            2131231721;
    public static final int ic_mtrl_chip_checked_circle =
            2131231722;
    public static final int ic_mtrl_chip_close_circle =
            2131231723;
    /**
     * material_cursor_drawable at 2131231804 is followed by the nine material_ic_ entries at
     * 2131231805 through 2131231813, one per declaration.
     */
    public static final int material_cursor_drawable =
            2131231804;
    public static final int material_ic_calendar_black_24dp =
            2131231805;
    public static final int material_ic_clear_black_24dp =
            2131231806;
    public static final int material_ic_edit_black_24dp =
            2131231807;
    public static final int material_ic_keyboard_arrow_left_black_24dp =
            2131231808;
    public static final int material_ic_keyboard_arrow_next_black_24dp =
            2131231809;
    public static final int material_ic_keyboard_arrow_previous_black_24dp =
            2131231810;
    public static final int material_ic_keyboard_arrow_right_black_24dp =
            2131231811;
    public static final int material_ic_menu_arrow_down_black_24dp =
            2131231812;
    public static final int material_ic_menu_arrow_up_black_24dp =
            2131231813;
    public static final int mtrl_dialog_background =
            2131231949;
    public static final int mtrl_dropdown_arrow =
            2131231950;
    public static final int mtrl_ic_arrow_drop_down =
            2131231951;
    public static final int mtrl_ic_arrow_drop_up =
            2131231952;
    public static final int mtrl_ic_cancel =
            2131231953;
    public static final int mtrl_ic_error =
            2131231957;
    public static final int mtrl_popupmenu_background =
            2131231960;
    public static final int mtrl_tabs_default_indicator =
            2131231974;
    /**
     * The twelve notification_ and notify_ entries from here down take the consecutive values
     * 2131231976 through 2131231987 in declaration order.
     */
    public static final int notification_action_background =
            2131231976;
    public static final int notification_bg =
            2131231977;
    public static final int notification_bg_low =
            2131231978;
    public static final int notification_bg_low_normal =
            2131231979;
    public static final int notification_bg_low_pressed =
            2131231980;
    public static final int notification_bg_normal =
            2131231981;
    public static final int notification_bg_normal_pressed =
            2131231982;
    public static final int notification_icon_background =
            2131231983;
    public static final int notification_template_icon_bg =
            2131231984;
    public static final int notification_template_icon_low_bg =
            2131231985;
    public static final int notification_tile_bg =
            2131231986;
    public static final int notify_panel_notification_icon_bg =
            2131231987;
    /**
     * tooltip_frame_light, at 2131232009, is the largest value in the class, only 16251638 below
     * Integer.MAX_VALUE. Arithmetic on these IDs overflows easily: even the smallest doubled,
     * 2131230755 times two, is 4262461510, which exceeds the int range and wraps to a negative
     * number.
     */
    public static final int tooltip_frame_dark =
            2131232008;
    public static final int tooltip_frame_light =
            2131232009;

    /**
     * Valued 2131231274, between design_fab_background at 2131231273 and design_ic_visibility_off
     * at 2131231275, even though it is declared last. A new entry can go anywhere in the class,
     * because fields are looked up by name and not by position.
     */
    public static final int design_ic_visibility =
            2131231274;

    /**
     * The constructor is private and empty, so no instance can be created from outside the class.
     * Because the class is also final and cannot be subclassed, reading its static fields is the
     * only way to use it.
     */
    private R$drawable() {}
}
