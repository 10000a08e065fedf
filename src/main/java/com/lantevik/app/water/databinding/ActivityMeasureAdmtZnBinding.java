/*
 * Binds the views of the activity_measure_admt_zn layout to typed final fields, so callers reach
 * them without their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up every required view by id in a fixed order, and only when all are found
 * does it call the private constructor with them. The binding keeps nothing but these references
 * and the root. If a required view is absent, bind throws instead of returning a partly filled
 * binding.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Immutable holder: every field is final and set only in the constructor, so one instance always
 * points into the single view tree it was bound from.
 */
public final class ActivityMeasureAdmtZnBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup in bind assigns this view to a LineChart local, so the layout must declare that
   * chart class under this id or the lookup fails with a cast error.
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

  @NonNull
  public final SwipeRefreshLayout mSwipeRefresh;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvBack;

  /**
   * Despite the tv prefix this field is the app's CustomTextSwitcher, not a TextView, and bind
   * looks it up as that type.
   */
  @NonNull
  public final CustomTextSwitcher tvBatCurrent;

  @NonNull
  public final TextView tvCalibrate;

  @NonNull
  public final TextView tvCalibrateFactor;

  @NonNull
  public final TextView tvChannelId;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDraw;

  @NonNull
  public final TextView tvFactor;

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

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvView;

  private ActivityMeasureAdmtZnBinding(@NonNull LinearLayout rootView, @NonNull LineChart chart1,
      @NonNull FrameLayout flBattery, @NonNull ImageView ivBack, @NonNull ImageView ivBatCurrent,
      @NonNull LinearLayout llChart, @NonNull LinearLayout llHead,
      @NonNull SwipeRefreshLayout mSwipeRefresh, @NonNull RecyclerView rvList,
      @NonNull TextView tvBack, @NonNull CustomTextSwitcher tvBatCurrent,
      @NonNull TextView tvCalibrate, @NonNull TextView tvCalibrateFactor,
      @NonNull TextView tvChannelId, @NonNull TextView tvDelete, @NonNull TextView tvDeviceId,
      @NonNull TextView tvDraw, @NonNull TextView tvFactor, @NonNull TextView tvHide,
      @NonNull TextView tvLine, @NonNull TextView tvMeasure, @NonNull TextView tvProject,
      @NonNull TextView tvRawdata, @NonNull TextView tvSampleChannelCnt, @NonNull TextView tvStop,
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
    this.tvCalibrateFactor = tvCalibrateFactor;
    this.tvChannelId = tvChannelId;
    this.tvDelete = tvDelete;
    this.tvDeviceId = tvDeviceId;
    this.tvDraw = tvDraw;
    this.tvFactor = tvFactor;
    this.tvHide = tvHide;
    this.tvLine = tvLine;
    this.tvMeasure = tvMeasure;
    this.tvProject = tvProject;
    this.tvRawdata = tvRawdata;
    this.tvSampleChannelCnt = tvSampleChannelCnt;
    this.tvStop = tvStop;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureAdmtZnBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureAdmtZnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // the parent, and passing parent still lets the root take layout params from it; bind depends
    // on receiving that root.
    View root = inflater.inflate(R.layout.activity_measure_admt_zn, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Validates the tree before building anything, so a binding exists only when every required view
   * is present.
   */
  @NonNull
  public static ActivityMeasureAdmtZnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id whose view was
      // not found.
      id = R.id.chart1;
      // findViewById searches rootView and its descendants, and its generic result is cast to the
      // local's type, so a view of the wrong class under this id throws ClassCastException rather
      // than being reported as missing.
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

      // Some layout ids use underscores (ll_chart, ll_head, rv_list, tv_line, tv_project) while
      // the fields use camel case, so renaming an id in the layout changes the R constant these
      // lookups must use.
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

      id = R.id.tvCalibrateFactor;
      TextView tvCalibrateFactor = rootView.findViewById(id);
      if (tvCalibrateFactor == null) {
        break missingId;
      }

      id = R.id.tvChannelId;
      TextView tvChannelId = rootView.findViewById(id);
      if (tvChannelId == null) {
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

      id = R.id.tvFactor;
      TextView tvFactor = rootView.findViewById(id);
      if (tvFactor == null) {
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

      id = R.id.tvStop;
      TextView tvStop = rootView.findViewById(id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      // Reached only when no check broke out, so every argument is non-null here; the cast assumes
      // the layout's root element is a LinearLayout.
      return new ActivityMeasureAdmtZnBinding((LinearLayout) rootView, chart1, flBattery, ivBack,
          ivBatCurrent, llChart, llHead, mSwipeRefresh, rvList, tvBack, tvBatCurrent, tvCalibrate,
          tvCalibrateFactor, tvChannelId, tvDelete, tvDeviceId, tvDraw, tvFactor, tvHide, tvLine,
          tvMeasure, tvProject, tvRawdata, tvSampleChannelCnt, tvStop, tvView);
    }
    // Resolves the numeric id to its resource name for the message; for example, if every view but
    // tvStop is present, the block breaks at the tvStop check with id equal to R.id.tvStop, and
    // the message ends with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
