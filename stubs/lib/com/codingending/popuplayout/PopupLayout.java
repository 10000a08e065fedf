// Stand-in for PopupLayout (not served): shows a given view in a dialog window at a chosen position.
package com.codingending.popuplayout;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class PopupLayout {

    /**
     * Only the centre constant is defined here, while the library also offers left, top, right and
     * bottom positions.
     */
    public static final int POSITION_CENTER = Gravity.CENTER;

    public interface DismissListener {
        void onDismiss();
    }

    private final Dialog mDialog;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mPosition = POSITION_CENTER;
    private DismissListener mDismissListener;

    private PopupLayout(Context context, View content) {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(content);
        mDialog.setOnDismissListener(dialog -> {
            if (mDismissListener != null) mDismissListener.onDismiss();
        });
    }

    public static PopupLayout init(Context context, View content) {
        return new PopupLayout(context, content);
    }

    /** inDp: the width is in dp rather than pixels. */
    public void setWidth(int width, boolean inDp) {
        mWidth = inDp ? toPx(width) : width;
    }

    public void setHeight(int height, boolean inDp) {
        mHeight = inDp ? toPx(height) : height;
    }

    private int toPx(int dp) {
        return Math.round(dp * mDialog.getContext().getResources().getDisplayMetrics().density);
    }

    /** position: one of the POSITION_ constants. */
    public void show(int position) {
        mPosition = position;
        show();
    }

    /** Shows at the last position given, the centre by default. */
    public void show() {
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(mWidth, mHeight);
            window.setGravity(mPosition);
        }
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public void setDismissListener(DismissListener listener) {
        mDismissListener = listener;
    }
}
