/*
 * Declares the data-binding type for layout_title: five public final view references plus static
 * factories, with the binding work left to a subclass. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.layout_title, and each bind overload ends in
 * ViewDataBinding.bind with that same layout id. Those calls select the concrete binding for the
 * layout. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantevik.app.water.R;
import com.lantevik.app.water.widget.CustomTextSwitcher;

public abstract class LayoutTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBatCurrent;

  @NonNull
  public final TextView tvBarRight;

  @NonNull
  public final TextView tvBarTitle;

  @NonNull
  public final CustomTextSwitcher tvBatCurrent;

  /**
   * Protected so only a subclass can create it; it forwards the component, the root and the count
   * of observed local fields to ViewDataBinding before storing the views.
   */
  protected LayoutTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivBatCurrent, TextView tvBarRight, TextView tvBarTitle,
      CustomTextSwitcher tvBatCurrent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBatCurrent = ivBatCurrent;
    this.tvBarRight = tvBarRight;
    this.tvBarTitle = tvBarTitle;
    this.tvBatCurrent = tvBatCurrent;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The library's default component is used, so callers of this overload need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed through unchanged, so the attach step happens inside
    // inflateInternal, not in this class.
    return ViewDataBinding.<LayoutTitleBinding>inflateInternal(inflater, R.layout.layout_title, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is inflated without container layout params and is
    // not attached.
    return ViewDataBinding.<LayoutTitleBinding>inflateInternal(inflater, R.layout.layout_title, null, false, component);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for layout_title on this view through the given component and returns
    // it cast to this abstract type.
    return (LayoutTitleBinding)bind(component, view, R.layout.layout_title);
  }
}
