/*
 * Binds the views of the fragment_device_settings_gold_rod_multiple layout to typed final fields,
 * so callers reach them without repeated lookups. Callers either call inflate, which inflates the
 * layout and then hands the root to bind, or call bind directly on a view already inflated from
 * that layout. bind looks up each id under the given root and wraps the title include in its own
 * LayoutTitleBinding. It throws if any required view is absent; the ScrollView sv is the only
 * lookup allowed to come back null. The fields are final and set only by the private constructor.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;
import com.lantevik.app.water.view.LayoutImputItemView;

/**
 * Instances come only from inflate or bind, because the constructor is private, so every non-null
 * field has passed bind's null check before construction.
 */
public final class FragmentDeviceSettingsGoldRodMultipleBinding implements ViewBinding {
  /**
   * Declared as plain View, so bind accepts whatever root type the layout has, and getRoot returns
   * it as given.
   */
  @NonNull
  private final View rootView;

  /**
   * Nested binding over the included title layout, built from the view with id includeTitle rather
   * than holding that view itself.
   */
  @NonNull
  public final LayoutTitleBinding includeTitle;

  @NonNull
  public final LayoutImputItemView layoutAi;

  @NonNull
  public final LayoutImputItemView layoutDeviceType;

  @NonNull
  public final LayoutImputItemView layoutEndDepth;

  @NonNull
  public final LayoutImputItemView layoutGnss;

  @NonNull
  public final LayoutImputItemView layoutMeasureTimes;

  @NonNull
  public final LayoutImputItemView layoutProcessing;

  @NonNull
  public final LayoutImputItemView layoutResolution;

  @NonNull
  public final LayoutImputItemView layoutStart;

  @NonNull
  public final LayoutImputItemView layoutStartDepth;

  @NonNull
  public final LayoutImputItemView layoutStep;

  @NonNull
  public final LayoutImputItemView layoutWaitTime;

  /**
   * Null when the inflated layout has no view with id sv, so callers must check it before use.
   */
  @Nullable
  public final ScrollView sv;

  @NonNull
  public final TextView tvConfirm;

  private FragmentDeviceSettingsGoldRodMultipleBinding(@NonNull View rootView,
      @NonNull LayoutTitleBinding includeTitle, @NonNull LayoutImputItemView layoutAi,
      @NonNull LayoutImputItemView layoutDeviceType, @NonNull LayoutImputItemView layoutEndDepth,
      @NonNull LayoutImputItemView layoutGnss, @NonNull LayoutImputItemView layoutMeasureTimes,
      @NonNull LayoutImputItemView layoutProcessing, @NonNull LayoutImputItemView layoutResolution,
      @NonNull LayoutImputItemView layoutStart, @NonNull LayoutImputItemView layoutStartDepth,
      @NonNull LayoutImputItemView layoutStep, @NonNull LayoutImputItemView layoutWaitTime,
      @Nullable ScrollView sv, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.layoutAi = layoutAi;
    this.layoutDeviceType = layoutDeviceType;
    this.layoutEndDepth = layoutEndDepth;
    this.layoutGnss = layoutGnss;
    this.layoutMeasureTimes = layoutMeasureTimes;
    this.layoutProcessing = layoutProcessing;
    this.layoutResolution = layoutResolution;
    this.layoutStart = layoutStart;
    this.layoutStartDepth = layoutStartDepth;
    this.layoutStep = layoutStep;
    this.layoutWaitTime = layoutWaitTime;
    this.sv = sv;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root's XML layout_ attributes have no parent to be
   * resolved against.
   */
  @NonNull
  public static FragmentDeviceSettingsGoldRodMultipleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceSettingsGoldRodMultipleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand afterwards, so here parent
    // only supplies layout params, and the root is returned rather than the parent.
    View root = inflater.inflate(R.layout.fragment_device_settings_gold_rod_multiple, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing required view still throws even though the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout; a missing required id raises NullPointerException
   * naming the first absent id in lookup order.
   */
  @NonNull
  public static FragmentDeviceSettingsGoldRodMultipleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed check breaks out of this labelled block, skipping the return and falling
    // through to the throw below, with id still holding the id that was not found.
    missingId: {
      // id is set before each required lookup so that the error message names the right view; for
      // example, if layoutEndDepth is absent, id holds R.id.layoutEndDepth at the break and the
      // message ends with its name in package:id/layoutEndDepth form.
      id = R.id.includeTitle;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_includeTitle = LayoutTitleBinding.bind(includeTitle);

      id = R.id.layoutAi;
      LayoutImputItemView layoutAi = rootView.findViewById(id);
      if (layoutAi == null) {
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

      id = R.id.layoutGnss;
      LayoutImputItemView layoutGnss = rootView.findViewById(id);
      if (layoutGnss == null) {
        break missingId;
      }

      id = R.id.layoutMeasureTimes;
      LayoutImputItemView layoutMeasureTimes = rootView.findViewById(id);
      if (layoutMeasureTimes == null) {
        break missingId;
      }

      id = R.id.layoutProcessing;
      LayoutImputItemView layoutProcessing = rootView.findViewById(id);
      if (layoutProcessing == null) {
        break missingId;
      }

      id = R.id.layoutResolution;
      LayoutImputItemView layoutResolution = rootView.findViewById(id);
      if (layoutResolution == null) {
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

      id = R.id.layoutWaitTime;
      LayoutImputItemView layoutWaitTime = rootView.findViewById(id);
      if (layoutWaitTime == null) {
        break missingId;
      }

      // Optional: not present in every layout configuration
      ScrollView sv = rootView.findViewById(R.id.sv);

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast to View changes nothing, so any root view type passes here.
      return new FragmentDeviceSettingsGoldRodMultipleBinding((View) rootView, binding_includeTitle,
          layoutAi, layoutDeviceType, layoutEndDepth, layoutGnss, layoutMeasureTimes,
          layoutProcessing, layoutResolution, layoutStart, layoutStartDepth, layoutStep,
          layoutWaitTime, sv, tvConfirm);
    }
    // getResourceName turns the stored numeric id back into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
