/*
 * Reply type whose result carries the Topic list, read from the "topic" key next to resultCode.
 */
package com.eldario.ftcstudent.model.network;

import com.eldario.ftcstudent.model.Topic;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RetrieveAllTopicsResp extends AbsResponse<RetrieveAllTopicsResp.ResultImpl> {

    public static class ResultImpl extends AbsResponse.Result {
        @Expose
        public List<Topic> topic;
    }
}
