/*
 * Binds the layout_oldv_read_progress layout, a LinearLayout root holding two ProgressBar views
 * and one TextView, into final fields so callers can update them without lookups. Both inflate
 * overloads inflate the layout and pass its root to bind. bind finds each view by id, throws if
 * any is absent, and otherwise builds the instance through the private constructor.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;

public final class LayoutOldvReadProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * pbWorking and progress are two distinct ProgressBar views found by R.id.pbWorking and
   * R.id.progress; updating one leaves the other unchanged.
   */
  @NonNull
  public final ProgressBar pbWorking;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvTitle;

  private LayoutOldvReadProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbWorking, @NonNull ProgressBar progress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.pbWorking = pbWorking;
    this.progress = progress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOldvReadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOldvReadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root for bind to cast, while
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_oldv_read_progress, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOldvReadProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup leaves the block with id naming that view, so when several views are
    // absent, the order of lookups decides which one is reported.
    missingId: {
      id = R.id.pbWorking;
      ProgressBar pbWorking = rootView.findViewById(id);
      if (pbWorking == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type ends in
      // ClassCastException.
      return new LayoutOldvReadProgressBinding((LinearLayout) rootView, pbWorking, progress,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
