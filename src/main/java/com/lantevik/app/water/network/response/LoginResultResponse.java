/*
 * Fixes the AbstractResponse payload type to a single LoginRes object.
 */
package com.lantevik.app.water.network.response;

import com.lantevik.app.water.ui.m.LoginRes;

public class LoginResultResponse extends AbstractResponse<LoginRes> {
}
