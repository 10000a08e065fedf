/*
 * Holds a project's header data (name, location, device and measurement settings, time, file
 * names) plus its list of per-line details. Instances are filled either through setters or through
 * dbEntityToProjectInfoEntity, which copies a database row and rebuilds the detail list from that
 * row's JSON text. The line and point totals are derived from the detail list whenever it has
 * entries, and otherwise fall back to the last value set. isSelect is reachable both as a public
 * field and through its accessors.
 */
package com.lantevik.app.water.entity;

import android.util.Log;

import com.lantevik.app.water.db.Entity.ProjectInfoDbEntity;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目信息（主表）
 */
public class ProjectInfoEntity {

    //项目名称
    private String projectName;
    //项目总测线数
    private int totalLineNum = 0;
    //项目总测点数
    private int totalPointNum = 0;
    //GPS（经纬度）
    private String gps;
    //备注/位置
    private String position;
    //区域
    private String area;
    //设备模式，便携式用0表示，一体化用1表示
    private String deviceMode;
    //设备编号
    private String deviceIds;
    //测量方式，双向用0表示穿越，单向用1表示走航
    private String measureType;

    /**
     * 探头类型，223表示10M 207表示5M
     * **/
    public String probeType;
    //测量时间
    private String time;
    //K值文件名
    private String kValueFileName;

    private String configName;

    /**
     * Defaults to "v1", but dbEntityToProjectInfoEntity overwrites it with whatever the database
     * entity holds.
     */
    private String dataVer = "v1";

    /**
     * Starts empty rather than null, but the setter or the database copy can replace it with any
     * list, including null, which is why both total getters check for null first.
     */
    private List<ProjectDetailEntity> detailEntityList = new ArrayList<>();

    //是否选择
    public boolean isSelect;

    public ProjectInfoEntity() {
    }

    /**
     * Copies the stored fields onto this instance and returns this, so the call can chain off new
     * ProjectInfoEntity(). deviceIds, isSelect and both totals are not copied; the totals are
     * recomputed from the detail list on the next getter call. The TypeToken supplies the
     * ArrayList<ProjectDetailEntity> element type, which a plain class literal cannot carry, so
     * Gson builds detail objects rather than generic maps.
     */
    public ProjectInfoEntity dbEntityToProjectInfoEntity(ProjectInfoDbEntity projectInfoDbEntity){
        this.projectName = projectInfoDbEntity.projectName;
        this.gps = projectInfoDbEntity.gps;
        this.position = projectInfoDbEntity.position;
        this.area = projectInfoDbEntity.area;
        this.deviceMode = projectInfoDbEntity.deviceMode;
        this.measureType = projectInfoDbEntity.measureType;
        this.probeType = projectInfoDbEntity.probeType;
        this.time = projectInfoDbEntity.time;
        this.kValueFileName = projectInfoDbEntity.kValueFileName;
        this.configName = projectInfoDbEntity.configName;
        this.dataVer = projectInfoDbEntity.dataVer;
        this.detailEntityList = new Gson().fromJson(projectInfoDbEntity.detailList, new TypeToken<ArrayList<ProjectDetailEntity>>() {}.getType());
        return this;
    }

    public String getDataVer() {
        return dataVer;
    }

    public void setDataVer(String dataVer) {
        this.dataVer = dataVer;
    }

    public String getProbeType() {
        return probeType;
    }

    public void setProbeType(String probeType) {
        this.probeType = probeType;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getGps() {
        return gps;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * When the detail list has entries, the result is recomputed as the list size, so three
     * details give 3 whatever was set earlier. With a null or empty list, the stored value is
     * returned, which is 0 by default. The getter also writes the field, so toString shows the
     * computed count only after this method has run.
     */
    public int getTotalLineNum() {
        if(this.detailEntityList != null && this.detailEntityList.size() > 0){
            this.totalLineNum = this.detailEntityList.size();
        }
        return totalLineNum;
    }

    /**
     * Takes effect only while the detail list is null or empty; otherwise the next getTotalLineNum
     * call overwrites it.
     */
    public void setTotalLineNum(int totalLineNum) {
        this.totalLineNum = totalLineNum;
    }

    /**
     * Sums pointNum across the details and caches the result, so details with 10, 12 and 8 points
     * give 30. A null or empty list leaves the stored value in place. Every call logs the list
     * size and the total at warning level.
     */
    public int getTotalPointNum() {
        if(this.detailEntityList != null && this.detailEntityList.size() > 0){
            int sum = 0;
            for(ProjectDetailEntity entity : this.detailEntityList) {
                sum += entity.getPointNum();
            }
            this.totalPointNum = sum;
        }
        Log.w("getTotalPointNum",
                String.format("getTotalPointNum - detailEntityList.size() : %s , totalPointNum : %s ",
                        this.detailEntityList == null ? 0 : this.detailEntityList.size(),
                        this.totalPointNum));
        return totalPointNum;
    }

    /**
     * Like setTotalLineNum, this is overwritten by the getter whenever the detail list has
     * entries.
     */
    public void setTotalPointNum(int totalPointNum) {
        this.totalPointNum = totalPointNum;
    }

    public String getDeviceMode() {
        return deviceMode;
    }

    public void setDeviceMode(String deviceMode) {
        this.deviceMode = deviceMode;
    }

    public String getDeviceIds() {
        return deviceIds;
    }

    public void setDeviceIds(String deviceIds) {
        this.deviceIds = deviceIds;
    }

    public String getMeasureType() {
        return measureType;
    }

    public void setMeasureType(String measureType) {
        this.measureType = measureType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getkValueFileName() {
        return kValueFileName;
    }

    public void setkValueFileName(String kValueFileName) {
        this.kValueFileName = kValueFileName;
    }

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public List<ProjectDetailEntity> getDetailEntityList() {
        return detailEntityList;
    }

    public void setDetailEntityList(List<ProjectDetailEntity> detailEntityList) {
        this.detailEntityList = detailEntityList;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }


    /**
     * Prints the cached total fields directly without recomputing them, so they can be stale until
     * the getters have run.
     */
    @Override
    public String toString() {
        return "ProjectInfoEntity{" +
                "projectName='" + projectName + '\'' +
                ", totalLineNum=" + totalLineNum +
                ", totalPointNum=" + totalPointNum +
                ", gps='" + gps + '\'' +
                ", position='" + position + '\'' +
                ", area='" + area + '\'' +
                ", deviceMode='" + deviceMode + '\'' +
                ", deviceIds='" + deviceIds + '\'' +
                ", measureType='" + measureType + '\'' +
                ", probeType='" + probeType + '\'' +
                ", time='" + time + '\'' +
                ", kValueFileName='" + kValueFileName + '\'' +
                ", configName='" + configName + '\'' +
                ", dataVer='" + dataVer + '\'' +
                ", detailEntityList=" + detailEntityList +
                ", isSelect=" + isSelect +
                '}';
    }
}
