package com.lantevik.app.water.country;

/**
 * Adapter calls this when a row is clicked, but only if a listener is set.
 */
public interface OnPick {
    /**
     * 当用户选择国家的时候调用
     *
     * @param country 被选中的国家
     */
    void onPick(Country country);
}
