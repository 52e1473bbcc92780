/*
 * Reply type whose result adds only the int quizid to resultCode.
 */
package com.eldario.ftcstudent.model.network;

import com.google.gson.annotations.Expose;

public class StartQuizResp extends AbsResponse<StartQuizResp.ResultImpl> {

    public static class ResultImpl extends AbsResponse.Result {
        @Expose
        public int quizid;
    }
}
