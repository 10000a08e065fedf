/*
 * Binds the views of the fragment_device_settings_rod layout to typed final fields. Callers get an
 * instance from inflate, which inflates the layout and hands the root to bind, or from bind on an
 * existing root. bind looks up each id under the root, wraps the title include in a
 * LayoutTitleBinding, and throws NullPointerException naming the first required id it cannot find.
 * linearLayout and spMeasureType are looked up without that check and may be null. The root must
 * be a ConstraintLayout, and all fields are final once the private constructor has run.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;
import com.lantevik.app.water.view.LayoutImputItemView;

/**
 * Holds twenty-two child fields besides the root; the constructor's parameter order must match the
 * argument order used in bind.
 */
public final class FragmentDeviceSettingsRodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included title; its own bind receives the view found under
   * includeTitle.
   */
  @NonNull
  public final LayoutTitleBinding includeTitle;

  @NonNull
  public final ImageView ivDeviceStatus;

  @NonNull
  public final LayoutImputItemView layoutAi;

  @NonNull
  public final LayoutImputItemView layoutDepthGapMode;

  @NonNull
  public final LayoutImputItemView layoutDetectorType;

  @NonNull
  public final LayoutImputItemView layoutDevice;

  @NonNull
  public final LayoutImputItemView layoutDeviceType;

  @NonNull
  public final LayoutImputItemView layoutEndDepth;

  @NonNull
  public final LayoutImputItemView layoutProcessing;

  @NonNull
  public final LayoutImputItemView layoutStackTimes;

  @NonNull
  public final LayoutImputItemView layoutStart;

  @NonNull
  public final LayoutImputItemView layoutStartDepth;

  @NonNull
  public final LayoutImputItemView layoutStep;

  /**
   * Null when the layout in use has no linearLayout view, because bind does not check it.
   */
  @Nullable
  public final LinearLayout linearLayout;

  /**
   * Also unchecked by bind, so it is null whenever the layout lacks spMeasureType; guard any
   * adapter or listener setup on it.
   */
  @Nullable
  public final Spinner spMeasureType;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRecoverConfig;

  @NonNull
  public final TextView tvRestoreProduction;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvUpdate;

  private FragmentDeviceSettingsRodBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBinding includeTitle, @NonNull ImageView ivDeviceStatus,
      @NonNull LayoutImputItemView layoutAi, @NonNull LayoutImputItemView layoutDepthGapMode,
      @NonNull LayoutImputItemView layoutDetectorType, @NonNull LayoutImputItemView layoutDevice,
      @NonNull LayoutImputItemView layoutDeviceType, @NonNull LayoutImputItemView layoutEndDepth,
      @NonNull LayoutImputItemView layoutProcessing, @NonNull LayoutImputItemView layoutStackTimes,
      @NonNull LayoutImputItemView layoutStart, @NonNull LayoutImputItemView layoutStartDepth,
      @NonNull LayoutImputItemView layoutStep, @Nullable LinearLayout linearLayout,
      @Nullable Spinner spMeasureType, @NonNull TextView tvBack, @NonNull TextView tvCheck,
      @NonNull TextView tvConfirm, @NonNull TextView tvRecoverConfig,
      @NonNull TextView tvRestoreProduction, @NonNull TextView tvSet, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivDeviceStatus = ivDeviceStatus;
    this.layoutAi = layoutAi;
    this.layoutDepthGapMode = layoutDepthGapMode;
    this.layoutDetectorType = layoutDetectorType;
    this.layoutDevice = layoutDevice;
    this.layoutDeviceType = layoutDeviceType;
    this.layoutEndDepth = layoutEndDepth;
    this.layoutProcessing = layoutProcessing;
    this.layoutStackTimes = layoutStackTimes;
    this.layoutStart = layoutStart;
    this.layoutStartDepth = layoutStartDepth;
    this.layoutStep = layoutStep;
    this.linearLayout = linearLayout;
    this.spMeasureType = spMeasureType;
    this.tvBack = tvBack;
    this.tvCheck = tvCheck;
    this.tvConfirm = tvConfirm;
    this.tvRecoverConfig = tvRecoverConfig;
    this.tvRestoreProduction = tvRestoreProduction;
    this.tvSet = tvSet;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), which leaves the root detached from any parent.
   */
  @NonNull
  public static FragmentDeviceSettingsRodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceSettingsRodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is attached by hand below when
    // requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_device_settings_rod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Required lookups fail fast in declared order; the two optional lookups never lead to the
   * throw.
   */
  @NonNull
  public static FragmentDeviceSettingsRodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every break leaves id on the id just looked up, and the code after this block turns it into
    // the exception message.
    missingId: {
      // id is assigned ahead of each required lookup; skipping that would make a failure report
      // the previous view's name.
      id = R.id.includeTitle;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Built only after the include view is found, so LayoutTitleBinding.bind never gets null
      // from here.
      LayoutTitleBinding binding_includeTitle = LayoutTitleBinding.bind(includeTitle);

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

      id = R.id.layoutDepthGapMode;
      LayoutImputItemView layoutDepthGapMode = rootView.findViewById(id);
      if (layoutDepthGapMode == null) {
        break missingId;
      }

      id = R.id.layoutDetectorType;
      LayoutImputItemView layoutDetectorType = rootView.findViewById(id);
      if (layoutDetectorType == null) {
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

      id = R.id.layoutStackTimes;
      LayoutImputItemView layoutStackTimes = rootView.findViewById(id);
      if (layoutStackTimes == null) {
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

      // Optional: not present in every layout configuration
      LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);

      // Like linearLayout above, looked up without setting id or breaking, so a missing spinner
      // leaves the field null.
      Spinner spMeasureType = rootView.findViewById(R.id.spMeasureType);

      // id is reassigned before required lookups resume; the optional lookups above did not change
      // it, so a failure here reports tvBack, not layoutStep.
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

      id = R.id.tvRecoverConfig;
      TextView tvRecoverConfig = rootView.findViewById(id);
      if (tvRecoverConfig == null) {
        break missingId;
      }

      id = R.id.tvRestoreProduction;
      TextView tvRestoreProduction = rootView.findViewById(id);
      if (tvRestoreProduction == null) {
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

      // Argument order must match the constructor's parameter order; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentDeviceSettingsRodBinding((ConstraintLayout) rootView, binding_includeTitle,
          ivDeviceStatus, layoutAi, layoutDepthGapMode, layoutDetectorType, layoutDevice,
          layoutDeviceType, layoutEndDepth, layoutProcessing, layoutStackTimes, layoutStart,
          layoutStartDepth, layoutStep, linearLayout, spMeasureType, tvBack, tvCheck, tvConfirm,
          tvRecoverConfig, tvRestoreProduction, tvSet, tvUpdate);
    }
    // For example, a layout without tvRestoreProduction reaches this line with id equal to
    // R.id.tvRestoreProduction, and the message ends with that id's name in
    // package:id/tvRestoreProduction form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
