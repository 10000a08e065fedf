/*
 * Binds the contour mapping layout, R.layout.fragment_mapping_contour, which holds an
 * MPAndroidChart LineChart, a RecyclerView, a WebView and several text and image views. inflate
 * builds the tree and passes its root to bind. bind looks up all twelve children by id in field
 * order and creates the binding only when every one is found; otherwise it throws a
 * NullPointerException naming the first missing id. Some ids use underscores while the fields use
 * camel case, so the layout XML and error messages use names that differ from the fields.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;
import com.github.mikephil.charting.charts.LineChart;

public final class FragmentMappingContourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findViewById's result is cast to LineChart on assignment, so a view with id chart1 of another
   * type fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final LineChart chart1;

  @NonNull
  public final FrameLayout llChart;

  @NonNull
  public final RecyclerView rvLine;

  @NonNull
  public final ImageView switchWarp;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShar;

  @NonNull
  public final TextView tvTestCaption;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final WebView webView;

  private FragmentMappingContourBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart chart1, @NonNull FrameLayout llChart, @NonNull RecyclerView rvLine,
      @NonNull ImageView switchWarp, @NonNull TextView tvAnalysis, @NonNull TextView tvBack,
      @NonNull TextView tvChange, @NonNull TextView tvSave, @NonNull TextView tvShar,
      @NonNull TextView tvTestCaption, @NonNull TextView tvView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.llChart = llChart;
    this.rvLine = rvLine;
    this.switchWarp = switchWarp;
    this.tvAnalysis = tvAnalysis;
    this.tvBack = tvBack;
    this.tvChange = tvChange;
    this.tvSave = tvSave;
    this.tvShar = tvShar;
    this.tvTestCaption = tvTestCaption;
    this.tvView = tvView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMappingContourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMappingContourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; parent, if given, only supplies layout
    // parameters until the addView below.
    View root = inflater.inflate(R.layout.fragment_mapping_contour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMappingContourBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.chart1;
      LineChart chart1 = rootView.findViewById(id);
      if (chart1 == null) {
        break missingId;
      }

      // The id is ll_chart while the field is llChart; if it is missing, the message names
      // ll_chart. The same split applies to tv_analysis, tv_save and tv_shar.
      id = R.id.ll_chart;
      FrameLayout llChart = rootView.findViewById(id);
      if (llChart == null) {
        break missingId;
      }

      id = R.id.rvLine;
      RecyclerView rvLine = rootView.findViewById(id);
      if (rvLine == null) {
        break missingId;
      }

      id = R.id.switchWarp;
      ImageView switchWarp = rootView.findViewById(id);
      if (switchWarp == null) {
        break missingId;
      }

      id = R.id.tv_analysis;
      TextView tvAnalysis = rootView.findViewById(id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      // The id here is tv_save, a separate resource from R.id.tvSave used by the other mapping
      // bindings, so a view tagged tvSave would not satisfy this lookup.
      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_shar;
      TextView tvShar = rootView.findViewById(id);
      if (tvShar == null) {
        break missingId;
      }

      id = R.id.tvTestCaption;
      TextView tvTestCaption = rootView.findViewById(id);
      if (tvTestCaption == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the root cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentMappingContourBinding((ConstraintLayout) rootView, chart1, llChart, rvLine,
          switchWarp, tvAnalysis, tvBack, tvChange, tvSave, tvShar, tvTestCaption, tvView, webView);
    }
    // If tvView is missing, id still equals R.id.tvView here, and the message ends with that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
