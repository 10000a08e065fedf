/*
 * Gives typed access to the ImageView, RecyclerView and two TextViews of
 * R.layout.dialog_single_select, and offers the static ways to obtain such a binding. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id. The bind overloads
 * wrap a view tree that already exists instead of inflating one. Overloads that take no component
 * pass DataBindingUtil.getDefaultComponent() on to the deprecated form that does. A concrete
 * subclass fills the final view fields through the protected constructor.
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
 * Data-binding base for R.layout.dialog_single_select;
 * DialogSingleSelectBindingImpl maps its views.
 */
public abstract class DialogSingleSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * DialogSingleSelectBindingImpl passes 0 for _localFieldCount because it observes nothing. It
   * supplies the views in the order of these parameters, and the fields are set once and never
   * change.
   */
  protected DialogSingleSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView rvList, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  /**
   * root may be null. The new tree is added to root only when attachToRoot is true; otherwise root
   * only supplies layout parameters.
   */
  @NonNull
  public static DialogSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSingleSelectBinding>inflateInternal(inflater, R.layout.dialog_single_select, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching. The caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static DialogSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSingleSelectBinding>inflateInternal(inflater, R.layout.dialog_single_select, null, false, component);
  }

  /**
   * Use this for a view that was already inflated from this layout, rather than inflating a fresh
   * copy.
   */
  public static DialogSingleSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSingleSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having come from R.layout.dialog_single_select.
    return (DialogSingleSelectBinding)bind(component, view, R.layout.dialog_single_select);
  }
}
