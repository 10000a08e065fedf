/*
 * Exposes the checkbox and two text views of one config list row and offers factories that produce
 * a binding for R.layout.item_data_process_config. The overloads without a component pass
 * DataBindingUtil's default component. Each inflate ends in ViewDataBinding.inflateInternal, and
 * each bind ends in the library's bind for that layout id.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantevik.app.water.R;

/**
 * Data-binding base for R.layout.item_data_process_config;
 * ItemDataProcessConfigBindingImpl maps its views.
 */
public abstract class ItemDataProcessConfigBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox ivSelect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the row's
   * implementation passes 0.
   */
  protected ItemDataProcessConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox ivSelect, TextView tvName, TextView tvUpdateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.tvName = tvName;
    this.tvUpdateTime = tvUpdateTime;
  }

  @NonNull
  public static ItemDataProcessConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated row is added to root; with false, root only supplies
    // layout parameters, as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDataProcessConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDataProcessConfigBinding>inflateInternal(inflater, R.layout.item_data_process_config, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDataProcessConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDataProcessConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the row has no layout parameters from a
    // container until one adds it.
    return ViewDataBinding.<ItemDataProcessConfigBinding>inflateInternal(inflater, R.layout.item_data_process_config, null, false, component);
  }

  public static ItemDataProcessConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDataProcessConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type succeeds only when view is the root of an inflated
    // item_data_process_config layout.
    return (ItemDataProcessConfigBinding)bind(component, view, R.layout.item_data_process_config);
  }
}
