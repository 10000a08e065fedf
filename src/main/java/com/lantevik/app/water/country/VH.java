/*
 * The holder looks up the three views once, when it is created, so binding a row only sets them.
 * item_country must contain views with the ids ivFlag, tvName and tvCode.
 */
package com.lantevik.app.water.country;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lantevik.app.water.R;

/**
 * A row of item_country: flag, name and calling code.
 */
public class VH extends RecyclerView.ViewHolder {
    public final ImageView ivFlag;
    public final TextView tvName;
    public final TextView tvCode;

    public VH(@NonNull View itemView) {
        super(itemView);
        ivFlag = itemView.findViewById(R.id.ivFlag);
        tvName = itemView.findViewById(R.id.tvName);
        tvCode = itemView.findViewById(R.id.tvCode);
    }
}
