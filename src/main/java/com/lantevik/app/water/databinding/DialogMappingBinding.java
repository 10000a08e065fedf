/*
 * Gives typed access to the four views of R.layout.dialog_mapping that carry ids: a close
 * ImageView, a RecyclerView, a SwitchCompat and a title TextView. The inflate and bind factories
 * route through ViewDataBinding with this layout id, after which DialogMappingBindingImpl locates
 * the views and passes them to the constructor here.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantevik.app.water.R;

/**
 * Data-binding base for R.layout.dialog_mapping;
 * DialogMappingBindingImpl maps its views.
 */
public abstract class DialogMappingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView lstItem;

  /**
   * switchWarp is a SwitchCompat, so its checked state and change listener come from
   * CompoundButton.
   */
  @NonNull
  public final SwitchCompat switchWarp;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive already cast from the subclass. _localFieldCount is 0 there, so no observable
   * fields are tracked.
   */
  protected DialogMappingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView lstItem, SwitchCompat switchWarp, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.lstItem = lstItem;
    this.switchWarp = switchWarp;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false, root may be null and only shapes layout parameters; with true, the
   * inflated tree is added to root.
   */
  @NonNull
  public static DialogMappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMappingBinding>inflateInternal(inflater, R.layout.dialog_mapping, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and no container layout parameters.
   */
  @NonNull
  public static DialogMappingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMappingBinding>inflateInternal(inflater, R.layout.dialog_mapping, null, false, component);
  }

  /**
   * Expects a view inflated from R.layout.dialog_mapping, because the overload below casts the
   * result to DialogMappingBinding.
   */
  public static DialogMappingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMappingBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMappingBinding)bind(component, view, R.layout.dialog_mapping);
  }
}
