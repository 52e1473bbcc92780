/*
 * Reply type whose result User.loadFromLoginResp copies into the session: the tokens, uhubsid, the
 * names and schoolyears.
 */
package com.eldario.ftcstudent.model.network;

import android.content.Context;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.model.SchoolYear;
import com.google.gson.annotations.Expose;

import java.util.List;

public class LoginUserResp extends AbsResponse<LoginUserResp.ResultImpl> {

    public static class ResultImpl extends AbsResponse.Result {
        /**
         * Not copied by User.loadFromLoginResp.
         */
        @Expose
        public String role;

        @Expose
        public String token;

        @Expose
        public String refresh_token;

        @Expose
        public String uhubsid;

        @Expose
        public String schoollogourl;

        @Expose
        public String schoolcname;

        @Expose
        public String schoolename;

        @Expose
        public String studentcname;

        @Expose
        public String studentename;

        @Expose
        public List<SchoolYear> schoolyears;

        /**
         * Returns schoolename when the bool resource select_english_attrbute_in_model is true for
         * this context, and otherwise schoolcname. Either name may be null if the reply left it
         * out.
         */
        public String getLocalizedSchoolName(Context context) {
            boolean english = context.getResources().getBoolean(R.bool.select_english_attrbute_in_model);
            return english ? schoolename : schoolcname;
        }
    }
}
