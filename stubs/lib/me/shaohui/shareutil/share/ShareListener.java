// Stand-in for ShareUtil's ShareListener (not served; a share SDK): the outcome of a share.
package me.shaohui.shareutil.share;

import com.tencent.tauth.UiError;

public abstract class ShareListener {

    public abstract void shareSuccess();

    public abstract void shareFailure(Exception e);

    public abstract void shareCancel();

    /** A platform's error report, handed on as a failure. */
    public void onError(UiError error) {
        shareFailure(new Exception(error.errorMessage));
    }
}
