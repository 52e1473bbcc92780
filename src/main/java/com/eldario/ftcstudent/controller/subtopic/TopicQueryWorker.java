/*
 * Loads, off the UI thread, the filtered subtopic rows of one topic group and passes the open
 * cursor to the callback.
 */
package com.eldario.ftcstudent.controller.subtopic;

import android.content.Context;
import android.database.Cursor;

import com.activeandroid.Cache;
import com.activeandroid.query.From;
import com.eldario.ftcstudent.model.Topic;

public class TopicQueryWorker extends CursorQueryWorker {
	private Topic topic;

	public TopicQueryWorker(Context context, SubtopicQueryBuilder builder, Topic topic, CursorCallback callback) {
        super(context,builder, callback);
        this.topic = topic;
	}
	
	@Override
	protected Object runQuery(From query) {
		return queryByTopic(query);
	}

	protected Cursor  queryByTopic(From query) {
        // This condition is appended after the builder's filters and ordering setup. Nothing is
        // bound, so rawQuery gets null arguments.
        query.and("Subtopic.topicid = " + this.topic.getSortOrder());

        // The cursor is left open here, so whoever receives it through the callback must close it.
        return Cache.openDatabase().rawQuery(query.toSql(), null);

	}

}
