/*
 * Binds a 34-slot layout whose root includes one nested item binding, which the base class
 * receives as incldeTitle, alongside 32 views found by ID. mDirtyFlags holds two bits: bit 0 (0x1)
 * is set when the included binding reports a whole-binding change, and bit 1 (0x2) is set by
 * invalidateAll. Invalidation, pending checks, the lifecycle owner and each binding pass are
 * forwarded to incldeTitle, so the nested layout refreshes together with this one. All flag reads
 * and writes happen under the instance lock.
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
public class DialogAiSettingHistoryBindingLandImpl extends DialogAiSettingHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Reserves 34 binding slots and records that the view at slot 0 includes item_ai_history,
        // whose binding mapBindings stores at slot 1. This is why the ID-mapped views below start
        // at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(0, 
            new String[] {"item_ai_history"},
            new int[] {1},
            new int[] {R.layout.item_ai_history});
        // Slots 2 to 33 are filled by ID. Each slot must match the cast applied to that index in
        // the private constructor, e.g. rbSetting at 4 is cast to RadioButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.rbSetting, 4);
        sViewsWithIds.put(R.id.rbHistory, 5);
        sViewsWithIds.put(R.id.btnSynHistory, 6);
        sViewsWithIds.put(R.id.clSetting, 7);
        sViewsWithIds.put(R.id.tvDeviceKey, 8);
        sViewsWithIds.put(R.id.tvDevice, 9);
        sViewsWithIds.put(R.id.tvConfigKey, 10);
        sViewsWithIds.put(R.id.tvConfig, 11);
        sViewsWithIds.put(R.id.btnUpdate, 12);
        sViewsWithIds.put(R.id.btnAdd, 13);
        sViewsWithIds.put(R.id.btnRemove, 14);
        sViewsWithIds.put(R.id.gpBtn, 15);
        sViewsWithIds.put(R.id.tvRange, 16);
        sViewsWithIds.put(R.id.etMin, 17);
        sViewsWithIds.put(R.id.tvTo, 18);
        sViewsWithIds.put(R.id.etMax, 19);
        sViewsWithIds.put(R.id.tvMarkNum, 20);
        sViewsWithIds.put(R.id.etSliderAreaNum, 21);
        sViewsWithIds.put(R.id.tvDrawTypeKey, 22);
        sViewsWithIds.put(R.id.tvDrawType, 23);
        sViewsWithIds.put(R.id.tvLinesKey, 24);
        sViewsWithIds.put(R.id.tvLineS, 25);
        sViewsWithIds.put(R.id.ivLineV, 26);
        sViewsWithIds.put(R.id.tvCancel, 27);
        sViewsWithIds.put(R.id.tvConfirm, 28);
        sViewsWithIds.put(R.id.centerLine, 29);
        sViewsWithIds.put(R.id.rvSetting, 30);
        sViewsWithIds.put(R.id.hisLine, 31);
        sViewsWithIds.put(R.id.rvContent, 32);
        sViewsWithIds.put(R.id.gpHistory, 33);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogAiSettingHistoryBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private DialogAiSettingHistoryBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local field for the base class to track. Field 0 is the included
        // binding, as onFieldChange's case 0 shows. The arguments that follow go in the base
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (com.lantevik.app.water.databinding.ItemAiHistoryBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the layout tag on the root view before setRootTag attaches this binding to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1; bit 0 is kept for changes reported by the included binding.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding as well, so both refresh on the next pass.
        incldeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested binding's pending work counts as this binding's, so a caller waiting for
        // false also waits for the included layout.
        if (incldeTitle.hasPendingBindings()) {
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
        // Hands the same owner down so the included layout observes with this binding's lifecycle.
        incldeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the included binding, is handled. Any other field ID returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncldeTitle((com.lantevik.app.water.databinding.ItemAiHistoryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncldeTitle(com.lantevik.app.water.databinding.ItemAiHistoryBinding IncldeTitle, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0 and returns true to request a rebind. A
        // change to a single property of the included binding returns false.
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
            mDirtyFlags = 0;
        }
        // The flags are cleared before the nested pass, so a change raised during it sets a fresh
        // bit instead of being wiped.
        executeBindingsOn(incldeTitle);
    }
    /**
     * Every bit is set at construction; the constructor's invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incldeTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
