/*
 * Feeds the multiple-group page's RecyclerView from the fragment's groups list. The list is read
 * on every count and bind, so replacing fragment.groups changes what is shown. When the controller
 * has a subject whose id is not -1, position 0 is a sorting header of view type 0 and every group
 * moves down one position. Otherwise positions map straight to groups of type 1. The header view
 * is built once and cached on the fragment, which also receives its display-mode changes.
 */
package com.eldario.ftcstudent.controller.page.inventory;

import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.eldario.ftcstudent.controller.subtopic.SubtopicQueryBuilder;
import com.eldario.ftcstudent.model.AbsGroupableModel;
import com.eldario.ftcstudent.tools.UiTools;
import com.eldario.ftcstudent.view.page.inventory.SortingView;
import com.eldario.ftcstudent.view.page.inventory.groupable.GroupableView;

class MultipleGroupAdapter extends RecyclerView.Adapter
{
    private SubtopicQueryBuilder controller;
    final MultipleGroupInventoryFragment fragment;

    public MultipleGroupAdapter(MultipleGroupInventoryFragment fragment,
                                SubtopicQueryBuilder controller)
    {
        super();
        this.fragment = fragment;
        this.controller = controller;
    }

    /**
     * position here is the group index, already shifted past any header, so it can be compared
     * with the list size.
     */
    private void bindGroup(RecyclerView.ViewHolder holder,
                           final SubtopicQueryBuilder controller,
                           final AbsGroupableModel group,
                           int position)
    {
        GroupableView view = ((GroupViewHolder) holder).groupView;
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only the row of the last group gets the 16dp bottom margin; a recycled row loses it.
        layoutParams.setMargins(0,0,0, position == fragment.groups.size()-1 ? UiTools.dpToPx(16) : 0);
        view.setLayoutParams(layoutParams);
        view.bind(controller, group);
    }

    /**
     * The header exists only when a subject is set and its id is not -1.
     */
    public boolean hasHeader(){
        if ( (controller.subject != null) && ( controller.subject.subjectid!= -1))
            return true;
        return false;
    }

    public boolean isHeaderPosition(int position){
        if (hasHeader() && position == 0){
            return true;
        }
        return false;
    }

    @Override
    public int getItemCount()
    {
        // For example, 3 groups with a header give 4 items; without a header they give 3.
        return hasHeader() ? (fragment.groups.size() + 1) : fragment.groups.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        return hasHeader() && isHeaderPosition (position) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if (hasHeader())
        {
            // The header needs no binding here; its sorting data is bound once, when its holder is
            // first created.
            if(getItemViewType(position) == 0)
            {

            }
            else
            {
                // The header occupies position 0, so adapter position 1 maps to group 0.
                bindGroup(holder, controller, fragment.groups.get(position - 1), position-1);
            }
        }
        else
        {
            bindGroup(holder, controller, fragment.groups.get(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if (hasHeader() && viewType == 0)
        {
            // Only one header holder is ever built; later requests for a type-0 view get the same
            // cached holder.
            if (fragment.sortingHolder == null)
            {
                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                SortingView sView = new SortingView(fragment.getActivity());

                Display display = fragment.getActivity().getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int width = size.x;
                // As an example, a 1080px wide screen with 232dp at 696px fits 1 column. That
                // leaves 384px, which split over 2 gaps adds 192px to the 10dp top margin.
                int numOfColumn = width / UiTools.dpToPx(232);

                // top margin shares the width left over by the 232dp columns
                layoutParams.setMargins( 0, UiTools.dpToPx(10) + (width % UiTools.dpToPx(232)) / (numOfColumn+1),
                                                     0, 0);
                sView.setLayoutParams(layoutParams);
                // The fragment receives sort-mode changes from the header and reloads the groups
                // in response.
                sView.setListener(fragment);
                fragment.sortingHolder = new SortingViewHolder(fragment, sView);
                fragment.sortingHolder.sortingView.bindSortingData(controller);
            }
            return fragment.sortingHolder;
        }
        else
        {
            GroupableView view = GroupableView.create(fragment.getActivity(), controller);
            return new GroupViewHolder(this, view);
        }

    }
}
