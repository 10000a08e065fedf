/*
 * Binds R.layout.dialog_mapping_2d to the same base fields as DialogMapping2dBindingImpl, so
 * callers see identical fields whichever variant is built. Only the slot numbering differs:
 * tvCancel and tvConfirm take slots 9 and 10, and lstItem and lstSelectItem take 11 and 12. The
 * public constructor maps the tree once into sixteen slots, the private one casts them into the
 * base class, and the dirty-flag methods then only set, test and clear mDirtyFlags.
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
public class DialogMapping2dBindingLandImpl extends DialogMapping2dBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.tvCxdzxt, 3);
        sViewsWithIds.put(R.id.tvPmdzxt, 4);
        sViewsWithIds.put(R.id.tvOldCxdzxt, 5);
        sViewsWithIds.put(R.id.tvOldPmdzxt, 6);
        sViewsWithIds.put(R.id.tvCxqxt, 7);
        sViewsWithIds.put(R.id.tvPmqxt, 8);
        sViewsWithIds.put(R.id.tvCancel, 9);
        sViewsWithIds.put(R.id.tvConfirm, 10);
        sViewsWithIds.put(R.id.lstItem, 11);
        sViewsWithIds.put(R.id.lstSelectItem, 12);
        sViewsWithIds.put(R.id.gpNew, 13);
        sViewsWithIds.put(R.id.gpOld, 14);
        sViewsWithIds.put(R.id.gpLine, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogMapping2dBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover the root at 0 plus ids 1 through 15. A lower count would not reach
        // gpLine at slot 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogMapping2dBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow this variant's table. bindings[11] is passed as lstItem and bindings[9] as
        // tvCancel; swapping them would cast a RecyclerView to TextView and throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root ConstraintLayout, then records this binding on root
        // before scheduling the first pass through invalidateAll.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 1 means one pass is pending; executeBindings brings it back to 0, and
                // from then on hasPendingBindings returns false.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as handled even though nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Initialised to all bits set, so the binding counts as pending right after field
     * initialisation. Reads and writes in the methods above hold the lock on this.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
