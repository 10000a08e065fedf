/*
 * Holds one record about an image file and the targets predicted in it: file name and paths, user
 * and account identifiers, confidence bounds, target count, state values, axis start and end
 * points, and timestamps. It has no logic. Every field except offLineId is private behind a getter
 * and setter that store and return the value unchanged with no checks, so null strings and
 * negative numbers are accepted. toString prints every field for logging.
 */
package com.lantevik.app.water.db.Entity;

public class AiRecord {

    private String  fileName;//文件名称
    private String  filePath;//文件路径
    /**
     * Kept as a String like createDate, so its format is whatever the caller writes; nothing here
     * parses it.
     */
    private String  updateDate;
    private String  userId;//用户id
    private String  imgDesc;//图像描述
    private String imgQnFileKey;//七牛云存储的图片的key
    /**
     * A long, so only whole numbers fit here and in maxPer. No check ties the two bounds together.
     */
    private long minPer;//最小置信度
    private String  accountId;//云端标识
    /**
     * validState and state are plain longs with no constants defined here, and both stay 0 until a
     * setter runs.
     */
    private long validState;
    private long targetNum;//所预测出的目标数目
    private long maxPer;
    /**
     * Defaults to 0 on a new object; nothing in this class assigns or generates it.
     */
    private long id;//表的递增主码
    private long state;
    private String fileId;//云端文件id
    private String createDate;//预测日历逇时间戳
    /**
     * All four axis bounds are Strings, so callers must convert them before doing any arithmetic.
     */
    private String xaxisEnd;//x轴测量终点
    private String xaxisStart;//x轴测量起点
    private String yaxisEnd;//y轴测量终点
    private String yaxisStart;//y轴测量起点
    private String imgPath;
    /**
     * The only public field and the only one without accessors, so code reads and writes it
     * directly; it defaults to 0.
     */
    public long offLineId;

    /**
     * The no-argument constructor leaves strings null and numbers 0, so a record that is never
     * filled prints null and 0 in toString.
     */
    public AiRecord() {
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getImgDesc() {
        return imgDesc;
    }

    public void setImgDesc(String imgDesc) {
        this.imgDesc = imgDesc;
    }
    public String getImgQnFileKey() {
        return imgQnFileKey;
    }

    public void setImgQnFileKey(String imgQnFileKey) {
        this.imgQnFileKey = imgQnFileKey;
    }

    public long getMinPer() {
        return minPer;
    }

    public void setMinPer(long minPer) {
        this.minPer = minPer;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public long getValidState() {
        return validState;
    }

    public void setValidState(long validState) {
        this.validState = validState;
    }

    public long getTargetNum() {
        return targetNum;
    }

    public void setTargetNum(long targetNum) {
        this.targetNum = targetNum;
    }

    public long getMaxPer() {
        return maxPer;
    }

    public void setMaxPer(long maxPer) {
        this.maxPer = maxPer;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getState() {
        return state;
    }

    public void setState(long state) {
        this.state = state;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getXaxisEnd() {
        return xaxisEnd;
    }

    public void setXaxisEnd(String xaxisEnd) {
        this.xaxisEnd = xaxisEnd;
    }

    public String getXaxisStart() {
        return xaxisStart;
    }

    public void setXaxisStart(String xaxisStart) {
        this.xaxisStart = xaxisStart;
    }

    public String getYaxisEnd() {
        return yaxisEnd;
    }

    public void setYaxisEnd(String yaxisEnd) {
        this.yaxisEnd = yaxisEnd;
    }

    public String getYaxisStart() {
        return yaxisStart;
    }

    public void setYaxisStart(String yaxisStart) {
        this.yaxisStart = yaxisStart;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    @Override
    public String toString() {
        // Starts with offLineId, wraps each String in single quotes and prints numbers bare; a
        // null string appears as 'null'.
        return "AiRecord{" +
                "offLineId=" + offLineId +
                ", fileName='" + fileName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", userId='" + userId + '\'' +
                ", imgDesc='" + imgDesc + '\'' +
                ", imgQnFileKey='" + imgQnFileKey + '\'' +
                ", minPer=" + minPer +
                ", accountId='" + accountId + '\'' +
                ", validState=" + validState +
                ", targetNum=" + targetNum +
                ", maxPer=" + maxPer +
                ", id=" + id +
                ", state=" + state +
                ", fileId='" + fileId + '\'' +
                ", createDate='" + createDate + '\'' +
                ", xaxisEnd='" + xaxisEnd + '\'' +
                ", xaxisStart='" + xaxisStart + '\'' +
                ", yaxisEnd='" + yaxisEnd + '\'' +
                ", yaxisStart='" + yaxisStart + '\'' +
                ", imgPath='" + imgPath + '\'' +
                '}';
    }
}
