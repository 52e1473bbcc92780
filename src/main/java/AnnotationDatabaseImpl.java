/*
 * Supplies fixed lookup tables to the RoboGuice AnnotationDatabase base class, so injection
 * targets are listed here instead of being found by scanning classes. Each fill method receives a
 * caller-owned collection and writes into it in place. None of them returns anything or keeps
 * state of its own. The two map-filling methods key first by annotation type name, then by class
 * name, then by a set of member entries. Within an annotation's map they reuse that map rather
 * than replace it, but each class's set is overwritten whenever that class is put again. The only
 * outside input is the pair of FragmentUtil flags read in fillBindableClasses. The others always
 * produce the same contents, so the methods can be called in any order.
 */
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
public class AnnotationDatabaseImpl extends AnnotationDatabase {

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
        // The lookup above throws NullPointerException if forInjection itself is null, so callers
        // must pass a real map. On a fresh map this branch always runs, because the Inject key
        // cannot exist yet.
        if( store == null ) {
            store = new HashMap<String,Set<String>>();
            // The new map is registered before anything is put into it. Because store and the
            // value in forInjection are the same object, the puts below show up in forInjection
            // without a second put. If the map were filled first and put last, the result would be
            // the same, but an exception partway through would leave nothing registered.
            forInjection.put("com.google.inject.Inject", store);
        }
        {
            // Each class gets its own brace block, so the name injectionPoints can be declared
            // again for every class without a clash.
            Set<String> injectionPoints = new HashSet<String>();
            // "<init>" is the JVM name for a constructor, and the type after the colon is its
            // parameter. If the constructor's parameter list changes, this string must change with
            // it.
            // put replaces any set already stored for this class in the same store. So each class
            // must be written once per annotation store, with all of its entries in that one set.
            injectionPoints.add("<init>:android.content.Context");
            // The outer key is the annotation name and this inner key is the fully qualified class
            // name. The value is the set built just above. If one map is passed to both this
            // method and fillAnnotationClassesAndFieldsNames, both write into the same Inject
            // store. None of the three constructor classes here has a field entry there, so
            // neither method replaces the other's sets.
            store.put("com.eldario.ftcstudent.controller.subtopic.SubtopicQueryBuilder",injectionPoints);

        }{
            // A fresh HashSet is made for every class. If one set were reused for several classes,
            // a later add would show up under every class that shares it.
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("<init>:android.content.Context");
            // This class is also added by name in fillBindableClasses and in
            // fillClassesContainingInjectionPointSet. Its only injection point in these tables is
            // this constructor entry.
            store.put("com.eldario.ftcstudent.controller.query.report.ReportQueryBuilder",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("<init>:android.content.Context");
            // This third class ends the method. The Inject store now holds exactly these three
            // keys plus whatever the caller stored there before, and each of the three has a
            // one-element set.
            store.put("com.eldario.ftcstudent.model.User",injectionPoints);

        }
    }

