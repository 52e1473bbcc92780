/*
 * Keeps the signed-in student's session fields in memory and mirrors them in the app's default
 * SharedPreferences. The constructor reads every field back from the preferences.
 * loadFromLoginResp and setUsername change only memory, and saveToPreferences writes all fields in
 * one commit. After a login, saveToPreferences must therefore be called, or a restart loses the
 * new values. logout clears memory and preferences together.
 */
package com.eldario.ftcstudent.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.eldario.ftcstudent.model.network.LoginUserResp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.List;

/**
 * The signed-in student, one per app, so every request shares its token and isRefreshingToken.
 * Kept in the default SharedPreferences, so a saved session is found again after a restart.
 */
@Singleton
public class User {
    private static final Gson GSON = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    /**
     * Obtained from the application context, so holding it does not hold an Activity.
     */
    SharedPreferences sharedPreferences;

    public String token;
    public String refresh_token;
    public String uhubsid;
    public String username;
    public String studentcname;
    public String studentename;
    public String schoolcname;
    public String schoolename;
    public List<SchoolYear> schoolyears;

    /**
     * Set while one request refreshes the token; the others wait for it to clear.
     */
    public volatile boolean isRefreshingToken = false;

    @Inject
    public User(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        token = sharedPreferences.getString("token", null);
        refresh_token = sharedPreferences.getString("refresh_token", null);
        uhubsid = sharedPreferences.getString("uhubsid", null);
        username = sharedPreferences.getString("username", null);
        studentcname = sharedPreferences.getString("studentcname", null);
        studentename = sharedPreferences.getString("studentename", null);
        schoolcname = sharedPreferences.getString("schoolcname", null);
        schoolename = sharedPreferences.getString("schoolename", null);
        // The default is the JSON text "null", which Gson turns into a null list when nothing has
        // been saved.
        schoolyears = GSON.fromJson(sharedPreferences.getString("schoolyears", "null"),
                new TypeToken<List<SchoolYear>>() {}.getType());
    }

    /**
     * Only the token decides this. The other fields can still be null while the user is logged in.
     */
    public boolean isLoggedIn() {
        return token != null;
    }

    /**
     * Copies every session field except username. The role and schoollogourl fields of the reply
     * are not kept. Nothing is written to the preferences here.
     */
    public User loadFromLoginResp(Context context, LoginUserResp resp) {
        LoginUserResp.ResultImpl result = resp.result;
        token = result.token;
        refresh_token = result.refresh_token;
        uhubsid = result.uhubsid;
        studentcname = result.studentcname;
        studentename = result.studentename;
        schoolcname = result.schoolcname;
        schoolename = result.schoolename;
        schoolyears = result.schoolyears;
        return this;
    }

    public User setUsername(String username) {
        this.username = username;
        return this;
    }

    public void saveToPreferences() {
        // commit writes before it returns. A null schoolyears is written as the text "null", which
        // the constructor reads back as null.
        sharedPreferences.edit()
                .putString("token", token)
                .putString("refresh_token", refresh_token)
                .putString("uhubsid", uhubsid)
                .putString("username", username)
                .putString("studentcname", studentcname)
                .putString("studentename", studentename)
                .putString("schoolcname", schoolcname)
                .putString("schoolename", schoolename)
                .putString("schoolyears", GSON.toJson(schoolyears))
                .commit();
    }

    /**
     * Forgets the session here and in the preferences; the stored email stays for the form.
     */
    public void logout(Context context) {
        token = null;
        refresh_token = null;
        uhubsid = null;
        username = null;
        studentcname = null;
        studentename = null;
        schoolcname = null;
        schoolename = null;
        schoolyears = null;
        // Removes exactly the keys that saveToPreferences writes, so a key added there must also
        // be added here.
        sharedPreferences.edit().remove("token").remove("refresh_token").remove("uhubsid").remove("username")
                .remove("studentcname").remove("studentename").remove("schoolcname").remove("schoolename")
                .remove("schoolyears").commit();
    }
}
