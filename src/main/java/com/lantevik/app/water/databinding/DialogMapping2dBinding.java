/*
 * Gives typed access to the views of R.layout.dialog_mapping_2d and builds them through static
 * factories. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id,
 * and every bind overload passes an existing view to ViewDataBinding.bind. The data binding
 * library then picks the subclass that matches the inflated resource, and its constructor locates
 * the views and passes them up to the constructor here. The fields are final and set only once, so
 * callers read them straight after creation.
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
 * Data-binding base for R.layout.dialog_mapping_2d;
 * DialogMapping2dBindingImpl and DialogMapping2dBindingLandImpl map its views.
 */
public abstract class DialogMapping2dBinding extends ViewDataBinding {
  /**
   * gpLine, gpNew and gpOld are ConstraintLayout Groups: a visibility change on a Group applies to
   * every view it references, not to the Group alone.
   */
  @NonNull
  public final Group gpLine;

  @NonNull
  public final Group gpNew;

  @NonNull
  public final Group gpOld;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView lstItem;

  @NonNull
  public final RecyclerView lstSelectItem;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final RadioButton tvCxdzxt;

  @NonNull
  public final RadioButton tvCxqxt;

  @NonNull
  public final RadioButton tvOldCxdzxt;

  @NonNull
  public final RadioButton tvOldPmdzxt;

  @NonNull
  public final RadioButton tvPmdzxt;

  @NonNull
  public final RadioButton tvPmqxt;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass views they have already found in the inflated tree, in this parameter order.
   * Both subclasses pass 0 for _localFieldCount, so no observable fields are tracked.
   */
  protected DialogMapping2dBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group gpLine, Group gpNew, Group gpOld, ImageView ivClose, RecyclerView lstItem,
      RecyclerView lstSelectItem, TextView tvCancel, TextView tvConfirm, RadioButton tvCxdzxt,
      RadioButton tvCxqxt, RadioButton tvOldCxdzxt, RadioButton tvOldPmdzxt, RadioButton tvPmdzxt,
      RadioButton tvPmqxt, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gpLine = gpLine;
    this.gpNew = gpNew;
    this.gpOld = gpOld;
    this.ivClose = ivClose;
    this.lstItem = lstItem;
    this.lstSelectItem = lstSelectItem;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvCxdzxt = tvCxdzxt;
    this.tvCxqxt = tvCxqxt;
    this.tvOldCxdzxt = tvOldCxdzxt;
    this.tvOldPmdzxt = tvOldPmdzxt;
    this.tvPmdzxt = tvPmdzxt;
    this.tvPmqxt = tvPmqxt;
    this.tvTitle = tvTitle;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. Otherwise root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static DialogMapping2dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMapping2dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMapping2dBinding>inflateInternal(inflater, R.layout.dialog_mapping_2d, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and has no container layout parameters
   * until something adds it.
   */
  @NonNull
  public static DialogMapping2dBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMapping2dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMapping2dBinding>inflateInternal(inflater, R.layout.dialog_mapping_2d, null, false, component);
  }

  /**
   * The cast in the overload below assumes the view was inflated from R.layout.dialog_mapping_2d.
   */
  public static DialogMapping2dBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMapping2dBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMapping2dBinding)bind(component, view, R.layout.dialog_mapping_2d);
  }
}
