/*
 * Fixes the AbstractResponse payload type to a single UserInfoModel object.
 */
package com.lantevik.app.water.network.response;

import com.lantevik.app.water.ui.m.UserInfoModel;

public class UserInfoResponse extends AbstractResponse<UserInfoModel> {

}
