/*
 * Builds the config-list dialog binding from an inflated view tree and runs its rebind cycle. The
 * public constructor has the library collect views into a six-slot array using the include and id
 * tables below, then the private constructor casts each slot and passes it to the base class.
 * mDirtyFlags is the only tracked state: bit 0 is set when listTitle reports a whole-object
 * change, bit 1 by invalidateAll. A rebind clears the flags and then runs the included binding's
 * pending work.
 */
package com.lantevik.app.water.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantevik.app.water.BR;
import com.lantevik.app.water.R;

/**
 * Declares no variables: a rebind only passes on to the included binding.
 */
public class DialogDataProcessConfigListBindingImpl extends DialogDataProcessConfigListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 6 matches the binding array; entry 0 says the root view in slot 0 includes
        // item_data_process_config, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"item_data_process_config"},
            new int[] {1},
            new int[] {R.layout.item_data_process_config});
        // Maps view ids to slots 2 to 5; slot 0 is the root and slot 1 the include, so neither
        // needs an id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.rvList, 3);
        sViewsWithIds.put(R.id.tvCancel, 4);
        sViewsWithIds.put(R.id.tvConfirm, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogDataProcessConfigListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, the include and the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogDataProcessConfigListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for listTitle. Parameters go in name order while
        // slots follow the table, so rvList is slot 3 and listTitle slot 1; swapping two casts of
        // the same type would compile but wire the wrong field.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.lantevik.app.water.databinding.ItemDataProcessConfigBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the layout's marker tag from the root; setRootTag then stores this binding on the
        // root so a later bind of that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 and also invalidates listTitle, so both this binding and the included
                // one rebind on the next pass.
                mDirtyFlags = 0x2L;
        }
        listTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, so the answer covers both
        // levels.
        if (listTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        listTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is listTitle; any other field id is not observed and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeListTitle((com.lantevik.app.water.databinding.ItemDataProcessConfigBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListTitle(com.lantevik.app.water.databinding.ItemDataProcessConfigBinding ListTitle, int fieldId) {
        // Only a whole-object change sets bit 0; a change to a single field id returns false and
        // leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the included binding runs, so a change
            // reported during that run sets a bit that survives for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(listTitle);
    }
    /**
     * All bits set means pending from construction; the constructor's invalidateAll then narrows
     * this to bit 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
