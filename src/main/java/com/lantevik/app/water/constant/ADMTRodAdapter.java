package com.lantevik.app.water.constant;

public class ADMTRodAdapter {
    /**
     * Stacking counts offered on the rod settings page (factory default 4).
     */
    public static final String[] stackTimesArray = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
}
