/*
 * Reply type whose result adds score and attemptleft to the inherited resultCode.
 */
package com.eldario.ftcstudent.model.network;

import com.google.gson.annotations.Expose;

public class EndQuizResp extends AbsResponse<EndQuizResp.ResultImpl> {

    public static class ResultImpl extends AbsResponse.Result {
        @Expose
        public int score;

        @Expose
        public int attemptleft;
    }
}
