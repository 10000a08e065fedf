/*
 * Binds the activity_device layout through the same six-slot mapping as the other
 * ActivityDeviceBinding subclass: root in slot 0, the title and list-title includes in slots 1 and
 * 2, and tvBind, tvUnbind and rvList in slots 3 to 5. No variables are declared. Its work is
 * limited to holding those references and forwarding invalidation, pending-state queries and the
 * lifecycle owner to both includes. A synchronized dirty-flag long is set by invalidateAll or by
 * onFieldChange and is cleared at the start of executeBindings, which then flushes both included
 * bindings.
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

public class ActivityDeviceBindingLandImpl extends ActivityDeviceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot count 6 must cover every index used below, from 0 for the root to 5 for rvList.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The include names, slot indices and layout ids are parallel arrays: position 0 ties
    // layout_title to slot 1, and position 1 ties item_binding_device to slot 2.
    sIncludes.setIncludes(0, 
            new String[] {"layout_title", "item_binding_device"},
            new int[] {1, 2},
            new int[] {R.layout.layout_title,
                R.layout.item_binding_device});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvBind, 3);
    sViewsWithIds.put(R.id.tvUnbind, 4);
    sViewsWithIds.put(R.id.rvList, 5);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityDeviceBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The slots mapBindings fills are handed straight to the private constructor, which casts each
    // slot to its expected type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityDeviceBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 2 tracked local fields, the two include bindings that onFieldChange observes as ids 0
    // and 1.
    super(bindingComponent, root, 2
        , (com.lantevik.app.water.databinding.ItemBindingDeviceBinding) bindings[2]
        , (com.lantevik.app.water.databinding.LayoutTitleBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root tag is cleared and then replaced by this binding through setRootTag, linking the
    // view back to its binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only flag 2, which has no backing variable, so a pass is pending without marking
        // either include bit; the includes invalidate themselves on the next two lines.
        mDirtyFlags = 0x4L;
    }
    includeTitle.invalidateAll();
    includeListTitle.invalidateAll();
    // Schedules the pass rather than running it, so repeated calls before the next frame collapse
    // into one executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The lock guards only this object's flags; the include checks run outside it because each
        // include guards its own state.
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
    // Both includes get the same owner, so the three bindings stay on one lifecycle.
    includeListTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeTitle((com.lantevik.app.water.databinding.LayoutTitleBinding) object, fieldId);
      case 1 :
        return onChangeIncludeListTitle((com.lantevik.app.water.databinding.ItemBindingDeviceBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeTitle(com.lantevik.app.water.databinding.LayoutTitleBinding IncludeTitle, int fieldId) {
    // A change notification for a specific field id is ignored; only BR._all sets bit 0, for
    // example taking flags from 0 to 0x1.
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
          // Bit 1 records that includeListTitle changed as a whole, just as bit 0 does for
          // includeTitle.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // All bits are cleared at once, since no variable needs per-bit handling; the only work is
      // delegated to the two includes below.
      mDirtyFlags = 0;
    }
    executeBindingsOn(includeTitle);
    executeBindingsOn(includeListTitle);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // With no layout variables, any variableId is accepted and nothing is stored.
    return true;
  }

  /**
   * All bits start set, so hasPendingBindings would report true even before the constructor's
   * invalidateAll narrows the flags to 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includeTitle
      flag 1 (0x2L): includeListTitle
      flag 2 (0x4L): null
    flag mapping end*/
}
