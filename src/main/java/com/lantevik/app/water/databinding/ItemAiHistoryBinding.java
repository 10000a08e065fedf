/*
 * Declares the data-binding form of the AI history item: an abstract ViewDataBinding whose six
 * TextView fields are supplied by a subclass constructor. The inflate overloads either take a
 * component or fill in DataBindingUtil's default one, and all reach
 * ViewDataBinding.inflateInternal with the item_ai_history layout. The bind overloads do the same
 * through ViewDataBinding.bind. Each returns the binding the library resolves for that layout,
 * cast to this type.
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

public abstract class ItemAiHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvIsRight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvValue;

  /**
   * Passes _bindingComponent, the root and _localFieldCount to the base class unchanged and stores
   * the six view references.
   */
  protected ItemAiHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDetail, TextView tvIsRight, TextView tvName, TextView tvNum, TextView tvTime,
      TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDetail = tvDetail;
    this.tvIsRight = tvIsRight;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ItemAiHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() and delegates, so it differs from the
    // four-argument form only in the component used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAiHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the result to this class; root and attachToRoot are passed
    // straight through to the inflater call.
    return ViewDataBinding.<ItemAiHistoryBinding>inflateInternal(inflater, R.layout.item_ai_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAiHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no parent layout
    // params.
    return ViewDataBinding.<ItemAiHistoryBinding>inflateInternal(inflater, R.layout.item_ai_history, null, false, component);
  }

  public static ItemAiHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding for item_ai_history. The cast fails if view
    // was not laid out from that layout.
    return (ItemAiHistoryBinding)bind(component, view, R.layout.item_ai_history);
  }
}
