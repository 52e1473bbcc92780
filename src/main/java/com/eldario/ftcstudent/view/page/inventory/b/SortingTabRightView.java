/*
 * A LinearLayout that inflates item_sorting_tab_right into itself and exposes the
 * tv_flippedtab_item text view as tabText. It uses the same child id as the left-hand tab, and
 * every constructor ends in init so the field is filled either way.
 */
package com.eldario.ftcstudent.view.page.inventory.b;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldario.ftcstudent.R;

import roboguice.RoboGuice;
import roboguice.inject.InjectView;

public class SortingTabRightView extends LinearLayout {
    /**
     * Filled by view injection in init, after the layout has been inflated.
     */
    @InjectView(R.id.tv_flippedtab_item) public TextView tabText;

    public SortingTabRightView (Context context) {
        super(context);
        init(context);
    }
    public SortingTabRightView (Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public SortingTabRightView (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public SortingTabRightView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflation comes first because injectViewMembers looks the annotated id up among this view's
     * children.
     */
    private void init(Context context) {
        inflate(context, R.layout.item_sorting_tab_right, this);
        RoboGuice.getInjector(getContext()).injectMembers(this);
        RoboGuice.getInjector(getContext()).injectViewMembers(this);
    }
}
