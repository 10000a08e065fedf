/*
 * Gives final, typed references to the views of the activity_measure_multiple_god layout, so each
 * view is found once and not looked up on every use. Instances come only from the static
 * factories. Both inflate overloads build the view tree and pass its root to bind, and bind can
 * also be called on a tree inflated elsewhere. bind looks up each id in a fixed order and calls
 * the private constructor only when every lookup succeeds. The first missing view ends the search
 * with an exception naming it, so no partly filled instance is ever returned.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;
import com.lantevik.app.water.widget.CustomTextSwitcher;
import com.github.mikephil.charting.charts.LineChart;

public final class ActivityMeasureMultipleGodBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chartPs;

  @NonNull
  public final FrameLayout flBattery;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivExPoint;

  @NonNull
  public final ImageView ivEyPoint;

  @NonNull
  public final ImageView ivHzPoint;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llMeasureTip;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Declared as the app's CustomTextSwitcher rather than TextView. findViewById's result is cast
   * to the declared type, so the element with id tvBatCurrent must be that class, or bind throws
   * ClassCastException instead of its own missing-view error.
   */
  @NonNull
  public final CustomTextSwitcher tvBatCurrent;

  @NonNull
  public final TextView tvChannelCheck;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEx;

  @NonNull
  public final TextView tvEy;

  @NonNull
  public final TextView tvGps;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvHz;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvMeasure;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvResetConnect;

  @NonNull
  public final TextView tvRo;

  @NonNull
  public final TextView tvTask;

  /**
   * Private so that bind is its only caller, which means every argument has already been checked
   * to be non-null.
   */
  private ActivityMeasureMultipleGodBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart chartPs, @NonNull FrameLayout flBattery, @NonNull ImageView ivBack,
      @NonNull ImageView ivExPoint, @NonNull ImageView ivEyPoint, @NonNull ImageView ivHzPoint,
      @NonNull LinearLayout llHead, @NonNull LinearLayout llMeasureTip,
      @NonNull ProgressBar progress, @NonNull RecyclerView rvList,
      @NonNull CustomTextSwitcher tvBatCurrent, @NonNull TextView tvChannelCheck,
      @NonNull TextView tvCheck, @NonNull TextView tvCount, @NonNull TextView tvEx,
      @NonNull TextView tvEy, @NonNull TextView tvGps, @NonNull TextView tvHelp,
      @NonNull TextView tvHz, @NonNull TextView tvLine, @NonNull TextView tvMeasure,
      @NonNull TextView tvProject, @NonNull TextView tvResetConnect, @NonNull TextView tvRo,
      @NonNull TextView tvTask) {
    this.rootView = rootView;
    this.chartPs = chartPs;
    this.flBattery = flBattery;
    this.ivBack = ivBack;
    this.ivExPoint = ivExPoint;
    this.ivEyPoint = ivEyPoint;
    this.ivHzPoint = ivHzPoint;
    this.llHead = llHead;
    this.llMeasureTip = llMeasureTip;
    this.progress = progress;
    this.rvList = rvList;
    this.tvBatCurrent = tvBatCurrent;
    this.tvChannelCheck = tvChannelCheck;
    this.tvCheck = tvCheck;
    this.tvCount = tvCount;
    this.tvEx = tvEx;
    this.tvEy = tvEy;
    this.tvGps = tvGps;
    this.tvHelp = tvHelp;
    this.tvHz = tvHz;
    this.tvLine = tvLine;
    this.tvMeasure = tvMeasure;
    this.tvProject = tvProject;
    this.tvResetConnect = tvResetConnect;
    this.tvRo = tvRo;
    this.tvTask = tvTask;
  }

  /**
   * Returns the LinearLayout that bind received, the top of the inflated tree, for attaching to a
   * window or parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes have no parent to build LayoutParams from,
   * and the caller must attach the root itself.
   */
  @NonNull
  public static ActivityMeasureMultipleGodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureMultipleGodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. The parent is still passed so the root gets LayoutParams that match it. Attaching
    // afterwards with addView means that attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_measure_multiple_god, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Use this when the tree already exists. Lookups search the whole subtree under rootView, and
   * their order decides which id is reported. With both ivBack and tvTask absent, the exception
   * names ivBack, because it is checked third and tvTask last.
   */
  @NonNull
  public static ActivityMeasureMultipleGodBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.chartPs;
      LineChart chartPs = rootView.findViewById(id);
      if (chartPs == null) {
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

      id = R.id.ivExPoint;
      ImageView ivExPoint = rootView.findViewById(id);
      if (ivExPoint == null) {
        break missingId;
      }

      id = R.id.ivEyPoint;
      ImageView ivEyPoint = rootView.findViewById(id);
      if (ivEyPoint == null) {
        break missingId;
      }

      id = R.id.ivHzPoint;
      ImageView ivHzPoint = rootView.findViewById(id);
      if (ivHzPoint == null) {
        break missingId;
      }

      // The id is ll_head while the field is llHead, so search the layout for the underscored
      // name; rv_list, tv_line and tv_project follow the same pattern.
      id = R.id.ll_head;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.llMeasureTip;
      LinearLayout llMeasureTip = rootView.findViewById(id);
      if (llMeasureTip == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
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

      id = R.id.tvChannelCheck;
      TextView tvChannelCheck = rootView.findViewById(id);
      if (tvChannelCheck == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvEx;
      TextView tvEx = rootView.findViewById(id);
      if (tvEx == null) {
        break missingId;
      }

      id = R.id.tvEy;
      TextView tvEy = rootView.findViewById(id);
      if (tvEy == null) {
        break missingId;
      }

      id = R.id.tvGps;
      TextView tvGps = rootView.findViewById(id);
      if (tvGps == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvHz;
      TextView tvHz = rootView.findViewById(id);
      if (tvHz == null) {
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

      id = R.id.tvResetConnect;
      TextView tvResetConnect = rootView.findViewById(id);
      if (tvResetConnect == null) {
        break missingId;
      }

      id = R.id.tvRo;
      TextView tvRo = rootView.findViewById(id);
      if (tvRo == null) {
        break missingId;
      }

      id = R.id.tvTask;
      TextView tvTask = rootView.findViewById(id);
      if (tvTask == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup succeeds. A root of another type
      // therefore passes all the null checks and then fails with ClassCastException rather than
      // the missing-view message.
      return new ActivityMeasureMultipleGodBinding((LinearLayout) rootView, chartPs, flBattery,
          ivBack, ivExPoint, ivEyPoint, ivHzPoint, llHead, llMeasureTip, progress, rvList,
          tvBatCurrent, tvChannelCheck, tvCheck, tvCount, tvEx, tvEy, tvGps, tvHelp, tvHz, tvLine,
          tvMeasure, tvProject, tvResetConnect, tvRo, tvTask);
    }
    // Gives the full resource name, e.g. "com.lantevik.app.water:id/tvTask", so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, with id still holding the lookup that returned null. Throwing here
    // instead of returning null means callers never hold an instance with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
