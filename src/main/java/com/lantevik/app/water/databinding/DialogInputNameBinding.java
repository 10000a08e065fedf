/*
 * Holds typed references to the views of a dialog with one text field for a name, and offers
 * static ways to inflate its layout or bind an already inflated root. Each overload ends in a
 * library call keyed on R.layout.dialog_input_name, and the forms without a component pass the
 * library default. The five view fields are final and set once in the constructor.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantevik.app.water.R;

/**
 * Data-binding base for R.layout.dialog_input_name;
 * DialogInputNameBindingImpl maps its views.
 */
public abstract class DialogInputNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText etVFileName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  protected DialogInputNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etVFileName, ImageView ivClose, TextView tvCancel, TextView tvConfirm,
      TextView tvTitle) {
    // The base constructor keeps the root and the observed-field count; the fields are assigned
    // after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.etVFileName = etVFileName;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogInputNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only when attachToRoot is true.
    return ViewDataBinding.<DialogInputNameBinding>inflateInternal(inflater, R.layout.dialog_input_name, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root still has to be added to
    // a hierarchy.
    return ViewDataBinding.<DialogInputNameBinding>inflateInternal(inflater, R.layout.dialog_input_name, null, false, component);
  }

  public static DialogInputNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInputNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of dialog_input_name.
    return (DialogInputNameBinding)bind(component, view, R.layout.dialog_input_name);
  }
}
