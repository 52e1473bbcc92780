package com.eldario.ftcstudent.controller.page.login;

/**
 * Implemented by callers that receive the email and token passed to onLogin.
 */
public interface CredentialCallback {
    public void onLogin(String email, String token);
}
