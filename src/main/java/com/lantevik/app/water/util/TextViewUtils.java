package com.lantevik.app.water.util;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lantevik.app.water.R;

/**
 * Number input dialogs for form fields.
 */
public class TextViewUtils {

    public interface Listener {
        void onConfirmClick(String text);
    }

    /**
     * Edits the number shown in textView (sign and decimals allowed) in a dialog that does not dim
     * the screen behind it; confirm writes the entered text back.
     */
    public static void showNumberDialogNoBackground(Context context, TextView textView) {
        AlertDialog dialog = show(context, textView.getText().toString(),
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                textView::setText);
        if (dialog.getWindow() != null) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /**
     * Asks for a whole number (sign allowed) and hands the entered text, unchecked, to listener.
     */
    public static void showIntegerDialog(Context context, Listener listener) {
        show(context, "", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, listener);
    }

    private static AlertDialog show(Context context, String value, int inputType, Listener listener) {
        EditText editText = new EditText(context);
        editText.setInputType(inputType);
        editText.setText(value);
        editText.setSelection(editText.getText().length());
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(editText)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (d, which) -> listener.onConfirmClick(editText.getText().toString()))
                .create();
        dialog.show();
        return dialog;
    }
}
