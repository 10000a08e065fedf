/*
 * Holds typed references to the views of the config-list dialog and offers static ways to inflate
 * the layout or attach to a view that is already inflated. Every inflate and bind overload ends in
 * a library call keyed on R.layout.dialog_data_process_config_list, and the forms without a
 * component pass the library default. listTitle is a nested binding rather than a view, so the
 * constructor also links it to this binding.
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
 * Data-binding base for R.layout.dialog_data_process_config_list;
 * DialogDataProcessConfigListBindingImpl maps its views.
 */
public abstract class DialogDataProcessConfigListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  /**
   * A binding for the included item_data_process_config layout rather than a view.
   */
  @NonNull
  public final ItemDataProcessConfigBinding listTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  protected DialogDataProcessConfigListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ItemDataProcessConfigBinding listTitle, RecyclerView rvList,
      TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.listTitle = listTitle;
    // Marks listTitle as contained in this binding, so rebind requests from the included layout
    // are handed up to this one; it reads the field, so it must come after the assignment above.
    setContainedBinding(this.listTitle);
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogDataProcessConfigListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDataProcessConfigListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only when attachToRoot is true; root may be null.
    return ViewDataBinding.<DialogDataProcessConfigListBinding>inflateInternal(inflater, R.layout.dialog_data_process_config_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDataProcessConfigListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDataProcessConfigListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<DialogDataProcessConfigListBinding>inflateInternal(inflater, R.layout.dialog_data_process_config_list, null, false, component);
  }

  public static DialogDataProcessConfigListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDataProcessConfigListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of this layout, since the library picks the binding
    // class from the layout id.
    return (DialogDataProcessConfigListBinding)bind(component, view, R.layout.dialog_data_process_config_list);
  }
}
