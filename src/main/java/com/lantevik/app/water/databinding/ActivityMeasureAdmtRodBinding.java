/*
 * Gives typed access to the activity_measure_admt_rod layout: a LinearLayout root with a line
 * chart, a swipe-to-refresh list, a battery area and a row of text controls. Either inflate method
 * builds the tree and passes its root to bind, which looks up twenty child views by id in a fixed
 * order. bind constructs the binding only when every one is found, and otherwise throws naming the
 * first id that is missing. No child here is optional, so every public field is non-null once
 * construction succeeds. All fields are final and tied to the one tree passed to bind.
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

public final class ActivityMeasureAdmtRodBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it so the caller can put the
   * tree on screen.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds an MPAndroidChart LineChart; filling it with entries is left to the code that uses the
   * binding.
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

  /**
   * Declared as the CustomTextSwitcher widget, so bind only compiles against that type for the
   * tvBatCurrent id.
   */
  @NonNull
  public final CustomTextSwitcher tvBatCurrent;

  @NonNull
  public final TextView tvChannelId;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDetect;

  @NonNull
  public final TextView tvDraw;

  @NonNull
  public final TextView tvHelp;

  /**
   * Unlike the old-variant binding, this field is looked up under the id tvLine rather than
   * tv_line.
   */
  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvMeasure;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvRawdata;

  @NonNull
  public final TextView tvReadData;

  @NonNull
  public final TextView tvSampleChannelCnt;

  /**
   * Only bind calls this, after each of the twenty lookups has returned a view, which keeps the
   * NonNull field annotations accurate.
   */
  private ActivityMeasureAdmtRodBinding(@NonNull LinearLayout rootView, @NonNull LineChart chart1,
      @NonNull FrameLayout flBattery, @NonNull ImageView ivBack, @NonNull ImageView ivBatCurrent,
      @NonNull LinearLayout llChart, @NonNull LinearLayout llHead,
      @NonNull SwipeRefreshLayout mSwipeRefresh, @NonNull RecyclerView rvList,
      @NonNull CustomTextSwitcher tvBatCurrent, @NonNull TextView tvChannelId,
      @NonNull TextView tvDelete, @NonNull TextView tvDetect, @NonNull TextView tvDraw,
      @NonNull TextView tvHelp, @NonNull TextView tvLine, @NonNull TextView tvMeasure,
      @NonNull TextView tvProject, @NonNull TextView tvRawdata, @NonNull TextView tvReadData,
      @NonNull TextView tvSampleChannelCnt) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.flBattery = flBattery;
    this.ivBack = ivBack;
    this.ivBatCurrent = ivBatCurrent;
    this.llChart = llChart;
    this.llHead = llHead;
    this.mSwipeRefresh = mSwipeRefresh;
    this.rvList = rvList;
    this.tvBatCurrent = tvBatCurrent;
    this.tvChannelId = tvChannelId;
    this.tvDelete = tvDelete;
    this.tvDetect = tvDetect;
    this.tvDraw = tvDraw;
    this.tvHelp = tvHelp;
    this.tvLine = tvLine;
    this.tvMeasure = tvMeasure;
    this.tvProject = tvProject;
    this.tvRawdata = tvRawdata;
    this.tvReadData = tvReadData;
    this.tvSampleChannelCnt = tvSampleChannelCnt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means no container supplies layout params and the root is not attached anywhere.
   */
  @NonNull
  public static ActivityMeasureAdmtRodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureAdmtRodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params can be built from it. attachToRoot is false
    // so the returned view is the layout root, which is what bind must search.
    View root = inflater.inflate(R.layout.activity_measure_admt_rod, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so the ids may sit at any depth. rootView
   * must itself be a LinearLayout for the final cast.
   */
  @NonNull
  public static ActivityMeasureAdmtRodBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Lookups run in a fixed order, and only the first missing id is reported: if tvDetect and
      // tvReadData are both absent, the message names tvDetect.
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

      id = R.id.tvBatCurrent;
      CustomTextSwitcher tvBatCurrent = rootView.findViewById(id);
      if (tvBatCurrent == null) {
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

      id = R.id.tvDetect;
      TextView tvDetect = rootView.findViewById(id);
      if (tvDetect == null) {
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

      id = R.id.tvLine;
      TextView tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvMeasure;
      TextView tvMeasure = rootView.findViewById(id);
      if (tvMeasure == null) {
        break missingId;
      }

      // The layout id keeps its underscore (tv_project), while the field is named tvProject.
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

      id = R.id.tvReadData;
      TextView tvReadData = rootView.findViewById(id);
      if (tvReadData == null) {
        break missingId;
      }

      id = R.id.tvSampleChannelCnt;
      TextView tvSampleChannelCnt = rootView.findViewById(id);
      if (tvSampleChannelCnt == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if the
      // root is another layout type.
      return new ActivityMeasureAdmtRodBinding((LinearLayout) rootView, chart1, flBattery, ivBack,
          ivBatCurrent, llChart, llHead, mSwipeRefresh, rvList, tvBatCurrent, tvChannelId,
          tvDelete, tvDetect, tvDraw, tvHelp, tvLine, tvMeasure, tvProject, tvRawdata, tvReadData,
          tvSampleChannelCnt);
    }
    // Converts the int id left in id into its full resource name, so a missing tvReadData produces
    // a message ending in id/tvReadData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
