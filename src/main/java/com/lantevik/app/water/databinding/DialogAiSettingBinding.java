/*
 * Holds typed references to the views of the R.layout.dialog_ai_setting layout, along with the
 * static entry points that create them. The inflate overloads build that layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that already holds it. Either
 * way the result is a subclass instance whose constructor fills every final field once. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() and delegate, so only
 * the component-taking forms name the layout id.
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

/**
 * Abstract, so instances come from a subclass constructor that passes in each view already found
 * in the inflated hierarchy.
 */
public abstract class DialogAiSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnRemove;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final TextView etMax;

  @NonNull
  public final TextView etMin;

  @NonNull
  public final TextView etSliderAreaNum;

  /**
   * ivClose is the only ImageView here; every other view field, including the et-prefixed ones, is
   * typed as TextView.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfig;

  @NonNull
  public final TextView tvConfigKey;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvDeviceKey;

  @NonNull
  public final TextView tvDrawType;

  @NonNull
  public final TextView tvDrawTypeKey;

  @NonNull
  public final TextView tvLineS;

  @NonNull
  public final TextView tvLinesKey;

  @NonNull
  public final TextView tvMarkNum;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvRangeHelp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTo;

  /**
   * Every view argument must come from the same inflated root. _localFieldCount tells the base
   * class how many observable fields to track, and the subclass in this package passes 0.
   */
  protected DialogAiSettingBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView btnAdd, @NonNull TextView btnRemove,
      @NonNull TextView btnUpdate, @NonNull TextView etMax, @NonNull TextView etMin,
      @NonNull TextView etSliderAreaNum, @NonNull ImageView ivClose, @NonNull TextView tvCancel,
      @NonNull TextView tvConfig, @NonNull TextView tvConfigKey, @NonNull TextView tvConfirm,
      @NonNull TextView tvDevice, @NonNull TextView tvDeviceKey, @NonNull TextView tvDrawType,
      @NonNull TextView tvDrawTypeKey, @NonNull TextView tvLineS, @NonNull TextView tvLinesKey,
      @NonNull TextView tvMarkNum, @NonNull TextView tvRange, @NonNull TextView tvRangeHelp,
      @NonNull TextView tvTitle, @NonNull TextView tvTo) {
    // The base constructor must run before any field is stored; the assignments after it do not
    // depend on one another, so their order is free.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnRemove = btnRemove;
    this.btnUpdate = btnUpdate;
    this.etMax = etMax;
    this.etMin = etMin;
    this.etSliderAreaNum = etSliderAreaNum;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvConfig = tvConfig;
    this.tvConfigKey = tvConfigKey;
    this.tvConfirm = tvConfirm;
    this.tvDevice = tvDevice;
    this.tvDeviceKey = tvDeviceKey;
    this.tvDrawType = tvDrawType;
    this.tvDrawTypeKey = tvDrawTypeKey;
    this.tvLineS = tvLineS;
    this.tvLinesKey = tvLinesKey;
    this.tvMarkNum = tvMarkNum;
    this.tvRange = tvRange;
    this.tvRangeHelp = tvRangeHelp;
    this.tvTitle = tvTitle;
    this.tvTo = tvTo;
  }

  /**
   * With attachToRoot true the inflated hierarchy is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static DialogAiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in an inflateInternal call with R.layout.dialog_ai_setting, so the
    // layout id appears only here, in the detached variant and in bind.
    return ViewDataBinding.<DialogAiSettingBinding>inflateInternal(inflater, R.layout.dialog_ai_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false inflate a detached hierarchy, so the caller must attach
    // getRoot() itself, for example as a dialog's content view.
    return ViewDataBinding.<DialogAiSettingBinding>inflateInternal(inflater, R.layout.dialog_ai_setting, null, false, component);
  }

  public static DialogAiSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAiSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.dialog_ai_setting selecting this binding type for the given
    // view.
    return (DialogAiSettingBinding)bind(component, view, R.layout.dialog_ai_setting);
  }
}
