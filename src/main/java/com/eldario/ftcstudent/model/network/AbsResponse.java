/*
 * The base of every reply type. Subclasses set T to their own Result subclass, so result carries
 * resultCode plus their own fields.
 */
package com.eldario.ftcstudent.model.network;

import com.google.gson.annotations.Expose;

/**
 * Every server answer: {"result":{"resultCode":N, ...}}. Code 1 is success, 2 an expired token.
 */
public class AbsResponse<T extends AbsResponse.Result> {

    @Expose
    public T result;

    public static class Result {
        @Expose
        public int resultCode;

        public boolean isSuccess() {
            return resultCode == 1;
        }
    }
}
