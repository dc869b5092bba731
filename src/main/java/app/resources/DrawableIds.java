/*
 * Maps drawable names to int constants, each carrying the upper half 0x7F07 and a distinct lower
 * half, for code that takes an int identifier rather than a name. There are no methods and no
 * mutable state. Every field is a static final int set from a literal, so it is a constant
 * expression: it can serve as a switch case label and is inlined into each class compiled against
 * it. Callers therefore keep an old value until they are rebuilt.
 */
package app.resources;

/**
 * Final and holding only static fields, so it is referenced by class name. Its 108 values are
 * distinct and ascend in the order listed, matching the names sorted character by character. None
 * of them can equal a value in DimenIds, because the upper halves 0x7F07 and 0x7F06 differ.
 */
public final class DrawableIds {
    /**
     * Opens a run of 86 consecutive values that reaches 0x7F07005B at abc_vector_test. Offsets
     * count from 0x06, so abc_btn_check_material, the fourth field, is 0x06 + 3 = 0x09.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7F070006;
    public static final int abc_action_bar_item_background_material = 0x7F070007;
    public static final int abc_btn_borderless_material = 0x7F070008;
    public static final int abc_btn_check_material = 0x7F070009;
    /**
     * This name extends abc_btn_check_material, so it sorts directly after it and takes the next
     * value, 0x0A. The radio pair further on follows the same rule, with 0x0F then 0x10.
     */
    public static final int abc_btn_check_material_anim = 0x7F07000A;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7F07000B;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7F07000C;
    public static final int abc_btn_colored_material = 0x7F07000D;
    public static final int abc_btn_default_mtrl_shape = 0x7F07000E;
    public static final int abc_btn_radio_material = 0x7F07000F;
    public static final int abc_btn_radio_material_anim = 0x7F070010;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F070011;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F070012;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F070013;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F070014;
    public static final int abc_cab_background_internal_bg = 0x7F070015;
    public static final int abc_cab_background_top_material = 0x7F070016;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7F070017;
    public static final int abc_control_background_material = 0x7F070018;
    public static final int abc_dialog_material_background = 0x7F070019;
    public static final int abc_edit_text_material = 0x7F07001A;
    public static final int abc_ic_ab_back_material = 0x7F07001B;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F07001C;
    public static final int abc_ic_clear_material = 0x7F07001D;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F07001E;
    public static final int abc_ic_go_search_api_material = 0x7F07001F;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F070020;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F070021;
    public static final int abc_ic_menu_overflow_material = 0x7F070022;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F070023;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F070024;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7F070025;
    public static final int abc_ic_search_api_material = 0x7F070026;
    public static final int abc_ic_star_black_16dp = 0x7F070027;
    public static final int abc_ic_star_black_36dp = 0x7F070028;
    public static final int abc_ic_star_black_48dp = 0x7F070029;
    public static final int abc_ic_star_half_black_16dp = 0x7F07002A;
    public static final int abc_ic_star_half_black_36dp = 0x7F07002B;
    public static final int abc_ic_star_half_black_48dp = 0x7F07002C;
    public static final int abc_ic_voice_search_api_material = 0x7F07002D;
    public static final int abc_item_background_holo_dark = 0x7F07002E;
    public static final int abc_item_background_holo_light = 0x7F07002F;
    public static final int abc_list_divider_material = 0x7F070030;
    public static final int abc_list_divider_mtrl_alpha = 0x7F070031;
    public static final int abc_list_focused_holo = 0x7F070032;
    public static final int abc_list_longpressed_holo = 0x7F070033;
    public static final int abc_list_pressed_holo_dark = 0x7F070034;
    public static final int abc_list_pressed_holo_light = 0x7F070035;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7F070036;
    public static final int abc_list_selector_background_transition_holo_light = 0x7F070037;
    public static final int abc_list_selector_disabled_holo_dark = 0x7F070038;
    public static final int abc_list_selector_disabled_holo_light = 0x7F070039;
    public static final int abc_list_selector_holo_dark = 0x7F07003A;
    public static final int abc_list_selector_holo_light = 0x7F07003B;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F07003C;
    public static final int abc_popup_background_mtrl_mult = 0x7F07003D;
    public static final int abc_ratingbar_indicator_material = 0x7F07003E;
    public static final int abc_ratingbar_material = 0x7F07003F;
    public static final int abc_ratingbar_small_material = 0x7F070040;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F070041;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F070042;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F070043;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7F070044;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7F070045;
    public static final int abc_seekbar_thumb_material = 0x7F070046;
    public static final int abc_seekbar_tick_mark_material = 0x7F070047;
    public static final int abc_seekbar_track_material = 0x7F070048;
    public static final int abc_spinner_mtrl_am_alpha = 0x7F070049;
    public static final int abc_spinner_textfield_background_material = 0x7F07004A;
    public static final int abc_switch_thumb_material = 0x7F07004B;
    public static final int abc_switch_track_mtrl_alpha = 0x7F07004C;
    public static final int abc_tab_indicator_material = 0x7F07004D;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7F07004E;
    public static final int abc_text_cursor_material = 0x7F07004F;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7F070050;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7F070051;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7F070052;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7F070053;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7F070054;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7F070055;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7F070056;
    public static final int abc_textfield_default_mtrl_alpha = 0x7F070057;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F070058;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7F070059;
    public static final int abc_textfield_search_material = 0x7F07005A;
    /**
     * Closes the first run at 0x5B. It is the last abc_ name in sort order, so every abc_ field in
     * this class lies between 0x06 and 0x5B.
     */
    public static final int abc_vector_test = 0x7F07005B;
    /**
     * Six values, 0x5C to 0x61, are skipped. The eight btn_ fields then fill 0x62 to 0x69, after
     * all abc_ names in both name and value order.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7F070062;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F070063;
    public static final int btn_checkbox_unchecked_mtrl = 0x7F070064;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F070065;
    public static final int btn_radio_off_mtrl = 0x7F070066;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7F070067;
    public static final int btn_radio_on_mtrl = 0x7F070068;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7F070069;
    /**
     * After a gap of 103 values, 0x6A to 0xD0, twelve fields run from 0xD1 to 0xDC.
     * notify_panel_notification_icon_bg ends that run because notification sorts before notify at
     * the sixth letter, where i comes before y.
     */
    public static final int notification_action_background = 0x7F0700D1;
    public static final int notification_bg = 0x7F0700D2;
    public static final int notification_bg_low = 0x7F0700D3;
    public static final int notification_bg_low_normal = 0x7F0700D4;
    public static final int notification_bg_low_pressed = 0x7F0700D5;
    public static final int notification_bg_normal = 0x7F0700D6;
    public static final int notification_bg_normal_pressed = 0x7F0700D7;
    public static final int notification_icon_background = 0x7F0700D8;
    public static final int notification_template_icon_bg = 0x7F0700D9;
    public static final int notification_template_icon_low_bg = 0x7F0700DA;
    public static final int notification_tile_bg = 0x7F0700DB;
    public static final int notify_panel_notification_icon_bg = 0x7F0700DC;
    /**
     * Twenty-two values, 0xDD to 0xF2, are skipped before the closing pair, 0xF3 and 0xF4.
     */
    public static final int tooltip_frame_dark = 0x7F0700F3;
    /**
     * Highest value here. The lower halves 0x06 to 0xF4 cover 239 numbers: 108 are listed and 131
     * fall in the three gaps, since 6 + 103 + 22 = 131.
     */
    public static final int tooltip_frame_light = 0x7F0700F4;
}
