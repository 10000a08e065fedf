/*
 * Binds the same layout shape as ActivityLoginChangeBindingImpl: a LinearLayout root, an included
 * layout_title in slot 1, and four id'd views in slots 2 to 5. It declares no variables.
 * Rebinding, invalidation, pending checks and the lifecycle owner are all forwarded to the
 * included title binding. The constructor maps six slots, hands the typed views to
 * ActivityLoginChangeBinding and invalidates. mDirtyFlags is guarded by synchronizing on this; bit
 * 0 comes from include changes and bit 1 from invalidateAll.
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
public class ActivityLoginChangeBindingLandImpl extends ActivityLoginChangeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and the included title lands in slot 1; the other four slots are
        // filled by the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        // The slot numbers here must match the bindings[] indexes cast in the private constructor;
        // for example, R.id.frameLayout maps to 2, which is cast to FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.btnLogin, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginChangeBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is one root, one include and four id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLoginChangeBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the include, at local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (com.lantevik.app.water.databinding.LayoutTitleBinding) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root view's mapping tag before the binding tags the root with itself.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set here; bit 0 is reserved for changes raised by the include.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so both bindings rebind together.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending state in the include also counts as pending here.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so the value is ignored for every id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include's lifecycle owner identical to this binding's.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the include, is routed; other ids return false.
                return onChangeInclude((com.lantevik.app.water.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.lantevik.app.water.databinding.LayoutTitleBinding Include, int fieldId) {
        // Only BR._all marks the include dirty; changes to individual fields return false and set
        // no bit.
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
            // The flags are reset under the lock first, and then the include's pending bindings
            // run.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
