// Stand-in for the outside library com.aidu.adlib (data processing): one row of an .adxyz file.
package com.aidu.adlib.po.vo;

/**
 * The seven tab-separated columns: survey point, depth (text as in the file), value, project, line,
 * gps, time.
 */
public class AdxyzVo {
    public double point;
    public String depth;
    public double value;
    public String project;
    public int line;
    public String gps;
    public String time;
}
