/*
 * Exposes the one name TextView of a device list row and offers inflate and bind factories for
 * R.layout.item_data_process_device. The overloads without a component pass DataBindingUtil's
 * default component before reaching ViewDataBinding's inflateInternal or bind.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantevik.app.water.R;

/**
 * Data-binding base for R.layout.item_data_process_device;
 * ItemDataProcessDeviceBindingImpl maps its views.
 */
public abstract class ItemDataProcessDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * The implementation passes 0 for _localFieldCount, since the row observes no fields.
   */
  protected ItemDataProcessDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ItemDataProcessDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the row is added to it, as with
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDataProcessDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDataProcessDeviceBinding>inflateInternal(inflater, R.layout.item_data_process_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDataProcessDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDataProcessDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the row has no container layout parameters until it is added to
    // one.
    return ViewDataBinding.<ItemDataProcessDeviceBinding>inflateInternal(inflater, R.layout.item_data_process_device, null, false, component);
  }

  public static ItemDataProcessDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDataProcessDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only when view is the root of an inflated item_data_process_device layout.
    return (ItemDataProcessDeviceBinding)bind(component, view, R.layout.item_data_process_device);
  }
}
