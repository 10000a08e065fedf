package com.lantevik.app.water.network.response;

/**
 * WeChat's bare answer to sns/oauth2/access_token; nothing reads its fields.
 */
public class WXOpenIDResponse {
}
