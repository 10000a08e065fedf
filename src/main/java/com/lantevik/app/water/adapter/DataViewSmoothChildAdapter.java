/*
 * Builds each cell in code rather than from a layout: a single-line, centred TextView with 4 dp
 * padding, into which the value at the adapter position is bound. The constructor stores the list
 * it is given without copying it, so the cell count and texts follow that list.
 */
package com.lantevik.app.water.adapter;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The cells of one row of DataViewSmoothAdapter: each value of the row as centred text in its own
 * grid column.
 */
public class DataViewSmoothChildAdapter extends RecyclerView.Adapter<DataViewSmoothChildAdapter.CellHolder> {
    private final List<String> values;

    public DataViewSmoothChildAdapter(List<String> values) {
        this.values = values;
    }

    @NonNull
    @Override
    public CellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // RecyclerView.LayoutParams are used because the view is a RecyclerView item. MATCH_PARENT
        // lets the text fill the width the layout manager gives the cell.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        // Converts 4 dp to pixels for this screen, and the int cast truncates. At density 1.33
        // this gives 5.32, so the padding is 5 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, parent.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        return new CellHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder holder, int position) {
        ((TextView) holder.itemView).setText(values.get(position));
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    /**
     * The holder keeps no fields of its own. Its itemView is the TextView itself, so
     * onBindViewHolder casts it back.
     */
    static class CellHolder extends RecyclerView.ViewHolder {
        CellHolder(TextView itemView) {
            super(itemView);
        }
    }
}
