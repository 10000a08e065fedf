// Stand-in for recyclerview-multiselect's SwappingHolder (served only for the support library): an androidx row that shows its selection as the activated state.
package com.bignerdranch.android.multiselector;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SwappingHolder extends RecyclerView.ViewHolder {

    public SwappingHolder(View itemView, MultiSelector multiSelector) {
        super(itemView);
    }

    void setActivated(boolean activated) {
        itemView.setActivated(activated);
    }
}
