/*
 * Declares the data-binding type for R.layout.activity_device. Its fields hold the two included
 * layouts' bindings, the device RecyclerView and the bind and unbind text views, all assigned once
 * by the protected constructor that concrete subclasses call. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * activity_device layout id. Callers therefore get whichever subclass the library builds for the
 * inflated root. The overloads without a component argument only add
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.lantevik.app.water.R;

public abstract class ActivityDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ItemBindingDeviceBinding includeListTitle;

  @NonNull
  public final LayoutTitleBinding includeTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvUnbind;

  /**
   * _localFieldCount tells the base class how many observable local fields the subclass tracks;
   * the subclasses shown pass 2, one for each included binding.
   */
  protected ActivityDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemBindingDeviceBinding includeListTitle, LayoutTitleBinding includeTitle,
      RecyclerView rvList, TextView tvBind, TextView tvUnbind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeListTitle = includeListTitle;
    // Registers the included binding as contained by this one, so its rebind requests go through
    // this binding rather than being scheduled on their own.
    setContainedBinding(this.includeListTitle);
    this.includeTitle = includeTitle;
    setContainedBinding(this.includeTitle);
    this.rvList = rvList;
    this.tvBind = tvBind;
    this.tvUnbind = tvUnbind;
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root and attachToRoot through lets the inflater take layout params from the parent
    // even when the result is not attached.
    return ViewDataBinding.<ActivityDeviceBinding>inflateInternal(inflater, R.layout.activity_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view whose root layout params are not
    // resolved against any parent.
    return ViewDataBinding.<ActivityDeviceBinding>inflateInternal(inflater, R.layout.activity_device, null, false, component);
  }

  public static ActivityDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated activity_device layout; the base bind finds
    // the binding for that view and layout id.
    return (ActivityDeviceBinding)bind(component, view, R.layout.activity_device);
  }
}