    /**
     * Records annotated fields as annotation name, then class name, then field names, written into
     * forInjection in place. The puts go 3 into InjectExtra, 19 into Inject and 61 into
     * InjectView. A class can appear under several annotations, each in its own store. Every store
     * is fetched or created before its puts, so this method never drops entries already stored
     * under these annotation keys.
     */
    @Override
    public void fillAnnotationClassesAndFieldsNames(HashMap<String, Map<String, Set<String>>> forInjection) {
        // Same get-or-create step as for Inject. The InjectExtra map is reused if the caller has
        // already put one there.
        Map<String,Set<String>> store = forInjection.get("roboguice.inject.InjectExtra");
        // As with the Inject key, a null forInjection fails on the get above. An existing
        // InjectExtra map from an earlier call is kept, and its unrelated class keys survive.
        if( store == null ) {
            store = new HashMap<String,Set<String>>();
            forInjection.put("roboguice.inject.InjectExtra", store);
        }
        {
            // Entries here name fields only, with no type or signature suffix. That differs from
            // the "<init>:type" form used for constructors.
            Set<String> injectionPoints = new HashSet<String>();
            // Entries are field names and must match the declared fields exactly, case included.
            injectionPoints.add("videoPath");
            injectionPoints.add("startPosition");
            // This class is keyed again in the InjectView store further down, with three view
            // fields. That entry sits in a different inner map, so this two-field set stays in
            // place.
            store.put("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.FullScreenVideoInlineContentActivity",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("subtopic");
            // DetailActivity gets one extra here and four view fields in the InjectView store,
            // eight lines apart in the class list only once. Its sets are independent, so changing
            // one does not touch the other.
            store.put("com.eldario.ftcstudent.controller.page.quiz.DetailActivity",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("initialPosition");
            injectionPoints.add("galleryUrls");
            // This class is the only one put into all three stores: two extras here, one Inject
            // field and three view fields below. That makes six field names spread over three
            // separate inner maps.
            store.put("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.FullScreenPhotosInlineContentActivity",injectionPoints);

        }
        // From here on, store points at the Inject map. Any put below this line goes to Inject,
        // not InjectExtra, so an InjectExtra entry added later in the method must go above this
        // line.
        store = forInjection.get("com.google.inject.Inject");
        // When the InjectExtra and Inject keys both already exist, both lookups simply return the
        // caller's maps. Nothing is cleared first, so stale class keys stored there earlier stay
        // unless a put below overwrites them.
        if( store == null ) {
            store = new HashMap<String,Set<String>>();
            // Like the earlier creation step, this registers the map under its key before any
            // puts. Every put that follows in this section lands in the caller's structure.
            forInjection.put("com.google.inject.Inject", store);
        }
        {
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mUser");
            injectionPoints.add("mReportQueryBuilder");
            // ReportFilterView needs two injected fields. The type behind mReportQueryBuilder is
            // the constructor-injected class from the first method and is also listed as bindable,
            // so both ends of that injection are covered.
            store.put("com.eldario.ftcstudent.view.page.inventory.ReportFilterView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("user");
            // Many classes below have the single field "user". Each still gets its own set object,
            // so adding a second field to one class later affects only that class.
            store.put("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.SoundtrackInlineContentFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("user");
            // BaseQuestionFragment also has two InjectView fields further down. A class with
            // fields under two annotations needs one put in each store, not one combined set.
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.BaseQuestionFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mUser");
            store.put("com.eldario.ftcstudent.view.page.inventory.FilterView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("user");
            // AbsRequest, RefreshTokenRequest and LoginUserRequest are each keyed under their own
            // name with their own sets. Nothing in this table links one class's entries to
            // another's.
            store.put("com.eldario.ftcstudent.controller.network.AbsRequest",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("user");
            store.put("com.eldario.ftcstudent.controller.page.inventory.InventoryHolderHandbookDecor",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("user");
            store.put("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.PhotosInlineContentFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("user");
            store.put("com.eldario.ftcstudent.controller.network.RefreshTokenRequest",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("user");
            store.put("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.VideoInlineContentFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("user");
            // EmptyInventoryFragment also has one InjectView field, recyclerView. That entry sits
            // in another store, so the two single-element sets never collide.
            store.put("com.eldario.ftcstudent.controller.page.inventory.EmptyInventoryFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("user");
            store.put("com.eldario.ftcstudent.view.item.subtopic.SubtopicItemView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("sharedPreferences");
            // CredentialFragment's injected sharedPreferences is here, and its four input and
            // button views are in the InjectView store. The same field name in two stores for one
            // class would be listed under both annotations.
            store.put("com.eldario.ftcstudent.controller.page.login.CredentialFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("user");
            store.put("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.GeneralInlineContentFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("user");
            // AppLogoFragment pairs this Inject field with one InjectView field, logoProgress,
            // further down.
            store.put("com.eldario.ftcstudent.controller.page.login.AppLogoFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            // This class is also keyed in the InjectExtra store above. Each annotation has its own
            // inner map, so this put does not replace that entry.
            injectionPoints.add("user");
            store.put("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.FullScreenPhotosInlineContentActivity",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mReportQueryBuilder");
            injectionPoints.add("mUser");
            // Same two field names as ReportFilterView but added in the opposite order. A HashSet
            // keeps no insertion order, so the order of add calls within a block never matters.
            store.put("com.eldario.ftcstudent.controller.page.report.ViewReportActivity",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("sharedPreferences");
            // RetrieveLatestSubtopicsRequest appears only in this store. It has no extras, views
            // or constructor entry.
            store.put("com.eldario.ftcstudent.controller.network.RetrieveLatestSubtopicsRequest",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("sharedPreferences");
            injectionPoints.add("user");
            // Both fields of LoginUserRequest go into one set. If they were split into two puts
            // for the same class, the second put would replace the first set and one field would
            // be lost.
            store.put("com.eldario.ftcstudent.controller.network.LoginUserRequest",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("mSubtopicQueryBuilder");
            injectionPoints.add("sharedPreferences");
            // Last Inject put. After this the Inject store holds nineteen class keys from this
            // method. If the same map was also passed to the constructor method, it holds the
            // three constructor classes as well.
            store.put("com.eldario.ftcstudent.controller.page.inventory.InventoryHolderActivity",injectionPoints);

        }
        // Third store switch. Everything below goes into the InjectView map, which is created only
        // if absent.
        store = forInjection.get("roboguice.inject.InjectView");
        // Reassigning store changes only the local variable. The Inject map stays registered in
        // forInjection with its contents intact.
        if( store == null ) {
            store = new HashMap<String,Set<String>>();
            // On a fresh forInjection this makes the third top-level key, so the outer map ends
            // with three annotation keys from this method.
            forInjection.put("roboguice.inject.InjectView", store);
        }
        {
            Set<String> injectionPoints = new HashSet<String>();
            // Nested classes are keyed by their binary names, with '$' between the outer and inner
            // names, as Class.getName() reports them. A dotted form would not match those names.
            injectionPoints.add("answerTextView");
            injectionPoints.add("answerView");
            injectionPoints.add("clearButton");
            // View fields are listed by field name only. Which view each one is bound to is not
            // recorded in this table.
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.MatchAnswerViewHolder",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("listView");
            // A one-field set is handled the same as a larger one. There is no special case for a
            // single entry or an empty set.
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.FibResultFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("tabText");
            store.put("com.eldario.ftcstudent.view.page.inventory.b.SortingTabRightView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("webView");
            injectionPoints.add("questionTypeView");
            // Together with the Inject put above, BaseQuestionFragment has three recorded fields:
            // user, webView and questionTypeView, split two ways by annotation.
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.BaseQuestionFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("recyclerView");
            injectionPoints.add("drawer");
            injectionPoints.add("overlay");
            injectionPoints.add("userView");
            injectionPoints.add("emptyLayout");
            // InventoryHolderHandbookDecor has five view fields here plus the Inject field user,
            // six fields in all across two stores.
            store.put("com.eldario.ftcstudent.controller.page.inventory.InventoryHolderHandbookDecor",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("subjectLabel");
            injectionPoints.add("gradeLabel");
            injectionPoints.add("subtopicLabel");
            injectionPoints.add("submitDateLabel");
            injectionPoints.add("attemptsLabel");
            injectionPoints.add("scoreLabel");
            // This six-name set is identical in content to the one for MyReportListItemView below,
            // but it is a separate object. Editing one class's list does not change the other.
            store.put("com.eldario.ftcstudent.view.item.report.SchoolReportListItemView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("subjectText");
            injectionPoints.add("subtopicList");
            store.put("com.eldario.ftcstudent.view.page.inventory.groupable.SingleGroupView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("radioButton");
            injectionPoints.add("optionTextView");
            injectionPoints.add("optionLayout");
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.McOptionViewHolder",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("answerTextView");
            injectionPoints.add("selectedAnswerView");
            injectionPoints.add("clearIcon");
            injectionPoints.add("correctAnswerView");
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.MatchingAnswerViewHolder",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("optionList");
            injectionPoints.add("scrollIndicator");
            // Three question fragments record a field named scrollIndicator: McQueFragment,
            // OrderQueFragment and FibQueFragment. Each lives in its own set, so the shared name
            // causes no clash.
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.McQueFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("thumbnailView");
            injectionPoints.add("expiredIcon");
            injectionPoints.add("curriculumNameView");
            injectionPoints.add("topicView");
            injectionPoints.add("descriptionView");
            // This key and the handbook SubtopicItemView further down share a simple name but
            // differ in package. Because keys are full names they are two separate entries and do
            // not replace each other.
            store.put("com.eldario.ftcstudent.view.item.subtopic.SubtopicItemView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("usernameField");
            injectionPoints.add("passwordField");
            injectionPoints.add("loginButton");
            injectionPoints.add("forgotPasswordButton");
            // CredentialFragment's second put goes to this store. Its four view names and the
            // sharedPreferences field from the Inject store stay apart.
            store.put("com.eldario.ftcstudent.controller.page.login.CredentialFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("subjectLabel");
            injectionPoints.add("gradeLabel");
            injectionPoints.add("subtopicLabel");
            injectionPoints.add("submitDateLabel");
            injectionPoints.add("attemptsLabel");
            injectionPoints.add("scoreLabel");
            // The matching report item classes use Label-suffixed names, while ReportListItemView
            // below uses View-suffixed names. Each set must hold exactly what its own class
            // declares.
            store.put("com.eldario.ftcstudent.view.item.report.MyReportListItemView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("shadowView");
            injectionPoints.add("myTabView");
            injectionPoints.add("schoolTabView");
            store.put("com.eldario.ftcstudent.view.page.inventory.flippedtabview.FlippedTabView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("closeButton");
            injectionPoints.add("progressLayout");
            injectionPoints.add("multimediaContainer");
            injectionPoints.add("blockArea");
            store.put("com.eldario.ftcstudent.controller.page.quiz.DetailActivity",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("trueCorrectMark");
            injectionPoints.add("falseCorrectMark");
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.TfResultFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("viewPager");
            injectionPoints.add("indicatorLayout");
            injectionPoints.add("pageNumberView");
            // Third and last entry for FullScreenPhotosInlineContentActivity, completing its
            // presence in the InjectExtra, Inject and InjectView stores.
            store.put("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.FullScreenPhotosInlineContentActivity",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("flippedTabView");
            injectionPoints.add("filterView");
            injectionPoints.add("refreshLayout");
            injectionPoints.add("pullDescriptionLayout");
            // InventoryHolderActivity has these four views plus two Inject fields,
            // mSubtopicQueryBuilder and sharedPreferences.
            store.put("com.eldario.ftcstudent.controller.page.inventory.InventoryHolderActivity",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("answerView");
            injectionPoints.add("correctAnswerView");
            injectionPoints.add("scoreView");
            injectionPoints.add("correctIcon");
            injectionPoints.add("optionNoView");
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.FibViewHolder",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("subjectView");
            injectionPoints.add("topicView");
            injectionPoints.add("subtopicList");
            store.put("com.eldario.ftcstudent.controller.page.quiz.CurriculumFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("fibAnswerView");
            injectionPoints.add("optionNoView");
            injectionPoints.add("scoreView");
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.FibAnswerViewHolder",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("subjectLayout");
            injectionPoints.add("subjectSpinner");
            injectionPoints.add("gradeLayout");
            injectionPoints.add("gradeSpinner");
            injectionPoints.add("periodLayout");
            injectionPoints.add("periodSpinner");
            // ReportFilterView's six views join its two Inject fields. FilterView's list further
            // down is similar but has nine names, the largest set in this method.
            store.put("com.eldario.ftcstudent.view.page.inventory.ReportFilterView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("orderNoView");
            injectionPoints.add("orderTextView");
            injectionPoints.add("itemLayout");
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.MatchOrderingViewHolder",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("videoView");
            injectionPoints.add("controllerAnchor");
            injectionPoints.add("audioIcon");
            store.put("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.SoundtrackInlineContentFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("answerView");
            injectionPoints.add("clearButton");
            injectionPoints.add("arrowButton");
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.OrderTabViewHolder",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("sortingView");
            injectionPoints.add("titleView");
            store.put("com.eldario.ftcstudent.view.item.subtopic.SubtopicInventoryHeaderView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("subjectText");
            injectionPoints.add("moreText");
            injectionPoints.add("subtopicList");
            store.put("com.eldario.ftcstudent.view.page.inventory.groupable.MultipleGroupView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("trueLayout");
            injectionPoints.add("falseLayout");
            injectionPoints.add("trueRadio");
            injectionPoints.add("falseRadio");
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.TfQueFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("orderNoView");
            injectionPoints.add("orderTextView");
            injectionPoints.add("itemLayout");
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.OrderOptionViewHolder",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("recyclerView");
            // MultipleGroupInventoryFragment, EmptyInventoryFragment and SingleGroupFragment each
            // record a single recyclerView field in their own sets.
            store.put("com.eldario.ftcstudent.controller.page.inventory.MultipleGroupInventoryFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("subjectView");
            injectionPoints.add("gradeView");
            injectionPoints.add("subtopicView");
            injectionPoints.add("submitDateView");
            injectionPoints.add("attemptsView");
            injectionPoints.add("scoreView");
            store.put("com.eldario.ftcstudent.view.item.report.ReportListItemView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("resultList");
            store.put("com.eldario.ftcstudent.controller.page.search.SearchResultFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("backButton");
            injectionPoints.add("searchInput");
            injectionPoints.add("clearButton");
            injectionPoints.add("resultView");
            store.put("com.eldario.ftcstudent.controller.page.search.SearchActivity",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("webView");
            store.put("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.WebInlineContentFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("answerText");
            injectionPoints.add("arrowIcon");
            injectionPoints.add("correctOrderText");
            injectionPoints.add("clearButton");
            // AnswerSlotHolder gets four names. A name added twice to one set would be stored
            // once, since HashSet ignores duplicates.
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.AnswerSlotHolder",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("indexGrid");
            injectionPoints.add("answerList");
            injectionPoints.add("scrollIndicator");
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.OrderQueFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("questionList");
            injectionPoints.add("answerList");
            injectionPoints.add("questionScrollIndicator");
            injectionPoints.add("answerScrollIndicator");
            // MatchQueFragment keeps separate scroll indicators for its two lists, so both names
            // are recorded rather than the single scrollIndicator its sibling fragments use.
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.MatchQueFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("pager");
            injectionPoints.add("indicatorLayout");
            store.put("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.PhotosInlineContentFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("recyclerView");
            store.put("com.eldario.ftcstudent.controller.page.inventory.EmptyInventoryFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("tabText");
            store.put("com.eldario.ftcstudent.view.page.inventory.flippedtabview.FlippedTabItemView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("itemLayout");
            injectionPoints.add("numberView");
            injectionPoints.add("answerTextView");
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.MatchResultOptionViewHolder",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("answerList");
            injectionPoints.add("scrollIndicator");
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.FibQueFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("logoView");
            injectionPoints.add("schoolNameView");
            injectionPoints.add("loadingLayout");
            injectionPoints.add("progressLayout");
            store.put("com.eldario.ftcstudent.controller.page.login.LoginActivity",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("tabView");
            injectionPoints.add("titleText");
            store.put("com.eldario.ftcstudent.view.page.inventory.SortingView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("backgroundImage");
            injectionPoints.add("contentLayout");
            injectionPoints.add("progressLayout");
            store.put("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.GeneralInlineContentFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("videoView");
            injectionPoints.add("touchOverlay");
            injectionPoints.add("controllerAnchor");
            // Besides these three views, this activity has the videoPath and startPosition extras
            // in the InjectExtra store, so it has five fields over two maps.
            store.put("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.FullScreenVideoInlineContentActivity",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("logoProgress");
            store.put("com.eldario.ftcstudent.controller.page.login.AppLogoFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("returnButton");
            injectionPoints.add("reportTabView");
            injectionPoints.add("filterView");
            injectionPoints.add("reportListView");
            injectionPoints.add("loadingView");
            injectionPoints.add("emptyView");
            // ViewReportActivity's six views join mReportQueryBuilder and mUser from the Inject
            // store.
            store.put("com.eldario.ftcstudent.controller.page.report.ViewReportActivity",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("radioView");
            injectionPoints.add("optionTextView");
            injectionPoints.add("optionLayout");
            injectionPoints.add("correctIconView");
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.McResultOptionViewHolder",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("container");
            injectionPoints.add("selectedIndicator");
            injectionPoints.add("progressUpIcon");
            injectionPoints.add("progressIcon");
            injectionPoints.add("progressDownIcon");
            injectionPoints.add("nameView");
            store.put("com.eldario.ftcstudent.view.item.subtopic.SubtopicQuizItemView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("subjectLayout");
            injectionPoints.add("subjectSpinner");
            injectionPoints.add("gradeLayout");
            injectionPoints.add("gradeSpinner");
            injectionPoints.add("schoolYearLayout");
            injectionPoints.add("schoolYearSpinner");
            injectionPoints.add("statusLayout");
            injectionPoints.add("statusSpinner");
            injectionPoints.add("searchIcon");
            // Nine names make this the largest set in the method. FilterView's only other entry is
            // mUser in the Inject store.
            store.put("com.eldario.ftcstudent.view.page.inventory.FilterView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("numberView");
            injectionPoints.add("textView");
            injectionPoints.add("itemLayout");
            store.put("com.eldario.ftcstudent.controller.page.quiz.questionfrag.OptionLetterHolder",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("videoLayout");
            injectionPoints.add("thumbnailLayout");
            injectionPoints.add("thumbnailView");
            injectionPoints.add("playButton");
            injectionPoints.add("progressBar");
            store.put("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.VideoInlineContentFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("subtopicDateLayout");
            injectionPoints.add("monthText");
            injectionPoints.add("dateText");
            injectionPoints.add("completedIcon");
            injectionPoints.add("subtopicText");
            injectionPoints.add("topicText");
            // This is the handbook-package SubtopicItemView. Its six names apply only to this full
            // class name, not to the subtopic item view of the same simple name.
            store.put("com.eldario.ftcstudent.view.page.handbook.SubtopicItemView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("tabText");
            store.put("com.eldario.ftcstudent.view.page.inventory.b.SortingTabLeftView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("recyclerView");
            store.put("com.eldario.ftcstudent.controller.page.inventory.SingleGroupFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("titleText");
            injectionPoints.add("timeLimitText");
            injectionPoints.add("startButton");
            store.put("com.eldario.ftcstudent.controller.page.quiz.quizfrag.StartQuizFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("timerLayout");
            injectionPoints.add("noTimeLimitText");
            injectionPoints.add("countdownView");
            injectionPoints.add("viewPager");
            injectionPoints.add("tabLayout");
            injectionPoints.add("nextButton");
            injectionPoints.add("prevButton");
            injectionPoints.add("submitButton");
            // AbsShowQuizFragment records eight view fields. As with every class here, its entries
            // apply to this exact name only.
            store.put("com.eldario.ftcstudent.controller.page.quiz.quizfrag.AbsShowQuizFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("scoreLayout");
            injectionPoints.add("scoreText");
            injectionPoints.add("totalScoreText");
            injectionPoints.add("reviewButton");
            injectionPoints.add("retryButton");
            store.put("com.eldario.ftcstudent.controller.page.quiz.quizfrag.CompletedQuizFragment",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("personalBlock");
            injectionPoints.add("schoolView");
            injectionPoints.add("reportList");
            injectionPoints.add("titleView");
            injectionPoints.add("previousButton");
            injectionPoints.add("nextButton");
            store.put("com.eldario.ftcstudent.view.page.report.ReportListView",injectionPoints);

        }{
            Set<String> injectionPoints = new HashSet<String>();
            injectionPoints.add("startButton");
            // Last put of the method. With a fresh forInjection, the InjectView store now holds
            // sixty-one class keys, the Inject store nineteen and InjectExtra three.
            store.put("com.eldario.ftcstudent.controller.page.quiz.quizfrag.StartQuizPlaceholderFragment",injectionPoints);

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
        // Every add is unconditional, so these forty names are present after any call. Names the
        // caller already put in classSet stay, since this method never removes anything.
        classSet.add("android.content.Context");
        classSet.add("android.widget.ImageButton");
        classSet.add("android.widget.LinearLayout");
        classSet.add("android.widget.GridView");
        classSet.add("android.widget.ProgressBar");
        classSet.add("android.widget.ImageView");
        classSet.add("android.widget.FrameLayout");
        classSet.add("android.support.v4.view.ViewPager");
        classSet.add("com.eldario.ftcstudent.view.page.inventory.SortingTabView");
        // This entry is added as a plain string like the others. Nothing in this method checks
        // that an entry names a loadable class.
        classSet.add("INT");
        classSet.add("android.support.design.widget.TabLayout");
        classSet.add("com.eldario.ftcstudent.view.page.handbook.UserView");
        classSet.add("com.eldario.ftcstudent.view.page.inventory.SortingView");
        classSet.add("android.view.View");
        classSet.add("com.eldario.ftcstudent.view.page.inventory.flippedtabview.FlippedTabView");
        // User is listed as bindable and also has the constructor entry in the first method, so
        // both the type to provide and the way to build it are recorded.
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
        // Both query builders, this one and ReportQueryBuilder below, are bindable and have
        // constructor entries, matching the injected mSubtopicQueryBuilder and mReportQueryBuilder
        // fields.
        classSet.add("com.eldario.ftcstudent.controller.subtopic.SubtopicQueryBuilder");
        classSet.add("android.support.v7.widget.RecyclerView");
        classSet.add("java.util.List");
        classSet.add("android.widget.TextView");
        classSet.add("android.content.SharedPreferences");
        classSet.add("com.eldario.ftcstudent.view.page.quiz.CountdownView");
        classSet.add("com.eldario.ftcstudent.controller.query.report.ReportQueryBuilder");
        classSet.add("android.widget.RelativeLayout");
        classSet.add("android.widget.ListView");
        classSet.add("com.eldario.ftcstudent.view.page.report.ReportListView");
        classSet.add("android.widget.EditText");
        // Last fixed name. From here the size added depends on the flags: forty names with neither
        // true, forty-one with one, forty-two with both.
        classSet.add("com.eldario.ftcstudent.view.page.quiz.SwipeControlViewPager");

        // The two FragmentManager types are listed only when the matching FragmentUtil flag is
        // true. The result therefore also depends on those flags at the moment of the call, not
        // only on the fixed names above.

        if (FragmentUtil.hasNative)
            classSet.add("android.app.FragmentManager");
        // The two checks are independent, not an else-if. When both flags are true, both
        // FragmentManager types are added, and when both are false, neither is.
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
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.MatchAnswerViewHolder");
        // Each name is added once here even when the class is keyed in several stores. A second
        // add of the same string would be ignored by the HashSet anyway.
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.FibResultFragment");
        classes.add("com.eldario.ftcstudent.view.page.inventory.b.SortingTabRightView");
        // BaseQuestionFragment has entries in both the Inject and InjectView stores but needs only
        // this one line.
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.BaseQuestionFragment");
        classes.add("com.eldario.ftcstudent.controller.page.inventory.InventoryHolderHandbookDecor");
        classes.add("com.eldario.ftcstudent.view.item.report.SchoolReportListItemView");
        classes.add("com.eldario.ftcstudent.view.page.inventory.groupable.SingleGroupView");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.McOptionViewHolder");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.MatchingAnswerViewHolder");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.McQueFragment");
        classes.add("com.eldario.ftcstudent.view.item.subtopic.SubtopicItemView");
        classes.add("com.eldario.ftcstudent.controller.page.login.CredentialFragment");
        classes.add("com.eldario.ftcstudent.view.item.report.MyReportListItemView");
        classes.add("com.eldario.ftcstudent.view.page.inventory.flippedtabview.FlippedTabView");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.DetailActivity");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.TfResultFragment");
        // One line covers FullScreenPhotosInlineContentActivity even though it has entries in all
        // three field stores.
        classes.add("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.FullScreenPhotosInlineContentActivity");
        classes.add("com.eldario.ftcstudent.controller.page.inventory.InventoryHolderActivity");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.FibViewHolder");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.CurriculumFragment");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.FibAnswerViewHolder");
        classes.add("com.eldario.ftcstudent.view.page.inventory.ReportFilterView");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.MatchOrderingViewHolder");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.SoundtrackInlineContentFragment");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.OrderTabViewHolder");
        classes.add("com.eldario.ftcstudent.view.item.subtopic.SubtopicInventoryHeaderView");
        classes.add("com.eldario.ftcstudent.view.page.inventory.groupable.MultipleGroupView");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.TfQueFragment");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.OrderOptionViewHolder");
        classes.add("com.eldario.ftcstudent.controller.page.inventory.MultipleGroupInventoryFragment");
        classes.add("com.eldario.ftcstudent.view.item.report.ReportListItemView");
        classes.add("com.eldario.ftcstudent.controller.page.search.SearchResultFragment");
        // This class has only an Inject field entry, but it still needs its own line here.
        classes.add("com.eldario.ftcstudent.controller.network.RetrieveLatestSubtopicsRequest");
        classes.add("com.eldario.ftcstudent.controller.page.search.SearchActivity");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.WebInlineContentFragment");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.AnswerSlotHolder");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.OrderQueFragment");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.MatchQueFragment");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.PhotosInlineContentFragment");
        classes.add("com.eldario.ftcstudent.controller.page.inventory.EmptyInventoryFragment");
        classes.add("com.eldario.ftcstudent.view.page.inventory.flippedtabview.FlippedTabItemView");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.MatchResultOptionViewHolder");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.FibQueFragment");
        classes.add("com.eldario.ftcstudent.controller.page.login.LoginActivity");
        classes.add("com.eldario.ftcstudent.view.page.inventory.SortingView");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.GeneralInlineContentFragment");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.FullScreenVideoInlineContentActivity");
        // User qualifies through its constructor entry alone, since it has no field entries in any
        // store.
        classes.add("com.eldario.ftcstudent.model.User");
        classes.add("com.eldario.ftcstudent.controller.page.login.AppLogoFragment");
        classes.add("com.eldario.ftcstudent.controller.page.report.ViewReportActivity");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.McResultOptionViewHolder");
        classes.add("com.eldario.ftcstudent.view.page.inventory.FilterView");
        classes.add("com.eldario.ftcstudent.view.item.subtopic.SubtopicQuizItemView");
        // AbsRequest is here because of its Inject field. Each request class that has its own
        // entry must also have its own line.
        classes.add("com.eldario.ftcstudent.controller.network.AbsRequest");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.questionfrag.OptionLetterHolder");
        classes.add("com.eldario.ftcstudent.controller.network.RefreshTokenRequest");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.inlinecontent.VideoInlineContentFragment");
        classes.add("com.eldario.ftcstudent.view.page.handbook.SubtopicItemView");
        // SubtopicQueryBuilder and ReportQueryBuilder further down qualify only through their
        // constructor entries from the first method.
        classes.add("com.eldario.ftcstudent.controller.subtopic.SubtopicQueryBuilder");
        classes.add("com.eldario.ftcstudent.view.page.inventory.b.SortingTabLeftView");
        classes.add("com.eldario.ftcstudent.controller.page.inventory.SingleGroupFragment");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.quizfrag.StartQuizFragment");
        classes.add("com.eldario.ftcstudent.controller.query.report.ReportQueryBuilder");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.quizfrag.AbsShowQuizFragment");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.quizfrag.CompletedQuizFragment");
        classes.add("com.eldario.ftcstudent.view.page.report.ReportListView");
        classes.add("com.eldario.ftcstudent.controller.page.quiz.quizfrag.StartQuizPlaceholderFragment");
        // Last add. The set now holds every class keyed in the constructor map or the field
        // stores, with each name once.
        classes.add("com.eldario.ftcstudent.controller.network.LoginUserRequest");

    }

}
