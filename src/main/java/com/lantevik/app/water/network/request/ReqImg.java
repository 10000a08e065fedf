/*
 * Image request body where only the file id is given at construction; the other fields start at
 * fixed defaults and can be changed through setters. depth has no default and stays null unless
 * set.
 */
package com.lantevik.app.water.network.request;

public class ReqImg {
    private String fileId;
    /*1=喷灌水井,2=流量计 3=堰体堰体 4=喷灌点,5=灌溉渠道,6=其它*/
    private int imgType = 4;
    /*区域个数*/
    private int areaNum = 2;
    /*最大百分比*/
    private float maxPer = 0.3f;
    /*最小百分比*/
    private float minPer = 0.1f;
    /*宽*/
    private int width = 1920;
    /*高*/
    private int height = 1080;
    /*渠道ID*/
    private String lineNo = "1";
    private String depth;

    /**
     * Leaves imgType at 4, areaNum at 2, the percentage bounds at 0.1 to 0.3 as fractions, the
     * size at 1920 by 1080 and lineNo at "1".
     */
    public ReqImg(String fileId){
        this.fileId = fileId;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public int getImgType() {
        return imgType;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }

    public int getAreaNum() {
        return areaNum;
    }

    public void setAreaNum(int areaNum) {
        this.areaNum = areaNum;
    }

    public float getMaxPer() {
        return maxPer;
    }

    /**
     * Nothing here keeps maxPer above minPer or within 0 to 1; callers must keep them consistent.
     */
    public void setMaxPer(float maxPer) {
        this.maxPer = maxPer;
    }

    public float getMinPer() {
        return minPer;
    }

    public void setMinPer(float minPer) {
        this.minPer = minPer;
    }

    public String getLineNo() {
        return lineNo;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    public String getDepth() {
        return depth;
    }

    public void setDepth(String depth) {
        this.depth = depth;
    }
}
