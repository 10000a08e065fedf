/*
 * Holds typed references to the views of the data-processing dialog and offers static ways to
 * inflate its layout or bind an already inflated root. Each overload ends in a library call keyed
 * on R.layout.dialog_data_processing, and the overloads without a component fill in the library
 * default. The four view fields are final and set once in the constructor, so they stay tied to
 * the single view tree the binding was made for.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantevik.app.water.R;

/**
 * Data-binding base for R.layout.dialog_data_processing;
 * DialogDataProcessingBindingImpl maps its views.
 */
public abstract class DialogDataProcessingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  protected DialogDataProcessingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ImageView ivClose, TextView tvCancel, TextView tvConfirm) {
    // The base constructor stores the root and the count of observed fields; the view fields are
    // assigned afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogDataProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDataProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only when attachToRoot is true; root may be null.
    return ViewDataBinding.<DialogDataProcessingBinding>inflateInternal(inflater, R.layout.dialog_data_processing, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDataProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDataProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller must add the returned root to a view hierarchy.
    return ViewDataBinding.<DialogDataProcessingBinding>inflateInternal(inflater, R.layout.dialog_data_processing, null, false, component);
  }

  public static DialogDataProcessingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDataProcessingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of dialog_data_processing.
    return (DialogDataProcessingBinding)bind(component, view, R.layout.dialog_data_processing);
  }
}
