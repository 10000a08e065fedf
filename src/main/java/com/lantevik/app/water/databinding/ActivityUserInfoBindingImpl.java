/*
 * Maps the inflated user info view tree into the fields of ActivityUserInfoBinding and tracks
 * whether a rebind is pending. The static tables tell mapBindings where each view goes in a
 * 14-slot array: slot 0 is the root, slot 1 the included title, and slots 2 to 13 the views found
 * by id. The private constructor then hands those slots to the superclass by position. The layout
 * declares no variables, so a rebind only clears the dirty flags and runs the included title's
 * pending bindings, and the only observed local field is that title.
 */
package com.lantevik.app.water.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantevik.app.water.R;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 is the number of binding slots. setIncludes on slot 0 records that the root contains
        // one include of layout_title, whose binding lands in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        // Maps view ids to slot indexes, and the constructor's casts depend on these numbers; for
        // example, tvEmail is put in slot 11 and read back from bindings[11] as the tvEmail
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvNicknameKey, 2);
        sViewsWithIds.put(R.id.tvNickname, 3);
        sViewsWithIds.put(R.id.tvRealNameKey, 4);
        sViewsWithIds.put(R.id.tvRealName, 5);
        sViewsWithIds.put(R.id.tvCompanyKey, 6);
        sViewsWithIds.put(R.id.tvCompany, 7);
        sViewsWithIds.put(R.id.tvAddressKey, 8);
        sViewsWithIds.put(R.id.tvAddress, 9);
        sViewsWithIds.put(R.id.tvEmailKey, 10);
        sViewsWithIds.put(R.id.tvEmail, 11);
        sViewsWithIds.put(R.id.tvLogout, 12);
        sViewsWithIds.put(R.id.tvEdit, 13);
    }
    /**
     * Bit 0x1 marks a change in the included title and bit 0x2 a full invalidation. The initial -1
     * has every bit set, and the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single observed field, the included title,
        // which onFieldChange handles as id 0.
        super(bindingComponent, root, 1
            , (com.lantevik.app.water.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag and calling setRootTag(root) marks the root with this binding,
        // so the binding can later be found from the view instead of being mapped again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind; nothing reaches the views until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 title change is folded into the
                // full invalidation. The title is invalidated too, so its own bindings rerun.
                mDirtyFlags = 0x2L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the writers use; the title check after it covers
            // changes pending only in the included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, since this layout declares no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included title binding observes the same lifecycle as this
        // one.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included title; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.lantevik.app.water.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.lantevik.app.water.databinding.LayoutTitleBinding IncludeTitle, int fieldId) {
        // Only fieldId 0, a change to the whole object, sets the 0x1 bit; any other property id of
        // the title returns false and requests no rebind.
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
            // Flags are cleared under the lock before the work starts, so a change that arrives
            // during the bind sets a fresh bit instead of being erased.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
    }

}
