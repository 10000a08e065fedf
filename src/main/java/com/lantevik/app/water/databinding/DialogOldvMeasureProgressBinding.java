/*
 * Binds the dialog_oldv_measure_progress layout, whose root is a LinearLayout, to a close
 * ImageView and the two TextViews tvCount and tvTotalCount. The inflate overloads build the tree
 * and hand it to bind. bind resolves the three children by id and builds the binding only when all
 * three exist; otherwise it throws a NullPointerException naming the first id not found.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;

public final class DialogOldvMeasureProgressBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so a root of another class
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTotalCount;

  private DialogOldvMeasureProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvCount, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCount = tvCount;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOldvMeasureProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOldvMeasureProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, while a non-null parent still supplies
    // the layout params. attachToParent set to true calls parent.addView directly and so needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_oldv_measure_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOldvMeasureProgressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivClose, tvCount, tvTotalCount, and the first miss leaves the block with id
    // still holding that view's id. For example, if tvCount is absent, ivClose has been found,
    // tvTotalCount is never searched, and the message names tvCount.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      return new DialogOldvMeasureProgressBinding((LinearLayout) rootView, ivClose, tvCount,
          tvTotalCount);
    }
    // Reached only through a break. getResourceName gives the full resource name of the id that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
