/*
 * Fixes the AbstractResponse payload type to a single CheckVersion object.
 */
package com.lantevik.app.water.network.response;

import com.lantevik.app.water.ui.m.CheckVersion;

public class CheckVersionResponse extends AbstractResponse<CheckVersion> {
}
