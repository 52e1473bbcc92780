/*
 * Holds 203 named int constants so that other code can refer to each number by name instead of by
 * its raw value. Every value shares the high half 0x7f02, and the low halves run from 0x0000 to
 * 0x00ca with no gap or repeat, so each name maps to its own number. The class has no behaviour
 * and no mutable state, so there is no call order to keep; it is only read. Each field is a public
 * static final int set from a literal, so the compiler copies the value into every class that uses
 * it. A changed value therefore reaches those classes only after they are recompiled.
 */
package com.eldario.ftcstudent;

/**
 * Declared final so it cannot be subclassed. Every member is static, so callers read the constants
 * through the class name and never need an instance. Reading one of these fields does not trigger
 * class initialisation, because Java treats a static final field set from a constant expression as
 * a compile-time constant.
 */
public final class DrawableRes {
    /**
     * Names are kept in ASCII sort order, and the values count up with them from 0x7f020000: this
     * entry's low half is 0, the next is 1, and so on. The ab_ names come ahead of the abc_ names
     * because '_' (0x5F) sorts before 'c' (0x63).
     */
    public static final int ab_back=0x7f020000;
    public static final int ab_close=0x7f020001;
    public static final int ab_handbook=0x7f020002;
    public static final int ab_myflipped_edge=0x7f020003;
    public static final int ab_schoolflipped_edge=0x7f020004;
    public static final int ab_search=0x7f020005;
    /**
     * The abc_ run starts here at 0x7f020006 and takes 59 consecutive values, up to 0x7f020040 on
     * abc_textfield_search_material. Nothing assigns these numbers automatically; each is written
     * out by hand, so a name added inside the run needs its own number chosen. Reusing a number
     * that is already taken would make two names equal.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=0x7f020006;
    public static final int abc_btn_borderless_material=0x7f020007;
    public static final int abc_btn_check_material=0x7f020008;
    public static final int abc_btn_check_to_on_mtrl_000=0x7f020009;
    /**
     * The values are hexadecimal, so 0x7f020009 is followed by 0x7f02000a (low half 10 in
     * decimal). A few entries further down, 0x7f02000f (15) is followed by 0x7f020010 (16).
     */
    public static final int abc_btn_check_to_on_mtrl_015=0x7f02000a;
    public static final int abc_btn_default_mtrl_shape=0x7f02000b;
    public static final int abc_btn_radio_material=0x7f02000c;
    public static final int abc_btn_radio_to_on_mtrl_000=0x7f02000d;
    public static final int abc_btn_radio_to_on_mtrl_015=0x7f02000e;
    public static final int abc_btn_rating_star_off_mtrl_alpha=0x7f02000f;
    public static final int abc_btn_rating_star_on_mtrl_alpha=0x7f020010;
    /**
     * Every value stays a positive int because the top byte, 0x7f, is below 0x80. A literal whose
     * top byte is 0x80 or more would become negative when stored in an int.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001=0x7f020011;
    public static final int abc_btn_switch_to_on_mtrl_00012=0x7f020012;
    public static final int abc_cab_background_internal_bg=0x7f020013;
    public static final int abc_cab_background_top_material=0x7f020014;
    public static final int abc_cab_background_top_mtrl_alpha=0x7f020015;
    public static final int abc_dialog_material_background_dark=0x7f020016;
    public static final int abc_dialog_material_background_light=0x7f020017;
    public static final int abc_edit_text_material=0x7f020018;
    public static final int abc_ic_ab_back_mtrl_am_alpha=0x7f020019;
    public static final int abc_ic_clear_mtrl_alpha=0x7f02001a;
    public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f02001b;
    public static final int abc_ic_go_search_api_mtrl_alpha=0x7f02001c;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f02001d;
    public static final int abc_ic_menu_cut_mtrl_alpha=0x7f02001e;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha=0x7f02001f;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f020020;
    public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f020021;
    public static final int abc_ic_menu_share_mtrl_alpha=0x7f020022;
    public static final int abc_ic_search_api_mtrl_alpha=0x7f020023;
    public static final int abc_ic_voice_search_api_mtrl_alpha=0x7f020024;
    public static final int abc_item_background_holo_dark=0x7f020025;
    public static final int abc_item_background_holo_light=0x7f020026;
    public static final int abc_list_divider_mtrl_alpha=0x7f020027;
    public static final int abc_list_focused_holo=0x7f020028;
    public static final int abc_list_longpressed_holo=0x7f020029;
    public static final int abc_list_pressed_holo_dark=0x7f02002a;
    public static final int abc_list_pressed_holo_light=0x7f02002b;
    public static final int abc_list_selector_background_transition_holo_dark=0x7f02002c;
    public static final int abc_list_selector_background_transition_holo_light=0x7f02002d;
    public static final int abc_list_selector_disabled_holo_dark=0x7f02002e;
    public static final int abc_list_selector_disabled_holo_light=0x7f02002f;
    public static final int abc_list_selector_holo_dark=0x7f020030;
    public static final int abc_list_selector_holo_light=0x7f020031;
    public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f020032;
    public static final int abc_popup_background_mtrl_mult=0x7f020033;
    public static final int abc_ratingbar_full_material=0x7f020034;
    public static final int abc_spinner_mtrl_am_alpha=0x7f020035;
    public static final int abc_spinner_textfield_background_material=0x7f020036;
    public static final int abc_switch_thumb_material=0x7f020037;
    public static final int abc_switch_track_mtrl_alpha=0x7f020038;
    public static final int abc_tab_indicator_material=0x7f020039;
    public static final int abc_tab_indicator_mtrl_alpha=0x7f02003a;
    public static final int abc_text_cursor_mtrl_alpha=0x7f02003b;
    public static final int abc_textfield_activated_mtrl_alpha=0x7f02003c;
    public static final int abc_textfield_default_mtrl_alpha=0x7f02003d;
    public static final int abc_textfield_search_activated_mtrl_alpha=0x7f02003e;
    public static final int abc_textfield_search_default_mtrl_alpha=0x7f02003f;
    public static final int abc_textfield_search_material=0x7f020040;
    /**
     * The sequence carries on without a break after the abc_ run, so the low half still equals the
     * entry's zero-based position in the list. For example, arrow_gray_border_round is the 66th
     * entry, at position 65, which is 0x41.
     */
    public static final int arrow_gray_border_round=0x7f020041;
    public static final int avatar_placeholder=0x7f020042;
    public static final int background_blue_disable_withshadow=0x7f020043;
    public static final int background_blue_normal_withshadow=0x7f020044;
    public static final int background_blue_pressed_withshadow=0x7f020045;
    public static final int background_button_disable_round_corners=0x7f020046;
    public static final int background_button_enable_round_corners=0x7f020047;
    public static final int background_button_white_round_corners=0x7f020048;
    public static final int background_cardview_withshadow=0x7f020049;
    public static final int background_curriculum=0x7f02004a;
    public static final int background_flipped_tab=0x7f02004b;
    public static final int background_flipped_tab_selected=0x7f02004c;
    public static final int background_handbook_withshadow=0x7f02004d;
    public static final int background_inventory_bar_withshadow=0x7f02004e;
    public static final int background_login=0x7f02004f;
    public static final int background_pulldownrefresh_round_corners=0x7f020050;
    public static final int background_report_list=0x7f020051;
    public static final int background_round_corners=0x7f020052;
    public static final int background_round_corners_border=0x7f020053;
    public static final int background_round_corners_border_expireitem=0x7f020054;
    public static final int background_round_corners_border_normalitem=0x7f020055;
    public static final int background_shadow_bottom=0x7f020056;
    public static final int background_slideshow_indicator=0x7f020057;
    public static final int background_subject_header_withshadow=0x7f020058;
    public static final int background_tab_first_quiz_ball=0x7f020059;
    public static final int background_viewall_normal=0x7f02005a;
    public static final int background_viewall_pressed=0x7f02005b;
    public static final int bg_card=0x7f02005c;
    public static final int bg_login=0x7f02005d;
    public static final int bg_login_card=0x7f02005e;
    public static final int bg_modal=0x7f02005f;
    public static final int border_bottom=0x7f020060;
    public static final int border_round_bg_blue=0x7f020061;
    public static final int border_round_bg_green=0x7f020062;
    public static final int border_round_bg_grey=0x7f020063;
    public static final int border_round_bg_red=0x7f020064;
    public static final int border_round_bg_yellow=0x7f020065;
    public static final int border_round_matching_focus=0x7f020066;
    public static final int border_round_matching_not_focus=0x7f020067;
    /**
     * As compile-time constants, these fields can serve as case labels in a switch. Two names with
     * equal values could not both label cases in the same switch, which is one reason the values
     * must stay distinct.
     */
    public static final int btn_blue_disabled=0x7f020068;
    public static final int btn_blue_normal=0x7f020069;
    public static final int btn_blue_pressed=0x7f02006a;
    public static final int btn_contract=0x7f02006b;
    public static final int btn_expand=0x7f02006c;
    public static final int btn_pause=0x7f02006d;
    public static final int btn_play=0x7f02006e;
    public static final int btn_player_contract=0x7f02006f;
    public static final int btn_player_expand=0x7f020070;
    public static final int btn_player_pause=0x7f020071;
    public static final int btn_player_play=0x7f020072;
    public static final int btn_radio_green=0x7f020073;
    public static final int btn_radio_grey=0x7f020074;
    public static final int btn_radio_red=0x7f020075;
    public static final int btn_radio_yellow=0x7f020076;
    public static final int button_blue=0x7f020077;
    public static final int circle_fib_no_of_question=0x7f020078;
    public static final int color_cursor=0x7f020079;
    public static final int empty_inventory=0x7f02007a;
    public static final int empty_report=0x7f02007b;
    public static final int empty_search=0x7f02007c;
    public static final int fab_background=0x7f02007d;
    public static final int fvl_control_disabled_1=0x7f02007e;
    public static final int fvl_control_focused_1=0x7f02007f;
    public static final int fvl_control_normal_1=0x7f020080;
    public static final int fvl_control_pressed_1=0x7f020081;
    public static final int fvl_primary=0x7f020082;
    public static final int fvl_progress=0x7f020083;
    public static final int fvl_secondary=0x7f020084;
    public static final int fvl_track=0x7f020085;
    public static final int handbook_placeholder=0x7f020086;
    public static final int header_subject=0x7f020087;
    public static final int ic_account=0x7f020088;
    public static final int ic_arrow_left=0x7f020089;
    public static final int ic_arrow_right=0x7f02008a;
    public static final int ic_audio=0x7f02008b;
    public static final int ic_calendar=0x7f02008c;
    public static final int ic_chevron_down=0x7f02008d;
    public static final int ic_clear=0x7f02008e;
    public static final int ic_done=0x7f02008f;
    public static final int ic_done_small=0x7f020090;
    public static final int ic_ex_arrow=0x7f020091;
    public static final int ic_ex_correct=0x7f020092;
    public static final int ic_ex_done=0x7f020093;
    public static final int ic_ex_new=0x7f020094;
    public static final int ic_ex_wrong=0x7f020095;
    public static final int ic_filter=0x7f020096;
    public static final int ic_late=0x7f020097;
    public static final int ic_late_small=0x7f020098;
    public static final int ic_launcher=0x7f020099;
    public static final int ic_link=0x7f02009a;
    public static final int ic_logout=0x7f02009b;
    public static final int ic_media_fullscreen_shrink=0x7f02009c;
    public static final int ic_media_fullscreen_stretch=0x7f02009d;
    public static final int ic_media_pause=0x7f02009e;
    public static final int ic_media_play=0x7f02009f;
    public static final int ic_password=0x7f0200a0;
    public static final int ic_remove=0x7f0200a1;
    public static final int ic_result_check=0x7f0200a2;
    public static final int ic_scroll=0x7f0200a3;
    public static final int loading=0x7f0200a4;
    public static final int loading_logo=0x7f0200a5;
    public static final int login_hkte=0x7f0200a6;
    public static final int login_logo=0x7f0200a7;
    /**
     * modal_start, at position 168 with value 0xa8, is the last entry whose value equals its
     * position; the entry below breaks that pattern.
     */
    public static final int modal_start=0x7f0200a8;
    /**
     * This entry sits here because of its name, but it holds 0x7f0200ca, the largest value in the
     * class, rather than the 0x7f0200a9 its position would give. Declaration order does not change
     * any value, since each constant is fixed only by its own literal.
     */
    public static final int notification_template_icon_bg=0x7f0200ca;
    /**
     * From here on, each value is one less than the entry's position, because the entry above did
     * not take 0xa9. quiz_border_green is at position 170 and holds 0xa9, which is 169.
     */
    public static final int quiz_border_green=0x7f0200a9;
    public static final int selected_circle=0x7f0200aa;
    public static final int selected_curriculum_item=0x7f0200ab;
    public static final int selected_state=0x7f0200ac;
    public static final int selector_blue_background=0x7f0200ad;
    public static final int selector_blue_text=0x7f0200ae;
    public static final int selector_border_round_matching=0x7f0200af;
    public static final int selector_border_round_order=0x7f0200b0;
    public static final int selector_curriculum_item=0x7f0200b1;
    public static final int selector_curriculum_selected=0x7f0200b2;
    public static final int selector_flipped_tab_background_left=0x7f0200b3;
    public static final int selector_flipped_tab_background_right=0x7f0200b4;
    public static final int selector_flipped_tab_edge=0x7f0200b5;
    public static final int selector_flipped_tab_text=0x7f0200b6;
    public static final int selector_pager=0x7f0200b7;
    public static final int selector_sorting_tab_background_left=0x7f0200b8;
    public static final int selector_sorting_tab_background_right=0x7f0200b9;
    public static final int selector_sorting_tab_text=0x7f0200ba;
    public static final int selector_spinner_display_text=0x7f0200bb;
    public static final int selector_tf_button=0x7f0200bc;
    public static final int selector_viewall_background=0x7f0200bd;
    public static final int snackbar_background=0x7f0200be;
    public static final int splash_badge=0x7f0200bf;
    /**
     * The four tab_circle names take 0x7f0200c0 through 0x7f0200c3 in a row, following their
     * sorted names.
     */
    public static final int tab_circle=0x7f0200c0;
    public static final int tab_circle_answered=0x7f0200c1;
    public static final int tab_circle_correct=0x7f0200c2;
    public static final int tab_circle_not_correct=0x7f0200c3;
    public static final int tab_selected_text_color=0x7f0200c4;
    public static final int tf_button_pressed=0x7f0200c5;
    public static final int tf_button_unpressed=0x7f0200c6;
    public static final int thumb_placeholder=0x7f0200c7;
    public static final int unselected_circle=0x7f0200c8;
    /**
     * The last declared entry holds 0x7f0200c9, one below the 0x7f0200ca held by
     * notification_template_icon_bg. So every low half from 0x00 to 0xca is used exactly once, and
     * any new distinct value has to lie outside that range.
     */
    public static final int unselected_curriculum_item=0x7f0200c9;
}
