/*
 * Binds the views of the dialog_zn_measure_progress layout to typed fields: a close ImageView, two
 * ProgressBars and two TextViews under a LinearLayout root. The inflate overloads create the tree
 * and delegate to bind. bind checks the five children one by one in a fixed order and either
 * returns a fully populated binding or throws a NullPointerException naming the first absent ID.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;

/**
 * A view binding class for the layout {@code dialog_zn_measure_progress.xml}
 *
 * @see DialogZnMeasureProgressBinding#inflate
 * @see DialogZnMeasureProgressBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see DialogZnMeasureProgressBinding#bind(View)
 */
public final class DialogZnMeasureProgressBinding implements ViewBinding {
  /**
   * The root view handed to bind and exposed through getRoot, typed as LinearLayout by the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar pbWorking;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor, so bind is the single place where a binding is built and its non-null
   * guarantee is enforced.
   */
  private DialogZnMeasureProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ProgressBar pbWorking, @NonNull ProgressBar progress,
      @NonNull TextView tvCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.pbWorking = pbWorking;
    this.progress = progress;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZnMeasureProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZnMeasureProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for layout params but not attached there. The
    // addView below attaches it, so a caller passing attachToParent true must also pass a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_zn_measure_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZnMeasureProgressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: ivClose, pbWorking, progress, tvCount, tvTitle. If, say,
    // pbWorking is absent, the break leaves id holding R.id.pbWorking and the later lookups are
    // skipped.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pbWorking;
      ProgressBar pbWorking = (ProgressBar) rootView.findViewById(id);
      if (pbWorking == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogZnMeasureProgressBinding((LinearLayout) rootView, ivClose, pbWorking,
          progress, tvCount, tvTitle);
    }
    // Builds the error text from the resource name of id, which holds the ID of the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
