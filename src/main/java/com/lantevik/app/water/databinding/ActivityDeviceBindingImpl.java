/*
 * Binds activity_device in a layout that declares no variables, so its only job is to wire the
 * views and keep its two included bindings in step. The constructor has mapBindings fill a
 * six-slot array from the inflated tree, passes slots 1 to 5 to the base constructor, and then
 * calls invalidateAll so a first binding pass is scheduled. A long of dirty flags, guarded by
 * synchronized(this), records pending work. onFieldChange sets a bit when an include reports a
 * whole-binding change, and executeBindings clears the bits and flushes both includes.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each also forward to both includes, so
 * the three bindings behave as one.
 */
package com.lantevik.app.water.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantevik.app.water.BR;
import com.lantevik.app.water.R;

public class ActivityDeviceBindingImpl extends ActivityDeviceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: 0 is the root ConstraintLayout; 1 and 2 are the layout_title and
    // item_binding_device includes found under slot 0; 3 to 5 are the views listed in
    // sViewsWithIds.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
            new String[] {"layout_title", "item_binding_device"},
            new int[] {1, 2},
            new int[] {R.layout.layout_title,
                R.layout.item_binding_device});
    // Maps each view id to its slot index so mapBindings knows where to store the views it finds.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvBind, 3);
    sViewsWithIds.put(R.id.tvUnbind, 4);
    sViewsWithIds.put(R.id.rvList, 5);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree under root once and returns the filled slot array consumed by the
    // private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 matches cases 0 and 1 in onFieldChange; bindings[2] goes to includeListTitle and
    // bindings[1] to includeTitle, following the slot numbers set in the static block.
    super(bindingComponent, root, 2
        , (com.lantevik.app.water.databinding.ItemBindingDeviceBinding) bindings[2]
        , (com.lantevik.app.water.databinding.LayoutTitleBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's own tag, and setRootTag then records this binding on root so a later bind
    // on the same view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only flag 2 is set, and it has no backing variable: this is enough to make
        // hasPendingBindings true and force one executeBindings pass, while the includes are
        // invalidated directly.
        mDirtyFlags = 0x4L;
    }
    includeTitle.invalidateAll();
    includeListTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Checks this binding's flags first and then each include, so pending work anywhere
        // counts; for example, flags of 0 with includeTitle dirty still returns true.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includeTitle.hasPendingBindings()) {
        return true;
    }
    if (includeListTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeTitle.setLifecycleOwner(lifecycleOwner);
    includeListTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is includeTitle and local field 1 is includeListTitle; any other id
        // reports no change.
        return onChangeIncludeTitle((com.lantevik.app.water.databinding.LayoutTitleBinding) object, fieldId);
      case 1 :
        return onChangeIncludeListTitle((com.lantevik.app.water.databinding.ItemBindingDeviceBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeTitle(com.lantevik.app.water.databinding.LayoutTitleBinding IncludeTitle, int fieldId) {
    // Only a BR._all notification marks the include dirty; a specific field id returns false and
    // requests nothing here.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludeListTitle(com.lantevik.app.water.databinding.ItemBindingDeviceBinding IncludeListTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared before the includes execute, so a change raised during their pass
      // sets a fresh bit instead of being wiped.
      mDirtyFlags = 0;
    }
    executeBindingsOn(includeTitle);
    executeBindingsOn(includeListTitle);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout has no variables, so every id is reported as handled and nothing is stored.
    return true;
  }

  /**
   * Starts with all 64 bits set; the constructor's invalidateAll replaces this with 0x4 before any
   * binding pass runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includeTitle
      flag 1 (0x2L): includeListTitle
      flag 2 (0x4L): null
    flag mapping end*/
}
