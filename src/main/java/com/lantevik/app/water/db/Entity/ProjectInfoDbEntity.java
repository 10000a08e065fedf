/*
 * Flattens a ProjectInfoEntity into public String and int fields for storage, turning its nested
 * list of point details into one JSON string with Gson. projectInfoDbEntity2DBEntity overwrites
 * this object's fields and returns this, leaving only isSelect untouched. dataVer starts at v1 but
 * is replaced during conversion with whatever the source holds.
 */
package com.lantevik.app.water.db.Entity;

import com.lantevik.app.water.entity.ProjectDetailEntity;
import com.lantevik.app.water.entity.ProjectInfoEntity;
import com.google.gson.Gson;

import java.util.List;

public class ProjectInfoDbEntity {

    /**
     * 数据项目名称
     */
    public String projectName;

    /**
     * 总线数量
     */
    public int totalLineNum;

    /**
     * 总点数
     */
    public int totalPointNum;

    /**
     * 经纬度
     */
    public String gps;

    /**
     * 地址
     */
    public String position;

    /**
     * 区域
     */
    public String area;

    /**
     * 设备型号
     */
    public String deviceMode;

    /**
     * 设备序列号
     */
    public String deviceIds;

    /**
     * 测量类型
     */
    public String measureType;

    /**
     * 探测类型
     */
    public String probeType;

    /**
     * 时间
     */
    public String time;

    /**
     * 测点明细列表的json
     */
    public String detailList;

    /**
     * 剖面校正文件名称
     */
    public String kValueFileName;

    /**
     * 仪器配置名称
     */
    public String configName;

    /**
     * 数据版本
     */
    public String dataVer="v1";

    /**
     * 是否选中
     */
    public boolean isSelect;


    /**
     * Copies fields one by one, so a field added to either class stays at its default unless a
     * line is also added here.
     */
    public ProjectInfoDbEntity projectInfoDbEntity2DBEntity(ProjectInfoEntity projectInfoEntity){
        this.projectName=projectInfoEntity.getProjectName();
        this.gps=projectInfoEntity.getGps();
        this.position=projectInfoEntity.getPosition();
        this.area=projectInfoEntity.getArea();
        this.totalLineNum=projectInfoEntity.getTotalLineNum();
        this.totalPointNum=projectInfoEntity.getTotalPointNum();
        this.deviceIds=projectInfoEntity.getDeviceIds();
        this.measureType=projectInfoEntity.getMeasureType();
        this.probeType=projectInfoEntity.getProbeType();
        this.time=projectInfoEntity.getTime();
        this.kValueFileName=projectInfoEntity.getkValueFileName();
        this.configName=projectInfoEntity.getConfigName();
        // Overwrites the initial v1; if the source returns null, the stored version becomes null.
        this.dataVer=projectInfoEntity.getDataVer();
        List<ProjectDetailEntity> detailEntityList=projectInfoEntity.getDetailEntityList();
        // Gson writes a null list as the text null and an empty list as [], so readers of
        // detailList need to handle both.
        this.detailList=new Gson().toJson(detailEntityList);
        this.deviceMode=projectInfoEntity.getDeviceMode();
        return this;
    }

    @Override
    public String toString() {
        // Includes the full detailList JSON, so the output grows with the number of points in the
        // project.
        return "ProjectInfoDbEntity{" +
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
                ", detailList='" + detailList + '\'' +
                ", kValueFileName='" + kValueFileName + '\'' +
                ", configName='" + configName + '\'' +
                ", dataVer='" + dataVer + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
