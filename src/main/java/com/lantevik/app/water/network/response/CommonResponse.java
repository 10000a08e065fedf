/*
 * Fixes the AbstractResponse payload to a raw Gson JsonArray, left unmapped to models.
 */
package com.lantevik.app.water.network.response;

import com.google.gson.JsonArray;

public class CommonResponse extends AbstractResponse<JsonArray> {
}
