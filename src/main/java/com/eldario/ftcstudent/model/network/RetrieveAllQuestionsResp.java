/*
 * Reply type whose result holds the Question list under the "question" key, beside the inherited
 * resultCode.
 */
package com.eldario.ftcstudent.model.network;

import com.eldario.ftcstudent.model.quiz.Question;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RetrieveAllQuestionsResp extends AbsResponse<RetrieveAllQuestionsResp.ResultImpl> {

    public static class ResultImpl extends AbsResponse.Result {
        @Expose
        public List<Question> question;
    }
}
