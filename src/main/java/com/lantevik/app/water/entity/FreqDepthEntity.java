/*
 * Simple holder with public fields for a depth, a freq and an r value, all set once through the
 * constructor.
 */
package com.lantevik.app.water.entity;

public class FreqDepthEntity {

    public int depth;
    public double freq;
    public double r;


    public FreqDepthEntity(int depth, double freq, double r) {
        this.depth = depth;
        this.freq = freq;
        this.r = r;
    }

    @Override
    public String toString() {
        // The printed label is NewEHDepthEntity, not this class's name, so searches of the logs
        // must use that text.
        return "NewEHDepthEntity{" +
                "depth=" + depth +
                ", freq=" + freq +
                ", r=" + r +
                '}';
    }
}
