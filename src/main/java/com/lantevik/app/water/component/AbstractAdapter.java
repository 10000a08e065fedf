/*
 * Keeps a RecyclerView's rows in one ArrayList and pairs each change to that list with the
 * matching RecyclerView notification. The overridable sort hook runs after inserts, updates,
 * appends and refreshes, so the list order is the on-screen order. Subclasses supply the view
 * holders. BaseViewHolder turns throttled clicks on its root view into one of two things: a
 * selection toggle through a MultiSelector, or a call to an onItemActionListener with an Intent
 * the holder builds. The adapter stores its listener and exposes it through
 * getOnItemActionListener, while each holder receives a listener through its own constructor.
 */
package com.lantevik.app.water.component;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.android.multiselector.MultiSelector;
import com.bignerdranch.android.multiselector.SwappingHolder;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public abstract class AbstractAdapter<IT, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected final Context mContext;
    protected final onItemActionListener mOnItemActionListener;
    /**
     * Backing list for every row. getItemCount and getItem read it directly, so its order after
     * sort is exactly what the RecyclerView shows.
     */
    protected final ArrayList<IT> datas = new ArrayList<>();

    public onItemActionListener getOnItemActionListener() {
        return mOnItemActionListener;
    }

    public AbstractAdapter(Context context, onItemActionListener onItemActionListener) {
        mContext = context;
        this.mOnItemActionListener = onItemActionListener;
    }

    /**
     * Removes without calling sort, since deleting keeps the remaining order. A position outside
     * 0..size-1 throws from ArrayList.remove before any notification is sent.
     */
    public void remove(int position) {
        datas.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Notifies the inserted row, then every row from position to the end. For example, inserting
     * at 2 gives a 5-item list and rows 2..4 are notified.
     */
    public void add(int position, IT item) {
        datas.add(position, item);
        sort(datas);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, getItemCount() - position);
    }

    /**
     * After adding to a list of 4, the notified insertion is the single row at index 4, the last
     * one.
     */
    public void add(IT item) {
        datas.add(item);
        sort(datas);
        notifyItemInserted(datas.size() - 1);
    }

    /**
     * Replaces the item in place, and ArrayList.set throws for a position outside the list. Only
     * the single row at position is notified.
     */
    public void update(int position, IT item) {
        datas.set(position, item);
        sort(datas);
        notifyItemChanged(position);
    }

    /**
     * Takes the context from the fragment's host activity at construction time, so the fragment
     * must already be attached for that context to be non-null.
     */
    public AbstractAdapter(Fragment fragment, onItemActionListener onItemActionListener) {
        this(fragment.getActivity(), onItemActionListener);
    }

    /**
     * Copies the given items into datas rather than keeping the caller's list, so later changes to
     * that list do not reach the adapter. A null list yields an empty adapter. No notification is
     * needed because nothing can be bound before construction ends.
     */
    public AbstractAdapter(Context context, List<IT> list, onItemActionListener onItemActionListener) {
        this(context, onItemActionListener);

        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        sort(datas);
    }


    public AbstractAdapter(Fragment fragment, List<IT> list, onItemActionListener onItemActionListener) {
        this(fragment.getActivity(), list, onItemActionListener);
    }

    /**
     * Returns the live list, not a copy. Edits made through it skip sort and send no notification,
     * so whoever edits it must notify the adapter.
     */
    public final ArrayList<IT> getDatas() {
        return datas;
    }


    public final void append(List<IT> list) {
        append(getItemCount(), list);
    }

    /**
     * Wraps the single item in a one-element list so it follows the same path as a batch append.
     */
    public final void append(IT list) {
        append(getItemCount(), java.util.Collections.singletonList(list));
    }

    /**
     * reload clamps a negative position to 0, while a position past the current size makes addAll
     * throw.
     */
    public final void append(int position, List<IT> list) {
        reload(position, list, true);
    }

    /**
     * Replaces every row. A null or empty list leaves the adapter empty and still redraws it.
     */
    public final void refresh(List<IT> list) {
        reload(0, list, false);
    }

    // Inserts the list at position when appending, otherwise replaces all data with it.
    protected final void reload(int position, List<IT> list, boolean append) {

        // A negative position becomes 0, so for example -3 puts the batch at the front.
        if (position < 0) {
            position = 0;
        }
        // For a refresh the old rows are dropped first. refresh passes 0, so the insert after
        // clearing lands at the start of an empty list.
        if (!append) {
            datas.clear();
        }
        if (list != null) {
            datas.addAll(position, list);
        }
        sort(datas);

        // Example: appending 3 items to a 5-item list inserts at 5 and sends
        // notifyItemRangeInserted(5, 3). A refresh ends in notifyDataSetChanged even for null or
        // empty input, so cleared rows disappear. An append of nothing sends no notification.
        if (list != null && list.size() > 0) {
            if (append) {
                notifyItemRangeInserted(position, list.size());
            } else {
                notifyDataSetChanged();
            }
        } else if (!append) {
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * A position at or beyond size returns null instead of throwing. A negative position is not
     * checked and goes straight to ArrayList.get.
     */
    public final IT getItem(int position) {
        if (datas.size() > position) {
            return datas.get(position);
        }
        return null;
    }

    /**
     * No-op hook called after each insert, update, append, refresh and list constructor;
     * subclasses override it to reorder the list in place. remove does not call it.
     */
    protected void sort(List<IT> list) {
    }

    public static abstract class BaseViewHolder extends SwappingHolder {
        protected final onItemActionListener mOnItemActionListener;
        protected final MultiSelector mMultiSelector;

        public BaseViewHolder(View parent,
                              @Nullable onItemActionListener l) {
            // Creates a MultiSelector for this holder alone, so selection mode is not shared with
            // other rows. Use the three-argument constructor with a shared selector for list-wide
            // selection.
            this(parent, new MultiSelector(), l);
        }

        public BaseViewHolder(View parent,
                              MultiSelector multiSelector,
                              @Nullable onItemActionListener l) {
            super(parent, multiSelector);
            this.mMultiSelector = multiSelector;
            // A no-op listener replaces null, so the click handler below can call it without a
            // null check.
            mOnItemActionListener = l != null ? l : new onItemActionListener() {
                @Override
                public void onClick(View view, Intent intent, BaseViewHolder holder) {

                }
            };

            // throttleFirst lets only the first click in each 500 ms window through. For example,
            // clicks at 0, 200 and 600 ms pass 0 and 600, so a double tap acts once.
            RxView.clicks(parent)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe((Unit v) -> {
                        // Outside selection mode the click asks the subclass for an Intent, and a
                        // null Intent means the click is ignored. In selection mode the tap
                        // toggles this holder's selection instead and no Intent is built.
                        if (!multiSelector.isSelectable()) {
                            Intent intent = getItemClickIntent();
                            if (intent != null) {
                                mOnItemActionListener.onClick(parent, intent, BaseViewHolder.this);
                            }
                        } else {
                            mMultiSelector.tapSelection(BaseViewHolder.this);
                        }
                    });
        }

        /**
         * Called on every click outside selection mode; returning null suppresses the listener
         * call.
         */
        protected abstract Intent getItemClickIntent();
    }

    /**
     * Receives the clicked root view, the Intent built by the holder and the holder itself.
     */
    public interface onItemActionListener {
        void onClick(View view, Intent intent, BaseViewHolder holder);
    }
}
