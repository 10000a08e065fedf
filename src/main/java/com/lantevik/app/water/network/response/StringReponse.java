/*
 * Fixes the AbstractResponse payload to a plain String with no further structure.
 */
package com.lantevik.app.water.network.response;

public class StringReponse extends AbstractResponse<String> {
}
