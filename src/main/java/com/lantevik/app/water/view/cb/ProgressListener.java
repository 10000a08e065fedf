package com.lantevik.app.water.view.cb;

/**
 * Told when a progress dialog shown with it runs out of time before the work it waits for ends.
 */
public interface ProgressListener {
    void onTimeOut();
}
