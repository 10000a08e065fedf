/*
 * Holds typed references to the views of the check-result dialog, including a swipe-refresh
 * container and a list, and offers static ways to inflate its layout or bind a root that is
 * already inflated. Every overload funnels into a library call keyed on
 * R.layout.dialog_eh_check_result, with the default component supplied where none is passed. The
 * six view fields are final and assigned once in the constructor.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lantevik.app.water.R;

/**
 * Data-binding base for R.layout.dialog_eh_check_result;
 * DialogEhCheckResultBindingImpl maps its views.
 */
public abstract class DialogEhCheckResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefresh;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  protected DialogEhCheckResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, SwipeRefreshLayout mSwipeRefresh, RecyclerView rvList, TextView tvCancel,
      TextView tvConfirm, TextView tvTitle) {
    // The base constructor keeps the root and the observed-field count; the view fields are stored
    // after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.mSwipeRefresh = mSwipeRefresh;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogEhCheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEhCheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only when attachToRoot is true.
    return ViewDataBinding.<DialogEhCheckResultBinding>inflateInternal(inflater, R.layout.dialog_eh_check_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEhCheckResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEhCheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<DialogEhCheckResultBinding>inflateInternal(inflater, R.layout.dialog_eh_check_result, null, false, component);
  }

  public static DialogEhCheckResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEhCheckResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of dialog_eh_check_result.
    return (DialogEhCheckResultBinding)bind(component, view, R.layout.dialog_eh_check_result);
  }
}
