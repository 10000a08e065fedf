/*
 * Specializes AbstractPageResponse so its items are typed as Banner model objects.
 */
package com.lantevik.app.water.network.response;

import com.lantevik.app.water.ui.m.Banner;

public class BannerListResponse extends AbstractPageResponse<Banner> {
}
