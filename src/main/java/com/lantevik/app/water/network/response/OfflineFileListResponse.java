/*
 * Specializes AbstractPageResponse so its items are typed as FileStorage records.
 */
package com.lantevik.app.water.network.response;

import com.lantevik.app.water.ui.m.FileStorage;

public class OfflineFileListResponse extends AbstractPageResponse<FileStorage> {

}
