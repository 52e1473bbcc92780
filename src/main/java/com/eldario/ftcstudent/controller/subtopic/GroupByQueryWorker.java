/*
 * Runs the shared subtopic query grouped by a column that each subclass chooses, and turns every
 * result row into a group model. The resulting list goes to a callback on success. Subclasses
 * supply the grouping column and the row-to-model mapping, and queryGroups calls both inside the
 * background call.
 */
package com.eldario.ftcstudent.controller.subtopic;

import android.content.Context;
import android.database.Cursor;

import com.activeandroid.Cache;
import com.activeandroid.query.From;
import com.eldario.ftcstudent.model.AbsGroupableModel;

import java.util.List;
import java.util.Vector;

public abstract class GroupByQueryWorker extends QueryWorker {
    private static final String tag = "WorkerForQueryGroupBy";
    GroupableListCallback callback;
    protected GroupByQueryWorker(Context context, SubtopicQueryBuilder builder,GroupableListCallback callback) {
        super(context,builder);
        this.callback = callback;
    }

	@Override
	protected Object runQuery(From query) {
		return queryGroups(query);
	}

    protected void deliver(List<AbsGroupableModel> list) throws Exception {
        // Base success handling runs before the callback receives the list.
        super.onSuccess(list);
        callback.onItemsLoaded(list);
    }

    protected List<AbsGroupableModel> queryGroups(From query) {
        applyGroupBy(query);
        // No arguments are bound, because QueryWorker writes every filter value directly into the
        // SQL text.
        Cursor cursor = Cache.openDatabase().rawQuery(query.toSql(), null);
        Vector<AbsGroupableModel> beanList = new Vector();
        while (cursor.moveToNext()) {
            beanList.add(toModel(cursor));
        }

        // The cursor can be closed here because every row has already been copied into a model.
        // The returned list does not depend on the cursor.
        cursor.close();

        return beanList;
	}

    protected abstract AbsGroupableModel toModel(Cursor cursor); // cannot tied to one type because this is for both
    protected abstract void applyGroupBy(From query);

    @Override
    protected void onSuccess(Object result) throws Exception {
        // The cast holds because queryGroups always returns a list of group models.
        deliver((List<AbsGroupableModel>) result);
    }
}
