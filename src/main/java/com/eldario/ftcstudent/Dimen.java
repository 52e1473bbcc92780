/*
 * Declares a fixed table of named int constants with no methods, no instance state and no required
 * call order. The only rules a maintainer has to keep concern the values themselves: as listed,
 * they are all distinct and together fill one unbroken block.
 */
package com.eldario.ftcstudent;

/**
 * Fields are ordered by name, not by value, so the numbers jump around down the list. All 101
 * values share the upper half 0x7f07 and together cover every value from 0x7f070000 to 0x7f070064
 * exactly once. No two fields share a value.
 */
public final class Dimen {
    /**
     * Each field is static final and initialised with a literal, so Java inlines its value into
     * any class that reads it when that class is compiled. Changing a number here does not reach
     * already compiled readers until they are rebuilt too. Because these are compile-time
     * constants, they can also serve as switch case labels.
     */
    public static final int abc_action_bar_content_inset_material=0x7f07000c;
    public static final int abc_action_bar_default_height_material=0x7f070001;
    public static final int abc_action_bar_default_padding_material=0x7f070002;
    public static final int abc_action_bar_icon_vertical_padding_material=0x7f070019;
    public static final int abc_action_bar_navigation_padding_start_material=0x7f07000d;
    public static final int abc_action_bar_overflow_padding_end_material=0x7f07000e;
    public static final int abc_action_bar_overflow_padding_start_material=0x7f07001a;
    public static final int abc_action_bar_progress_bar_size=0x7f070003;
    public static final int abc_action_bar_stacked_max_height=0x7f07001b;
    public static final int abc_action_bar_stacked_tab_max_width=0x7f07001c;
    public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f07001d;
    public static final int abc_action_bar_subtitle_top_margin_material=0x7f07001e;
    public static final int abc_action_button_min_height_material=0x7f07001f;
    public static final int abc_action_button_min_width_material=0x7f070020;
    public static final int abc_action_button_min_width_overflow_material=0x7f070021;
    /**
     * The lowest value in the table, 0x7f070000, sits here in the middle of the alphabetical
     * order. The largest, 0x7f070064, belongs to tab_max_width near the end.
     */
    public static final int abc_alert_dialog_button_bar_height=0x7f070000;
    public static final int abc_button_inset_horizontal_material=0x7f070022;
    public static final int abc_button_inset_vertical_material=0x7f070023;
    public static final int abc_button_padding_horizontal_material=0x7f070024;
    public static final int abc_button_padding_vertical_material=0x7f070025;
    public static final int abc_config_prefDialogWidth=0x7f070006;
    public static final int abc_control_corner_material=0x7f070026;
    public static final int abc_control_inset_material=0x7f070027;
    public static final int abc_control_padding_material=0x7f070028;
    public static final int abc_dialog_list_padding_vertical_material=0x7f070029;
    public static final int abc_dialog_min_width_major=0x7f07002a;
    public static final int abc_dialog_min_width_minor=0x7f07002b;
    public static final int abc_dialog_padding_material=0x7f07002c;
    public static final int abc_dialog_padding_top_material=0x7f07002d;
    /**
     * This pair and the disabled_alpha_material pair further down end in the same suffixes but
     * hold distinct values: 0x7f07002e and 0x7f07002f here, 0x7f07004e and 0x7f07004f there. Code
     * using one name therefore gets a different identifier from code using the other.
     */
    public static final int abc_disabled_alpha_material_dark=0x7f07002e;
    public static final int abc_disabled_alpha_material_light=0x7f07002f;
    public static final int abc_dropdownitem_icon_width=0x7f070030;
    public static final int abc_dropdownitem_text_padding_left=0x7f070031;
    public static final int abc_dropdownitem_text_padding_right=0x7f070032;
    public static final int abc_edit_text_inset_bottom_material=0x7f070033;
    public static final int abc_edit_text_inset_horizontal_material=0x7f070034;
    public static final int abc_edit_text_inset_top_material=0x7f070035;
    public static final int abc_floating_window_z=0x7f070036;
    public static final int abc_list_item_padding_horizontal_material=0x7f070037;
    public static final int abc_panel_menu_list_width=0x7f070038;
    public static final int abc_search_view_preferred_width=0x7f070039;
    public static final int abc_search_view_text_min_width=0x7f070007;
    public static final int abc_switch_padding=0x7f070016;
    public static final int abc_text_size_body_1_material=0x7f07003a;
    public static final int abc_text_size_body_2_material=0x7f07003b;
    public static final int abc_text_size_button_material=0x7f07003c;
    public static final int abc_text_size_caption_material=0x7f07003d;
    public static final int abc_text_size_display_1_material=0x7f07003e;
    public static final int abc_text_size_display_2_material=0x7f07003f;
    public static final int abc_text_size_display_3_material=0x7f070040;
    public static final int abc_text_size_display_4_material=0x7f070041;
    public static final int abc_text_size_headline_material=0x7f070042;
    public static final int abc_text_size_large_material=0x7f070043;
    public static final int abc_text_size_medium_material=0x7f070044;
    public static final int abc_text_size_menu_material=0x7f070045;
    public static final int abc_text_size_small_material=0x7f070046;
    public static final int abc_text_size_subhead_material=0x7f070047;
    /**
     * The two toolbar entries take the low values 0x7f070004 and 0x7f070005. The other
     * abc_text_size entries run in name order from 0x7f07003a to 0x7f070048, so value order does
     * not follow name order even within one prefix.
     */
    public static final int abc_text_size_subtitle_material_toolbar=0x7f070004;
    public static final int abc_text_size_title_material=0x7f070048;
    public static final int abc_text_size_title_material_toolbar=0x7f070005;
    public static final int activity_horizontal_margin=0x7f070018;
    public static final int activity_vertical_margin=0x7f070049;
    public static final int appbar_elevation=0x7f07004a;
    public static final int cardview_compat_inset_shadow=0x7f07004b;
    public static final int cardview_default_elevation=0x7f07004c;
    public static final int cardview_default_radius=0x7f07004d;
    public static final int dialog_fixed_height_major=0x7f070008;
    public static final int dialog_fixed_height_minor=0x7f070009;
    public static final int dialog_fixed_width_major=0x7f07000a;
    public static final int dialog_fixed_width_minor=0x7f07000b;
    public static final int disabled_alpha_material_dark=0x7f07004e;
    public static final int disabled_alpha_material_light=0x7f07004f;
    public static final int fab_border_width=0x7f070050;
    public static final int fab_content_size=0x7f070051;
    public static final int fab_elevation=0x7f070052;
    public static final int fab_margin=0x7f070053;
    public static final int fab_size_mini=0x7f070054;
    public static final int fab_size_normal=0x7f070055;
    public static final int fab_translation_z_pressed=0x7f070056;
    public static final int navigation_elevation=0x7f070057;
    public static final int navigation_icon_padding=0x7f070058;
    public static final int navigation_icon_size=0x7f070059;
    public static final int navigation_max_width=0x7f07005a;
    public static final int navigation_padding_bottom=0x7f07005b;
    /**
     * navigation_padding_top_default takes 0x7f070017, outside the otherwise rising run of
     * navigation_ values from 0x7f070057 to 0x7f07005c.
     */
    public static final int navigation_padding_top_default=0x7f070017;
    public static final int navigation_separator_vertical_padding=0x7f07005c;
    public static final int notification_large_icon_height=0x7f07005d;
    public static final int notification_large_icon_width=0x7f07005e;
    public static final int notification_subtext_size=0x7f07005f;
    /**
     * The snackbar_ entries mix two separate value ranges, 0x7f07000f to 0x7f070014 and 0x7f070060
     * to 0x7f070063. Grouping these fields by comparing their numbers would split the prefix in
     * two.
     */
    public static final int snackbar_action_inline_max_width=0x7f07000f;
    public static final int snackbar_background_corner_radius=0x7f070010;
    public static final int snackbar_elevation=0x7f070060;
    public static final int snackbar_extra_spacing_horizontal=0x7f070011;
    public static final int snackbar_max_width=0x7f070012;
    public static final int snackbar_min_width=0x7f070013;
    public static final int snackbar_padding_horizontal=0x7f070061;
    public static final int snackbar_padding_vertical=0x7f070062;
    public static final int snackbar_padding_vertical_2lines=0x7f070014;
    public static final int snackbar_text_size=0x7f070063;
    public static final int tab_max_width=0x7f070064;
    /**
     * This is the last field by name, yet its value, 0x7f070015, is low. The table has no
     * terminator or count field, so the number of entries, 101, is known only by counting the
     * declarations.
     */
    public static final int tab_min_width=0x7f070015;
}
