/*
 * Reply type with nothing beyond resultCode.
 */
package com.eldario.ftcstudent.model.network;

public class VerifyClientTimeResp extends AbsResponse<VerifyClientTimeResp.ResultImpl> {

    public static class ResultImpl extends AbsResponse.Result {
    }
}
