/*
 * Reply type whose result carries the Grade list, read from the "grade" key next to resultCode.
 */
package com.eldario.ftcstudent.model.network;

import com.eldario.ftcstudent.model.Grade;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RetrieveAllGradesResp extends AbsResponse<RetrieveAllGradesResp.ResultImpl> {

    public static class ResultImpl extends AbsResponse.Result {
        @Expose
        public List<Grade> grade;
    }
}
