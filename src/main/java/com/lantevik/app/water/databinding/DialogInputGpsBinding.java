/*
 * Holds typed references to the views of the coordinate-entry dialog, with three text fields for
 * longitude, latitude and altitude, and offers static ways to inflate the layout or bind an
 * inflated root. Each overload ends in a library call keyed on R.layout.dialog_input_gps; the ones
 * without a component use the library default. The seven view fields are final and set once in the
 * constructor.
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
 * Data-binding base for R.layout.dialog_input_gps;
 * DialogInputGpsBindingImpl maps its views.
 */
public abstract class DialogInputGpsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAltitude;

  @NonNull
  public final EditText etLatitude;

  @NonNull
  public final EditText etLongitude;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  protected DialogInputGpsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAltitude, EditText etLatitude, EditText etLongitude, ImageView ivClose,
      TextView tvCancel, TextView tvConfirm, TextView tvTitle) {
    // The base constructor stores the root and the observed-field count before the fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.etAltitude = etAltitude;
    this.etLatitude = etLatitude;
    this.etLongitude = etLongitude;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogInputGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only when attachToRoot is true.
    return ViewDataBinding.<DialogInputGpsBinding>inflateInternal(inflater, R.layout.dialog_input_gps, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the root to a hierarchy.
    return ViewDataBinding.<DialogInputGpsBinding>inflateInternal(inflater, R.layout.dialog_input_gps, null, false, component);
  }

  public static DialogInputGpsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInputGpsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of dialog_input_gps.
    return (DialogInputGpsBinding)bind(component, view, R.layout.dialog_input_gps);
  }
}
