package com.lantevik.app.water.ui.m;

/**
 * The picture of an AI analysis record (ai/useLogDetail): its URL and the description shown
 * under it.
 */
public class AiRecordDetail {
    private String imgUrl;
    private String imgDesc;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgDesc() {
        return imgDesc;
    }

    public void setImgDesc(String imgDesc) {
        this.imgDesc = imgDesc;
    }
}
