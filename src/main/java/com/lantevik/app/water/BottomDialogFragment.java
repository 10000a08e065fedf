package com.lantevik.app.water;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the dialogs that slide up from the bottom of the screen as a bottom sheet.
 */
public class BottomDialogFragment extends BottomSheetDialogFragment {
}
