package com.lantevik.app.water.ui.m;

/**
 * A data file backed up to the cloud (file/list). fileKey is the URL it is downloaded from;
 * select is the row's check state in the list and is not server data.
 */
public class ShareFile implements Cloneable {
    private String id;
    private String fileName;
    private String fileKey;
    // 测量日期
    private String measureDate;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public String getMeasureDate() {
        return measureDate;
    }

    public void setMeasureDate(String measureDate) {
        this.measureDate = measureDate;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public ShareFile clone() {
        try {
            return (ShareFile) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
