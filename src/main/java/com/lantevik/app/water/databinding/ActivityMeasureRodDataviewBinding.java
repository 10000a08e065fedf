/*
 * Binds the activity_measure_rod_dataview layout, whose root must be a LinearLayout. The factories
 * inflate the layout and hand its root to bind, which looks up five ids in order and then builds
 * the instance with the private constructor. The title section is stored as a nested
 * LayoutTitleBinding, so its own views are reached through includeTitle rather than through this
 * class. A missing view raises an exception naming its id.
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

public final class ActivityMeasureRodDataviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding, not a view: bind passes the view found under includeTitle to
   * LayoutTitleBinding.bind and keeps the result.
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
  public final TextView tvRawdata;

  private ActivityMeasureRodDataviewBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding includeTitle, @NonNull LinearLayout llHead,
      @NonNull SwipeRefreshLayout mSwipeRefresh, @NonNull RecyclerView rvList,
      @NonNull TextView tvRawdata) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.llHead = llHead;
    this.mSwipeRefresh = mSwipeRefresh;
    this.rvList = rvList;
    this.tvRawdata = tvRawdata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureRodDataviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureRodDataviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which is what bind expects.
    // addView then attaches it only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_measure_rod_dataview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureRodDataviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.includeTitle;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs before the remaining ids are checked, so any exception from the nested bind
      // propagates from here ahead of a missing-view error for ll_head or a later id.
      LayoutTitleBinding binding_includeTitle = LayoutTitleBinding.bind(includeTitle);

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

      id = R.id.tvRawdata;
      TextView tvRawdata = rootView.findViewById(id);
      if (tvRawdata == null) {
        break missingId;
      }

      return new ActivityMeasureRodDataviewBinding((LinearLayout) rootView, binding_includeTitle,
          llHead, mSwipeRefresh, rvList, tvRawdata);
    }
    // id is the first lookup that failed. With mSwipeRefresh and tvRawdata both absent, the
    // message names mSwipeRefresh because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
