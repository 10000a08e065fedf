/*
 * Binds the draw_curve_item_eh layout to typed fields: a LineChart and a depth TextView inside a
 * RelativeLayout root. The inflate overloads build the tree and delegate to bind. bind looks up
 * only the chart and the text view by ID. The rLchart field is not looked up but set to the root
 * itself, so rLchart and getRoot return the same object.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * A view binding class for the layout {@code draw_curve_item_eh.xml}
 *
 * @see DrawCurveItemEhBinding#inflate
 * @see DrawCurveItemEhBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see DrawCurveItemEhBinding#bind(View)
 */
public final class DrawCurveItemEhBinding implements ViewBinding {
  /**
   * Root as given to bind; the casts in bind require it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LineChart chart1;

  @NonNull
  public final RelativeLayout rLchart;

  @NonNull
  public final TextView tvDepth;

  /**
   * Both rootView and rLchart receive the same RelativeLayout from bind.
   */
  private DrawCurveItemEhBinding(@NonNull RelativeLayout rootView, @NonNull LineChart chart1,
      @NonNull RelativeLayout rLchart, @NonNull TextView tvDepth) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.rLchart = rLchart;
    this.tvDepth = tvDepth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawCurveItemEhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawCurveItemEhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching. The addView below attaches
    // only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.draw_curve_item_eh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawCurveItemEhBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block with id naming the view that was not found;
    // the return at the end is reached only after both lookups succeed.
    missingId: {
      id = R.id.chart1;
      LineChart chart1 = (LineChart) rootView.findViewById(id);
      if (chart1 == null) {
        break missingId;
      }

      // The root view itself is the rLchart layout
      RelativeLayout rLchart = (RelativeLayout) rootView;

      // Because rLchart needs no lookup, id would still hold chart1's ID at this point.
      // Reassigning it here makes a missing tvDepth report its own ID.
      id = R.id.tvDepth;
      TextView tvDepth = (TextView) rootView.findViewById(id);
      if (tvDepth == null) {
        break missingId;
      }

      return new DrawCurveItemEhBinding((RelativeLayout) rootView, chart1, rLchart, tvDepth);
    }
    // Runs only after a break and reports whichever of chart1 or tvDepth was missing by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
