/*
 * Stores a topic row through ActiveAndroid and lets it act in two roles. As a grouping key it is
 * titled by topicname and sorted by topicid; as a filter option its choices are every stored topic
 * ordered by topicorder. localize supplies an unsaved placeholder with id and order -1, named from
 * the "all" string resource.
 */
package com.eldario.ftcstudent.model;

import android.content.Context;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.google.gson.annotations.Expose;
import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.mockdata.SampleData;
import com.eldario.ftcstudent.model.adapterinterface.IFilterOption;

import java.util.List;

@Table(name = "Topic")
public class Topic extends AbsGroupableModel implements IFilterOption<Topic> {



    /**
     * Builds a sample with a fixed id and order of 120 and a random name. Nothing is saved.
     */
    public static Topic createSample()
    {
        Topic topic = new Topic();
        topic.topicid = 120;
        topic.topicname = SampleData.randomSkillType();
        topic.order = 120;
        return topic;
    }


    /**
     * Saving another row with the same topicid replaces the existing row.
     */
    @Column(name = "topicid", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    @Expose public int topicid;
    @Column(name = "topicname")
    @Expose public String topicname;
    @Column(name = "topicorder")
    @Expose public int order;


    @Override
    public Type getGroupType() {
        return Type.BYTOPIC;
    }

    @Override
    public String getGroupTitle(Context context) {
        return topicname;
    }

    @Override
    public int getSortOrder() {
        return topicid;
    }



    @Override
    public String getDisplayName(Context context) {
        return topicname;
    }

    @Override
    public IFilterOption localize(Context context) {
        Topic topic = new Topic();
        topic.topicid = -1;
        topic.topicname = context.getResources().getString(R.string.all);
        topic.order = -1;

        return topic;
    }

    /**
     * Each call queries the table. getSelectedOptions runs the same query, so both methods return
     * every topic.
     */
    @Override
    public List<Topic> getOptions() {
        List<Topic> models = new Select().from(Topic.class).orderBy("topicorder").execute();
        return models;
    }

    @Override
    public List<Topic> getSelectedOptions() {
        List<Topic> models = new Select().from(Topic.class).orderBy("topicorder").execute();
        return models;
    }

    @Override
    public String toString() {
        return "Topic{" +
                "topicid=" + topicid +
                ", topicname='" + topicname + '\'' +
                ", order=" + order +
                '}';
    }
}
