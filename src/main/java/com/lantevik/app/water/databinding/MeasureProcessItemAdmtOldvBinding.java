/*
 * Binds the measure_process_item_admt_oldv layout, a LinearLayout root holding a progress group.
 * inflate builds the tree from the layout resource and passes the root to bind. bind finds
 * llProgress, the ProgressBar and tvProgress by id and passes them to the private constructor. All
 * three are required, and the first one missing makes bind throw a NullPointerException naming its
 * id.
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

public final class MeasureProcessItemAdmtOldvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, held in both this field and rootView.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvProgress;

  private MeasureProcessItemAdmtOldvBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBg, @NonNull LinearLayout llProgress, @NonNull ProgressBar progress,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.llProgress = llProgress;
    this.progress = progress;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasureProcessItemAdmtOldvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureProcessItemAdmtOldvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout params. Attaching happens next and needs a non-null
    // parent, and a root added there stays attached if bind then throws.
    View root = inflater.inflate(R.layout.measure_process_item_admt_oldv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureProcessItemAdmtOldvBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Checks run in the order llProgress, progress, tvProgress. id is updated before each, so at a
    // break it names the view just found missing.
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a LinearLayout.
      LinearLayout llBg = (LinearLayout) rootView;

      id = R.id.llProgress;
      LinearLayout llProgress = rootView.findViewById(R.id.llProgress);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(R.id.tvProgress);
      if (tvProgress == null) {
        break missingId;
      }

      return new MeasureProcessItemAdmtOldvBinding((LinearLayout) rootView, llBg, llProgress,
          progress, tvProgress);
    }
    // Reached only via a break; getResourceName converts id into the package:type/entry name shown
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
