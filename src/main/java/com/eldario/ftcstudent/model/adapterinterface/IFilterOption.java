/*
 * Each implementer supplies a display name for a Context, plus two lists of T: all the choices and
 * the chosen ones.
 */
package com.eldario.ftcstudent.model.adapterinterface;

import android.content.Context;

import java.util.List;

/**
 * One entry of a filter spinner; localize gives the "all" entry, getOptions and
 * getSelectedOptions the entries to choose from.
 */
public interface IFilterOption<T> {

    String getDisplayName(Context context);

    IFilterOption localize(Context context);

    List<T> getOptions();

    List<T> getSelectedOptions();
}
