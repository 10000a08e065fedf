/*
 * Fixes the AbstractResponse payload to one FileStorage record and adds a newUpload flag.
 */
package com.lantevik.app.water.network.response;

import com.lantevik.app.water.ui.m.FileStorage;

public class OfflineFileUploadResponse extends AbstractResponse<FileStorage> {

    /**
     * Kept beside the payload, not inside it; false when never set.
     */
    private boolean newUpload;

    public boolean isNewUpload() {
        return newUpload;
    }

    public void setNewUpload(boolean newUpload) {
        this.newUpload = newUpload;
    }
}
