/*
 * Fixes the AbstractResponse payload to a raw Gson JsonObject for callers reading fields by key.
 */
package com.lantevik.app.water.network.response;

import com.google.gson.JsonObject;

public class JsonObjectResponse extends AbstractResponse<JsonObject> {
}
