/*
 * Request body for a configuration item, holding its name, percentage bounds, target count and id,
 * all as strings.
 */
package com.lantevik.app.water.network.request;

public class ReqAiConfigAdd {
    /**
     * 配置项名称
     * */
    private String configName;
    /**
     * 最小百分比
     */
    private String minPer;
    /**
     * 目标个数
     * */
    private String targetNum;
    /**
     * 最大百分比
     */
    private String maxPer;

    /**
     * Left null by both constructors; it is set only through setid.
     */
    private String id;

    /**
     * The no-argument form leaves every field null, to be filled through setters.
     */
    public ReqAiConfigAdd(){

    }

    /**
     * Parameter order puts maxPer before targetNum, which differs from the field order, so check
     * argument positions at call sites.
     */
    public ReqAiConfigAdd(String configName, String minPer,  String maxPer, String targetNum) {
        this.configName =configName;
        this.minPer = minPer;
        this.targetNum = targetNum;
        this.maxPer = maxPer;
    }

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public String getMinPer() {
        return minPer;
    }

    public void setMinPer(String minPer) {
        this.minPer = minPer;
    }

    public String getTargetNum() {
        return targetNum;
    }

    public void setTargetNum(String targetNum) {
        this.targetNum = targetNum;
    }

    public String getMaxPer() {
        return maxPer;
    }

    public void setMaxPer(String maxPer) {
        this.maxPer = maxPer;
    }

    public String getid() {
        return id;
    }

    public void setid(String id) {
        this.id = id;
    }
}
