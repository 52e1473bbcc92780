/*
 * Holds one flat table of named int constants in a single class, so other code can refer to each
 * id by name instead of by its number. Nothing here is computed: every field is a static final int
 * with a literal value, which Java treats as a compile-time constant and copies into each class
 * that reads it. So changing a value here without recompiling every user leaves those classes
 * holding the old number.
 */
package com.eldario.ftcstudent;

/**
 * Declared final so it cannot be subclassed; it has no methods and no instance state, and is only
 * read through static access such as StringIds.login.
 */
public final class StringIds {
    /**
     * The abc_ fields are not one numeric run: most of them take the lowest values from 2131099648
     * upward, while the two _format entries, abc_search_hint and abc_toolbar_collapse_description
     * sit in a higher block starting at 2131099764.
     */
    public static final int abc_action_bar_home_description = 2131099648;
    /**
     * Together with the next field this starts the higher block, 2131099764 to 2131099779, whose
     * entries are interleaved by name among the lower ones.
     */
    public static final int abc_action_bar_home_description_format = 2131099764;
    public static final int abc_action_bar_home_subtitle_description_format = 2131099765;
    public static final int abc_action_bar_up_description = 2131099649;
    public static final int abc_action_menu_overflow_description = 2131099650;
    public static final int abc_action_mode_done = 2131099651;
    public static final int abc_activity_chooser_view_see_all = 2131099652;
    public static final int abc_activitychooserview_choose_application = 2131099653;
    public static final int abc_search_hint = 2131099766;
    public static final int abc_searchview_description_clear = 2131099654;
    public static final int abc_searchview_description_query = 2131099655;
    public static final int abc_searchview_description_search = 2131099656;
    public static final int abc_searchview_description_submit = 2131099657;
    public static final int abc_searchview_description_voice = 2131099658;
    public static final int abc_shareactionprovider_share_with = 2131099659;
    public static final int abc_shareactionprovider_share_with_application = 2131099660;
    public static final int abc_toolbar_collapse_description = 2131099767;
    /**
     * From here the lower block continues in name order, each field one above the previous low
     * value, e.g. action_settings 2131099661 follows
     * abc_shareactionprovider_share_with_application 2131099660.
     */
    public static final int action_settings = 2131099661;
    public static final int all = 2131099662;
    public static final int all_grades = 2131099663;
    public static final int all_months = 2131099664;
    public static final int all_subjects = 2131099665;
    public static final int app_name = 2131099666;
    /**
     * This one belongs to the higher block (2131099768) even though its name places it among the
     * lower ids.
     */
    public static final int appbar_scrolling_view_behavior = 2131099768;
    public static final int are_you_sure_to_leave = 2131099667;
    public static final int are_you_sure_want_to_logout = 2131099668;
    public static final int attempts = 2131099669;
    public static final int cancel = 2131099670;
    public static final int check_answer = 2131099671;
    public static final int clear = 2131099672;
    public static final int confirm = 2131099673;
    public static final int confirm_submit_dialog_msg = 2131099674;
    public static final int confirm_submit_dialog_title = 2131099675;
    public static final int course_sequence = 2131099676;
    public static final int date_and_time_not_correct = 2131099677;
    public static final int day = 2131099678;
    /**
     * Higher-block value 2131099769, directly followed in that block by the
     * library_roundedimageview_ group.
     */
    public static final int define_roundedimageview = 2131099769;
    public static final int description = 2131099679;
    public static final int done = 2131099680;
    public static final int due_date = 2131099681;
    /**
     * The _chi and _eng variants are separate fields with distinct values, 2131099682 and
     * 2131099683, so a caller picks one of two ids rather than one id with a variant.
     */
    public static final int duedate_on_chi = 2131099682;
    public static final int duedate_on_eng = 2131099683;
    public static final int email_address_hint = 2131099684;
    public static final int empty_result = 2131099685;
    public static final int featured = 2131099686;
    public static final int fib_answer_hint = 2131099687;
    public static final int fib_dialog_title = 2131099688;
    public static final int finished_confirm_submit_dialog_msg = 2131099689;
    public static final int flipped = 2131099690;
    public static final int forgot_password = 2131099691;
    public static final int forgot_password_description = 2131099692;
    public static final int grade = 2131099693;
    public static final int handbook_empty = 2131099694;
    public static final int hello_blank_fragment = 2131099695;
    public static final int hello_world = 2131099696;
    public static final int late = 2131099697;
    public static final int leave = 2131099698;
    /**
     * The nine library_roundedimageview_ fields take consecutive values 2131099770 through
     * 2131099778 in the higher block.
     */
    public static final int library_roundedimageview_author = 2131099770;
    public static final int library_roundedimageview_authorWebsite = 2131099771;
    public static final int library_roundedimageview_isOpenSource = 2131099772;
    public static final int library_roundedimageview_libraryDescription = 2131099773;
    public static final int library_roundedimageview_libraryName = 2131099774;
    public static final int library_roundedimageview_libraryVersion = 2131099775;
    public static final int library_roundedimageview_libraryWebsite = 2131099776;
    public static final int library_roundedimageview_licenseId = 2131099777;
    public static final int library_roundedimageview_repositoryLink = 2131099778;
    public static final int loading = 2131099699;
    public static final int login = 2131099700;
    public static final int login_fail = 2131099701;
    public static final int my_flipped = 2131099702;
    public static final int no_due = 2131099703;
    public static final int no_due_date = 2131099704;
    public static final int no_limit = 2131099705;
    public static final int no_network_msg = 2131099706;
    public static final int no_result = 2131099707;
    public static final int no_results_found = 2131099708;
    public static final int open_link = 2131099709;
    public static final int password_hint = 2131099710;
    public static final int please_enter_keyword = 2131099711;
    public static final int powered_by = 2131099712;
    public static final int pull_down_to_refresh = 2131099713;
    public static final int question_score = 2131099714;
    public static final int quit = 2131099715;
    public static final int quiz_are_you_sure_to_leave = 2131099716;
    public static final int quiz_description = 2131099717;
    public static final int redirect_to_setting = 2131099718;
    public static final int report = 2131099719;
    public static final int result = 2131099720;
    public static final int retry = 2131099721;
    public static final int retry_dialog_msg = 2131099722;
    public static final int retry_dialog_title = 2131099723;
    public static final int schoolYear = 2131099724;
    public static final int school_flipped = 2131099725;
    public static final int score = 2131099726;
    public static final int search = 2131099727;
    public static final int search_description = 2131099728;
    public static final int start = 2131099729;
    public static final int status = 2131099730;
    /**
     * 2131099779 is the largest value in this class and ends the higher block.
     */
    public static final int status_bar_notification_info_overflow = 2131099779;
    public static final int subject = 2131099731;
    public static final int submit = 2131099732;
    /**
     * Like the due-date pair above, submitted_on_chi and submitted_on_eng are two ids, 2131099733
     * and 2131099734.
     */
    public static final int submitted_on_chi = 2131099733;
    public static final int submitted_on_eng = 2131099734;
    public static final int subtopic_has_been_removed = 2131099735;
    /**
     * tf_false holds the smaller value, 2131099736, and tf_true the next one, 2131099737; code
     * should select them by name rather than by an offset.
     */
    public static final int tf_false = 2131099736;
    public static final int tf_true = 2131099737;
    public static final int time_left = 2131099738;
    public static final int time_limit = 2131099739;
    public static final int times_up = 2131099740;
    public static final int title = 2131099741;
    /**
     * title_1 to title_5 run 2131099742 to 2131099746, so title_n currently equals title_1 + n -
     * 1; any code relying on that arithmetic breaks if these values are ever regenerated in
     * another order.
     */
    public static final int title_1 = 2131099742;
    public static final int title_2 = 2131099743;
    public static final int title_3 = 2131099744;
    public static final int title_4 = 2131099745;
    public static final int title_5 = 2131099746;
    public static final int title_activity_detail = 2131099747;
    public static final int title_activity_dialog = 2131099748;
    public static final int title_activity_fullscreen_photos_inline_content = 2131099749;
    public static final int title_activity_fullscreen_video_inline_content = 2131099750;
    public static final int title_activity_search = 2131099751;
    public static final int title_activity_view_report = 2131099752;
    public static final int title_correct_ans = 2131099753;
    public static final int today = 2131099754;
    public static final int todo = 2131099755;
    public static final int topic = 2131099756;
    public static final int total_scroe = 2131099757;
    public static final int try_again = 2131099758;
    public static final int upcoming = 2131099759;
    public static final int view_all = 2131099760;
    public static final int year = 2131099761;
    public static final int you_have_finished_this_chapter = 2131099762;
    /**
     * your_score, at 2131099763, is the last and highest value of the lower block.
     */
    public static final int your_score = 2131099763;
}
