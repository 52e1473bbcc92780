/*
 * Reply type whose result holds a list of DetailsContent, plus score, totalscore, the time limit
 * fields and the attempt counts, beside resultCode.
 */
package com.eldario.ftcstudent.model.network;

import com.eldario.ftcstudent.model.DetailsContent;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RetrieveSubtopicDetailsResp extends AbsResponse<RetrieveSubtopicDetailsResp.ResultImpl> {

    public static class ResultImpl extends AbsResponse.Result {
        @Expose
        public List<DetailsContent> content;

        @Expose
        public int score;

        @Expose
        public int totalscore;

        /**
         * Kept as text, unlike the int fields around it.
         */
        @Expose
        public String istimelimit;

        @Expose
        public int timelimit;

        @Expose
        public int attemptlimit;

        @Expose
        public int attemptleft;
    }
}
