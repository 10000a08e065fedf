/*
 * Fixes the AbstractResponse payload to a plain String, the same shape as StringReponse.
 */
package com.lantevik.app.water.network.response;

public class ShareResultResponse extends AbstractResponse<String> {

}
