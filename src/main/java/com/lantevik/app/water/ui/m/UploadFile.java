package com.lantevik.app.water.ui.m;

/**
 * The server's id for a file just uploaded (file/upload). The lowercase getid/setid spelling
 * matches AIConfig.
 */
public class UploadFile {
    private String id;

    public String getid() {
        return id;
    }

    public void setid(String id) {
        this.id = id;
    }
}
