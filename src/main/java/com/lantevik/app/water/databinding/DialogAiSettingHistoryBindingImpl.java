/*
 * Concrete binding for dialog_ai_setting_history. mapBindings walks the inflated tree into a
 * 33-slot array, using sViewsWithIds for plain views and sIncludes to build the included
 * item_ai_history binding in slot 1; the constructor then passes each slot to the base class. The
 * only observed field is that included binding, local field 0, so the dirty flags use two bits:
 * 0x1 for a change reported by incldeTitle and 0x2 for invalidateAll. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to incldeTitle, so parent
 * and child rebind together. mDirtyFlags is only touched under the instance lock.
 */
package com.lantevik.app.water.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantevik.app.water.R;

public class DialogAiSettingHistoryBindingImpl extends DialogAiSettingHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to match the 33-slot bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        // For the view in slot 0, the root, the include named item_ai_history is placed in slot 1
        // and built from R.layout.item_ai_history, so that slot holds an ItemAiHistoryBinding
        // rather than a View.
        sIncludes.setIncludes(0, 
            new String[] {"item_ai_history"},
            new int[] {1},
            new int[] {R.layout.item_ai_history});
        // Plain views take slots 2 to 32, since slot 0 is the root and slot 1 is the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.rbSetting, 4);
        sViewsWithIds.put(R.id.rbHistory, 5);
        sViewsWithIds.put(R.id.clSetting, 6);
        sViewsWithIds.put(R.id.tvDeviceKey, 7);
        sViewsWithIds.put(R.id.tvDevice, 8);
        sViewsWithIds.put(R.id.tvConfigKey, 9);
        sViewsWithIds.put(R.id.tvConfig, 10);
        sViewsWithIds.put(R.id.gpBtn, 11);
        sViewsWithIds.put(R.id.btnUpdate, 12);
        sViewsWithIds.put(R.id.btnAdd, 13);
        sViewsWithIds.put(R.id.btnRemove, 14);
        sViewsWithIds.put(R.id.tvRange, 15);
        sViewsWithIds.put(R.id.etMin, 16);
        sViewsWithIds.put(R.id.tvTo, 17);
        sViewsWithIds.put(R.id.etMax, 18);
        sViewsWithIds.put(R.id.tvMarkNum, 19);
        sViewsWithIds.put(R.id.etSliderAreaNum, 20);
        sViewsWithIds.put(R.id.tvDrawTypeKey, 21);
        sViewsWithIds.put(R.id.tvDrawType, 22);
        sViewsWithIds.put(R.id.tvLinesKey, 23);
        sViewsWithIds.put(R.id.tvLineS, 24);
        sViewsWithIds.put(R.id.rvSetting, 25);
        sViewsWithIds.put(R.id.ivLineV, 26);
        sViewsWithIds.put(R.id.tvCancel, 27);
        sViewsWithIds.put(R.id.tvConfirm, 28);
        sViewsWithIds.put(R.id.gpHistory, 29);
        sViewsWithIds.put(R.id.hisLine, 30);
        sViewsWithIds.put(R.id.btnSynHistory, 31);
        sViewsWithIds.put(R.id.rvContent, 32);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogAiSettingHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 slots are needed: the root, the include, and 31 ids numbered 2 to 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private DialogAiSettingHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, index 0, for incldeTitle. Arguments follow
        // the base-class order and pick slots by number; for example, tvTitle, mapped to 2, is
        // bindings[2] near the end of the list.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[12]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (com.lantevik.app.water.databinding.ItemAiHistoryBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag mapBindings used on the root before setRootTag records this binding
        // there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; any pending 0x1 child bit is dropped, because a
                // full rebind covers it.
                mDirtyFlags = 0x2L;
        }
        // The included views belong to this dialog, so a full invalidation must reach them too.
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
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // clear.
        if (incldeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner as its parent.
        incldeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is incldeTitle, the only registered field; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncldeTitle((com.lantevik.app.water.databinding.ItemAiHistoryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncldeTitle(com.lantevik.app.water.databinding.ItemAiHistoryBinding IncldeTitle, int fieldId) {
        // fieldId 0, the whole-object change id, sets bit 0x1 and returns true so the base class
        // schedules a rebind; other ids return false and change nothing.
        if (fieldId == 0) {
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
            // Flags are cleared before the child runs, so a change raised during the child's pass
            // sets them again instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings now, as part of this pass.
        executeBindingsOn(incldeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incldeTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
