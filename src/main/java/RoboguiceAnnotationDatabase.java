import com.google.inject.AnnotationDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import roboguice.fragment.FragmentUtil;

/*
     Lists the annotated classes, fields and bindable types that RoboGuice
     injects, so they need not be found by reflection at runtime.
*/
public class RoboguiceAnnotationDatabase extends AnnotationDatabase {

    /**
     * Records which classes have an Inject-annotated constructor. It writes into forInjection in
     * place: annotation name, then class name, then a set of constructor signatures. It makes
     * three puts, one per class, each holding a single signature.
     */
    @Override
    public void fillAnnotationClassesAndConstructors(HashMap<String, Map<String, Set<String>>> forInjection) {

        // Fetch the existing map for this annotation instead of always creating one. Entries other
        // code has already stored under the same key are kept, and a new map is made only when the
        // key is absent.
        Map<String,Set<String>> store = forInjection.get("com.google.inject.Inject");
        if( store == null ) {
            store = new HashMap<String,Set<String>>();
            forInjection.put("com.google.inject.Inject", store);
        }
        {
            // Each class gets its own brace block, so the name injectionPoints can be declared
            // again for every class without a clash.
            Set<String> injectionPoints = new HashSet<String>();
            // "<init>" is the JVM name for a constructor, and the type after the colon is its
            // parameter. If the constructor's parameter list changes, this string must change with
            // it.
            injectionPoints.add("<init>:android.content.Context");
            // put replaces any set already stored for this class in the same store. So each class
            // must be written once per annotation store, with all of its entries in that one set.
            store.put("com.eldario.ftcstudent.controller.adapter.subtopic.SubtopicQueryBuilder",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("<init>:android.content.Context");
            store.put("com.eldario.ftcstudent.controller.adapter.report.ReportQueryBuilder",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("<init>:android.content.Context");
            store.put("com.eldario.ftcstudent.model.User",injectionPoints);

        }
    }

    /**
     * Records annotated fields as annotation name, then class name, then field names, written into
     * forInjection in place. The puts go 3 into InjectExtra, 22 into Inject and 64 into
     * InjectView. A class can appear under several annotations, each in its own store. Every store
     * is fetched or created before its puts, so this method never drops entries already stored
     * under these annotation keys.
     */
    @Override
    public void fillAnnotationClassesAndFieldsNames(HashMap<String, Map<String, Set<String>>> forInjection) {
        // Same get-or-create step as for Inject. The InjectExtra map is reused if the caller has
        // already put one there.
        Map<String,Set<String>> store = forInjection.get("roboguice.inject.InjectExtra");
        if( store == null ) {
            store = new HashMap<String,Set<String>>();
            forInjection.put("roboguice.inject.InjectExtra", store);
        }
        {
            Set<String> injectionPoints = new HashSet<String>();
            // Entries are field names and must match the declared fields exactly, case included.
            // After a field is renamed it is no longer listed here.
            injectionPoints.add("currentPosition");
            injectionPoints.add("mVideoPath");
            store.put("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.FullScreenVideoInlineContentActivity",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mSubtopic");
            store.put("com.eldario.ftcstudent.controller.page.quiz.DetailActivity",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("position");
            injectionPoints.add("mGellaryURLs");
            store.put("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.FullScreenPhotosInlineContentActivity",injectionPoints);

        }
        // From here on, store points at the Inject map. Any put below this line goes to Inject,
        // not InjectExtra, so an InjectExtra entry added later in the method must go above this
        // line.
        store = forInjection.get("com.google.inject.Inject");
        if( store == null ) {
            store = new HashMap<String,Set<String>>();
            forInjection.put("com.google.inject.Inject", store);
        }
        {
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mUser");
            injectionPoints.add("mReportQueryBuilder");
            store.put("com.eldario.ftcstudent.view.page.inventory.ReportFilterView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("user");
            store.put("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.SoundtrackInlineContentFrag",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("user");
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.AbsQuestionFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mUser");
            store.put("com.eldario.ftcstudent.view.page.inventory.FilterView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("user");
            store.put("com.eldario.ftcstudent.controller.network.AbsRequest",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("user");
            store.put("com.eldario.ftcstudent.controller.page.inventory.InventoryHolderHandbookDecor",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mUser");
            store.put("com.eldario.ftcstudent.view.page.search.SearchResultView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("user");
            store.put("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.PhotosInlineContentFrag",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("user");
            store.put("com.eldario.ftcstudent.controller.page.BaseSpiceActivity",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("user");
            store.put("com.eldario.ftcstudent.controller.network.RefreshTokenRequest",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("user");
            store.put("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.VideoInlineContentFrag",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("user");
            store.put("com.eldario.ftcstudent.controller.page.inventory.EmptyInvFrag",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("user");
            store.put("com.eldario.ftcstudent.view.binder.subtopic.AbsSubtopicInventoryItemView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("sharedPreferences");
            store.put("com.eldario.ftcstudent.controller.page.login.InputCredentialFrag",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("user");
            store.put("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.GeneralInlineContentFrag",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("sharedPreferences");
            // User is also keyed under com.google.inject.Inject in
            // fillAnnotationClassesAndConstructors. If the caller passed the same outer map to
            // both methods, this put would replace the constructor entry, because both use the
            // same annotation key and class key.
            store.put("com.eldario.ftcstudent.model.User",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("user");
            store.put("com.eldario.ftcstudent.controller.page.login.AppLogoFrag",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("user");
            // This class is also keyed in the InjectExtra store above. Each annotation has its own
            // inner map, so this put does not replace that entry.
            store.put("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.FullScreenPhotosInlineContentActivity",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mUser");
            injectionPoints.add("mReportQueryBuilder");
            store.put("com.eldario.ftcstudent.controller.page.report.ViewReportActivity",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("sharedPreferences");
            store.put("com.eldario.ftcstudent.controller.network.RetrieveLatestSubtopicsRequest",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("sharedPreferences");
            injectionPoints.add("user");
            store.put("com.eldario.ftcstudent.controller.network.LoginUserRequest",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("sharedPreferences");
            injectionPoints.add("mSubtopicQueryBuilder");
            store.put("com.eldario.ftcstudent.controller.page.inventory.InventoryHolderActivity",injectionPoints);

        }
        // Third store switch. Everything below goes into the InjectView map, which is created only
        // if absent.
        store = forInjection.get("roboguice.inject.InjectView");
        if( store == null ) {
            store = new HashMap<String,Set<String>>();
            forInjection.put("roboguice.inject.InjectView", store);
        }
        {
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("tv_match_ans_text");
            injectionPoints.add("tv_match_ans");
            injectionPoints.add("iv_clear_ans");
            // Nested classes are keyed by their binary names, with '$' between the outer and inner
            // names, as Class.getName() reports them. A dotted form would not match those names.
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.MatchQueFragment$MatchingQuestionAdapter$MatchingAnsViewHolder",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("listView");
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.ReviewFibQueFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("tv_flippedtab_item");
            store.put("com.eldario.ftcstudent.view.page.inventory.sortingtabview.SortingTabItemViewRight",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("web_question");
            injectionPoints.add("tv_question_type");
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.AbsQuestionFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("overlay");
            injectionPoints.add("recyclerView");
            injectionPoints.add("ll_handbook_empty");
            injectionPoints.add("drawer_right");
            injectionPoints.add("userView");
            store.put("com.eldario.ftcstudent.controller.page.inventory.InventoryHolderHandbookDecor",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mTv_reportlist_subject");
            injectionPoints.add("mTv_reportlist_attempts");
            injectionPoints.add("mTv_reportlist_grade");
            injectionPoints.add("mTv_reportlist_subtopic");
            injectionPoints.add("mTv_reportlist_submitdate");
            injectionPoints.add("mTv_reportlist_score");
            store.put("com.eldario.ftcstudent.view.binder.report.SchoolReportResultItemView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mRv_singlegroupview_subtopic");
            injectionPoints.add("mTv_singlegroupview_subject");
            store.put("com.eldario.ftcstudent.view.page.inventory.groupableitemview.SingleGroupableItemView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("ll_item_option");
            injectionPoints.add("tv_option");
            injectionPoints.add("iv_btn_radio");
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.McQueFragment$McAdapter$McViewHolder",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("tv_match_ans_text");
            injectionPoints.add("tv_correct_match_ans");
            injectionPoints.add("tv_match_ans");
            injectionPoints.add("iv_clear_ans");
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.ReviewMatchQueFragment$MatchingCorrectAnsAdapter$MatchingCorrectAnsViewHolder",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("iv_scroll_indicator");
            injectionPoints.add("listView");
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.McQueFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mIv_subtopic_expired");
            injectionPoints.add("mTv_subtopic_description");
            injectionPoints.add("mTv_subtopic_name");
            injectionPoints.add("mTv_subtopic_topic");
            injectionPoints.add("mIv_subtopic_thumbnail");
            store.put("com.eldario.ftcstudent.view.binder.subtopic.AbsSubtopicInventoryItemView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("tv_login");
            injectionPoints.add("et_username");
            injectionPoints.add("tv_forgotpassword");
            injectionPoints.add("et_password");
            store.put("com.eldario.ftcstudent.controller.page.login.InputCredentialFrag",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mTv_reportlist_subject");
            injectionPoints.add("mTv_reportlist_attempts");
            injectionPoints.add("mTv_reportlist_grade");
            injectionPoints.add("mTv_reportlist_subtopic");
            injectionPoints.add("mTv_reportlist_submitdate");
            injectionPoints.add("mTv_reportlist_score");
            store.put("com.eldario.ftcstudent.view.binder.report.MyReportResultItemView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mIv_user_student_icon");
            injectionPoints.add("mTv_user_view_report");
            injectionPoints.add("mTv_user_student_name");
            injectionPoints.add("mIv_user_logout");
            injectionPoints.add("mTv_user_school_name");
            store.put("com.eldario.ftcstudent.view.page.handbook.UserView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mTv_my_flipped");
            injectionPoints.add("mIv_flipped_shadow");
            injectionPoints.add("mTv_school_flipped");
            store.put("com.eldario.ftcstudent.view.page.inventory.flippedtabview.FlippedTabView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("fl_detail_container_multimedia");
            injectionPoints.add("mRl_blockarea");
            injectionPoints.add("mIv_close");
            injectionPoints.add("mRl_progress_details");
            store.put("com.eldario.ftcstudent.controller.page.quiz.DetailActivity",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("iv_true_correct_false");
            injectionPoints.add("iv_false_correct_false");
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.ReviewTfQueFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mLl_fullscreen_photoinline_indicator");
            injectionPoints.add("tv_page_no");
            injectionPoints.add("mVp_fullscreen_photoinline_content");
            store.put("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.FullScreenPhotosInlineContentActivity",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mFlipped_tab_view");
            injectionPoints.add("mLl_inventory_pulldescription");
            injectionPoints.add("mSrl_flipped");
            injectionPoints.add("mFv_filterview");
            store.put("com.eldario.ftcstudent.controller.page.inventory.InventoryHolderActivity",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("tv_score");
            injectionPoints.add("tv_fib_ans");
            injectionPoints.add("iv_isCorrect");
            injectionPoints.add("tv_noOfOption");
            injectionPoints.add("tv_correct_ans");
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.ReviewFibQueFragment$ReviewFibAdapter$FibViewHolder",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mTv_curriculum_subject");
            injectionPoints.add("mRv_curriculum_subtopic");
            injectionPoints.add("mTv_curriculum_topic");
            store.put("com.eldario.ftcstudent.controller.page.quiz.CurriculumFrag",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("tv_score");
            injectionPoints.add("tv_fib_ans");
            injectionPoints.add("tv_noOfOption");
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.FibQueFragment$FibAdapter$FibViewHolder",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mLl_report_period");
            injectionPoints.add("mSp_report_grade");
            injectionPoints.add("mSp_report_subject");
            injectionPoints.add("mLl_report_grade");
            injectionPoints.add("mSp_report_schooreport");
            injectionPoints.add("mLl_report_subject");
            store.put("com.eldario.ftcstudent.view.page.inventory.ReportFilterView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("tv_no_of_order_ans");
            injectionPoints.add("ll_list_item");
            injectionPoints.add("tv_order_ans_text");
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.MatchQueFragment$MatchingQueAdapter$MatchingQueViewHolder",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mFl_soundtrack_inline_content_controller_anchor");
            injectionPoints.add("mV_audio_icon");
            injectionPoints.add("mVv_soundtrack_inline_content");
            store.put("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.SoundtrackInlineContentFrag",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("tv_ans");
            injectionPoints.add("iv_right_arrow");
            injectionPoints.add("iv_clear_ans");
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.OrderQueFragment$OrderGridAdapter$OrderGridViewHolder",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mSv_item_subtopic_inventory_header");
            injectionPoints.add("tv_item_subtopic_inventory_header");
            store.put("com.eldario.ftcstudent.view.binder.subtopic.SubtopicInventoryHeaderView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mRv_multiplegroupview_subtopic");
            injectionPoints.add("mTv_multiplegroupview_more");
            injectionPoints.add("mTv_multiplegroupview_subject");
            store.put("com.eldario.ftcstudent.view.page.inventory.groupableitemview.MultipleGroupableItemView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("ll_true");
            injectionPoints.add("ll_false");
            injectionPoints.add("iv_true_btn_radio");
            injectionPoints.add("iv_false_btn_radio");
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.TfQueFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("tv_OrderOption");
            injectionPoints.add("ll_list_item");
            injectionPoints.add("tv_no_Of_OrderOption");
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.OrderQueFragment$OrderAnswerAdapter$OrderViewHolder",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mRv_multiplegroup_flipped");
            store.put("com.eldario.ftcstudent.controller.page.inventory.MultipleGroupInvFrag",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mTv_reportlist_subject");
            injectionPoints.add("mTv_reportlist_attempts");
            injectionPoints.add("mTv_reportlist_grade");
            injectionPoints.add("mTv_reportlist_subtopic");
            injectionPoints.add("mTv_reportlist_submitdate");
            injectionPoints.add("mTv_reportlist_score");
            store.put("com.eldario.ftcstudent.view.binder.report.AbsReportResultItemView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mRv_search_subtopic");
            store.put("com.eldario.ftcstudent.controller.page.search.SearchResultFrag",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mIv_search_clear");
            injectionPoints.add("mEt_search");
            injectionPoints.add("mSrv_search");
            injectionPoints.add("mIv_search_back");
            store.put("com.eldario.ftcstudent.controller.page.search.SearchActivity",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mWb_generate_inline_content");
            store.put("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.WebInlineContentFrag",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("tv_ans");
            injectionPoints.add("iv_right_arrow");
            injectionPoints.add("tv_correct_order_ans");
            injectionPoints.add("iv_clear_ans");
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.ReviewOrderQueFragment$ReviewOrderGridAdapter$OrderGridViewHolder",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("listView_answer");
            injectionPoints.add("iv_answer_scroll_indicator");
            injectionPoints.add("gridView");
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.OrderQueFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("iv_question_scroll_indicator");
            injectionPoints.add("listView_question");
            injectionPoints.add("listView_answer");
            injectionPoints.add("iv_answer_scroll_indicator");
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.MatchQueFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mVp_photo_inline_content");
            injectionPoints.add("mLl_photo_indicator");
            store.put("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.PhotosInlineContentFrag",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mRv_emptygroup_flipped");
            store.put("com.eldario.ftcstudent.controller.page.inventory.EmptyInvFrag",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("tv_flippedtab_item");
            store.put("com.eldario.ftcstudent.view.page.inventory.flippedtabview.FlippedTabItemView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("tv_OrderOption");
            injectionPoints.add("ll_list_item");
            injectionPoints.add("tv_no_Of_OrderOption");
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.ReviewOrderQueFragment$OrderAdapter$OrderViewHolder",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("iv_scroll_indicator");
            injectionPoints.add("listView");
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.FibQueFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("tv_school_name");
            injectionPoints.add("iv_school_logo");
            injectionPoints.add("rl_progress_login");
            injectionPoints.add("mLl_login_loading");
            store.put("com.eldario.ftcstudent.controller.page.login.LoginActivity",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mStv_sortingview");
            injectionPoints.add("mTv_sortingview_title");
            store.put("com.eldario.ftcstudent.view.page.inventory.SortingView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mLl_general_inline_content");
            injectionPoints.add("mIv_general_inline_background");
            injectionPoints.add("mRl_generalinline_progress");
            store.put("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.GeneralInlineContentFrag",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("controller_container");
            injectionPoints.add("mVideoViewOverlay");
            injectionPoints.add("mVideoView");
            store.put("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.FullScreenVideoInlineContentActivity",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mPb_app_logo");
            store.put("com.eldario.ftcstudent.controller.page.login.AppLogoFrag",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mIv_viewreport_return");
            injectionPoints.add("mRfv_viewreport");
            injectionPoints.add("mRl_progress_viewreport");
            injectionPoints.add("mFtv_viewreport");
            injectionPoints.add("mRlv_viewreport");
            injectionPoints.add("mLl_viewreport_noresult");
            store.put("com.eldario.ftcstudent.controller.page.report.ViewReportActivity",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("ll_item_option");
            injectionPoints.add("tv_option");
            injectionPoints.add("iv_btn_radio");
            injectionPoints.add("iv_ex_correct");
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.ReviewMcQueFragment$McAnsAdapter$McViewHolder",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mT_item_subtopic_inventory_search_header");
            store.put("com.eldario.ftcstudent.view.page.search.SearchHeaderView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mTv_subtopic_quiz_curriculum_name");
            injectionPoints.add("mLl_subtopic_quiz_item_background");
            injectionPoints.add("mIv_subtopic_quiz_curriculum_progressdown");
            injectionPoints.add("mV_subtopic_quiz_curriculum_selected");
            injectionPoints.add("mIv_subtopic_quiz_curriculum_progress");
            injectionPoints.add("mIv_subtopic_quiz_curriculum_progressup");
            store.put("com.eldario.ftcstudent.view.binder.subtopic.SubtopicQuizItemView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mIv_search");
            injectionPoints.add("sp_subject");
            injectionPoints.add("ll_grade");
            injectionPoints.add("ll_subject");
            injectionPoints.add("sp_schoolyear");
            injectionPoints.add("ll_status");
            injectionPoints.add("sp_grade");
            injectionPoints.add("sp_status");
            injectionPoints.add("ll_schoolyear");
            store.put("com.eldario.ftcstudent.view.page.inventory.FilterView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mSp_search_grade");
            injectionPoints.add("mTv_searchresult");
            injectionPoints.add("mSp_search_schoolyear");
            injectionPoints.add("mLl_search_schoolyear");
            injectionPoints.add("mLl_search_grade");
            store.put("com.eldario.ftcstudent.view.page.search.SearchResultView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("tv_no_of_order_ans");
            injectionPoints.add("ll_list_item");
            injectionPoints.add("tv_order_ans_text");
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.ReviewMatchQueFragment$MatchingQueAdapter$MatchingQueViewHolder",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mIv_videoinline_thumbnail");
            injectionPoints.add("mRl_videoinline_thumbnail");
            injectionPoints.add("mIv_videoinline_thumbnail_play");
            injectionPoints.add("mPb_videoinline_thumbnail");
            injectionPoints.add("mFvl_videoinline_content");
            store.put("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.VideoInlineContentFrag",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mIv_item_handbook_completed");
            injectionPoints.add("mTv_item_handbook_date");
            injectionPoints.add("mTv_item_handbook_topic");
            injectionPoints.add("mLl_item_handbook_date");
            injectionPoints.add("mTv_item_handbook_month");
            injectionPoints.add("mTv_item_handbook_subtopic");
            store.put("com.eldario.ftcstudent.view.page.handbook.HandbookItemView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("tv_flippedtab_item");
            store.put("com.eldario.ftcstudent.view.page.inventory.sortingtabview.SortingTabItemViewLeft",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mRv_singlegroup_subtopic");
            store.put("com.eldario.ftcstudent.controller.page.inventory.SingleGroupInvFrag",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mTv_startquiz_timelimited");
            injectionPoints.add("mBtn_startquiz");
            injectionPoints.add("mTv_startquiz_title");
            store.put("com.eldario.ftcstudent.controller.page.quiz.quizfrag.StartQuizFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("btn_left");
            injectionPoints.add("mLl_subtopic_quiz_timer");
            injectionPoints.add("btn_right");
            injectionPoints.add("tabLayout");
            injectionPoints.add("viewpager");
            injectionPoints.add("tv_submit");
            injectionPoints.add("mTv_no_time_limited");
            injectionPoints.add("mCv_subtopic_quiz_timer");
            store.put("com.eldario.ftcstudent.controller.page.quiz.quizfrag.AbsShowQuizFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("tv_retry");
            injectionPoints.add("tv_score");
            injectionPoints.add("tv_review_ans");
            injectionPoints.add("ll_score");
            injectionPoints.add("tv_totalscore");
            store.put("com.eldario.ftcstudent.controller.page.quiz.quizfrag.CompletedQuizFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mRv_reportlist");
            injectionPoints.add("mTv_reportlist_title");
            injectionPoints.add("mIv_reportlist_next");
            injectionPoints.add("mTv_reportlist_school");
            injectionPoints.add("mLl_reportlist_personal");
            injectionPoints.add("mIv_reportlist_previous");
            store.put("com.eldario.ftcstudent.view.page.report.ReportListView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mBtn_startquiz");
            store.put("com.eldario.ftcstudent.controller.page.quiz.quizfrag.TranQuizFragment",injectionPoints);

        }
    }

    /**
     * No annotated methods are listed, so this leaves forInjection unchanged.
     */
    @Override
    public void fillAnnotationClassesAndMethods(HashMap<String, Map<String, Set<String>>> forInjection) {

    }

    /**
     * Adds the type names of the bindable classes to classSet in place. Because classSet is a
     * HashSet, adding a name that is already present has no effect, and the order of the calls
     * does not matter.
     */
    @Override
    public void fillBindableClasses(HashSet<String> classSet) {
        classSet.add("android.content.Context");
        classSet.add("android.widget.ImageButton");
        classSet.add("android.widget.LinearLayout");
        classSet.add("android.widget.GridView");
        classSet.add("android.widget.ProgressBar");
        classSet.add("android.widget.ImageView");
        classSet.add("android.widget.FrameLayout");
        classSet.add("android.support.v4.view.ViewPager");
        classSet.add("com.eldario.ftcstudent.view.page.inventory.SortingTabView");
        classSet.add("INT");
        classSet.add("android.support.design.widget.TabLayout");
        classSet.add("com.eldario.ftcstudent.view.page.handbook.UserView");
        classSet.add("com.eldario.ftcstudent.view.page.inventory.SortingView");
        classSet.add("android.view.View");
        classSet.add("com.eldario.ftcstudent.view.page.inventory.flippedtabview.FlippedTabView");
        classSet.add("com.eldario.ftcstudent.model.User");
        classSet.add("java.lang.String");
        classSet.add("android.webkit.WebView");
        classSet.add("android.widget.VideoView");
        classSet.add("android.support.v4.widget.SwipeRefreshLayout");
        classSet.add("com.eldario.ftcstudent.view.page.quiz.OneWayViewPager");
        classSet.add("com.github.rtoshiro.view.video.FullscreenVideoLayout");
        classSet.add("com.eldario.ftcstudent.view.page.inventory.ReportFilterView");
        classSet.add("com.eldario.ftcstudent.model.Subtopic");
        classSet.add("com.eldario.ftcstudent.view.page.inventory.FilterView");
        classSet.add("com.eldario.ftcstudent.view.page.search.SearchResultView");
        classSet.add("com.eldario.ftcstudent.view.page.handbook.MultiDirectionSlidingDrawer");
        classSet.add("android.widget.Spinner");
        classSet.add("com.eldario.ftcstudent.controller.adapter.subtopic.SubtopicQueryBuilder");
        classSet.add("android.support.v7.widget.RecyclerView");
        classSet.add("java.util.List");
        classSet.add("android.widget.TextView");
        classSet.add("android.content.SharedPreferences");
        classSet.add("com.eldario.ftcstudent.view.page.quiz.CountdownView");
        classSet.add("com.eldario.ftcstudent.controller.adapter.report.ReportQueryBuilder");
        classSet.add("android.widget.RelativeLayout");
        classSet.add("android.widget.ListView");
        classSet.add("com.eldario.ftcstudent.view.page.report.ReportListView");
        classSet.add("android.widget.EditText");
        classSet.add("com.eldario.ftcstudent.view.page.quiz.SwipeControlViewPager");

        // The two FragmentManager types are listed only when the matching FragmentUtil flag is
        // true. The result therefore also depends on those flags at the moment of the call, not
        // only on the fixed names above.
        if (FragmentUtil.hasNative)
            classSet.add("android.app.FragmentManager");
        if (FragmentUtil.hasSupport)
            classSet.add("android.support.v4.app.FragmentManager");
    }

    /**
     * Lists every class that has at least one injection point: each class keyed in the constructor
     * map or in any of the three field stores above, 72 names in all. Keep this list in step with
     * those keys when a class gains its first injection point or loses its last one.
     */
    @Override
    public void fillClassesContainingInjectionPointSet(HashSet<String> classes) {
        // Nested classes use the same '$' binary names as the keys in the field stores, so the two
        // lists match string for string.
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.MatchQueFragment$MatchingQuestionAdapter$MatchingAnsViewHolder");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.ReviewFibQueFragment");
        classes.add("com.eldario.ftcstudent.view.page.inventory.sortingtabview.SortingTabItemViewRight");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.AbsQuestionFragment");
        classes.add("com.eldario.ftcstudent.controller.page.inventory.InventoryHolderHandbookDecor");
        classes.add("com.eldario.ftcstudent.view.binder.report.SchoolReportResultItemView");
        classes.add("com.eldario.ftcstudent.view.page.inventory.groupableitemview.SingleGroupableItemView");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.McQueFragment$McAdapter$McViewHolder");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.ReviewMatchQueFragment$MatchingCorrectAnsAdapter$MatchingCorrectAnsViewHolder");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.McQueFragment");
        classes.add("com.eldario.ftcstudent.view.binder.subtopic.AbsSubtopicInventoryItemView");
        classes.add("com.eldario.ftcstudent.controller.page.login.InputCredentialFrag");
        classes.add("com.eldario.ftcstudent.view.binder.report.MyReportResultItemView");
        classes.add("com.eldario.ftcstudent.view.page.handbook.UserView");
        classes.add("com.eldario.ftcstudent.view.page.inventory.flippedtabview.FlippedTabView");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.DetailActivity");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.ReviewTfQueFragment");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.FullScreenPhotosInlineContentActivity");
        classes.add("com.eldario.ftcstudent.controller.page.inventory.InventoryHolderActivity");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.ReviewFibQueFragment$ReviewFibAdapter$FibViewHolder");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.CurriculumFrag");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.FibQueFragment$FibAdapter$FibViewHolder");
        classes.add("com.eldario.ftcstudent.view.page.inventory.ReportFilterView");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.MatchQueFragment$MatchingQueAdapter$MatchingQueViewHolder");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.SoundtrackInlineContentFrag");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.OrderQueFragment$OrderGridAdapter$OrderGridViewHolder");
        classes.add("com.eldario.ftcstudent.view.binder.subtopic.SubtopicInventoryHeaderView");
        classes.add("com.eldario.ftcstudent.view.page.inventory.groupableitemview.MultipleGroupableItemView");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.TfQueFragment");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.OrderQueFragment$OrderAnswerAdapter$OrderViewHolder");
        classes.add("com.eldario.ftcstudent.controller.page.inventory.MultipleGroupInvFrag");
        classes.add("com.eldario.ftcstudent.view.binder.report.AbsReportResultItemView");
        classes.add("com.eldario.ftcstudent.controller.page.search.SearchResultFrag");
        // This class has only an Inject field entry, but it still needs its own line here.
        classes.add("com.eldario.ftcstudent.controller.network.RetrieveLatestSubtopicsRequest");
        classes.add("com.eldario.ftcstudent.controller.page.search.SearchActivity");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.WebInlineContentFrag");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.ReviewOrderQueFragment$ReviewOrderGridAdapter$OrderGridViewHolder");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.OrderQueFragment");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.MatchQueFragment");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.PhotosInlineContentFrag");
        classes.add("com.eldario.ftcstudent.controller.page.BaseSpiceActivity");
        classes.add("com.eldario.ftcstudent.controller.page.inventory.EmptyInvFrag");
        classes.add("com.eldario.ftcstudent.view.page.inventory.flippedtabview.FlippedTabItemView");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.ReviewOrderQueFragment$OrderAdapter$OrderViewHolder");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.FibQueFragment");
        classes.add("com.eldario.ftcstudent.controller.page.login.LoginActivity");
        classes.add("com.eldario.ftcstudent.view.page.inventory.SortingView");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.GeneralInlineContentFrag");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.FullScreenVideoInlineContentActivity");
        // User is listed once here, although it has both a constructor entry and field entries.
        classes.add("com.eldario.ftcstudent.model.User");
        classes.add("com.eldario.ftcstudent.controller.page.login.AppLogoFrag");
        classes.add("com.eldario.ftcstudent.controller.page.report.ViewReportActivity");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.ReviewMcQueFragment$McAnsAdapter$McViewHolder");
        classes.add("com.eldario.ftcstudent.view.page.search.SearchHeaderView");
        classes.add("com.eldario.ftcstudent.view.page.inventory.FilterView");
        classes.add("com.eldario.ftcstudent.view.binder.subtopic.SubtopicQuizItemView");
        classes.add("com.eldario.ftcstudent.controller.network.AbsRequest");
        classes.add("com.eldario.ftcstudent.view.page.search.SearchResultView");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.ReviewMatchQueFragment$MatchingQueAdapter$MatchingQueViewHolder");
        classes.add("com.eldario.ftcstudent.controller.network.RefreshTokenRequest");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.VideoInlineContentFrag");
        classes.add("com.eldario.ftcstudent.view.page.handbook.HandbookItemView");
        classes.add("com.eldario.ftcstudent.controller.adapter.subtopic.SubtopicQueryBuilder");
        classes.add("com.eldario.ftcstudent.view.page.inventory.sortingtabview.SortingTabItemViewLeft");
        classes.add("com.eldario.ftcstudent.controller.page.inventory.SingleGroupInvFrag");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.quizfrag.StartQuizFragment");
        classes.add("com.eldario.ftcstudent.controller.adapter.report.ReportQueryBuilder");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.quizfrag.AbsShowQuizFragment");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.quizfrag.CompletedQuizFragment");
        classes.add("com.eldario.ftcstudent.view.page.report.ReportListView");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.quizfrag.TranQuizFragment");
        classes.add("com.eldario.ftcstudent.controller.network.LoginUserRequest");

    }

}
