/*
 * Gives typed access to the views of R.layout.dialog_mapping_3d: one Group, one RecyclerView, five
 * RadioButtons, three TextViews and an ImageView. The inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads go through
 * ViewDataBinding.bind. The library then constructs DialogMapping3dBindingImpl, which hands the
 * located views to the constructor here. Fields are final and assigned once.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantevik.app.water.R;

/**
 * Data-binding base for R.layout.dialog_mapping_3d;
 * DialogMapping3dBindingImpl maps its views.
 */
public abstract class DialogMapping3dBinding extends ViewDataBinding {
  /**
   * Changing gpSlice's visibility changes every view it references in the layout.
   */
  @NonNull
  public final Group gpSlice;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView lstItem;

  @NonNull
  public final RadioButton rbDepth;

  @NonNull
  public final RadioButton rbLine;

  @NonNull
  public final RadioButton rbPoint;

  @NonNull
  public final RadioButton tv3d;

  @NonNull
  public final RadioButton tv3dSlices;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is 0 from the subclass, so this binding tracks no observable fields. The view
   * parameters arrive already cast in this fixed order.
   */
  protected DialogMapping3dBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group gpSlice, ImageView ivClose, RecyclerView lstItem, RadioButton rbDepth,
      RadioButton rbLine, RadioButton rbPoint, RadioButton tv3d, RadioButton tv3dSlices,
      TextView tvCancel, TextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gpSlice = gpSlice;
    this.ivClose = ivClose;
    this.lstItem = lstItem;
    this.rbDepth = rbDepth;
    this.rbLine = rbLine;
    this.rbPoint = rbPoint;
    this.tv3d = tv3d;
    this.tv3dSlices = tv3dSlices;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses DataBindingUtil's default component. If attachToRoot is false, root may be null and
   * serves only for layout parameters.
   */
  @NonNull
  public static DialogMapping3dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMapping3dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMapping3dBinding>inflateInternal(inflater, R.layout.dialog_mapping_3d, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned tree is not attached anywhere.
   */
  @NonNull
  public static DialogMapping3dBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMapping3dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMapping3dBinding>inflateInternal(inflater, R.layout.dialog_mapping_3d, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.dialog_mapping_3d; the cast below relies on that.
   */
  public static DialogMapping3dBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMapping3dBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMapping3dBinding)bind(component, view, R.layout.dialog_mapping_3d);
  }
}
