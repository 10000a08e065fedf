// Stand-in for the outside library com.aidu.adlib (data processing): how MergeService joins files.
package com.aidu.adlib.po.config;

/**
 * Type 1 joins the files into one line; type 2 makes each file a line numbered firstLineVal +
 * index * lineSpacing. Points are renumbered from startPoint by pointIncrement (type 1 across all
 * files, type 2 within each file).
 */
public class MergeCfg {
    private int mergeType;
    private int startPoint;
    private int pointIncrement = 1;
    private int firstLineVal = 1;
    private int lineSpacing = 1;

    public int getMergeType() {
        return mergeType;
    }

    public void setMergeType(int mergeType) {
        this.mergeType = mergeType;
    }

    public int getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(int startPoint) {
        this.startPoint = startPoint;
    }

    public int getPointIncrement() {
        return pointIncrement;
    }

    public void setPointIncrement(int pointIncrement) {
        this.pointIncrement = pointIncrement;
    }

    public int getFirstLineVal() {
        return firstLineVal;
    }

    public void setFirstLineVal(int firstLineVal) {
        this.firstLineVal = firstLineVal;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }
}
