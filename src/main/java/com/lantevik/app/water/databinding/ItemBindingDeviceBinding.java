/*
 * Declares the data-binding form of the device list item: an abstract ViewDataBinding exposing a
 * RadioButton and four TextViews that a subclass constructor supplies. The inflate overloads
 * either take a component or use DataBindingUtil's default one, and all reach
 * ViewDataBinding.inflateInternal with the item_binding_device layout. The bind overloads resolve
 * the binding through ViewDataBinding.bind and cast it to this type.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantevik.app.water.R;

public abstract class ItemBindingDeviceBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbSelect;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Forwards component, root and local field count to the base class, then stores the five view
   * references in the order the subclass passes them.
   */
  protected ItemBindingDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbSelect, TextView tvDeviceId, TextView tvDeviceType, TextView tvName,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbSelect = rbSelect;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceType = tvDeviceType;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemBindingDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBindingDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater. The type argument fixes the result to
    // this class.
    return ViewDataBinding.<ItemBindingDeviceBinding>inflateInternal(inflater, R.layout.item_binding_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBindingDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBindingDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ItemBindingDeviceBinding>inflateInternal(inflater, R.layout.item_binding_device, null, false, component);
  }

  public static ItemBindingDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBindingDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the matching binding. The cast fails unless view came from
    // item_binding_device.
    return (ItemBindingDeviceBinding)bind(component, view, R.layout.item_binding_device);
  }
}
