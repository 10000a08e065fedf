package com.lantevik.app.water.ui.m;

/**
 * The fields of a login request (AccountLoginRequest); nothing sends one, so it holds none.
 */
public class LoginData {
}
