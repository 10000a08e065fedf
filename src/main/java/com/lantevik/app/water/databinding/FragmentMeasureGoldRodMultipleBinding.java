/*
 * Binds the measurement form layout (a ConstraintLayout root with a title include, eight
 * LayoutImputItemView input rows and three TextView actions) to typed fields. Each inflate
 * overload inflates the layout and passes its root to bind. bind looks up every child by id and
 * hands them to the private constructor. An instance is created only when all twelve children are
 * found, so callers can read the public fields without null checks. A missing child raises a
 * NullPointerException instead.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;
import com.lantevik.app.water.view.LayoutImputItemView;

public final class FragmentMeasureGoldRodMultipleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included title layout rather than a View; its own fields reach the
   * include's children.
   */
  @NonNull
  public final LayoutTitleBinding includeTitle;

  @NonNull
  public final LayoutImputItemView layoutAltitude;

  @NonNull
  public final LayoutImputItemView layoutLatitude;

  @NonNull
  public final LayoutImputItemView layoutLine;

  @NonNull
  public final LayoutImputItemView layoutLineSpace;

  @NonNull
  public final LayoutImputItemView layoutLonLat;

  @NonNull
  public final LayoutImputItemView layoutLongitude;

  @NonNull
  public final LayoutImputItemView layoutProjectName;

  @NonNull
  public final LayoutImputItemView layoutStar;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Only stores references; all lookups happen in bind, so instances come only from bind or one of
   * the inflate methods.
   */
  private FragmentMeasureGoldRodMultipleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBinding includeTitle, @NonNull LayoutImputItemView layoutAltitude,
      @NonNull LayoutImputItemView layoutLatitude, @NonNull LayoutImputItemView layoutLine,
      @NonNull LayoutImputItemView layoutLineSpace, @NonNull LayoutImputItemView layoutLonLat,
      @NonNull LayoutImputItemView layoutLongitude,
      @NonNull LayoutImputItemView layoutProjectName, @NonNull LayoutImputItemView layoutStar,
      @NonNull TextView tvClear, @NonNull TextView tvConfirm, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.layoutAltitude = layoutAltitude;
    this.layoutLatitude = layoutLatitude;
    this.layoutLine = layoutLine;
    this.layoutLineSpace = layoutLineSpace;
    this.layoutLonLat = layoutLonLat;
    this.layoutLongitude = layoutLongitude;
    this.layoutProjectName = layoutProjectName;
    this.layoutStar = layoutStar;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeasureGoldRodMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeasureGoldRodMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params. attachToRoot stays false so
    // that inflate returns the layout's own root and not the parent. That root is then added by
    // hand, which means bind always receives it. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_measure_gold_rod_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeasureGoldRodMultipleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Ids are checked in a fixed order, and findViewById searches rootView and its descendants.
    // For example, if includeTitle and layoutAltitude are found but layoutLatitude is not, the
    // block is left with id equal to R.id.layoutLatitude. The message then names that resource.
    missingId: {
      id = R.id.includeTitle;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include's view is handed to LayoutTitleBinding.bind right away, so the nested binding
      // is built before the remaining ids are checked.
      LayoutTitleBinding binding_includeTitle = LayoutTitleBinding.bind(includeTitle);

      id = R.id.layoutAltitude;
      LayoutImputItemView layoutAltitude = rootView.findViewById(id);
      if (layoutAltitude == null) {
        break missingId;
      }

      id = R.id.layoutLatitude;
      LayoutImputItemView layoutLatitude = rootView.findViewById(id);
      if (layoutLatitude == null) {
        break missingId;
      }

      id = R.id.layoutLine;
      LayoutImputItemView layoutLine = rootView.findViewById(id);
      if (layoutLine == null) {
        break missingId;
      }

      id = R.id.layoutLineSpace;
      LayoutImputItemView layoutLineSpace = rootView.findViewById(id);
      if (layoutLineSpace == null) {
        break missingId;
      }

      id = R.id.layoutLonLat;
      LayoutImputItemView layoutLonLat = rootView.findViewById(id);
      if (layoutLonLat == null) {
        break missingId;
      }

      id = R.id.layoutLongitude;
      LayoutImputItemView layoutLongitude = rootView.findViewById(id);
      if (layoutLongitude == null) {
        break missingId;
      }

      id = R.id.layoutProjectName;
      LayoutImputItemView layoutProjectName = rootView.findViewById(id);
      if (layoutProjectName == null) {
        break missingId;
      }

      id = R.id.layoutStar;
      LayoutImputItemView layoutStar = rootView.findViewById(id);
      if (layoutStar == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentMeasureGoldRodMultipleBinding((ConstraintLayout) rootView,
          binding_includeTitle, layoutAltitude, layoutLatitude, layoutLine, layoutLineSpace,
          layoutLonLat, layoutLongitude, layoutProjectName, layoutStar, tvClear, tvConfirm,
          tvUpdate);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/name
    // form, so the message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
