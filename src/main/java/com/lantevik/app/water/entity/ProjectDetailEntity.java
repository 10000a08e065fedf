/*
 * Describes one survey line of a project: its name, point count and spacing. ProjectInfoEntity
 * holds a list of these, rebuilt from JSON by Gson, and sums pointNum over that list for its
 * project total.
 */
package com.lantevik.app.water.entity;

/**
 * 项目详细信息（子表）
 */
public class ProjectDetailEntity {

    //测线名称
    private String lineNo;
    //测线点数
    private int pointNum = 0;
    //测线间距
    private String lineSpace = "";

    public String getLineNo() {
        return lineNo;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    public int getPointNum() {
        return pointNum;
    }

    public void setPointNum(int pointNum) {
        this.pointNum = pointNum;
    }

    public String getLineSpace() {
        return lineSpace;
    }

    public void setLineSpace(String lineSpace) {
        this.lineSpace = lineSpace;
    }

    /**
     * lineNo is printed without quotes, unlike lineSpace, and shows as null until it is set,
     * because the field has no default.
     */
    @Override
    public String toString() {
        return "ProjectDetailEntity{" +
                "lineNo=" + lineNo +
                ", pointNum=" + pointNum +
                ", lineSpace='" + lineSpace + '\'' +
                '}';
    }
}
