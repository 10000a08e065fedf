/*
 * Fixes the AbstractResponse payload type to a list of ShareFile items.
 */
package com.lantevik.app.water.network.response;

import com.lantevik.app.water.ui.m.ShareFile;

import java.util.List;

public class ShareFileResponse extends AbstractResponse<List<ShareFile>> {
}
