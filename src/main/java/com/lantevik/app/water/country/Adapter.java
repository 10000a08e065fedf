/*
 * Shows a list of countries, one row each with flag, name and "+"-prefixed dialing code, and
 * passes the tapped row's country to an OnPick listener. The caller supplies the list, and may set
 * a listener and a row height in sp. Rows read these values when they are bound or tapped, so a
 * setter only affects rows bound or tapped after it runs.
 */
package com.lantevik.app.water.country;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lantevik.app.water.R;

import java.util.ArrayList;

public class Adapter extends RecyclerView.Adapter<VH> {
    /**
     * Kept by reference, not copied. It starts empty, so no rows show until a list is supplied.
     */
    private ArrayList<Country> selectedCountries;
    private final LayoutInflater inflater;
    private final Context context;
    private OnPick onPick;
    /**
     * Row height in pixels, or -1 to keep the height the row layout declares.
     */
    private int itemHeight;

    public Adapter(Context context) {
        selectedCountries = new ArrayList<>();
        onPick = null;
        itemHeight = -1;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * 设置当前被选择的国家列表，只有该列表中的国家才会显示出来给用户选择
     *
     * @param selectedCountries 要被选择的国家列表
     */
    public void setSelectedCountries(ArrayList<Country> selectedCountries) {
        // Every visible row rebinds from the new list.
        this.selectedCountries = selectedCountries;
        notifyDataSetChanged();
    }

    public void setOnPick(OnPick onPick) {
        this.onPick = onPick;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(inflater.inflate(R.layout.item_country, parent, false));
    }

    public void setItemHeight(float sp) {
        // Converts sp to pixels with the display's sp scale and truncates the result; for example,
        // 40 sp at a scale of 2.0 gives 80 px. Nothing is notified, so rows already bound keep
        // their old height until they rebind.
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        final Country country = selectedCountries.get(position);
        holder.ivFlag.setImageResource(country.flag);
        holder.tvName.setText(country.name);
        holder.tvCode.setText("+" + country.code);
        if (itemHeight != -1) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.height = itemHeight;
            holder.itemView.setLayoutParams(params);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at tap time, so one set after binding still gets the click.
                if (onPick != null) {
                    onPick.onPick(country);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return selectedCountries.size();
    }
}
