/*
 * Maps R.layout.activity_main_bottom_nav_new into ActivityMainBottomNavNewBinding. The root
 * ConstraintLayout sits in slot 0 and twenty-one id'd views sit in slots 1 to 21. The layout has
 * no variables and no observed fields (local field count 0), so after construction the binding's
 * only state is one dirty bit. invalidateAll sets that bit and asks for a rebind, and
 * executeBindings clears it without touching any view.
 */
package com.lantevik.app.water.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantevik.app.water.R;

/**
 * The layout declares no variables and no observed fields, so a rebind only clears the
 * dirty flag.
 */
public class ActivityMainBottomNavNewBindingImpl extends ActivityMainBottomNavNewBinding {

    /**
     * null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to an array slot. The private constructor reads those slots by index, so an
        // id's number here and its cast below must agree; for example, R.id.main_frag goes to slot
        // 13, which is cast to FrameLayout and passed as mainFrag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivMine, 1);
        sViewsWithIds.put(R.id.tvDeviceName, 2);
        sViewsWithIds.put(R.id.tvDeviceModel, 3);
        sViewsWithIds.put(R.id.tvVersion, 4);
        sViewsWithIds.put(R.id.ivType, 5);
        sViewsWithIds.put(R.id.radioType, 6);
        sViewsWithIds.put(R.id.ivBatCurrent, 7);
        sViewsWithIds.put(R.id.tvBatCurrent, 8);
        sViewsWithIds.put(R.id.radioSysSetting, 9);
        sViewsWithIds.put(R.id.radioFileList, 10);
        sViewsWithIds.put(R.id.bgRadio0, 11);
        sViewsWithIds.put(R.id.bgRadio3, 12);
        sViewsWithIds.put(R.id.main_frag, 13);
        sViewsWithIds.put(R.id.ivRadio0, 14);
        sViewsWithIds.put(R.id.radio0, 15);
        sViewsWithIds.put(R.id.ivRadio1, 16);
        sViewsWithIds.put(R.id.radio1, 17);
        sViewsWithIds.put(R.id.ivRadio2, 18);
        sViewsWithIds.put(R.id.radio2, 19);
        sViewsWithIds.put(R.id.ivRadio3, 20);
        sViewsWithIds.put(R.id.radio3, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainBottomNavNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root plus the 21 ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityMainBottomNavNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observed local fields. The arguments follow the base
        // constructor's order, not slot order: bgRadio0 comes first from slot 11, and ivMine comes
        // fourth from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (com.lantevik.app.water.widget.CustomTextSwitcher) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root view; the next line tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Puts the binding in the dirty state and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because nothing else can make this binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the flag is checked; with no includes, there is no child to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id and value is accepted and dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so running the bindings only resets the flag.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
