/*
 * Binds the draw_curve_item layout, a LinearLayout root holding one MPAndroidChart LineChart, to
 * typed fields. The inflate overloads create the view tree and pass it to bind, which finds the
 * chart by ID and returns the binding, or throws a NullPointerException naming the ID if the chart
 * is absent.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * A view binding class for the layout {@code draw_curve_item.xml}
 *
 * @see DrawCurveItemBinding#inflate
 * @see DrawCurveItemBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see DrawCurveItemBinding#bind(View)
 */
public final class DrawCurveItemBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to LinearLayout there, so a different root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chart1;

  private DrawCurveItemBinding(@NonNull LinearLayout rootView, @NonNull LineChart chart1) {
    this.rootView = rootView;
    this.chart1 = chart1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawCurveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawCurveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, only shapes layout params. The explicit addView below
    // performs any attaching, and a true flag with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.draw_curve_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawCurveItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way to reach the error path below is a null chart1, so id is
    // always R.id.chart1 there.
    missingId: {
      id = R.id.chart1;
      LineChart chart1 = (LineChart) rootView.findViewById(id);
      if (chart1 == null) {
        break missingId;
      }

      return new DrawCurveItemBinding((LinearLayout) rootView, chart1);
    }
    // Converts the ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
