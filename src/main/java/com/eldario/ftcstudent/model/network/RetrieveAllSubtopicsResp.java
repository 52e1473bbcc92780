/*
 * Reply type whose result carries the Subtopic list, read from the "subtopic" key next to
 * resultCode.
 */
package com.eldario.ftcstudent.model.network;

import com.eldario.ftcstudent.model.Subtopic;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RetrieveAllSubtopicsResp extends AbsResponse<RetrieveAllSubtopicsResp.ResultImpl> {

    public static class ResultImpl extends AbsResponse.Result {
        @Expose
        public List<Subtopic> subtopic;
    }
}
