/*
 * The handler creates the dialog on the first show message and reuses it while it exists. A
 * dismiss message closes it and drops the reference, so the next show builds a fresh one. Repeated
 * show messages never stack a second dialog. A dismiss before any show does nothing, and message
 * codes other than the two constants are ignored.
 */
package com.lantevik.app.water.api.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Shows (message 1) and dismisses (message 2) the progress dialog of a ProgressObserver on the
 * main thread, whatever thread sends the message. Cancelling a cancelable dialog cancels the
 * request through the listener.
 */
public class ProgressDialogHandler extends Handler {
    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private final Context context;
    private final ProgressCancelListener listener;
    private final boolean cancelable;
    private final String hudText;
    private ProgressDialog dialog;

    public ProgressDialogHandler(Context context, ProgressCancelListener listener, boolean cancelable, String hudText) {
        // Binding to the main looper, rather than to the sender's, makes handleMessage run on the
        // UI thread even when a worker thread sends the message.
        super(Looper.getMainLooper());
        this.context = context;
        this.listener = listener;
        this.cancelable = cancelable;
        this.hudText = hudText;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                if (dialog == null) {
                    dialog = new ProgressDialog(context);
                    dialog.setMessage(hudText);
                    dialog.setCancelable(cancelable);
                    dialog.setCanceledOnTouchOutside(false);
                    if (cancelable) {
                        // The cancel listener is attached only when cancelable is true, so
                        // listener is called only in that case.
                        dialog.setOnCancelListener(d -> listener.onCancelProgress());
                    }
                }
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                break;
            case DISMISS_PROGRESS_DIALOG:
                if (dialog != null) {
                    dialog.dismiss();
                    // Clearing the reference makes the next show message build a new dialog with
                    // the same text and flags.
                    dialog = null;
                }
                break;
        }
    }
}
