/*
 * Merges header rows into another adapter's list. setSections sorts the sections by firstPosition
 * and stores each one in a SparseArray keyed by its position in the merged list. Every position is
 * then checked with isSectionHeader. Header rows are drawn here with view type 0. Other rows are
 * mapped back by toBasePosition and handed to the wrapped adapter, with its view types shifted up
 * by one. Any change the wrapped adapter reports becomes a full refresh. On a grid, a span lookup
 * makes each header fill its row.
 */
package com.eldario.ftcstudent.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldario.ftcstudent.R;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Wraps an adapter and puts a header row before each of its sections. On a grid the headers span
 * the whole row. Changes of the wrapped adapter show here too.
 */
public class SectionedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Reserved for headers; the wrapped adapter's types are shifted by one, so its type 0 becomes
     * 1 and never collides with this one.
     */
    private static final int SECTION_TYPE = 0;

    private final Context context;
    private final RecyclerView.Adapter baseAdapter;
    /**
     * Keyed by sectionedPosition. append keeps the keys in order only because setSections adds
     * them in rising order, and the early break in toBasePosition depends on that order.
     */
    private final SparseArray<SectionItem> sections = new SparseArray<>();

    public SectionedAdapter(Context context, RecyclerView recyclerView, RecyclerView.Adapter baseAdapter) {
        this.context = context;
        this.baseAdapter = baseAdapter;

        // Every change, however small, is passed on as a full refresh. The stored header positions
        // are not recomputed here: they stay as they are until setSections is called again, even
        // if base rows were inserted or removed.
        baseAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        });

        // Only a layout manager that is already a GridLayoutManager when this constructor runs
        // gets the lookup. A header takes every span so it stands alone on its row; every other
        // row takes one span.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isSectionHeader(position) ? layoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    public void setSections(SectionItem[] items) {
        sections.clear();
        // Sorting a clone leaves the caller's array in its order, but the SectionItem objects are
        // shared and get their sectionedPosition written.
        SectionItem[] sorted = items.clone();
        Arrays.sort(sorted, new Comparator<SectionItem>() {
            @Override
            public int compare(SectionItem a, SectionItem b) {
                return a.firstPosition - b.firstPosition;
            }
        });
        // Each earlier header pushes a section one place down: firstPositions 0, 3 and 5 give
        // headers at merged positions 0, 4 and 7.
        int offset = 0;
        for (SectionItem section : sorted) {
            section.sectionedPosition = section.firstPosition + offset;
            sections.append(section.sectionedPosition, section);
            offset++;
        }
        notifyDataSetChanged();
    }

    private boolean isSectionHeader(int position) {
        return sections.get(position) != null;
    }

    /**
     * Counts the headers at or before the merged position and subtracts them. With headers at 0, 4
     * and 7, merged position 6 has two headers at or before it, so it maps to base position 4. The
     * cost grows with the number of sections on every call.
     */
    private int toBasePosition(int sectionedPosition) {
        int offset = 0;
        for (int i = 0; i < sections.size(); i++) {
            if (sections.valueAt(i).sectionedPosition > sectionedPosition) {
                break;
            }
            offset++;
        }
        return sectionedPosition - offset;
    }

    @Override
    public int getItemCount() {
        return baseAdapter.getItemCount() + sections.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The header test comes first, so the wrapped adapter is never asked about a header's
        // position.
        return isSectionHeader(position) ? SECTION_TYPE : baseAdapter.getItemViewType(toBasePosition(position)) + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION_TYPE) {
            // A bare holder; the anonymous subclass is needed because RecyclerView.ViewHolder is
            // abstract. The title is set in onBindViewHolder.
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_subtopic_search_header, parent, false)) {
            };
        }
        // Undoes the shift added in getItemViewType before the wrapped adapter sees the type.
        return baseAdapter.onCreateViewHolder(parent, viewType - 1);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isSectionHeader(position)) {
            ((TextView) holder.itemView.findViewById(R.id.tv_item_subtopic_inventory_search_header)).setText(sections.get(position).title);
        } else {
            // Non-header types are created by the wrapped adapter in onCreateViewHolder, so the
            // unchecked call hands it back a holder it made itself.
            baseAdapter.onBindViewHolder(holder, toBasePosition(position));
        }
    }
}
