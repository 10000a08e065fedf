/*
 * Gives typed access to seven views and a ConstraintLayout Group of
 * R.layout.dialog_update_progress, plus the static entry points that produce the binding. The
 * inflate overloads end in ViewDataBinding.inflateInternal with this layout id, while the bind
 * overloads wrap a view tree that already exists. Calls without a component fall back to
 * DataBindingUtil.getDefaultComponent(). DialogUpdateProgressBindingImpl fills every final field
 * once through the protected constructor.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantevik.app.water.R;

/**
 * Data-binding base for R.layout.dialog_update_progress;
 * DialogUpdateProgressBindingImpl maps its views.
 */
public abstract class DialogUpdateProgressBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonConfirm;

  /**
   * A ConstraintLayout Group holds no children of its own. Changing its visibility applies to
   * every view it references.
   */
  @NonNull
  public final Group gpRetry;

  /**
   * Typed only as View because it is a plain view, not a TextView.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvVersion;

  /**
   * The parameters follow field-name order. DialogUpdateProgressBindingImpl passes its eight
   * mapped views in exactly this order, with 0 for _localFieldCount.
   */
  protected DialogUpdateProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonCancel, TextView buttonConfirm, Group gpRetry, View line, TextView tvCancel,
      TextView tvContent, TextView tvRetry, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.gpRetry = gpRetry;
    this.line = line;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvRetry = tvRetry;
    this.tvVersion = tvVersion;
  }

  /**
   * root may be null. The tree is added to root only when attachToRoot is true.
   */
  @NonNull
  public static DialogUpdateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateProgressBinding>inflateInternal(inflater, R.layout.dialog_update_progress, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so getRoot() still has to be placed into a hierarchy.
   */
  @NonNull
  public static DialogUpdateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateProgressBinding>inflateInternal(inflater, R.layout.dialog_update_progress, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  public static DialogUpdateProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from R.layout.dialog_update_progress.
    return (DialogUpdateProgressBinding)bind(component, view, R.layout.dialog_update_progress);
  }
}
