/*
 * Holds the header values of one measurement file together with its list of IMeasureData records,
 * and edits that list in place. removeLine changes only memory. removeLinePoint removes points and
 * then rewrites the remaining list through DataFileUtils.saveDataFile. removeLinePointV1 removes
 * the same points but then calls DataFileUtils.deleteDataFile instead of saving.
 */
package com.lantevik.app.water.entity.amc;

import android.content.Context;

import com.lantevik.app.water.entity.IMeasureData;
import com.lantevik.app.water.util.DataFileUtils;

import java.util.List;

public class FileEntity {

    private int 测线编号;
    private int 测线总数;
    private int 测线间距;
    private int 测点数;
    private int 测线数;
    private String 项目名称;
    private String 测量时间;
    private String 设备型号;
    /**
     * 文件路径
     */
    private String path;
    /**
     * Stored by reference from setDatas and shared with clones, so removals through any of them
     * change the same list the caller holds.
     */
    private List<IMeasureData> datas;

    private String fileId;

    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String get项目名称() {
        return 项目名称;
    }

    public void set项目名称(String 项目编号) {
        this.项目名称 = 项目编号;
    }

    public int get测线数() {
        return 测线数;
    }

    public void set测线数(int 测线数) {
        this.测线数 = 测线数;
    }

    public int get测点数() {
        return 测点数;
    }

    public void set测点数(int 测点数) {
        this.测点数 = 测点数;
    }

    public String get测量时间() {
        return 测量时间;
    }

    public void set测量时间(String 测量时间) {
        this.测量时间 = 测量时间;
    }


    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<IMeasureData> getDatas() {
        return datas;
    }

    public void setDatas(List<IMeasureData> datas) {
        this.datas = datas;
    }

    public int get测线编号() {
        return 测线编号;
    }

    public void set测线编号(int 测线编号) {
        this.测线编号 = 测线编号;
    }

    public int get测线间距() {
        return 测线间距;
    }

    public void set测线间距(int 测线间距) {
        this.测线间距 = 测线间距;
    }

    /**
     * Walks from the end so that removing index i does not shift entries that are still to be
     * checked. Every record on lineNum is removed, not just the first. A null list makes this a
     * no-op.
     */
    public void removeLine(int lineNum) {
        if (datas == null) return;
        for (int i = datas.size() - 1; i >= 0; i--) {
            if (datas.get(i).get测线编号() == lineNum) {
                datas.remove(i);
            }
        }
    }

    /**
     * Removes each record that matches both lineNum and pointNum, then passes the whole remaining
     * list to save. With a null list it returns before saving; with no match it still saves the
     * unchanged list.
     */
    public void removeLinePoint(Context context, int lineNum,int pointNum) {
        if (datas == null) return;
        for (int i = datas.size() - 1; i >= 0; i--) {
            if (datas.get(i).get测线编号() == lineNum&&datas.get(i).get测点增量()==pointNum) {
                datas.remove(i);
            }
        }
        save(context,datas);
    }

    /**
     * Does the same in-memory removal as removeLinePoint, but then hands directory, path,
     * fileIndex and lineSize to DataFileUtils.deleteDataFile. The list is not saved, and the path
     * parameter is used rather than the field.
     */
    public void removeLinePointV1(Context context, int lineNum,int pointNum,String directory,String path,int fileIndex,int lineSize) {
        if (datas == null) return;
        for (int i = datas.size() - 1; i >= 0; i--) {
            if (datas.get(i).get测线编号() == lineNum&&datas.get(i).get测点增量()==pointNum) {
                datas.remove(i);
            }
        }
        deleteData(context,directory,path,fileIndex,lineSize);
    }

    private void  deleteData(Context context, String directory,String path,int fileIndex,int lineSize){
        DataFileUtils.deleteDataFile(context,directory ,path,fileIndex,lineSize);
    }

    /**
     * Returns the record on lineNum nearest the end of the list, or null if there is none or the
     * list is null. It is the line's last point in compareTo order only when datas has been
     * sorted.
     */
    public IMeasureData getLastLineData(int lineNum) {
        if (datas == null) return null;
        for (int i = datas.size() - 1; i >= 0; i--) {
            if (datas.get(i).get测线编号() == lineNum) {
                return datas.get(i);
            }
        }
        return null;
    }

    public int get测线总数() {
        return 测线总数;
    }

    public void set测线总数(int 测线总数) {
        this.测线总数 = 测线总数;
    }

    /**
     * Saves the list given as the argument, not the field, passing 项目名称 and the flag true.
     */
    public void save(Context context, List<IMeasureData> datas) {
        DataFileUtils.saveDataFile(context, datas, 项目名称, true);
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String get设备型号() {
        return 设备型号;
    }

    public void set设备型号(String 设备型号) {
        this.设备型号 = 设备型号;
    }

    @Override
    public FileEntity clone() {
        // Copies each field; datas is the same list object, not a copy.
        FileEntity cloneEntity = new FileEntity();
        cloneEntity.set项目名称(this.项目名称);
        cloneEntity.set测线编号(this.测线编号);
        cloneEntity.set测线间距(this.测线间距);
        cloneEntity.set测量时间(this.测量时间);
        cloneEntity.set设备型号(this.设备型号);
        cloneEntity.setDatas(this.datas);
        cloneEntity.setFileId(this.fileId);
        cloneEntity.setPath(this.path);
        cloneEntity.set测点数(this.测点数);
        cloneEntity.set测线数(this.测线数);
        cloneEntity.set测线总数(this.测线总数);
        cloneEntity.setSelect(this.select);
        return cloneEntity;
    }
}
