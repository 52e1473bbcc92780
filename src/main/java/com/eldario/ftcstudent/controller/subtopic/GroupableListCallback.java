/*
 * Receives the group models loaded by a grouping worker, or null when the builder's filters are
 * not yet complete.
 */
package com.eldario.ftcstudent.controller.subtopic;

import com.eldario.ftcstudent.model.AbsGroupableModel;

import java.util.List;

public interface GroupableListCallback {
    public void onItemsLoaded(List<AbsGroupableModel> list);
}
