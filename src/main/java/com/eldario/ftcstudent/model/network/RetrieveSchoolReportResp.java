/*
 * Reply type whose result holds Report entries, read from the "subtopic" key because that is the
 * field's name.
 */
package com.eldario.ftcstudent.model.network;

import com.eldario.ftcstudent.model.Report;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RetrieveSchoolReportResp extends AbsResponse<RetrieveSchoolReportResp.ResultImpl> {

    public static class ResultImpl extends AbsResponse.Result {
        @Expose
        public List<Report> subtopic;
    }
}
