/*
 * Binds the views of the fragment_device_settings_oldv layout to typed final fields. inflate
 * inflates the layout and hands the root to bind. bind looks up fourteen child views by id, wraps
 * the title include in a LayoutTitleBinding, and stops with a NullPointerException at the first id
 * it cannot find. No lookup here is optional, so every field is non-null once construction
 * succeeds. The root must be a ConstraintLayout.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;
import com.lantevik.app.water.view.LayoutImputItemView;

/**
 * Instances are built only through bind, which runs every null check before the private
 * constructor stores the references.
 */
public final class FragmentDeviceSettingsOldvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleBinding includeTitle;

  @NonNull
  public final LayoutImputItemView layoutAi;

  @NonNull
  public final LayoutImputItemView layoutChannelId;

  @NonNull
  public final LayoutImputItemView layoutDepth;

  @NonNull
  public final LayoutImputItemView layoutDevice;

  @NonNull
  public final LayoutImputItemView layoutDeviceType;

  @NonNull
  public final LayoutImputItemView layoutProcessing;

  @NonNull
  public final LayoutImputItemView layoutSampleMethod;

  @NonNull
  public final LayoutImputItemView layoutStackTimes;

  /**
   * Required here, unlike in the rod settings binding, so bind fails if this layout lacks a
   * linearLayout view.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Arguments arrive in the order the fields are declared; swapping two of the same type, such as
   * tvConfirm and tvSet, would compile but wire the wrong views.
   */
  private FragmentDeviceSettingsOldvBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBinding includeTitle, @NonNull LayoutImputItemView layoutAi,
      @NonNull LayoutImputItemView layoutChannelId, @NonNull LayoutImputItemView layoutDepth,
      @NonNull LayoutImputItemView layoutDevice, @NonNull LayoutImputItemView layoutDeviceType,
      @NonNull LayoutImputItemView layoutProcessing, @NonNull LayoutImputItemView layoutSampleMethod,
      @NonNull LayoutImputItemView layoutStackTimes, @NonNull LinearLayout linearLayout,
      @NonNull TextView tvBack, @NonNull TextView tvConfirm, @NonNull TextView tvSet,
      @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.layoutAi = layoutAi;
    this.layoutChannelId = layoutChannelId;
    this.layoutDepth = layoutDepth;
    this.layoutDevice = layoutDevice;
    this.layoutDeviceType = layoutDeviceType;
    this.layoutProcessing = layoutProcessing;
    this.layoutSampleMethod = layoutSampleMethod;
    this.layoutStackTimes = layoutStackTimes;
    this.linearLayout = linearLayout;
    this.tvBack = tvBack;
    this.tvConfirm = tvConfirm;
    this.tvSet = tvSet;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created detached, and its XML layout_
   * attributes have no parent to resolve against.
   */
  @NonNull
  public static FragmentDeviceSettingsOldvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceSettingsOldvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater build the root's layout params for
    // parent without attaching it; attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_device_settings_oldv, parent, false);
    // Calls addView on parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if it throws, the root is already a child of parent.
    return bind(root);
  }

  /**
   * Checks run in declared order; if both tvSet and tvUpdate are missing, only tvSet is reported,
   * because the first failed check breaks out.
   */
  @NonNull
  public static FragmentDeviceSettingsOldvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The block ends either with the return at its bottom or with a break that leaves id on the
    // missing view's id.
    missingId: {
      // id must be assigned before each lookup, or a failure would be reported under the previous
      // view's name.
      id = R.id.includeTitle;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The title include is bound only after its view is found, so LayoutTitleBinding.bind never
      // receives null from here.
      LayoutTitleBinding binding_includeTitle = LayoutTitleBinding.bind(includeTitle);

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

      id = R.id.layoutDepth;
      LayoutImputItemView layoutDepth = rootView.findViewById(id);
      if (layoutDepth == null) {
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

      id = R.id.layoutProcessing;
      LayoutImputItemView layoutProcessing = rootView.findViewById(id);
      if (layoutProcessing == null) {
        break missingId;
      }

      id = R.id.layoutSampleMethod;
      LayoutImputItemView layoutSampleMethod = rootView.findViewById(id);
      if (layoutSampleMethod == null) {
        break missingId;
      }

      id = R.id.layoutStackTimes;
      LayoutImputItemView layoutStackTimes = rootView.findViewById(id);
      if (layoutStackTimes == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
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

      // Throws ClassCastException if rootView is not a ConstraintLayout; the argument order must
      // match the constructor's parameters.
      return new FragmentDeviceSettingsOldvBinding((ConstraintLayout) rootView, binding_includeTitle,
          layoutAi, layoutChannelId, layoutDepth, layoutDevice, layoutDeviceType, layoutProcessing,
          layoutSampleMethod, layoutStackTimes, linearLayout, tvBack, tvConfirm, tvSet, tvUpdate);
    }
    // Resolves the stored id to its resource name so that the exception text names the view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
