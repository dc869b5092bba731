/*
 * Holds named int constants for dimension entries. Each value shares the upper half 0x7F06 and has
 * its own lower half, so callers can pass a symbolic name wherever an int identifier is expected.
 * Nothing here runs: there are no methods and no mutable state, only static final fields set from
 * literals. Each field is therefore a compile-time constant that Java copies into every class that
 * reads it. A changed value reaches those callers only after they are recompiled too.
 */
package app.resources;

/**
 * Being final with only static fields, the class is used through its name rather than through
 * instances or subclasses. Its 117 values are distinct and positive. They ascend in the order
 * listed, and that order is also the character-by-character order of the names, so the listing is
 * sorted by both name and value at once.
 */
public final class DimenIds {
    /**
     * Opens a run of 78 consecutive values ending at 0x7F0600B1 on
     * abc_text_size_title_material_toolbar. Within the run a field's value is the start plus its
     * position, so the tenth field, abc_action_bar_stacked_max_height, is 0x64 + 9 = 0x6D.
     */
    public static final int abc_action_bar_content_inset_material = 0x7F060064;
    public static final int abc_action_bar_content_inset_with_nav = 0x7F060065;
    public static final int abc_action_bar_default_height_material = 0x7F060066;
    public static final int abc_action_bar_default_padding_end_material = 0x7F060067;
    public static final int abc_action_bar_default_padding_start_material = 0x7F060068;
    public static final int abc_action_bar_elevation_material = 0x7F060069;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7F06006A;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7F06006B;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7F06006C;
    public static final int abc_action_bar_stacked_max_height = 0x7F06006D;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7F06006E;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7F06006F;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7F060070;
    public static final int abc_action_button_min_height_material = 0x7F060071;
    public static final int abc_action_button_min_width_material = 0x7F060072;
    public static final int abc_action_button_min_width_overflow_material = 0x7F060073;
    public static final int abc_alert_dialog_button_bar_height = 0x7F060074;
    public static final int abc_alert_dialog_button_dimen = 0x7F060075;
    public static final int abc_button_inset_horizontal_material = 0x7F060076;
    public static final int abc_button_inset_vertical_material = 0x7F060077;
    public static final int abc_button_padding_horizontal_material = 0x7F060078;
    public static final int abc_button_padding_vertical_material = 0x7F060079;
    public static final int abc_cascading_menus_min_smallest_width = 0x7F06007A;
    public static final int abc_config_prefDialogWidth = 0x7F06007B;
    public static final int abc_control_corner_material = 0x7F06007C;
    public static final int abc_control_inset_material = 0x7F06007D;
    public static final int abc_control_padding_material = 0x7F06007E;
    public static final int abc_dialog_corner_radius_material = 0x7F06007F;
    public static final int abc_dialog_fixed_height_major = 0x7F060080;
    public static final int abc_dialog_fixed_height_minor = 0x7F060081;
    public static final int abc_dialog_fixed_width_major = 0x7F060082;
    public static final int abc_dialog_fixed_width_minor = 0x7F060083;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7F060084;
    public static final int abc_dialog_list_padding_top_no_title = 0x7F060085;
    public static final int abc_dialog_min_width_major = 0x7F060086;
    public static final int abc_dialog_min_width_minor = 0x7F060087;
    public static final int abc_dialog_padding_material = 0x7F060088;
    public static final int abc_dialog_padding_top_material = 0x7F060089;
    public static final int abc_dialog_title_divider_material = 0x7F06008A;
    /**
     * Pairs ending _dark and _light sit side by side with the dark one lower, because d sorts
     * before l, so this one takes 0x8B and its light partner 0x8C.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7F06008B;
    public static final int abc_disabled_alpha_material_light = 0x7F06008C;
    public static final int abc_dropdownitem_icon_width = 0x7F06008D;
    public static final int abc_dropdownitem_text_padding_left = 0x7F06008E;
    public static final int abc_dropdownitem_text_padding_right = 0x7F06008F;
    public static final int abc_edit_text_inset_bottom_material = 0x7F060090;
    public static final int abc_edit_text_inset_horizontal_material = 0x7F060091;
    public static final int abc_edit_text_inset_top_material = 0x7F060092;
    public static final int abc_floating_window_z = 0x7F060093;
    public static final int abc_list_item_height_large_material = 0x7F060094;
    public static final int abc_list_item_height_material = 0x7F060095;
    public static final int abc_list_item_height_small_material = 0x7F060096;
    public static final int abc_list_item_padding_horizontal_material = 0x7F060097;
    public static final int abc_panel_menu_list_width = 0x7F060098;
    public static final int abc_progress_bar_height_material = 0x7F060099;
    public static final int abc_search_view_preferred_height = 0x7F06009A;
    public static final int abc_search_view_preferred_width = 0x7F06009B;
    public static final int abc_seekbar_track_background_height_material = 0x7F06009C;
    public static final int abc_seekbar_track_progress_height_material = 0x7F06009D;
    public static final int abc_select_dialog_padding_start_material = 0x7F06009E;
    public static final int abc_switch_padding = 0x7F06009F;
    public static final int abc_text_size_body_1_material = 0x7F0600A0;
    public static final int abc_text_size_body_2_material = 0x7F0600A1;
    public static final int abc_text_size_button_material = 0x7F0600A2;
    public static final int abc_text_size_caption_material = 0x7F0600A3;
    public static final int abc_text_size_display_1_material = 0x7F0600A4;
    public static final int abc_text_size_display_2_material = 0x7F0600A5;
    public static final int abc_text_size_display_3_material = 0x7F0600A6;
    public static final int abc_text_size_display_4_material = 0x7F0600A7;
    public static final int abc_text_size_headline_material = 0x7F0600A8;
    public static final int abc_text_size_large_material = 0x7F0600A9;
    public static final int abc_text_size_medium_material = 0x7F0600AA;
    public static final int abc_text_size_menu_header_material = 0x7F0600AB;
    public static final int abc_text_size_menu_material = 0x7F0600AC;
    public static final int abc_text_size_small_material = 0x7F0600AD;
    public static final int abc_text_size_subhead_material = 0x7F0600AE;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7F0600AF;
    public static final int abc_text_size_title_material = 0x7F0600B0;
    /**
     * A name that extends another sorts right after it. This one extends
     * abc_text_size_title_material and so takes the next value, 0xB1 after 0xB0.
     */
    public static final int abc_text_size_title_material_toolbar = 0x7F0600B1;
    /**
     * The sequence jumps from 0xB1 to 0xBC, leaving the ten values 0xB2 to 0xBB unlisted in this
     * class. The next seven fields then run 0xBC to 0xC2 without a break.
     */
    public static final int compat_button_inset_horizontal_material = 0x7F0600BC;
    public static final int compat_button_inset_vertical_material = 0x7F0600BD;
    public static final int compat_button_padding_horizontal_material = 0x7F0600BE;
    public static final int compat_button_padding_vertical_material = 0x7F0600BF;
    public static final int compat_control_corner_material = 0x7F0600C0;
    public static final int compat_notification_large_icon_max_height = 0x7F0600C1;
    public static final int compat_notification_large_icon_max_width = 0x7F0600C2;
    /**
     * A gap of 49 values, 0xC3 through 0xF3, comes before this pair, which holds 0xF4 and 0xF5.
     */
    public static final int disabled_alpha_material_dark = 0x7F0600F4;
    public static final int disabled_alpha_material_light = 0x7F0600F5;
    /**
     * Sixteen values, 0xF6 to 0x105, are skipped before this run of seven, 0x106 to 0x10C. The
     * lower half now needs three hex digits, while the upper half stays 0x7F06.
     */
    public static final int highlight_alpha_material_colored = 0x7F060106;
    public static final int highlight_alpha_material_dark = 0x7F060107;
    public static final int highlight_alpha_material_light = 0x7F060108;
    public static final int hint_alpha_material_dark = 0x7F060109;
    public static final int hint_alpha_material_light = 0x7F06010A;
    public static final int hint_pressed_alpha_material_dark = 0x7F06010B;
    public static final int hint_pressed_alpha_material_light = 0x7F06010C;
    /**
     * The widest gap in the class, 173 values from 0x10D to 0x1B9, comes before this run of
     * fifteen consecutive fields, which ends at 0x1C8 on notification_top_pad_large_text.
     */
    public static final int notification_action_icon_size = 0x7F0601BA;
    public static final int notification_action_text_size = 0x7F0601BB;
    public static final int notification_big_circle_margin = 0x7F0601BC;
    public static final int notification_content_margin_start = 0x7F0601BD;
    public static final int notification_large_icon_height = 0x7F0601BE;
    public static final int notification_large_icon_width = 0x7F0601BF;
    public static final int notification_main_column_padding_top = 0x7F0601C0;
    public static final int notification_media_narrow_margin = 0x7F0601C1;
    public static final int notification_right_icon_size = 0x7F0601C2;
    public static final int notification_right_side_padding_top = 0x7F0601C3;
    public static final int notification_small_icon_background_padding = 0x7F0601C4;
    public static final int notification_small_icon_size_as_large = 0x7F0601C5;
    public static final int notification_subtext_size = 0x7F0601C6;
    public static final int notification_top_pad = 0x7F0601C7;
    public static final int notification_top_pad_large_text = 0x7F0601C8;
    /**
     * Six values, 0x1C9 to 0x1CE, are skipped before the last run of eight, 0x1CF to 0x1D6.
     */
    public static final int tooltip_corner_radius = 0x7F0601CF;
    public static final int tooltip_horizontal_padding = 0x7F0601D0;
    public static final int tooltip_margin = 0x7F0601D1;
    public static final int tooltip_precise_anchor_extra_offset = 0x7F0601D2;
    public static final int tooltip_precise_anchor_threshold = 0x7F0601D3;
    public static final int tooltip_vertical_padding = 0x7F0601D4;
    public static final int tooltip_y_offset_non_touch = 0x7F0601D5;
    /**
     * Highest value in the class. The fields span 0x7F060064 to 0x7F0601D6, a range of 371
     * numbers: 117 are listed and 254 fall in the five gaps, since 10 + 49 + 16 + 173 + 6 = 254.
     */
    public static final int tooltip_y_offset_touch = 0x7F0601D6;
}
