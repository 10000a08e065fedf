/*
 * Gives typed access to R.layout.fragment_data_processing: a Group, an ImageView, a plain View, an
 * included title layout and many TextViews. Most TextViews come in pairs, one name ending in Key
 * and the same name without it. The static inflate and bind overloads mirror the other bindings,
 * reaching ViewDataBinding.inflateInternal or bind with this layout id. The protected constructor
 * stores each mapped view once. It also registers the included binding so that its rebinds run
 * through this one.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantevik.app.water.R;

/**
 * Data-binding base for R.layout.fragment_data_processing;
 * FragmentDataProcessingBindingImpl and FragmentDataProcessingBindingLandImpl map its views.
 */
public abstract class FragmentDataProcessingBinding extends ViewDataBinding {
  /**
   * As a ConstraintLayout Group it holds no children. Its visibility applies to every view it
   * references.
   */
  @NonNull
  public final Group gpViewMore;

  @NonNull
  public final ImageView ivDownLoad;

  /**
   * This is a binding object for the included layout, not a View. Its views are reached through
   * its own fields, and its top view through layoutTitle.getRoot().
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  /**
   * Typed as a plain View rather than a TextView.
   */
  @NonNull
  public final View slLine;

  @NonNull
  public final TextView tvAddConfig;

  @NonNull
  public final TextView tvConfigName;

  /**
   * This is the Key half of a pair with tvConfigName. The same pattern repeats for FileName,
   * ModelCoe, ResiMaxVal, TranModel and each X, Y and Z entry.
   */
  @NonNull
  public final TextView tvConfigNameKey;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDelConfig;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileNameKey;

  @NonNull
  public final TextView tvModelCoe;

  @NonNull
  public final TextView tvModelCoeKey;

  @NonNull
  public final TextView tvResiMaxVal;

  @NonNull
  public final TextView tvResiMaxValKey;

  @NonNull
  public final TextView tvSaveConfig;

  @NonNull
  public final TextView tvTranModel;

  @NonNull
  public final TextView tvTranModelKey;

  @NonNull
  public final TextView tvUpdateConfig;

  /**
   * tvViewMarge and tvViewMarge2 are separate views with no Key partner.
   */
  @NonNull
  public final TextView tvViewMarge;

  @NonNull
  public final TextView tvViewMarge2;

  @NonNull
  public final TextView tvViewMore;

  /**
   * For each of X, Y and Z there are four pairs: Collation, smo, amp and thr. Each is a value view
   * plus its Key view.
   */
  @NonNull
  public final TextView tvXCollation;

  @NonNull
  public final TextView tvXCollationKey;

  @NonNull
  public final TextView tvXamp;

  @NonNull
  public final TextView tvXampKey;

  @NonNull
  public final TextView tvXsmo;

  @NonNull
  public final TextView tvXsmoKey;

  @NonNull
  public final TextView tvXthr;

  @NonNull
  public final TextView tvXthrKey;

  @NonNull
  public final TextView tvYCollation;

  @NonNull
  public final TextView tvYCollationKey;

  @NonNull
  public final TextView tvYamp;

  @NonNull
  public final TextView tvYampKey;

  @NonNull
  public final TextView tvYsmo;

  @NonNull
  public final TextView tvYsmoKey;

  @NonNull
  public final TextView tvYthr;

  @NonNull
  public final TextView tvYthrKey;

  @NonNull
  public final TextView tvZCollation;

  @NonNull
  public final TextView tvZCollationKey;

  @NonNull
  public final TextView tvZamp;

  @NonNull
  public final TextView tvZampKey;

  @NonNull
  public final TextView tvZsmo;

  @NonNull
  public final TextView tvZsmoKey;

  @NonNull
  public final TextView tvZthr;

  @NonNull
  public final TextView tvZthrKey;

