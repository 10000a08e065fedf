/*
 * Represents one row of smoothed measurement output, built from either a list of column strings or
 * one tab-separated line. Columns are positional: point, depth, value, project name, line number,
 * GPS and time. Only the first two columns are required; missing later columns leave their fields
 * at 0 or null.
 */
package com.lantevik.app.water.entity;

import com.lantevik.app.water.util.DateUtils;

import java.util.List;

/**
 * 一行数据
 */
public class SmoothEntity {
    public float measurePoint;
    public String depth;//距离
    public double value;
    public String projectName;//项目名称
    public int line;//测线编号
    public String gps;
    public String time;

    /**
     * A list with fewer than two entries throws IndexOutOfBoundsException, and numeric columns
     * that don't parse throw NumberFormatException.
     */
    public SmoothEntity(List<String> line){
        this.measurePoint = Float.parseFloat(line.get(0));
        this.depth = line.get(1);
        if(line.size() > 2){
            this.value = Double.parseDouble(line.get(2));
        }
        if(line.size() > 3){
            this.projectName = line.get(3);
        }

        if(line.size() > 4){
            this.line = Integer.parseInt(line.get(4));
        }

        if(line.size() > 5){
            this.gps = line.get(5);
        }

        if(line.size() > 6){
            this.time = line.get(6);
        }
    }

    /**
     * For example, "3.5\t1.20\t0.87" sets measurePoint 3.5, depth "1.20" and value 0.87 and leaves
     * the rest unset. A line without a tab throws ArrayIndexOutOfBoundsException.
     */
    public SmoothEntity(String lineStr){
        String[] line = lineStr.split("\t");
        this.measurePoint = Float.parseFloat(line[0]);
        this.depth = line[1];
        if(line.length > 2){
            this.value = Double.parseDouble(line[2]);
        }
        if(line.length > 3){
            this.projectName = line[3];
        }

        if(line.length > 4){
            this.line = Integer.parseInt(line[4]);
        }

        if(line.length > 5){
            this.gps = line[5];
        }

        if(line.length > 6){
            this.time = line[6];
        }
    }

    public String getExtTime(){
        return DateUtils.yyyyMMddHHmmssFormat(this.time);
    }

    public String getExtString(){
        return this.measurePoint + depth + value + projectName + line;
    }

}
