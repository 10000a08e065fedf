/*
 * Gives typed access to the views of R.layout.dialog_marge_file: an EditText, a ScrollView, a
 * RecyclerView, a Group, an ImageView and eight TextViews. Inflation goes through
 * ViewDataBinding.inflateInternal with this layout id, and binding through ViewDataBinding.bind.
 * DialogMargeFileBindingImpl then locates the views and passes them, already cast, to the
 * constructor here. The fields are final and set once.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantevik.app.water.R;

/**
 * Data-binding base for R.layout.dialog_marge_file;
 * DialogMargeFileBindingImpl maps its views.
 */
public abstract class DialogMargeFileBinding extends ViewDataBinding {
  @NonNull
  public final EditText etFileName;

  /**
   * etFirstLineNum, etLineSpace, etStart and etStep are declared as TextView. Through these fields
   * only TextView methods are available without a cast; etFileName is the single field typed as
   * EditText.
   */
  @NonNull
  public final TextView etFirstLineNum;

  @NonNull
  public final TextView etLineSpace;

  @NonNull
  public final TextView etStart;

  @NonNull
  public final TextView etStep;

  /**
   * Changing gp's visibility affects every view it references, not just the Group.
   */
  @NonNull
  public final Group gp;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in this parameter order from the subclass, which passes 0 for _localFieldCount,
   * so no observable fields are tracked.
   */
  protected DialogMargeFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etFileName, TextView etFirstLineNum, TextView etLineSpace, TextView etStart,
      TextView etStep, Group gp, ImageView ivClose, RecyclerView rvFiles, ScrollView scrollView,
      TextView tvAdd, TextView tvCancel, TextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFileName = etFileName;
    this.etFirstLineNum = etFirstLineNum;
    this.etLineSpace = etLineSpace;
    this.etStart = etStart;
    this.etStep = etStep;
    this.gp = gp;
    this.ivClose = ivClose;
    this.rvFiles = rvFiles;
    this.scrollView = scrollView;
    this.tvAdd = tvAdd;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  /**
   * When attachToRoot is false, root may be null and is used only for layout parameters.
   */
  @NonNull
  public static DialogMargeFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMargeFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMargeFileBinding>inflateInternal(inflater, R.layout.dialog_marge_file, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller must attach the resulting tree itself.
   */
  @NonNull
  public static DialogMargeFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMargeFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMargeFileBinding>inflateInternal(inflater, R.layout.dialog_marge_file, null, false, component);
  }

  /**
   * The view must come from R.layout.dialog_marge_file, or the cast in the overload below does not
   * hold.
   */
  public static DialogMargeFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMargeFileBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMargeFileBinding)bind(component, view, R.layout.dialog_marge_file);
  }
}
