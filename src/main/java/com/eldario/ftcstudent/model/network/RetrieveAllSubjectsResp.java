/*
 * Reply type whose result carries the Subject list, read from the "subject" key next to
 * resultCode.
 */
package com.eldario.ftcstudent.model.network;

import com.eldario.ftcstudent.model.Subject;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RetrieveAllSubjectsResp extends AbsResponse<RetrieveAllSubjectsResp.ResultImpl> {

    public static class ResultImpl extends AbsResponse.Result {
        @Expose
        public List<Subject> subject;
    }
}
