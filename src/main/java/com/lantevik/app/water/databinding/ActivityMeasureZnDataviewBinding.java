/*
 * Gives final references to the views of the activity_measure_zn_dataview layout, whose root must
 * be a LinearLayout. The factories inflate the layout and pass the root to bind. bind looks up
 * nine ids in a fixed order, turns the includeTitle view into a nested LayoutTitleBinding, and
 * builds the instance only when every lookup succeeds. The first null lookup instead ends bind
 * with an exception carrying that id's resource name.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;

public final class ActivityMeasureZnDataviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The title section's views are reached through this nested binding and are not fields of this
   * class; bind fills it from the view found under includeTitle.
   */
  @NonNull
  public final LayoutTitleBinding includeTitle;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefresh;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvChannelId;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvFactor;

  @NonNull
  public final TextView tvRawdata;

  @NonNull
  public final TextView tvSampleChannelCnt;

  private ActivityMeasureZnDataviewBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding includeTitle, @NonNull LinearLayout llHead,
      @NonNull SwipeRefreshLayout mSwipeRefresh, @NonNull RecyclerView rvList,
      @NonNull TextView tvChannelId, @NonNull TextView tvDeviceId, @NonNull TextView tvFactor,
      @NonNull TextView tvRawdata, @NonNull TextView tvSampleChannelCnt) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.llHead = llHead;
    this.mSwipeRefresh = mSwipeRefresh;
    this.rvList = rvList;
    this.tvChannelId = tvChannelId;
    this.tvDeviceId = tvDeviceId;
    this.tvFactor = tvFactor;
    this.tvRawdata = tvRawdata;
    this.tvSampleChannelCnt = tvSampleChannelCnt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureZnDataviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureZnDataviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, reaches bind; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_measure_zn_dataview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureZnDataviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.includeTitle;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Bound before the other eight lookups, so an exception from LayoutTitleBinding.bind
      // propagates ahead of any missing-view error.
      LayoutTitleBinding binding_includeTitle = LayoutTitleBinding.bind(includeTitle);

      // The ids ll_head and rv_list use underscores while their fields are llHead and rvList, so
      // search the layout for the underscored names.
      id = R.id.ll_head;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.mSwipeRefresh;
      SwipeRefreshLayout mSwipeRefresh = rootView.findViewById(id);
      if (mSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvChannelId;
      TextView tvChannelId = rootView.findViewById(id);
      if (tvChannelId == null) {
        break missingId;
      }

      id = R.id.tvDeviceId;
      TextView tvDeviceId = rootView.findViewById(id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tvFactor;
      TextView tvFactor = rootView.findViewById(id);
      if (tvFactor == null) {
        break missingId;
      }

      id = R.id.tvRawdata;
      TextView tvRawdata = rootView.findViewById(id);
      if (tvRawdata == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the other eight views are present. For example,
      // with tvFactor and tvSampleChannelCnt both missing, the exception names tvFactor.
      id = R.id.tvSampleChannelCnt;
      TextView tvSampleChannelCnt = rootView.findViewById(id);
      if (tvSampleChannelCnt == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all checks, so a root of another type passes them and
      // then throws ClassCastException.
      return new ActivityMeasureZnDataviewBinding((LinearLayout) rootView, binding_includeTitle,
          llHead, mSwipeRefresh, rvList, tvChannelId, tvDeviceId, tvFactor, tvRawdata,
          tvSampleChannelCnt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
