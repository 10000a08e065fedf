/*
 * Binds the measure_item_admt_zn layout, a LinearLayout root holding five TextView views, into
 * final fields for direct access. Inflation and binding share one path through bind. bind reuses
 * the root as llBg and finds each TextView by id. If one is missing it throws naming that view;
 * otherwise it builds the instance through the private constructor.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;

public final class MeasureItemAdmtZnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; getRoot() and llBg return one view, so changes made through
   * either reference show on the root.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView tvChannelIdZn;

  @NonNull
  public final TextView tvDepthZn;

  @NonNull
  public final TextView tvNoZn;

  @NonNull
  public final TextView tvRawdataZn;

  @NonNull
  public final TextView tvSampleChannelCntZn;

  private MeasureItemAdmtZnBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBg,
      @NonNull TextView tvChannelIdZn, @NonNull TextView tvDepthZn, @NonNull TextView tvNoZn,
      @NonNull TextView tvRawdataZn, @NonNull TextView tvSampleChannelCntZn) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.tvChannelIdZn = tvChannelIdZn;
    this.tvDepthZn = tvDepthZn;
    this.tvNoZn = tvNoZn;
    this.tvRawdataZn = tvRawdataZn;
    this.tvSampleChannelCntZn = tvSampleChannelCntZn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasureItemAdmtZnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureItemAdmtZnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root for bind to cast, with
    // parent supplying only layout params.
    View root = inflater.inflate(R.layout.measure_item_admt_zn, parent, false);
    // Attaching by hand needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureItemAdmtZnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // llBg is taken directly from the root without checking any id; a root that is not a
      // LinearLayout fails with ClassCastException here, before any lookup runs.
      LinearLayout llBg = (LinearLayout) rootView;

      // id is first assigned here, and the cast above cannot break out of the block, so id always
      // holds a real view id when the block is left early.
      id = R.id.tvChannelIdZn;
      TextView tvChannelIdZn = rootView.findViewById(id);
      if (tvChannelIdZn == null) {
        break missingId;
      }

      id = R.id.tvDepthZn;
      TextView tvDepthZn = rootView.findViewById(id);
      if (tvDepthZn == null) {
        break missingId;
      }

      id = R.id.tvNoZn;
      TextView tvNoZn = rootView.findViewById(id);
      if (tvNoZn == null) {
        break missingId;
      }

      id = R.id.tvRawdataZn;
      TextView tvRawdataZn = rootView.findViewById(id);
      if (tvRawdataZn == null) {
        break missingId;
      }

      id = R.id.tvSampleChannelCntZn;
      TextView tvSampleChannelCntZn = rootView.findViewById(id);
      if (tvSampleChannelCntZn == null) {
        break missingId;
      }

      // rootView is passed as both the root and llBg, which is why those two fields always refer
      // to one view.
      return new MeasureItemAdmtZnBinding((LinearLayout) rootView, llBg, tvChannelIdZn, tvDepthZn,
          tvNoZn, tvRawdataZn, tvSampleChannelCntZn);
    }
    // The message carries the first missing view's resource name; for example, if tvRawdataZn is
    // absent it ends in id/tvRawdataZn, and the later lookups are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
