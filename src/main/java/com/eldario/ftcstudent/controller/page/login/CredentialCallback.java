/*
 * Callback through which the entered username and password reach the login logic.
 */
package com.eldario.ftcstudent.controller.page.login;

/**
 * Implemented by callers that receive the username and password passed to onLogin.
 */
public interface CredentialCallback {
    public void onLogin(String username, String password);
}
