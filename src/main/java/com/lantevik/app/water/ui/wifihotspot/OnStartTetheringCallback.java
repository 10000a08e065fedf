package com.lantevik.app.water.ui.wifihotspot;

//OnStartTetheringCallback用于获取打开与关闭的回调类。
public abstract class OnStartTetheringCallback {

    /**
     * Called when tethering has been successfully started.
     */
    public abstract void onTetheringStarted();

    /**
     * Called when starting tethering failed.
     */
    public abstract void onTetheringFailed();
}
