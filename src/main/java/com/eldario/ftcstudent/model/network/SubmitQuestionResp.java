/*
 * Reply type with nothing beyond resultCode.
 */
package com.eldario.ftcstudent.model.network;

public class SubmitQuestionResp extends AbsResponse<SubmitQuestionResp.ResultImpl> {

    public static class ResultImpl extends AbsResponse.Result {
    }
}
