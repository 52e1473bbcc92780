/*
 * Groups the filtered subtopics by topic, producing one Topic model for each distinct topic id,
 * filled from its result row.
 */
package com.eldario.ftcstudent.controller.subtopic;

import android.content.Context;
import android.database.Cursor;

import com.activeandroid.query.From;
import com.eldario.ftcstudent.model.AbsGroupableModel;
import com.eldario.ftcstudent.model.Topic;

public class TopicGroupWorker extends GroupByQueryWorker {
    protected TopicGroupWorker(Context context, SubtopicQueryBuilder builder,GroupableListCallback callback) {
        super(context,builder,callback);
    }

    @Override
    protected AbsGroupableModel toModel(Cursor cursor) {
        Topic topic = new Topic();
        // The row holds the joined topic columns, which are the same for every subtopic of that
        // topic.
        topic.loadFromCursor(cursor);
        return topic;
    }

    @Override
    protected void applyGroupBy(From query) {
        // SQLite returns one row for each topic id, and that row supplies the Topic's fields.
        query.groupBy("Subtopic.topicid");
    }
}
