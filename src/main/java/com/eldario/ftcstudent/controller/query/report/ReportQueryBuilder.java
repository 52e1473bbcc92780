/*
 * Keeps the report filters as public fields, each null until it is set. Every setter returns this,
 * so calls chain, as in setSubject(s).setMonth(3). Because of @ContextSingleton, one instance is
 * shared within a Context, and a value set in one place is seen by every reader injected with that
 * Context.
 */
package com.eldario.ftcstudent.controller.query.report;

import android.content.Context;

import com.google.inject.Inject;
import com.eldario.ftcstudent.model.Grade;
import com.eldario.ftcstudent.model.SchoolYear;
import com.eldario.ftcstudent.model.Subject;
import com.eldario.ftcstudent.view.page.inventory.flippedtabview.FlippedTabType;

import roboguice.inject.ContextSingleton;

/**
 * Holds the report filters of one screen, which RetrieveSchoolReportRequest sends as parameters
 * and the report views read.
 */
@ContextSingleton
public class ReportQueryBuilder {
    public FlippedTabType flipType = null;
    public Subject subject = null;
    public Grade grade = null;
    public SchoolYear schoolYear = null;
    /**
     * Boxed, so it stays null until setMonth is called.
     */
    public Integer month = null;

    /**
     * The Context is needed for injection but is not kept.
     */
    @Inject
    public ReportQueryBuilder(final Context context) {
    }

    public ReportQueryBuilder setFlipType(FlippedTabType flipType) {
        this.flipType = flipType;
        return this;
    }

    public ReportQueryBuilder setSubject(Subject subject) {
        this.subject = subject;
        return this;
    }

    public ReportQueryBuilder setGrade(Grade grade) {
        this.grade = grade;
        return this;
    }

    public ReportQueryBuilder setSchoolYear(SchoolYear schoolYear) {
        this.schoolYear = schoolYear;
        return this;
    }

    public ReportQueryBuilder setMonth(Integer month) {
        this.month = month;
        return this;
    }
}
