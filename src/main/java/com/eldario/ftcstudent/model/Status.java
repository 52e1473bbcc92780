/*
 * Builds the status choices for a filter. populateForTab fills this instance's statuses list for a
 * tab type, and getOptions and getSelectedOptions both return that same list, so the list must be
 * populated before they return anything. createAll and localize each build a separate "All" entry
 * with id -1, and neither adds it to the list. getDisplayName returns the English or the Chinese
 * label depending on a boolean resource.
 */
package com.eldario.ftcstudent.model;

import android.content.Context;
import android.content.res.Resources;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.model.adapterinterface.IFilterOption;
import com.eldario.ftcstudent.view.page.inventory.flippedtabview.FlippedTabType;

import java.util.ArrayList;
import java.util.List;

public class Status implements IFilterOption<Status> {

    /**
     * Only populateForTab fills this list, and both option getters return it as-is, so callers
     * share it and see any later repopulation.
     */
    List<Status> statuses = new ArrayList<>();



    private static String TAG = "Status";


    public int id;
    public String cname;
    public String ename;
    public Type type;


    public enum Type {
        ALL, DONE, LATE, INPROGRESS

    }

    public static Status createAll(){
        Status status = new Status();
        status.id = -1;
        status.cname = "任何";
        status.ename = "All";
        status.type = Type.ALL;
        return status;
    }


    /**
     * Index 0 (ALL) is skipped. MY gives ids 1 and 2 as DONE and LATE, SCHOOL gives only id 1 as
     * DONE, and any other tab type leaves the list empty.
     */
    public void populateForTab(FlippedTabType inventoryType)
    {
        // The list is cleared first so that repeated calls do not append duplicate entries.
        if (statuses != null) {
            statuses.clear();
        }
        int count = 0;

        switch (inventoryType) {
            case MY:
                count = 3;
                break;
            case SCHOOL:
                count = 2;
                break;
        }

        for (int index=1; index<count; index++) {
            Status status = new Status();
            status.id = index;

            String cname = "";
            String ename = "";

            switch (Type.values()[index])
            {
                case DONE:
                    cname = "已完成";
                    ename = "Complete";
                    break;
                case LATE:
                    cname = "已過期";
                    ename = "Overdue";
                    break;

            }

            status.cname = cname;
            status.ename = ename;
            status.type = Type.values()[index];

            statuses.add(status);

        }
    }







    @Override
    public String toString() {
        return "Status{" +
                "cname='" + cname + '\'' +
                ", id=" + id +
                ", ename='" + ename + '\'' +
                ", type=" + type +
                '}';
    }

    @Override
    public String getDisplayName(Context context) {
        Resources res = context.getResources();
        boolean english = res.getBoolean(R.bool.select_english_attrbute_in_model);

        return english?ename:cname;
    }

    @Override
    public IFilterOption localize(Context context) {
        Status status = new Status();
        status.id = -1;
        status.cname = "任何";
        status.ename = "All";
        status.type = Type.ALL;

        return status;
    }

    @Override
    public List<Status> getOptions() {
        return statuses;
    }

    @Override
    public List<Status> getSelectedOptions() {
        return statuses;
    }
}
