/*
 * Specializes AbstractPageResponse so its items are typed as Notice model objects.
 */
package com.lantevik.app.water.network.response;

import com.lantevik.app.water.ui.m.Notice;

public class NoticeListResponse extends AbstractPageResponse<Notice> {
}
