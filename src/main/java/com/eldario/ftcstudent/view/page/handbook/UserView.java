/*
 * Inflates the user panel layout into itself and keeps references to its four views. bindUser
 * fills in the names from a User. The two setters hand click handling to the caller, so the panel
 * does nothing on a tap by itself.
 */
package com.eldario.ftcstudent.view.page.handbook;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.model.User;

/**
 * The user panel of the drawer: the student's and the school's names, the "view report" link and
 * the log out button.
 */
public class UserView extends LinearLayout {

    TextView studentNameView;
    TextView schoolNameView;
    View viewReportButton;
    View logoutButton;

    public UserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as the root attaches the layout's views as children, which is
        // why the findViewById calls below find them.
        inflate(context, R.layout.item_user, this);
        studentNameView = (TextView) findViewById(R.id.tv_user_student_name);
        schoolNameView = (TextView) findViewById(R.id.tv_user_school_name);
        viewReportButton = findViewById(R.id.tv_user_view_report);
        logoutButton = findViewById(R.id.iv_user_logout);
    }

    /**
     * Shows the names in English or Chinese, as the models do.
     */
    public void bindUser(User user) {
        // A boolean resource picks the language, so the choice follows the resource configuration
        // and not anything stored in the User. The same flag governs both the student's name and
        // the school's name.
        boolean english = getResources().getBoolean(R.bool.select_english_attrbute_in_model);
        studentNameView.setText(english ? user.studentename : user.studentcname);
        schoolNameView.setText(english ? user.schoolename : user.schoolcname);
    }

    public void setViewReportClickListener(View.OnClickListener listener) {
        viewReportButton.setOnClickListener(listener);
    }

    public void setLogoutClickListener(View.OnClickListener listener) {
        logoutButton.setOnClickListener(listener);
    }
}
