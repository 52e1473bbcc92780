/*
 * Fills a Spinner with filter options loaded on a background task, keeping a localized default
 * option at position 0. Before the task runs, onPreExecute gives a spinner with no adapter a
 * placeholder adapter that holds only that default. call then fetches the options through
 * loadOptions, and onSuccess hands them to showOptions. showOptions installs an adapter that puts
 * the default first, registers this loader as the selection listener and selects the requested
 * index. Subclasses must implement onItemSelected to react to a choice.
 */
package com.eldario.ftcstudent.view.page.inventory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.model.adapterinterface.IFilterOption;

import java.util.List;

import roboguice.util.RoboAsyncTask;

public abstract class FilterOptionLoader extends RoboAsyncTask implements AdapterView.OnItemSelectedListener {

    /**
     * Receives both the placeholder adapter and the final adapter; it must be non-null, because
     * onPreExecute and showOptions use it directly.
     */
    Spinner spinner = null;
    /**
     * Supplies the option list through getOptions and, localized, the first spinner entry; it must
     * be non-null.
     */
    IFilterOption defaultOption = null;

    /**
     * Index into the list with the default in front, so 0 picks the default and n picks
     * options.get(n - 1).
     */
    int selection = 0;

    protected FilterOptionLoader(Context ctx, Spinner spinner, IFilterOption defaultOption) {
        super(ctx);

        this.spinner = spinner;
        this.defaultOption = defaultOption;
        this.selection = 0;
    }

    protected FilterOptionLoader(Context ctx, Spinner spinner, IFilterOption defaultOption, int selection) {
        super(ctx);

        this.spinner = spinner;
        this.defaultOption = defaultOption;
        this.selection = selection;
    }

    /**
     * Called from call on the background thread; subclasses may override it to load options
     * another way.
     */
    public List<IFilterOption> loadOptions() {
        return defaultOption.getOptions();
    }

    protected void showOptions(List<IFilterOption> options) throws Exception {
        super.onSuccess(options);

        spinner.setAdapter(new ArrayAdapter<IFilterOption>(getContext(), R.layout.item_spinner_display, options) {
            @Override
            public int getCount() {
                // One extra row for the default. Example: 3 loaded options give a count of 4.
                return super.getCount() + 1;
            }
            public IFilterOption getOption(int position) {
                IFilterOption option = null;
                // Position 0 maps to the localized default and every later position shifts back by
                // one; with 3 options, position 2 returns options.get(1).
                switch (position) {
                    case 0: option = defaultOption.localize(getContext()); break;
                    default: option = super.getItem(position - 1); break;
                }
                return option;
            }
            @Override
            public IFilterOption getItem(int position) {
                // Routing getItem through getOption makes the selected item match the rows shown,
                // the default included.
                return getOption(position);
            }
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = convertView;
                if (view == null) {
                    LayoutInflater layoutInflater = LayoutInflater.from(context);
                    view = layoutInflater.inflate(R.layout.item_spinner_display, parent, false);
                }
                TextView label = (TextView) view;
                // The row's option is stored as the view's tag as well as its label, so it can be
                // read back from the view.
                label.setText(getOption(position).getDisplayName(getContext()));
                view.setTag(getOption(position));
                return view;
            }
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = convertView;
                if (view == null) {
                    LayoutInflater layoutInflater = LayoutInflater.from(context);
                    view = layoutInflater.inflate(R.layout.item_spinner_dropdown, parent, false);
                }
                TextView label = (TextView) view;
                label.setText(getOption(position).getDisplayName(getContext()));
                view.setTag(getOption(position));
                return view;
            }
        });
        // The listener is attached before setSelection, so the restored selection also reaches
        // onItemSelected.
        spinner.setOnItemSelectedListener(this);
        spinner.setSelection(selection);
    }

    @Override
    public Object call() throws Exception{
        // RoboAsyncTask runs this off the UI thread; its result arrives in onSuccess.
        return loadOptions();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    protected void onPreExecute() throws Exception {
        super.onPreExecute();

        // Only a spinner without an adapter gets the placeholder, so a reload keeps showing the
        // previous options until the new ones arrive.
        if (spinner.getAdapter() == null) {
            ArrayAdapter<IFilterOption> adapter = new ArrayAdapter<IFilterOption>(getContext(), R.layout.item_spinner_display) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = convertView;
                    if (view == null) {
                        LayoutInflater layoutInflater = LayoutInflater.from(context);
                        view = layoutInflater.inflate(R.layout.item_spinner_display, parent, false);
                    }
                    TextView label = (TextView) view;
                    label.setText(getItem(position).getDisplayName(getContext()));
                    view.setTag(getItem(position));
                    return view;
                }
            };
            // A single entry, so the spinner shows the default label while the options load.
            adapter.add(defaultOption.localize(getContext()));
            spinner.setAdapter(adapter);
        }
    }

    @Override
    protected void onSuccess(Object o) throws Exception {
        // Unchecked cast; call returns the List produced by loadOptions.
        showOptions((List<IFilterOption>) o);
    }
}
