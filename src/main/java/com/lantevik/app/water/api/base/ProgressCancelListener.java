/*
 * Callback run when the user cancels a progress dialog.
 */
package com.lantevik.app.water.api.base;

/**
 * @Description: 监听对话框取消
 */

public interface ProgressCancelListener {
    void onCancelProgress();
}
