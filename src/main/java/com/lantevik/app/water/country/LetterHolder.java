/*
 * Holds one list row whose root view must itself be a TextView, exposed as textView; any other
 * root fails the cast.
 */
package com.lantevik.app.water.country;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LetterHolder extends RecyclerView.ViewHolder {
    public final TextView textView;

    public LetterHolder(@NonNull View itemView) {
        super(itemView);
        textView = (TextView) itemView;
    }
}
