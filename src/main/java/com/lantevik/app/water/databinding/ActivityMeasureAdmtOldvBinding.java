/*
 * Gives typed access to the activity_measure_admt_oldv layout: a LinearLayout root holding a line
 * chart, a swipe-to-refresh list, a battery area and a row of text controls. Either inflate method
 * builds the tree and passes its root to bind, which checks 25 required child ids in a fixed
 * order. It stops at the first one missing, and builds the binding only when all are present.
 * tvSave is the one child that may be absent; it is stored as null instead of causing a failure.
 * The fields are final, so a binding always reflects the tree it was built from.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;
import com.lantevik.app.water.widget.CustomTextSwitcher;
import com.github.mikephil.charting.charts.LineChart;

public final class ActivityMeasureAdmtOldvBinding implements ViewBinding {
  /**
   * The inflated root, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The LineChart type comes from the MPAndroidChart library. The binding only keeps the
   * reference, so chart data and styling are left to the caller.
   */
  @NonNull
  public final LineChart chart1;

  @NonNull
  public final FrameLayout flBattery;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBatCurrent;

  @NonNull
  public final LinearLayout llChart;

  @NonNull
  public final LinearLayout llHead;

  /**
   * The field keeps the m prefix because its name follows the layout id mSwipeRefresh as written.
   */
  @NonNull
  public final SwipeRefreshLayout mSwipeRefresh;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final CustomTextSwitcher tvBatCurrent;

  @NonNull
  public final TextView tvCalibrate;

  @NonNull
  public final TextView tvChannelId;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDraw;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvMeasure;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvRawdata;

  @NonNull
  public final TextView tvSampleChannelCnt;

  /**
   * Null when the tree has no view with the tvSave id, so callers must check it before use. Its
   * absence never makes bind throw.
   */
  @Nullable
  public final Button tvSave;

  /**
   * Declared as plain View, so bind accepts any widget type under this id. Callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View tvStop;

  @NonNull
  public final TextView tvView;

  /**
   * Only bind calls this. Every argument except tvSave has already been checked for null.
   */
  private ActivityMeasureAdmtOldvBinding(@NonNull LinearLayout rootView, @NonNull LineChart chart1,
      @NonNull FrameLayout flBattery, @NonNull ImageView ivBack, @NonNull ImageView ivBatCurrent,
      @NonNull LinearLayout llChart, @NonNull LinearLayout llHead,
      @NonNull SwipeRefreshLayout mSwipeRefresh, @NonNull RecyclerView rvList,
      @NonNull TextView tvBack, @NonNull CustomTextSwitcher tvBatCurrent,
      @NonNull TextView tvCalibrate, @NonNull TextView tvChannelId, @NonNull TextView tvCheck,
      @NonNull TextView tvDelete, @NonNull TextView tvDeviceId, @NonNull TextView tvDraw,
      @NonNull TextView tvHelp, @NonNull TextView tvHide, @NonNull TextView tvLine,
      @NonNull TextView tvMeasure, @NonNull TextView tvProject, @NonNull TextView tvRawdata,
      @NonNull TextView tvSampleChannelCnt, @Nullable Button tvSave, @NonNull View tvStop,
      @NonNull TextView tvView) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.flBattery = flBattery;
    this.ivBack = ivBack;
    this.ivBatCurrent = ivBatCurrent;
    this.llChart = llChart;
    this.llHead = llHead;
    this.mSwipeRefresh = mSwipeRefresh;
    this.rvList = rvList;
    this.tvBack = tvBack;
    this.tvBatCurrent = tvBatCurrent;
    this.tvCalibrate = tvCalibrate;
    this.tvChannelId = tvChannelId;
    this.tvCheck = tvCheck;
    this.tvDelete = tvDelete;
    this.tvDeviceId = tvDeviceId;
    this.tvDraw = tvDraw;
    this.tvHelp = tvHelp;
    this.tvHide = tvHide;
    this.tvLine = tvLine;
    this.tvMeasure = tvMeasure;
    this.tvProject = tvProject;
    this.tvRawdata = tvRawdata;
    this.tvSampleChannelCnt = tvSampleChannelCnt;
    this.tvSave = tvSave;
    this.tvStop = tvStop;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent inflates the root with no layout params from a container and leaves it
   * unattached.
   */
  @NonNull
  public static ActivityMeasureAdmtOldvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureAdmtOldvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets LayoutInflater derive the root's layout params. Passing false makes
    // the call return the new root rather than the parent, so bind searches the right tree.
    View root = inflater.inflate(R.layout.activity_measure_admt_oldv, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree containing these ids. rootView must itself be a LinearLayout because of the
   * cast in the final return.
   */
  @NonNull
  public static ActivityMeasureAdmtOldvBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The check order decides which id gets reported when several are missing: if both chart1
      // and tvView are absent, the message names chart1 because it is checked first.
      id = R.id.chart1;
      LineChart chart1 = rootView.findViewById(id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.flBattery;
      FrameLayout flBattery = rootView.findViewById(id);
      if (flBattery == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBatCurrent;
      ImageView ivBatCurrent = rootView.findViewById(id);
      if (ivBatCurrent == null) {
        break missingId;
      }

      // The fields drop the underscores of ids such as ll_chart, rv_list, tv_line and tv_project,
      // while the lookups use the ids as written.
      id = R.id.ll_chart;
      LinearLayout llChart = rootView.findViewById(id);
      if (llChart == null) {
        break missingId;
      }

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

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvBatCurrent;
      CustomTextSwitcher tvBatCurrent = rootView.findViewById(id);
      if (tvBatCurrent == null) {
        break missingId;
      }

      id = R.id.tvCalibrate;
      TextView tvCalibrate = rootView.findViewById(id);
      if (tvCalibrate == null) {
        break missingId;
      }

      id = R.id.tvChannelId;
      TextView tvChannelId = rootView.findViewById(id);
      if (tvChannelId == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDeviceId;
      TextView tvDeviceId = rootView.findViewById(id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tvDraw;
      TextView tvDraw = rootView.findViewById(id);
      if (tvDraw == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvHide;
      TextView tvHide = rootView.findViewById(id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvMeasure;
      TextView tvMeasure = rootView.findViewById(id);
      if (tvMeasure == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = rootView.findViewById(id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tvRawdata;
      TextView tvRawdata = rootView.findViewById(id);
      if (tvRawdata == null) {
        break missingId;
      }

      id = R.id.tvSampleChannelCnt;
      TextView tvSampleChannelCnt = rootView.findViewById(id);
      if (tvSampleChannelCnt == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant.
      Button tvSave = rootView.findViewById(R.id.tvSave);

      // Neither the tvSave lookup nor its missing case touches id, which still holds
      // tvSampleChannelCnt here. Setting it again before this lookup makes a missing tvStop
      // reported under its own name.
      id = R.id.tvStop;
      View tvStop = rootView.findViewById(id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      // Reached only after all 25 required lookups have returned views, with tvSave passed through
      // as found, possibly null.
      return new ActivityMeasureAdmtOldvBinding((LinearLayout) rootView, chart1, flBattery, ivBack,
          ivBatCurrent, llChart, llHead, mSwipeRefresh, rvList, tvBack, tvBatCurrent, tvCalibrate,
          tvChannelId, tvCheck, tvDelete, tvDeviceId, tvDraw, tvHelp, tvHide, tvLine, tvMeasure,
          tvProject, tvRawdata, tvSampleChannelCnt, tvSave, tvStop, tvView);
    }
    // getResourceName turns the int into its package, type and entry form, so the message ends in
    // something like id/tvStop rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
