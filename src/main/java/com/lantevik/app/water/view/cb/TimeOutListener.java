package com.lantevik.app.water.view.cb;

/**
 * Receives the two ways a LoadingDialog ends without being dismissed by its owner: its countdown
 * ran out, or the user pressed its cancel button.
 */
public interface TimeOutListener {
    void loadingDialogOnTimeOut();

    void loadingDialogOnCancel();
}
