/*
 * Turns a FileEntity read from a data file into a flat set of public fields for storage, and adds
 * the device model from saved preferences. fileEntity2DBEntity fills this object in place and
 * returns this, so it can be chained right after the constructor. aiFileId, size and isSelect are
 * not set there and keep their defaults until the caller assigns them.
 */
package com.lantevik.app.water.db.Entity;

import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.constant.DeviceModeMapConfig;
import com.lantevik.app.water.entity.amc.FileEntity;
import com.lantevik.app.water.util.PreferencesUtils;

import java.io.File;

public class FileDbEntity {

    /**
     * 数据库文件标识符
     */
    public String fileName;

    /**
     * 数据库文件关联的项目信息标识符
     */
    public String projectName;

    /**
     * 数据库文件对应具体仪器测量的测量项目
     */
    public String aiFileId;

    /**
     * 测量日期
     */
    public String time;

    /**
     * 数据文件路径
     */
    public String filePath;

    /**
     * 测线数，为0时记为1
     */
    public int lines;

    /**
     * 测点数
     */
    public int points;

    /**
     * 数据文件大小
     */
    public String size;

    /**
     * 设备型号
     */
    public String deviceMode;

    /**
     * 是否选中
     */
    public boolean isSelect;


    public FileDbEntity fileEntity2DBEntity(FileEntity fileEntity){
        // A line count of 0 is stored as 1, so 0 becomes 1 while 3 stays 3. The getter is read
        // twice, so it needs to give the same answer both times.
        this.lines=fileEntity.get测线数()==0?1:fileEntity.get测线数();
        // Keeps only the last path element, so a/b/c.dat gives c.dat. A null path makes the File
        // constructor throw NullPointerException before any later field is set.
        this.fileName=new File(fileEntity.getPath()).getName();
        this.filePath=fileEntity.getPath();
        this.projectName=fileEntity.get项目名称();
        this.time=fileEntity.get测量时间();
        this.points=fileEntity.get测点数();
        // The model comes from the device mode saved in preferences when this runs, mapped through
        // DeviceModeMapConfig, and not from fileEntity.
        deviceMode= DeviceModeMapConfig.getMode(PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode());
        return this;
    }

    @Override
    public String toString() {
        return "FileDbEntity{" +
                "fileName='" + fileName + '\'' +
                ", projectName='" + projectName + '\'' +
                ", aiFileId='" + aiFileId + '\'' +
                ", time='" + time + '\'' +
                ", filePath='" + filePath + '\'' +
                ", lines=" + lines +
                ", points=" + points +
                ", size='" + size + '\'' +
                ", deviceMode='" + deviceMode + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
