// Stand-in for ShareUtil's LoginListener (not served; a sign-in SDK): the outcome of a sign-in.
package me.shaohui.shareutil.login;

public abstract class LoginListener {

    public abstract void loginSuccess(LoginResult result);

    public abstract void loginFailure(Exception e);

    public abstract void loginCancel();
}
