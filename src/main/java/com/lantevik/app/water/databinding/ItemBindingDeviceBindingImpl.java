/*
 * Concrete binding for the device item. A static table maps each child id to a slot in the array
 * that mapBindings fills, and the private constructor passes those slots to the parent in its own
 * parameter order. With no variables or observed fields, the dirty flag only records one pending
 * binding pass. invalidateAll sets that flag, executeBindings clears it, and hasPendingBindings
 * reads it.
 */
package com.lantevik.app.water.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantevik.app.water.R;

public class ItemBindingDeviceBindingImpl extends ItemBindingDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root. For example, R.id.tvDeviceId maps to 4, and bindings[4] is passed second
     * because the parent's order is rbSelect, tvDeviceId, tvDeviceType, tvName, tvTime.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rbSelect, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvDeviceType, 3);
        sViewsWithIds.put(R.id.tvDeviceId, 4);
        sViewsWithIds.put(R.id.tvTime, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemBindingDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped ids; no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBindingDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping, then setRootTag attaches this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the first pass as pending and requests it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the instance lock so that the set, the check and the clear of the flag do not
        // interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; every id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the pending flag is reset; no view values are written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
