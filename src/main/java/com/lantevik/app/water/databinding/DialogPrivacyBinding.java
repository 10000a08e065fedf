/*
 * Declares the data-binding type for the dialog_privacy layout: four TextViews held in final
 * fields, plus static factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or the inherited bind, which create the concrete subclass
 * registered for the layout and fill these fields through the protected constructor. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() into the deprecated
 * component-taking overloads.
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

import com.lantevik.app.water.R;

public abstract class DialogPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is passed to ViewDataBinding, which sizes its tracking of observed fields
   * from it.
   */
  protected DialogPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvConfirm, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id picks the binding class the library builds. parent and attachToParent are
    // handed on unchanged, so any attaching is done by the library.
    return ViewDataBinding.<DialogPrivacyBinding>inflateInternal(inflater, R.layout.dialog_privacy, parent, attachToParent, component);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent and no attaching.
    return ViewDataBinding.<DialogPrivacyBinding>inflateInternal(inflater, R.layout.dialog_privacy, null, false, component);
  }

  public static DialogPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding for this layout id. The cast is valid only when
    // that layout maps to a subclass of this type.
    return (DialogPrivacyBinding)bind(component, view, R.layout.dialog_privacy);
  }
}
