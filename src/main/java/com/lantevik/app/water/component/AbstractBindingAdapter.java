/*
 * Narrows AbstractAdapter to data-binding rows. Each holder wraps a ViewDataBinding whose root
 * view becomes the holder's item view and click target, and binding a row hands the adapter's item
 * at that position to the holder's bind method.
 */
package com.lantevik.app.water.component;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.bignerdranch.android.multiselector.MultiSelector;

import java.util.List;

public abstract class AbstractBindingAdapter<IT, VH extends AbstractBindingAdapter.BindViewHolder>
        extends AbstractAdapter<IT, VH> {

    public AbstractBindingAdapter(Context context, onItemActionListener onItemActionListener) {
        super(context, onItemActionListener);
    }

    public AbstractBindingAdapter(Fragment fragment, onItemActionListener onItemActionListener) {
        super(fragment, onItemActionListener);
    }

    public AbstractBindingAdapter(Context context, List<IT> list, onItemActionListener onItemActionListener) {
        super(context, list, onItemActionListener);
    }

    public AbstractBindingAdapter(Fragment fragment, List<IT> list, onItemActionListener onItemActionListener) {
        super(fragment, list, onItemActionListener);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // getItem returns null for a position at or past the end of the list, so bind
        // implementations receive null in that case.
        holder.bind(getItem(position));
    }


    public static abstract class BindViewHolder<IT, BIND extends ViewDataBinding> extends BaseViewHolder {

        /**
         * Public so subclasses and callers can reach the generated views. Its root is the view
         * BaseViewHolder listens to for clicks.
         */
        public final BIND binding;

        public BindViewHolder(BIND binding, @Nullable onItemActionListener l) {
            super(binding.getRoot(), l);
            this.binding = binding;
        }

        public BindViewHolder(BIND binding, MultiSelector multiSelector, @Nullable onItemActionListener l) {
            super(binding.getRoot(), multiSelector, l);
            this.binding = binding;
        }

        /**
         * Called on every bind with the current row's item, so it must set every view rather than
         * only the ones that changed.
         */
        public abstract void bind(IT data);
    }
}
