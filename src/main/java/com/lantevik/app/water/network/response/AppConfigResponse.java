/*
 * Specializes AbstractPageResponse so its items are typed as Config model objects.
 */
package com.lantevik.app.water.network.response;

import com.lantevik.app.water.ui.m.Config;

public class AppConfigResponse extends AbstractPageResponse<Config> {
}
