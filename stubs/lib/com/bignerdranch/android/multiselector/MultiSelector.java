// Stand-in for recyclerview-multiselect's MultiSelector (served only for the support library): which rows are selected while selection mode is on.
package com.bignerdranch.android.multiselector;

import android.util.SparseBooleanArray;

public class MultiSelector {

    private final SparseBooleanArray mSelections = new SparseBooleanArray();
    private boolean mSelectable;

    public boolean isSelectable() {
        return mSelectable;
    }

    /** In selection mode a tap toggles the row's selection and returns true; otherwise it returns false. */
    public boolean tapSelection(SwappingHolder holder) {
        if (!mSelectable) return false;
        int position = holder.getBindingAdapterPosition();
        boolean selected = !mSelections.get(position);
        mSelections.put(position, selected);
        holder.setActivated(selected);
        return true;
    }
}
