/*
 * Tells the host whether AppLogoFragment found a session, through onLoggedIn or onLoginRequired.
 */
package com.eldario.ftcstudent.controller.page.login;

public interface LoginCallback {

    public void onLoginRequired();

    public void onLoggedIn();
}
