/*
 * Binds the views of the fragment_device_settings_none layout to typed final fields. inflate
 * inflates that layout and hands the root to bind. bind looks up six child views by id, wraps the
 * title include in a LayoutTitleBinding and throws if any of them is absent, so every field is
 * non-null afterwards. The root must be a ConstraintLayout.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;
import com.lantevik.app.water.view.LayoutImputItemView;

public final class FragmentDeviceSettingsNoneBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so callers of getRoot can use layout-specific methods without a
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleBinding includeTitle;

  @NonNull
  public final ImageView ivDeviceStatus;

  @NonNull
  public final LayoutImputItemView layoutAi;

  @NonNull
  public final LayoutImputItemView layoutDeviceType;

  @NonNull
  public final LayoutImputItemView layoutProcessing;

  @NonNull
  public final TextView tvConfirm;

  private FragmentDeviceSettingsNoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBinding includeTitle, @NonNull ImageView ivDeviceStatus,
      @NonNull LayoutImputItemView layoutAi, @NonNull LayoutImputItemView layoutDeviceType,
      @NonNull LayoutImputItemView layoutProcessing, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivDeviceStatus = ivDeviceStatus;
    this.layoutAi = layoutAi;
    this.layoutDeviceType = layoutDeviceType;
    this.layoutProcessing = layoutProcessing;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceSettingsNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params only; the root is added to it by hand when attachToParent is
   * true, which requires a non-null parent.
   */
  @NonNull
  public static FragmentDeviceSettingsNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_settings_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All six lookups are required here, and none of them may come back null.
   */
  @NonNull
  public static FragmentDeviceSettingsNoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup leaves id at that view's id and breaks to the throw, so only the first
    // missing view in the order below is reported.
    missingId: {
      id = R.id.includeTitle;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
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

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, for
      // example when bind is called on a child instead of the layout root.
      return new FragmentDeviceSettingsNoneBinding((ConstraintLayout) rootView, binding_includeTitle,
          ivDeviceStatus, layoutAi, layoutDeviceType, layoutProcessing, tvConfirm);
    }
    // Resolves the numeric id to its resource name, so the exception text names the view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
