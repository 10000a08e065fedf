/*
 * An abstract data-binding base for R.layout.dialog_ai_history that exposes the close ImageView
 * and the RecyclerView rvContent as fields filled in by a subclass. The protected constructor
 * stores them after the superclass constructor runs. The static inflate overloads create the view
 * tree through inflateInternal, and the bind overloads wrap an existing view; overloads without a
 * component use DataBindingUtil's default one.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantevik.app.water.R;

/**
 * Data-binding base for R.layout.dialog_ai_history;
 * DialogAiHistoryBindingImpl maps its views.
 */
public abstract class DialogAiHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Subclasses pass ivClose first and rvContent second, in the order of the fields.
   */
  protected DialogAiHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvContent = rvContent;
  }

  @NonNull
  public static DialogAiHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAiHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the dialog layout under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<DialogAiHistoryBinding>inflateInternal(inflater, R.layout.dialog_ai_history, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAiHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAiHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is returned detached.
    return ViewDataBinding.<DialogAiHistoryBinding>inflateInternal(inflater, R.layout.dialog_ai_history, null, false, component);
  }

  public static DialogAiHistoryBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAiHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding class for this layout before the result is
    // cast.
    return (DialogAiHistoryBinding)bind(component, view, R.layout.dialog_ai_history);
  }
}
