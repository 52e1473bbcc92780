/*
 * Holds 115 named int constants whose values all share the high half 0x7f04. Their low halves
 * cover 0x0000 to 0x0072 once each, so every name has its own number. The first 26 declarations
 * follow neither numeric nor alphabetical order. From abc_expanded_menu_layout on, the names are
 * sorted and the values ascend, skipping only the numbers already taken by those first 26. Each
 * value is a compile-time constant copied into the code that uses it, so those users must be
 * recompiled after any change here.
 */
package com.eldario.ftcstudent;

/**
 * The class is final and holds only static fields, so callers read it through the class name.
 * Field order does not affect any value, because each one is fixed by its own literal.
 */
public final class LayoutRes {
    /**
     * The unordered block starts here. item_ordering_option is declared first but holds
     * 0x7f04004b, while the smallest value, 0x7f040000, belongs to abc_action_bar_title_item
     * further down.
     */
    public static final int item_ordering_option=0x7f04004b;
    public static final int design_navigation_item=0x7f040025;
    public static final int abc_alert_dialog_material=0x7f040009;
    public static final int item_flipped_tab=0x7f040043;
    public static final int abc_select_dialog_material=0x7f040017;
    public static final int select_dialog_singlechoice_material=0x7f04006b;
    public static final int notification_media_cancel_action=0x7f040062;
    public static final int abc_screen_toolbar=0x7f040014;
    public static final int abc_activity_chooser_view=0x7f040007;
    public static final int abc_action_bar_view_list_nav_layout=0x7f040002;
    public static final int item_sorting_tab_right=0x7f040052;
    public static final int abc_action_bar_title_item=0x7f040000;
    public static final int abc_action_bar_up_container=0x7f040001;
    public static final int abc_action_menu_item_layout=0x7f040003;
    public static final int item_spinner_dropdown=0x7f040055;
    public static final int abc_popup_menu_item_layout=0x7f040010;
    public static final int abc_search_view=0x7f040016;
    public static final int support_simple_spinner_dropdown_item=0x7f04006c;
    public static final int notification_template_part_time=0x7f040068;
    public static final int item_sorting_tab_left=0x7f040051;
    public static final int abc_dialog_title_material=0x7f04000a;
    public static final int abc_action_menu_layout=0x7f040004;
    public static final int select_dialog_multichoice_material=0x7f04006a;
    public static final int abc_action_mode_bar=0x7f040005;
    public static final int abc_action_mode_close_item_material=0x7f040006;
    public static final int abc_activity_chooser_view_list_item=0x7f040008;
    /**
     * The sorted tail starts here at 0x7f04000b. Values 0x00 through 0x0a all belong to entries in
     * the block above, so none of them reappears below.
     */
    public static final int abc_expanded_menu_layout=0x7f04000b;
    public static final int abc_list_menu_item_checkbox=0x7f04000c;
    public static final int abc_list_menu_item_icon=0x7f04000d;
    public static final int abc_list_menu_item_layout=0x7f04000e;
    public static final int abc_list_menu_item_radio=0x7f04000f;
    /**
     * The step from 0x7f04000f to 0x7f040011 skips 0x10, which abc_popup_menu_item_layout in the
     * block above already holds.
     */
    public static final int abc_screen_content_include=0x7f040011;
    public static final int abc_screen_simple=0x7f040012;
    public static final int abc_screen_simple_overlay_action_mode=0x7f040013;
    public static final int abc_search_dropdown_item_icons_2line=0x7f040015;
    public static final int abc_simple_dropdown_hint=0x7f040018;
    public static final int activity_alertdialog=0x7f040019;
    public static final int activity_details=0x7f04001a;
    public static final int activity_dialog=0x7f04001b;
    public static final int activity_fullscreen_photosinlines_content=0x7f04001c;
    public static final int activity_fullscreen_videoinlines_content=0x7f04001d;
    public static final int activity_inventory_holder=0x7f04001e;
    public static final int activity_login=0x7f04001f;
    public static final int activity_search=0x7f040020;
    public static final int activity_view_report=0x7f040021;
    public static final int custom_ordering_tab=0x7f040022;
    public static final int custom_ordering_tab_focus=0x7f040023;
    public static final int custom_tab=0x7f040024;
    /**
     * This entry takes 0x26 because 0x25 belongs to design_navigation_item in the unordered block.
     * The design_ names therefore still sit on adjacent values, 0x25 through 0x29.
     */
    public static final int design_navigation_item_header=0x7f040026;
    public static final int design_navigation_item_separator=0x7f040027;
    public static final int design_navigation_item_subheader=0x7f040028;
    public static final int design_navigation_menu=0x7f040029;
    public static final int fragment_app_logo=0x7f04002a;
    public static final int fragment_completedquiz=0x7f04002b;
    public static final int fragment_curriculum=0x7f04002c;
    public static final int fragment_general_inline_content=0x7f04002d;
    public static final int fragment_input_credential=0x7f04002e;
    public static final int fragment_inventory_empty_group=0x7f04002f;
    public static final int fragment_inventory_multiple_group=0x7f040030;
    public static final int fragment_inventory_single_group=0x7f040031;
    public static final int fragment_inventory_waiting_group=0x7f040032;
    public static final int fragment_matching_question=0x7f040033;
    public static final int fragment_mc_question=0x7f040034;
    public static final int fragment_order_question=0x7f040035;
    public static final int fragment_photo_inline_content=0x7f040036;
    public static final int fragment_question=0x7f040037;
    public static final int fragment_quiz=0x7f040038;
    public static final int fragment_search_initial=0x7f040039;
    public static final int fragment_search_noresult_group=0x7f04003a;
    public static final int fragment_search_result=0x7f04003b;
    public static final int fragment_soundtrack_inline_content=0x7f04003c;
    public static final int fragment_startquiz=0x7f04003d;
    public static final int fragment_tf_question=0x7f04003e;
    public static final int fragment_video_inline_content=0x7f04003f;
    public static final int fragment_web_inline_content=0x7f040040;
    public static final int fragment_youtube_inline_content=0x7f040041;
    public static final int item_fib=0x7f040042;
    public static final int item_groupable_multiple=0x7f040044;
    public static final int item_groupable_single=0x7f040045;
    public static final int item_handbook_listitem=0x7f040046;
    public static final int item_matching_answer=0x7f040047;
    public static final int item_matching_answer_focusing=0x7f040048;
    public static final int item_mc_option=0x7f040049;
    public static final int item_media_controller=0x7f04004a;
    /**
     * In the same way, 0x4b is skipped between item_media_controller (0x4a) and this entry (0x4c),
     * because item_ordering_option at the top of the class holds it.
     */
    public static final int item_photo_fullscreen_content=0x7f04004c;
    public static final int item_photo_inline_content=0x7f04004d;
    public static final int item_reportresult=0x7f04004e;
    public static final int item_searchresult=0x7f04004f;
    public static final int item_section=0x7f040050;
    public static final int item_sortingview=0x7f040053;
    public static final int item_spinner_display=0x7f040054;
    public static final int item_subtopic_handbook=0x7f040056;
    public static final int item_subtopic_inventory=0x7f040057;
    public static final int item_subtopic_inventory_header=0x7f040058;
    public static final int item_subtopic_inventory_personal=0x7f040059;
    public static final int item_subtopic_inventory_school=0x7f04005a;
    public static final int item_subtopic_quiz=0x7f04005b;
    public static final int item_subtopic_search=0x7f04005c;
    public static final int item_subtopic_search_header=0x7f04005d;
    public static final int item_user=0x7f04005e;
    public static final int layout_snackbar=0x7f04005f;
    public static final int layout_snackbar_include=0x7f040060;
    public static final int notification_media_action=0x7f040061;
    public static final int notification_template_big_media=0x7f040063;
    public static final int notification_template_big_media_narrow=0x7f040064;
    public static final int notification_template_lines=0x7f040065;
    public static final int notification_template_media=0x7f040066;
    public static final int notification_template_part_chronometer=0x7f040067;
    public static final int select_dialog_item_material=0x7f040069;
    /**
     * The step from 0x69 to 0x6d leaves out 0x6a, 0x6b and 0x6c. Those values are held above by
     * select_dialog_multichoice_material, select_dialog_singlechoice_material and
     * support_simple_spinner_dropdown_item.
     */
    public static final int view_dummy_quiz=0x7f04006d;
    public static final int view_flipped_tab=0x7f04006e;
    public static final int view_inventory_filterview=0x7f04006f;
    public static final int view_report_filterview=0x7f040070;
    public static final int view_reportlist=0x7f040071;
    /**
     * The last entry holds the largest value, 0x7f040072. With 115 names spread over 0x00 to 0x72
     * inclusive, no number below it is left unused.
     */
    public static final int view_videocontrols=0x7f040072;
}
