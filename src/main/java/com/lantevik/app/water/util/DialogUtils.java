/*
 * Shows two kinds of confirm and cancel dialogs and reports the user's choice through the nested
 * IAiduDialogListener. showQuestionDialog inflates a custom layout inside a PopupLayout centered
 * on screen. The showTipDialog overloads all lead to one AlertDialog builder that fills in default
 * title and button texts. In each case the listener may be null.
 */
package com.lantevik.app.water.util;

import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lantevik.app.water.R;
import com.codingending.popuplayout.PopupLayout;

public class DialogUtils {
    /**
     * The popup uses 80% of the screen width in portrait and 50% when width exceeds height; its
     * height is 80% of its width. For example, a 1080-pixel-wide portrait screen gives 864 by 691
     * pixels.
     */
    public static void showQuestionDialog(final Context context, String msg, final IAiduDialogListener listener) {
        final LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_hint, null);
        final PopupLayout popupLayout = PopupLayout.init(context, layout);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = (int) (dm.widthPixels * 0.8);
        if (dm.widthPixels > dm.heightPixels) {
            width = (int) (dm.widthPixels * 0.5);
        }
        int height = (int) (width * 0.8);
        popupLayout.setWidth(width, false);
        popupLayout.setHeight(height, false);
        // The popup is shown before the texts and click listeners are set; all of them are set
        // later in this same call.
        popupLayout.show(PopupLayout.POSITION_CENTER);
        popupLayout.setDismissListener(new PopupLayout.DismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        TextView Title = (TextView) layout.findViewById(R.id.tvTitle);
        TextView Content = (TextView) layout.findViewById(R.id.tvContent);
        TextView Cancel = (TextView) layout.findViewById(R.id.tvCancel);
        TextView Confirm = (TextView) layout.findViewById(R.id.tvConfirm);

        Cancel.setText(context.getString(R.string.cancel));
        Confirm.setText(context.getString(R.string.confirm));

        Content.setText(msg);
        Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button dismisses the popup first and then reports the click with the tapped
                // view.
                popupLayout.dismiss();
                if (listener != null) {
                    listener.onCancelClick(v);
                }
            }
        });
        layout.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupLayout.dismiss();
                if (listener != null) {
                    listener.onConfirmClick(v);
                }
            }
        });
    }

    /**
     * 显示带确认和取消按钮的提示框
     */
    public static void showTipDialog(Context context, String title, String content) {
        showTipDialog(context, title, content, null);
    }

    /**
     * 显示带确认和取消按钮的提示框
     */
    public static void showTipDialog(Context context, String title, String content, final IAiduDialogListener listener) {
        showTipDialog(context, title, content, null, null, listener);
    }

    /**
     * 显示对话框
     *
     * @param confirmStr 确认区域展示文字,没有就展示 “确认”
     * @param cancelStr  取消区域展示文字,没有就展示 “取消”
     */
    public static void showTipDialog(Context context, String title, String content, String confirmStr, String cancelStr, final IAiduDialogListener listener) {
        // Only a null title gets the default tips text, while an empty title is kept. Button texts
        // fall back to the defaults when null or empty.
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        String tips = context.getString(R.string.tips);
        title = title==null?tips:title;
        String confirm = context.getString(R.string.confirm);
        confirmStr = (confirmStr==null||confirmStr.isEmpty())?confirm:confirmStr;
        String cancel = context.getString(R.string.cancel);
        cancelStr = (cancelStr==null||cancelStr.isEmpty())?cancel:cancelStr;
        dialog.setTitle(title);
        dialog.setMessage(content);
        dialog.setPositiveButton(confirmStr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    // The AlertDialog buttons report with a null view, so listeners must not rely
                    // on the view argument.
                    listener.onConfirmClick(null);
                }
            }
        });
        dialog.setNegativeButton(cancelStr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onCancelClick(null);
                }
            }
        });
        // With cancelable off, back presses and outside taps do not close the dialog; only the two
        // buttons do.
        dialog.setCancelable(false);
        dialog.create().show();
    }

    /**
     * Callbacks for both dialog kinds; onDismiss is fired only by the PopupLayout dismiss listener
     * in showQuestionDialog.
     */
    public interface IAiduDialogListener {
        void onConfirmClick(View view);

        void onCancelClick(View view);

        void onDismiss();
    }

}