  /**
   * The parameters follow field-name order, and FragmentDataProcessingBindingImpl casts its slots
   * to match. That subclass passes 1 as _localFieldCount, which gives the included layoutTitle a
   * local field slot.
   */
  protected FragmentDataProcessingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group gpViewMore, ImageView ivDownLoad, LayoutTitleBinding layoutTitle, View slLine,
      TextView tvAddConfig, TextView tvConfigName, TextView tvConfigNameKey, TextView tvConfirm,
      TextView tvDelConfig, TextView tvDeviceId, TextView tvFileName, TextView tvFileNameKey,
      TextView tvModelCoe, TextView tvModelCoeKey, TextView tvResiMaxVal, TextView tvResiMaxValKey,
      TextView tvSaveConfig, TextView tvTranModel, TextView tvTranModelKey, TextView tvUpdateConfig,
      TextView tvViewMarge, TextView tvViewMarge2, TextView tvViewMore, TextView tvXCollation,
      TextView tvXCollationKey, TextView tvXamp, TextView tvXampKey, TextView tvXsmo,
      TextView tvXsmoKey, TextView tvXthr, TextView tvXthrKey, TextView tvYCollation,
      TextView tvYCollationKey, TextView tvYamp, TextView tvYampKey, TextView tvYsmo,
      TextView tvYsmoKey, TextView tvYthr, TextView tvYthrKey, TextView tvZCollation,
      TextView tvZCollationKey, TextView tvZamp, TextView tvZampKey, TextView tvZsmo,
      TextView tvZsmoKey, TextView tvZthr, TextView tvZthrKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gpViewMore = gpViewMore;
    this.ivDownLoad = ivDownLoad;
    this.layoutTitle = layoutTitle;
    // Records this binding as the container of layoutTitle, so that rebind requests raised by the
    // include go through this binding.
    setContainedBinding(this.layoutTitle);
    this.slLine = slLine;
    this.tvAddConfig = tvAddConfig;
    this.tvConfigName = tvConfigName;
    this.tvConfigNameKey = tvConfigNameKey;
    this.tvConfirm = tvConfirm;
    this.tvDelConfig = tvDelConfig;
    this.tvDeviceId = tvDeviceId;
    this.tvFileName = tvFileName;
    this.tvFileNameKey = tvFileNameKey;
    this.tvModelCoe = tvModelCoe;
    this.tvModelCoeKey = tvModelCoeKey;
    this.tvResiMaxVal = tvResiMaxVal;
    this.tvResiMaxValKey = tvResiMaxValKey;
    this.tvSaveConfig = tvSaveConfig;
    this.tvTranModel = tvTranModel;
    this.tvTranModelKey = tvTranModelKey;
    this.tvUpdateConfig = tvUpdateConfig;
    this.tvViewMarge = tvViewMarge;
    this.tvViewMarge2 = tvViewMarge2;
    this.tvViewMore = tvViewMore;
    this.tvXCollation = tvXCollation;
    this.tvXCollationKey = tvXCollationKey;
    this.tvXamp = tvXamp;
    this.tvXampKey = tvXampKey;
    this.tvXsmo = tvXsmo;
    this.tvXsmoKey = tvXsmoKey;
    this.tvXthr = tvXthr;
    this.tvXthrKey = tvXthrKey;
    this.tvYCollation = tvYCollation;
    this.tvYCollationKey = tvYCollationKey;
    this.tvYamp = tvYamp;
    this.tvYampKey = tvYampKey;
    this.tvYsmo = tvYsmo;
    this.tvYsmoKey = tvYsmoKey;
    this.tvYthr = tvYthr;
    this.tvYthrKey = tvYthrKey;
    this.tvZCollation = tvZCollation;
    this.tvZCollationKey = tvZCollationKey;
    this.tvZamp = tvZamp;
    this.tvZampKey = tvZampKey;
    this.tvZsmo = tvZsmo;
    this.tvZsmoKey = tvZsmoKey;
    this.tvZthr = tvZthr;
    this.tvZthrKey = tvZthrKey;
  }

  /**
   * root may be null. The tree joins root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentDataProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDataProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDataProcessingBinding>inflateInternal(inflater, R.layout.fragment_data_processing, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places getRoot() itself.
   */
  @NonNull
  public static FragmentDataProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDataProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDataProcessingBinding>inflateInternal(inflater, R.layout.fragment_data_processing, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating again.
   */
  public static FragmentDataProcessingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDataProcessingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from R.layout.fragment_data_processing.
    return (FragmentDataProcessingBinding)bind(component, view, R.layout.fragment_data_processing);
  }
}
