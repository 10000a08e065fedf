/*
 * Fixes the AbstractResponse payload type to a single UploadFile object.
 */
package com.lantevik.app.water.network.response;

import com.lantevik.app.water.ui.m.UploadFile;

public class UploadFileResponse extends AbstractResponse<UploadFile> {
}
