/*
 * Declares four views filled in by the generated implementation and static factories that bind
 * R.layout.dialog_channel_check_new_zn. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which hand the layout ID to
 * ViewDataBinding to inflate or bind the layout and create the implementation.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lantevik.app.water.R;

/**
 * Data-binding base for R.layout.dialog_channel_check_new_zn;
 * DialogChannelCheckNewZnBindingImpl maps its views.
 */
public abstract class DialogChannelCheckNewZnBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvChannel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  protected DialogChannelCheckNewZnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView rvChannel, TextView tvCancel, TextView tvConfirm) {
    // The local field count goes straight to ViewDataBinding; the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvChannel = rvChannel;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogChannelCheckNewZnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChannelCheckNewZnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<DialogChannelCheckNewZnBinding>inflateInternal(inflater, R.layout.dialog_channel_check_new_zn, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChannelCheckNewZnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChannelCheckNewZnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so no parent layout parameters apply.
    return ViewDataBinding.<DialogChannelCheckNewZnBinding>inflateInternal(inflater, R.layout.dialog_channel_check_new_zn, null, false, component);
  }

  public static DialogChannelCheckNewZnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChannelCheckNewZnBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is chosen by layout ID, so the cast holds only for a view from this
    // layout.
    return (DialogChannelCheckNewZnBinding)bind(component, view, R.layout.dialog_channel_check_new_zn);
  }
}
