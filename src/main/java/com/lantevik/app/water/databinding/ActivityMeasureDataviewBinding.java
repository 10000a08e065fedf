/*
 * Binds the views of the activity_measure_dataview layout, including a nested title binding, to
 * typed final fields. Either inflate overload builds the tree and passes its root to bind. bind
 * looks up views by id in a fixed order and builds the binding through the private constructor.
 * Required views make bind throw when absent, while a few optional ones are stored as null. Only
 * the root and these references are held.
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

/**
 * Immutable holder whose fields are assigned once in the constructor and point into the tree
 * passed to bind.
 */
public final class ActivityMeasureDataviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed binding of the included title layout, created in bind from the view found under the
   * include's id rather than stored as a plain View.
   */
  @NonNull
  public final LayoutTitleBinding includeTitle;

  @NonNull
  public final LinearLayout llOldHead;

  @NonNull
  public final LinearLayout llRodHead;

  @NonNull
  public final LinearLayout llRodMultipleHead;

  @NonNull
  public final LinearLayout llZnHead;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefresh;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvChannelIdOld;

  @NonNull
  public final TextView tvChannelIdZn;

  @NonNull
  public final TextView tvDeviceIdOld;

  @NonNull
  public final TextView tvDeviceIdZn;

  @NonNull
  public final TextView tvERod;

  @NonNull
  public final TextView tvERodMultiple;

  @Nullable
  public final TextView tvExRodMultiple;

  @Nullable
  public final TextView tvEyRodMultiple;

  @Nullable
  public final TextView tvFRodMultiple;

  @NonNull
  public final TextView tvFactorZn;

  @Nullable
  public final TextView tvGRodMultiple;

  @Nullable
  public final TextView tvHzRodMultiple;

  @NonNull
  public final TextView tvRawdataOld;

  @NonNull
  public final TextView tvRawdataZn;

  @NonNull
  public final TextView tvSampleChannelCntOld;

  @NonNull
  public final TextView tvSampleChannelCntZn;

  /**
   * Private so that instances come only from bind, which passes the optional views possibly as
   * null and every other view non-null.
   */
  private ActivityMeasureDataviewBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding includeTitle, @NonNull LinearLayout llOldHead,
      @NonNull LinearLayout llRodHead, @NonNull LinearLayout llRodMultipleHead,
      @NonNull LinearLayout llZnHead, @NonNull SwipeRefreshLayout mSwipeRefresh,
      @NonNull RecyclerView rvList, @NonNull TextView tvChannelIdOld,
      @NonNull TextView tvChannelIdZn, @NonNull TextView tvDeviceIdOld,
      @NonNull TextView tvDeviceIdZn, @NonNull TextView tvERod, @NonNull TextView tvERodMultiple,
      @Nullable TextView tvExRodMultiple, @Nullable TextView tvEyRodMultiple,
      @Nullable TextView tvFRodMultiple, @NonNull TextView tvFactorZn,
      @Nullable TextView tvGRodMultiple, @Nullable TextView tvHzRodMultiple,
      @NonNull TextView tvRawdataOld, @NonNull TextView tvRawdataZn,
      @NonNull TextView tvSampleChannelCntOld, @NonNull TextView tvSampleChannelCntZn) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.llOldHead = llOldHead;
    this.llRodHead = llRodHead;
    this.llRodMultipleHead = llRodMultipleHead;
    this.llZnHead = llZnHead;
    this.mSwipeRefresh = mSwipeRefresh;
    this.rvList = rvList;
    this.tvChannelIdOld = tvChannelIdOld;
    this.tvChannelIdZn = tvChannelIdZn;
    this.tvDeviceIdOld = tvDeviceIdOld;
    this.tvDeviceIdZn = tvDeviceIdZn;
    this.tvERod = tvERod;
    this.tvERodMultiple = tvERodMultiple;
    this.tvExRodMultiple = tvExRodMultiple;
    this.tvEyRodMultiple = tvEyRodMultiple;
    this.tvFRodMultiple = tvFRodMultiple;
    this.tvFactorZn = tvFactorZn;
    this.tvGRodMultiple = tvGRodMultiple;
    this.tvHzRodMultiple = tvHzRodMultiple;
    this.tvRawdataOld = tvRawdataOld;
    this.tvRawdataZn = tvRawdataZn;
    this.tvSampleChannelCntOld = tvSampleChannelCntOld;
    this.tvSampleChannelCntZn = tvSampleChannelCntZn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureDataviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureDataviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes inflate return the layout's own root, and passing parent still
    // gives it the parent's layout params; when attachToParent is true, parent must be non-null
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_measure_dataview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required lookups in order and stops at the first one missing, so when several are
   * absent only the earliest in this order is named.
   */
  @NonNull
  public static ActivityMeasureDataviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The include's view is checked here first, so a missing include is reported before any
      // other view.
      id = R.id.includeTitle;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind runs only after the include was found, so it always receives a non-null
      // view.
      LayoutTitleBinding binding_includeTitle = LayoutTitleBinding.bind(includeTitle);

      id = R.id.llOldHead;
      LinearLayout llOldHead = rootView.findViewById(id);
      if (llOldHead == null) {
        break missingId;
      }

      id = R.id.llRodHead;
      LinearLayout llRodHead = rootView.findViewById(id);
      if (llRodHead == null) {
        break missingId;
      }

      id = R.id.llRodMultipleHead;
      LinearLayout llRodMultipleHead = rootView.findViewById(id);
      if (llRodMultipleHead == null) {
        break missingId;
      }

      id = R.id.llZnHead;
      LinearLayout llZnHead = rootView.findViewById(id);
      if (llZnHead == null) {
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

      id = R.id.tvChannelIdOld;
      TextView tvChannelIdOld = rootView.findViewById(id);
      if (tvChannelIdOld == null) {
        break missingId;
      }

      id = R.id.tvChannelIdZn;
      TextView tvChannelIdZn = rootView.findViewById(id);
      if (tvChannelIdZn == null) {
        break missingId;
      }

      id = R.id.tvDeviceIdOld;
      TextView tvDeviceIdOld = rootView.findViewById(id);
      if (tvDeviceIdOld == null) {
        break missingId;
      }

      id = R.id.tvDeviceIdZn;
      TextView tvDeviceIdZn = rootView.findViewById(id);
      if (tvDeviceIdZn == null) {
        break missingId;
      }

      id = R.id.tvERod;
      TextView tvERod = rootView.findViewById(id);
      if (tvERod == null) {
        break missingId;
      }

      id = R.id.tvERodMultiple;
      TextView tvERodMultiple = rootView.findViewById(id);
      if (tvERodMultiple == null) {
        break missingId;
      }

      // Optional views, not present in every layout variant.
      TextView tvExRodMultiple = rootView.findViewById(R.id.tvExRodMultiple);

      // Optional lookups do not update id, so the error message after a break can only name a
      // required view.
      TextView tvEyRodMultiple = rootView.findViewById(R.id.tvEyRodMultiple);

      TextView tvFRodMultiple = rootView.findViewById(R.id.tvFRodMultiple);

      // A required check between optional lookups; id is reassigned here, so a missing tvFactorZn
      // is reported under its own name.
      id = R.id.tvFactorZn;
      TextView tvFactorZn = rootView.findViewById(id);
      if (tvFactorZn == null) {
        break missingId;
      }

      // Optional like the three lookups above; a null result goes to the constructor unchanged.
      TextView tvGRodMultiple = rootView.findViewById(R.id.tvGRodMultiple);

      TextView tvHzRodMultiple = rootView.findViewById(R.id.tvHzRodMultiple);

      id = R.id.tvRawdataOld;
      TextView tvRawdataOld = rootView.findViewById(id);
      if (tvRawdataOld == null) {
        break missingId;
      }

      id = R.id.tvRawdataZn;
      TextView tvRawdataZn = rootView.findViewById(id);
      if (tvRawdataZn == null) {
        break missingId;
      }

      id = R.id.tvSampleChannelCntOld;
      TextView tvSampleChannelCntOld = rootView.findViewById(id);
      if (tvSampleChannelCntOld == null) {
        break missingId;
      }

      id = R.id.tvSampleChannelCntZn;
      TextView tvSampleChannelCntZn = rootView.findViewById(id);
      if (tvSampleChannelCntZn == null) {
        break missingId;
      }

      // Reached only when every required check passed; the cast assumes the layout's root element
      // is a LinearLayout.
      return new ActivityMeasureDataviewBinding((LinearLayout) rootView, binding_includeTitle,
          llOldHead, llRodHead, llRodMultipleHead, llZnHead, mSwipeRefresh, rvList, tvChannelIdOld,
          tvChannelIdZn, tvDeviceIdOld, tvDeviceIdZn, tvERod, tvERodMultiple, tvExRodMultiple,
          tvEyRodMultiple, tvFRodMultiple, tvFactorZn, tvGRodMultiple, tvHzRodMultiple,
          tvRawdataOld, tvRawdataZn, tvSampleChannelCntOld, tvSampleChannelCntZn);
    }
    // getResourceName turns the stored id into its resource name; for example, a missing
    // tvRawdataZn leaves id equal to R.id.tvRawdataZn, whose name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
