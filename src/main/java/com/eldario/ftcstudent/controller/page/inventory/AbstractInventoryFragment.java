/*
 * Chooses which inventory page fragment to show from the query's readiness and the number of
 * groups. resolveState maps these to an InventoryState, and createFor switches on that state to
 * build the matching subclass. The container and refresh view are passed on to the pages that take
 * them. Each subclass reports its own state through getState and takes new groups through
 * updateContent.
 */
package com.eldario.ftcstudent.controller.page.inventory;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.LinearLayout;

import com.eldario.ftcstudent.controller.subtopic.SubtopicQueryBuilder;
import com.eldario.ftcstudent.model.AbsGroupableModel;

import java.util.List;

import roboguice.fragment.RoboFragment;

public abstract class AbstractInventoryFragment extends RoboFragment
{
    private static String TAG = "AbsInvFrag";

    public abstract InventoryState getState();
    public abstract void updateContent(List<AbsGroupableModel> groups, boolean animate);

    /**
     * Builds the page fragment that matches the state computed by resolveState below.
     */
    public static AbstractInventoryFragment createFor(
            SubtopicQueryBuilder controller,
            List<AbsGroupableModel> groups,
            LinearLayout container,
            SwipeRefreshLayout swipeRefresh)
    {
        AbstractInventoryFragment fragment;
        switch (resolveState(controller, groups))
        {
            case SINGLE_GROUP:
                // SINGLE_GROUP is resolved only when the list holds exactly one group, so index 0
                // exists here.
                fragment = SingleGroupFragment.newInstance(controller, groups.get(0), container, swipeRefresh);
                break;
            case MULTIPLE_GROUP:
                fragment = MultipleGroupInventoryFragment.newInstance(controller, groups, container, swipeRefresh);
                break;
            case WAITING:
                fragment = WaitingGroupFragment.newInstance();
                break;
            case EMPTY:
                fragment = EmptyInventoryFragment.newInstance(container, swipeRefresh);
                break;
            // All four enum values are handled above, so this fallback also shows the waiting
            // page.
            default:
                fragment = WaitingGroupFragment.newInstance();
        }

        return fragment;
    }

    public static InventoryState resolveState(
            SubtopicQueryBuilder controller,
            List<AbsGroupableModel> groups)
    {
        // Readiness is checked before the list is read, so an unready query gives WAITING even
        // when groups are present.
        if (!controller.isQueryReady())
            return InventoryState.WAITING;

        // For example, a list of 3 groups gives MULTIPLE_GROUP, and a list of 0 gives EMPTY.
        switch (groups.size()) {
            case 0:
                return InventoryState.EMPTY;
            case 1:
                return InventoryState.SINGLE_GROUP;
            default:
                return InventoryState.MULTIPLE_GROUP;
        }
    }

}
