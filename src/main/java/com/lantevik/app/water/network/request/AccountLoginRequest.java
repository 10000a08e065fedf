package com.lantevik.app.water.network.request;

import com.lantevik.app.water.ui.m.LoginData;

/**
 * 【登录】用户登录请求数据
 */

public class AccountLoginRequest extends LoginData {
}
