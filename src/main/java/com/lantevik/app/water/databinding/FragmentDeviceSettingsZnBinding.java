/*
 * Maps the device-settings layout, R.layout.fragment_device_settings_zn, to typed view fields.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up each
 * required child by id, in field order, and hands them all to the private constructor; it can also
 * be called directly on a tree inflated elsewhere. Every field is final and set once, so a binding
 * keeps the views found at bind time. The first child that cannot be found stops binding with a
 * NullPointerException naming its resource, and no partial binding is returned.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;
import com.lantevik.app.water.view.LayoutImputItemView;

public final class FragmentDeviceSettingsZnBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested LayoutTitleBinding built from the included title view, not the raw view, so the
   * title's children are reached through this object.
   */
  @NonNull
  public final LayoutTitleBinding includeTitle;

  @NonNull
  public final ImageView ivChannelUpdateStatus;

  @NonNull
  public final ImageView ivDeviceStatus;

  /**
   * The fourteen LayoutImputItemView fields from layoutAi to layoutTotalChannel are each found by
   * an id of the same name, and all must be present for bind to succeed.
   */
  @NonNull
  public final LayoutImputItemView layoutAi;

  @NonNull
  public final LayoutImputItemView layoutChannelId;

  @NonNull
  public final LayoutImputItemView layoutDepthGapMode;

  @NonNull
  public final LayoutImputItemView layoutDevice;

  @NonNull
  public final LayoutImputItemView layoutDeviceType;

  @NonNull
  public final LayoutImputItemView layoutEndDepth;

  @NonNull
  public final LayoutImputItemView layoutProcessing;

  @NonNull
  public final LayoutImputItemView layoutRepeatTimes;

  @NonNull
  public final LayoutImputItemView layoutResolution;

  @NonNull
  public final LayoutImputItemView layoutSampleMethod;

  @NonNull
  public final LayoutImputItemView layoutStart;

  @NonNull
  public final LayoutImputItemView layoutStartDepth;

  @NonNull
  public final LayoutImputItemView layoutStep;

  @NonNull
  public final LayoutImputItemView layoutTotalChannel;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ScrollView sv;

  /**
   * The six TextView fields from tvBack to tvUpdate are looked up last, so a layout missing one of
   * them fails only after every image and input view was found.
   */
  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDownLoad;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvUpdate;

  private FragmentDeviceSettingsZnBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBinding includeTitle, @NonNull ImageView ivChannelUpdateStatus,
      @NonNull ImageView ivDeviceStatus, @NonNull LayoutImputItemView layoutAi,
      @NonNull LayoutImputItemView layoutChannelId,
      @NonNull LayoutImputItemView layoutDepthGapMode, @NonNull LayoutImputItemView layoutDevice,
      @NonNull LayoutImputItemView layoutDeviceType,
      @NonNull LayoutImputItemView layoutEndDepth, @NonNull LayoutImputItemView layoutProcessing,
      @NonNull LayoutImputItemView layoutRepeatTimes,
      @NonNull LayoutImputItemView layoutResolution,
      @NonNull LayoutImputItemView layoutSampleMethod, @NonNull LayoutImputItemView layoutStart,
      @NonNull LayoutImputItemView layoutStartDepth, @NonNull LayoutImputItemView layoutStep,
      @NonNull LayoutImputItemView layoutTotalChannel, @NonNull LinearLayout linearLayout,
      @NonNull ScrollView sv, @NonNull TextView tvBack, @NonNull TextView tvCheck,
      @NonNull TextView tvConfirm, @NonNull TextView tvDownLoad, @NonNull TextView tvSet,
      @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivChannelUpdateStatus = ivChannelUpdateStatus;
    this.ivDeviceStatus = ivDeviceStatus;
    this.layoutAi = layoutAi;
    this.layoutChannelId = layoutChannelId;
    this.layoutDepthGapMode = layoutDepthGapMode;
    this.layoutDevice = layoutDevice;
    this.layoutDeviceType = layoutDeviceType;
    this.layoutEndDepth = layoutEndDepth;
    this.layoutProcessing = layoutProcessing;
    this.layoutRepeatTimes = layoutRepeatTimes;
    this.layoutResolution = layoutResolution;
    this.layoutSampleMethod = layoutSampleMethod;
    this.layoutStart = layoutStart;
    this.layoutStartDepth = layoutStartDepth;
    this.layoutStep = layoutStep;
    this.layoutTotalChannel = layoutTotalChannel;
    this.linearLayout = linearLayout;
    this.sv = sv;
    this.tvBack = tvBack;
    this.tvCheck = tvCheck;
    this.tvConfirm = tvConfirm;
    this.tvDownLoad = tvDownLoad;
    this.tvSet = tvSet;
    this.tvUpdate = tvUpdate;
  }

  /**
   * Returns the exact view passed to bind, so getRoot().findViewById reaches the same children as
   * the fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from the XML are not resolved against
   * any container.
   */
  @NonNull
  public static FragmentDeviceSettingsZnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceSettingsZnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root; with true it would return parent,
    // and bind would then search and cast the wrong view. Parent is still used to build the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_device_settings_zn, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly;
    // with false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root, a ConstraintLayout, with every required id somewhere
   * beneath it. findViewById searches the whole subtree, so nesting depth does not matter, and if
   * an id repeats, whichever view findViewById returns is used.
   */
  @NonNull
  public static FragmentDeviceSettingsZnBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      View includeTitle;
      // id is reassigned before each lookup so that, at a break, it holds exactly the id that
      // failed; if ivDeviceStatus is missing, id equals R.id.ivDeviceStatus when control leaves
      // the block.
      id = R.id.includeTitle;
      includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included view is wrapped immediately, before the remaining lookups, and only this
      // nested binding is passed to the constructor.
      LayoutTitleBinding binding_includeTitle = LayoutTitleBinding.bind(includeTitle);

      // Lookups run in a fixed order, so only the first missing view is reported: if both tvBack
      // and tvUpdate are absent, the error names tvBack and tvUpdate is never searched for.
      id = R.id.ivChannelUpdateStatus;
      ImageView ivChannelUpdateStatus = rootView.findViewById(id);
      if (ivChannelUpdateStatus == null) {
        break missingId;
      }

      id = R.id.ivDeviceStatus;
      ImageView ivDeviceStatus = rootView.findViewById(id);
      if (ivDeviceStatus == null) {
        break missingId;
      }

      id = R.id.layoutAi;
      LayoutImputItemView layoutAi = rootView.findViewById(id);
      if (layoutAi == null) {
        break missingId;
      }

      id = R.id.layoutChannelId;
      LayoutImputItemView layoutChannelId = rootView.findViewById(id);
      if (layoutChannelId == null) {
        break missingId;
      }

      id = R.id.layoutDepthGapMode;
      LayoutImputItemView layoutDepthGapMode = rootView.findViewById(id);
      if (layoutDepthGapMode == null) {
        break missingId;
      }

      id = R.id.layoutDevice;
      LayoutImputItemView layoutDevice = rootView.findViewById(id);
      if (layoutDevice == null) {
        break missingId;
      }

      id = R.id.layoutDeviceType;
      LayoutImputItemView layoutDeviceType = rootView.findViewById(id);
      if (layoutDeviceType == null) {
        break missingId;
      }

      id = R.id.layoutEndDepth;
      LayoutImputItemView layoutEndDepth = rootView.findViewById(id);
      if (layoutEndDepth == null) {
        break missingId;
      }

      id = R.id.layoutProcessing;
      LayoutImputItemView layoutProcessing = rootView.findViewById(id);
      if (layoutProcessing == null) {
        break missingId;
      }

      id = R.id.layoutRepeatTimes;
      LayoutImputItemView layoutRepeatTimes = rootView.findViewById(id);
      if (layoutRepeatTimes == null) {
        break missingId;
      }

      id = R.id.layoutResolution;
      LayoutImputItemView layoutResolution = rootView.findViewById(id);
      if (layoutResolution == null) {
        break missingId;
      }

      id = R.id.layoutSampleMethod;
      LayoutImputItemView layoutSampleMethod = rootView.findViewById(id);
      if (layoutSampleMethod == null) {
        break missingId;
      }

      id = R.id.layoutStart;
      LayoutImputItemView layoutStart = rootView.findViewById(id);
      if (layoutStart == null) {
        break missingId;
      }

      id = R.id.layoutStartDepth;
      LayoutImputItemView layoutStartDepth = rootView.findViewById(id);
      if (layoutStartDepth == null) {
        break missingId;
      }

      id = R.id.layoutStep;
      LayoutImputItemView layoutStep = rootView.findViewById(id);
      if (layoutStep == null) {
        break missingId;
      }

      id = R.id.layoutTotalChannel;
      LayoutImputItemView layoutTotalChannel = rootView.findViewById(id);
      if (layoutTotalChannel == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = rootView.findViewById(id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDownLoad;
      TextView tvDownLoad = rootView.findViewById(id);
      if (tvDownLoad == null) {
        break missingId;
      }

      id = R.id.tvSet;
      TextView tvSet = rootView.findViewById(id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException at run time
      // if the layout root is not a ConstraintLayout.
      return new FragmentDeviceSettingsZnBinding((ConstraintLayout) rootView, binding_includeTitle,
          ivChannelUpdateStatus, ivDeviceStatus, layoutAi, layoutChannelId, layoutDepthGapMode,
          layoutDevice, layoutDeviceType, layoutEndDepth, layoutProcessing, layoutRepeatTimes,
          layoutResolution, layoutSampleMethod, layoutStart, layoutStartDepth, layoutStep,
          layoutTotalChannel, linearLayout, sv, tvBack, tvCheck, tvConfirm, tvDownLoad, tvSet,
          tvUpdate);
    }
    // Reached only through a break, so id is always set here; getResourceName turns the numeric id
    // into its full name, in the package:id/tvSet form when tvSet is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
