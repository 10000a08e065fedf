/*
 * Holds typed references to the views of R.layout.dialog_ai_setting_history. It carries most of
 * the view names of the setting dialog, plus two RadioButtons, two RecyclerViews, two
 * ConstraintLayout Groups, a ConstraintLayout section and an included ItemAiHistoryBinding.
 * Instances are created through the static inflate and bind overloads. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() and delegate, so only the component-taking
 * forms name the layout id. The constructor stores each reference once and registers the included
 * binding with the base class, so it joins this binding's rebind cycle.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantevik.app.water.R;

/**
 * Abstract; a subclass constructor supplies every view and the included binding, already resolved
 * from one inflated root.
 */
public abstract class DialogAiSettingHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnRemove;

  @NonNull
  public final TextView btnSynHistory;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final TextView centerLine;

  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final TextView etMax;

  @NonNull
  public final TextView etMin;

  @NonNull
  public final TextView etSliderAreaNum;

  /**
   * gpBtn and gpHistory are ConstraintLayout Groups, so a visibility change on one applies to all
   * the views it references.
   */
  @NonNull
  public final Group gpBtn;

  @NonNull
  public final Group gpHistory;

  @NonNull
  public final TextView hisLine;

  /**
   * Holds the binding of an included layout rather than a view; the included views are reached
   * through its own fields.
   */
  @NonNull
  public final ItemAiHistoryBinding incldeTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLineV;

  @NonNull
  public final RadioButton rbHistory;

  @NonNull
  public final RadioButton rbSetting;

  /**
   * rvContent and rvSetting are RecyclerViews, so they show no items until the caller sets an
   * adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvSetting;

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
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTo;

  /**
   * The constructor takes one more view than the field list implies only through incldeTitle,
   * which is a binding object rather than a View.
   */
  protected DialogAiSettingHistoryBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView btnAdd, @NonNull TextView btnRemove,
      @NonNull TextView btnSynHistory, @NonNull TextView btnUpdate, @NonNull TextView centerLine,
      @NonNull ConstraintLayout clSetting, @NonNull TextView etMax, @NonNull TextView etMin,
      @NonNull TextView etSliderAreaNum, @NonNull Group gpBtn, @NonNull Group gpHistory,
      @NonNull TextView hisLine, @NonNull ItemAiHistoryBinding incldeTitle,
      @NonNull ImageView ivClose, @NonNull ImageView ivLineV, @NonNull RadioButton rbHistory,
      @NonNull RadioButton rbSetting, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvSetting, @NonNull TextView tvCancel, @NonNull TextView tvConfig,
      @NonNull TextView tvConfigKey, @NonNull TextView tvConfirm, @NonNull TextView tvDevice,
      @NonNull TextView tvDeviceKey, @NonNull TextView tvDrawType, @NonNull TextView tvDrawTypeKey,
      @NonNull TextView tvLineS, @NonNull TextView tvLinesKey, @NonNull TextView tvMarkNum,
      @NonNull TextView tvRange, @NonNull TextView tvTitle, @NonNull TextView tvTo) {
    // The base constructor must run before any field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnRemove = btnRemove;
    this.btnSynHistory = btnSynHistory;
    this.btnUpdate = btnUpdate;
    this.centerLine = centerLine;
    this.clSetting = clSetting;
    this.etMax = etMax;
    this.etMin = etMin;
    this.etSliderAreaNum = etSliderAreaNum;
    this.gpBtn = gpBtn;
    this.gpHistory = gpHistory;
    this.hisLine = hisLine;
    this.incldeTitle = incldeTitle;
    // Must follow the incldeTitle assignment, otherwise null would be registered. Once contained,
    // the included binding sends its rebind requests through this binding instead of scheduling
    // them separately.
    setContainedBinding(this.incldeTitle);
    this.ivClose = ivClose;
    this.ivLineV = ivLineV;
    this.rbHistory = rbHistory;
    this.rbSetting = rbSetting;
    this.rvContent = rvContent;
    this.rvSetting = rvSetting;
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
    this.tvTitle = tvTitle;
    this.tvTo = tvTo;
  }

  /**
   * With attachToRoot true the hierarchy is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static DialogAiSettingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAiSettingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end in inflateInternal with R.layout.dialog_ai_setting_history.
    return ViewDataBinding.<DialogAiSettingHistoryBinding>inflateInternal(inflater, R.layout.dialog_ai_setting_history, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAiSettingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAiSettingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The hierarchy is inflated detached, so the caller must attach getRoot() itself.
    return ViewDataBinding.<DialogAiSettingHistoryBinding>inflateInternal(inflater, R.layout.dialog_ai_setting_history, null, false, component);
  }

  public static DialogAiSettingHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAiSettingHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.dialog_ai_setting_history selecting this binding type for the
    // given view.
    return (DialogAiSettingHistoryBinding)bind(component, view, R.layout.dialog_ai_setting_history);
  }
}
