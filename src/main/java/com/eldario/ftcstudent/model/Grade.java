/*
 * Stores grade rows through ActiveAndroid and also serves as a filter option source.
 * loadGradesForSearch joins Subtopic, Topic, Subject and Grade, filtered by a date range, a grade
 * and search text. It then fills the static cachedGrades list through cacheGrade.
 * getSelectedOptions returns that shared list, and getOptions reads every stored grade, so a
 * search must run before getSelectedOptions reflects it. Display names switch between the English
 * and Chinese columns according to a boolean resource.
 */
package com.eldario.ftcstudent.model;

import android.content.Context;

import com.activeandroid.Cache;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.mockdata.SampleData;
import com.eldario.ftcstudent.model.adapterinterface.IFilterOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

@Table(name = "Grade")
public class Grade extends Model implements IFilterOption<Grade> {
    private static String TAG = Grade.class.getSimpleName();

    /**
     * The JSON key is "gradeinstid". Because the column is unique with REPLACE, saving a Grade
     * whose gradeid already exists overwrites that row instead of failing.
     */
    @Expose
    @SerializedName("gradeinstid")
    @Column(name = "gradeid", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    public Integer gradeid;

    @Expose
    @Column(name = "gradeename")
    public String gradeename;

    @Expose
    @Column(name = "gradecname")
    public String gradecname;

    @Expose
    @Column(name = "gradeorder")
    public int order;


    /**
     * Static and shared by every Grade instance. loadGradesForSearch clears and refills it, and
     * getSelectedOptions returns this same list object.
     */
    static List<Grade> cachedGrades = new ArrayList<>();


    /**
     * Builds an unsaved sample grade with only a random Chinese name; gradeid stays null and order
     * stays 0.
     */
    public static Grade createDefaultGrade() {
        Grade g = new Grade();
        g.gradecname = SampleData.randomFormName();
        return g;
    }

    /**
     * Looks the grade up by id and appends it once; the contains check keeps repeated ids from
     * adding duplicates.
     */
    public static void cacheGrade(int gradeid) {
        String gradeString = Cache.getTableInfo(Grade.class).getTableName();
        Grade grade = new Select().from(Grade.class).where(gradeString + ".gradeid = " + gradeid).executeSingle();

        if (!cachedGrades.contains(grade)) {
            cachedGrades.add(grade);
        }
    }
    public static void loadGradesForSearch (String searchText, SchoolYear year, int gradeid) {
        // Clearing first means the cache holds only the grades found by this search.
        cachedGrades.clear();
        String subtopicString = Cache.getTableInfo(Subtopic.class).getTableName();
        String topicString = Cache.getTableInfo(Topic.class).getTableName();
        String subjectString = Cache.getTableInfo(Subject.class).getTableName();
        String gradeString = Cache.getTableInfo(Grade.class).getTableName();

        From from = new Select(subtopicString + ".*, " + topicString + ".*, " + subjectString + ".*, " + gradeString + ".*, " + subtopicString + ".subtopicid as _id").from(Subtopic.class)
                .innerJoin(Topic.class)
                .on(subtopicString + ".topicid = " + topicString + ".topicid")
                .innerJoin(Subject.class)
                .on(subtopicString + ".subjectid = " + subjectString + ".subjectid")
                .innerJoin(Grade.class)
                .on(subtopicString + ".gradeid = " + gradeString + ".gradeid");
        // A syid of -1 marks the "all time" option and only demands a non-negative due date. Any
        // other year limits due dates to its startTime..endTime range in seconds. A null year adds
        // no date condition here.
        if (year != null) {
            if (year.syid != -1) {
                from.where(subtopicString + ".duedate >= " + year.startTime).and(subtopicString + ".duedate <= " + year.endTime);
            } else from.where(subtopicString + ".duedate >= 0");
        }
        // search text is bound as a query argument
        String likeText = "%" + searchText + "%";
        // The ORed LIKE tests sit in one parenthesized group so the grade condition applies to all
        // of them. For example, gradeid 3 with text "math" keeps only grade 3 rows whose subtopic,
        // topic or either subject name contains "math".
        if (gradeid != -1) {
            from.and(subtopicString + ".gradeid = " + gradeid);
            from.and("( " + subtopicString + ".subtopicname LIKE ? OR " +
                       topicString + ".topicname LIKE ? OR " +
                       subjectString + ".subjectcname LIKE ? OR " +
                       subjectString + ".subjectename LIKE ? )", likeText, likeText, likeText, likeText);
        }
        else {
            // The opening parenthesis in this first clause is closed by the last or() clause, so
            // the four LIKE tests combine as one group ANDed with the earlier date condition.
            from.and("( " + subtopicString + ".subtopicname LIKE ?", likeText);
            from.or(topicString + ".topicname LIKE ?", likeText);
            from.or(subjectString + ".subjectcname LIKE ?", likeText);
            from.or(subjectString + ".subjectename LIKE ?)", likeText);
        }
        // Grouping by gradeid leaves one row per grade, and ordering by gradeorder puts the cached
        // grades in display order.
        from.orderBy(gradeString + ".gradeorder");
        from.groupBy(gradeString + ".gradeid");

        List<Subtopic> results = from.execute();

        for (int i = 0; i < results.size(); i++) {
            cacheGrade(results.get(i).gradeid);
        }
    }

    /**
     * Builds unsaved sample grades from the sample names. Ids count up from 1, order equals the
     * id, and the English and Chinese names are identical; for example, the third name gets
     * gradeid 3 and order 3.
     */
    public static List<Grade> createGradesFromNames() {
        Vector<Grade> results = new Vector<>();
        int idcount = 1;
        for(String name: SampleData.formNames) {
            Grade g = new Grade();
            g.gradeid = idcount;
            idcount++;
            g.gradeename = name;
            g.gradecname = name;
            g.order = g.gradeid;
            results.add(g);
        }
        return results;
    }


    /**
     * A true boolean resource selects the English name; otherwise the Chinese name is returned.
     */
    public String getLocalizedName(Context context) {
        boolean english = context.getResources().getBoolean(R.bool.select_english_attrbute_in_model);
        if (english)
            return gradeename;
        else return gradecname;
    }

    @Override
    public String getDisplayName(Context context) {
        boolean english = context.getResources().getBoolean(R.bool.select_english_attrbute_in_model);
        if (english)
            return gradeename;
        else return gradecname;
    }

    @Override
    public IFilterOption localize(Context context) {
        Grade g = new Grade();
        g.gradeid = -1;
        g.gradeename = "All Grades";
        g.gradecname = "所有級別";
        g.order = -1;
        return g;
    }

    @Override
    public List<Grade> getOptions() {
        // Reads every stored grade sorted by the gradeorder column, unaffected by the search
        // cache.
        return new Select().from(Grade.class).orderBy("gradeorder").execute();
    }

    @Override
    public List<Grade> getSelectedOptions() {
        return cachedGrades;
    }

    @Override
    public String toString() {
        return "Grade{" +
                "gradeid=" + gradeid +
                ", gradeename='" + gradeename + '\'' +
                ", gradecname='" + gradecname + '\'' +
                ", order=" + order +
                '}';
    }
}
