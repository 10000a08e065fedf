/*
 * Declares the data-binding type for the dialog_need_login layout: a close ImageView and four
 * TextViews held in final fields, plus static factories that inflate or bind that layout. Every
 * factory ends in ViewDataBinding.inflateInternal or the inherited bind, which create the concrete
 * subclass registered for the layout and fill these fields through the protected constructor. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(), so the deprecated
 * component-taking overloads are the ones that do the work.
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

public abstract class DialogNeedLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its tracking of observed fields
   * with it; the subclass shown here passes 0.
   */
  protected DialogNeedLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvCancel, TextView tvConfirm, TextView tvContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogNeedLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNeedLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id tells the library which binding class to build. parent and attachToParent are
    // passed through unchanged, so attaching is left to the library.
    return ViewDataBinding.<DialogNeedLoginBinding>inflateInternal(inflater, R.layout.dialog_need_login, parent, attachToParent, component);
  }

  @NonNull
  public static DialogNeedLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNeedLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent and no attaching.
    return ViewDataBinding.<DialogNeedLoginBinding>inflateInternal(inflater, R.layout.dialog_need_login, null, false, component);
  }

  public static DialogNeedLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNeedLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding built for this layout id. The cast holds only
    // if the layout maps to a subclass of this type.
    return (DialogNeedLoginBinding)bind(component, view, R.layout.dialog_need_login);
  }
}
