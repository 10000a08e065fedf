/*
 * An abstract data-binding base for R.layout.activity_main_bottom_nav_new that exposes twenty-one
 * of the layout's views as public final fields. Subclasses map the view tree and pass each view to
 * the protected constructor, which stores it. The static inflate overloads create a new view tree
 * through inflateInternal, while the bind overloads wrap an already inflated view. Each overload
 * without a component delegates to its deprecated twin and passes
 * DataBindingUtil.getDefaultComponent().
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantevik.app.water.R;
import com.lantevik.app.water.widget.CustomTextSwitcher;

/**
 * Data-binding base for R.layout.activity_main_bottom_nav_new;
 * ActivityMainBottomNavNewBindingImpl and ActivityMainBottomNavNewBindingLandImpl map its views.
 */
public abstract class ActivityMainBottomNavNewBinding extends ViewDataBinding {
  /**
   * Each view field below is assigned exactly once, in the constructor, from the view a subclass
   * found for that id.
   */
  @NonNull
  public final TextView bgRadio0;

  @NonNull
  public final TextView bgRadio3;

  @NonNull
  public final ImageView ivBatCurrent;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivRadio0;

  @NonNull
  public final ImageView ivRadio1;

  @NonNull
  public final ImageView ivRadio2;

  @NonNull
  public final ImageView ivRadio3;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final FrameLayout mainFrag;

  @NonNull
  public final TextView radio0;

  @NonNull
  public final TextView radio1;

  @NonNull
  public final TextView radio2;

  @NonNull
  public final TextView radio3;

  @NonNull
  public final TextView radioFileList;

  @NonNull
  public final TextView radioSysSetting;

  @NonNull
  public final TextView radioType;

  /**
   * Typed as the app's CustomTextSwitcher instead of TextView, so a subclass must cast its slot to
   * that class.
   */
  @NonNull
  public final CustomTextSwitcher tvBatCurrent;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvVersion;

  /**
   * The parameters follow the field order, not the subclasses' slot order, so adding or moving a
   * view means changing this signature and every subclass call. _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ActivityMainBottomNavNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bgRadio0, TextView bgRadio3, ImageView ivBatCurrent, ImageView ivMine,
      ImageView ivRadio0, ImageView ivRadio1, ImageView ivRadio2, ImageView ivRadio3,
      ImageView ivType, FrameLayout mainFrag, TextView radio0, TextView radio1, TextView radio2,
      TextView radio3, TextView radioFileList, TextView radioSysSetting, TextView radioType,
      CustomTextSwitcher tvBatCurrent, TextView tvDeviceModel, TextView tvDeviceName,
      TextView tvVersion) {
    // The superclass constructor must run before the fields are set, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgRadio0 = bgRadio0;
    this.bgRadio3 = bgRadio3;
    this.ivBatCurrent = ivBatCurrent;
    this.ivMine = ivMine;
    this.ivRadio0 = ivRadio0;
    this.ivRadio1 = ivRadio1;
    this.ivRadio2 = ivRadio2;
    this.ivRadio3 = ivRadio3;
    this.ivType = ivType;
    this.mainFrag = mainFrag;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radioFileList = radioFileList;
    this.radioSysSetting = radioSysSetting;
    this.radioType = radioType;
    this.tvBatCurrent = tvBatCurrent;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceName = tvDeviceName;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivityMainBottomNavNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that callers don't need to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBottomNavNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout under root, attaching it only when attachToRoot is
    // true, and returns the binding cast to this type.
    return ViewDataBinding.<ActivityMainBottomNavNewBinding>inflateInternal(inflater, R.layout.activity_main_bottom_nav_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBottomNavNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults the component and then inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBottomNavNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned view is not attached to any parent.
    return ViewDataBinding.<ActivityMainBottomNavNewBinding>inflateInternal(inflater, R.layout.activity_main_bottom_nav_new, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityMainBottomNavNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBottomNavNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the library can build the binding class that matches this layout.
    return (ActivityMainBottomNavNewBinding)bind(component, view, R.layout.activity_main_bottom_nav_new);
  }
}
