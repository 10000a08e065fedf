/*
 * Binds the measure_item_multiple_god layout. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind finds each of the seven child views by id and hands
 * them, with the root, to the private constructor. The root must be a LinearLayout and is stored
 * as both rootView and llBg. All seven children are required, and bind throws a
 * NullPointerException naming the first one it finds missing.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;

public final class MeasureItemMultipleGodBinding implements ViewBinding {
  /**
   * Shares its object with llBg and is returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llListHead;

  @NonNull
  public final TextView tvDepth;

  @NonNull
  public final TextView tvEX;

  @NonNull
  public final TextView tvEY;

  @NonNull
  public final TextView tvGps;

  @NonNull
  public final TextView tvHZ;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvRo;

  /**
   * Private, so a binding exists only after bind has found every required view.
   */
  private MeasureItemMultipleGodBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBg,
      @NonNull LinearLayout llListHead, @NonNull TextView tvDepth, @NonNull TextView tvEX,
      @NonNull TextView tvEY, @NonNull TextView tvGps, @NonNull TextView tvHZ,
      @NonNull TextView tvNo, @NonNull TextView tvRo) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.llListHead = llListHead;
    this.tvDepth = tvDepth;
    this.tvEX = tvEX;
    this.tvEY = tvEY;
    this.tvGps = tvGps;
    this.tvHZ = tvHZ;
    this.tvNo = tvNo;
    this.tvRo = tvRo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasureItemMultipleGodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureItemMultipleGodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params. Attachment happens on the next lines,
    // only when attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.measure_item_multiple_god, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root already added to the parent stays attached.
    return bind(root);
  }

  @NonNull
  public static MeasureItemMultipleGodBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id still set to that view's
    // id. For example, a missing tv_gps leaves id at R.id.tv_gps, and any later missing view goes
    // unreported.
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a LinearLayout.
      LinearLayout llBg = (LinearLayout) rootView;

      id = R.id.ll_List_head;
      LinearLayout llListHead = rootView.findViewById(R.id.ll_List_head);
      if (llListHead == null) {
        break missingId;
      }

      id = R.id.tv_depth;
      TextView tvDepth = rootView.findViewById(R.id.tv_depth);
      if (tvDepth == null) {
        break missingId;
      }

      id = R.id.tv_EX;
      TextView tvEX = rootView.findViewById(R.id.tv_EX);
      if (tvEX == null) {
        break missingId;
      }

      id = R.id.tv_EY;
      TextView tvEY = rootView.findViewById(R.id.tv_EY);
      if (tvEY == null) {
        break missingId;
      }

      id = R.id.tv_gps;
      TextView tvGps = rootView.findViewById(R.id.tv_gps);
      if (tvGps == null) {
        break missingId;
      }

      id = R.id.tv_HZ;
      TextView tvHZ = rootView.findViewById(R.id.tv_HZ);
      if (tvHZ == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = rootView.findViewById(R.id.tvNo);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvRo;
      TextView tvRo = rootView.findViewById(R.id.tvRo);
      if (tvRo == null) {
        break missingId;
      }

      return new MeasureItemMultipleGodBinding((LinearLayout) rootView, llBg, llListHead, tvDepth,
          tvEX, tvEY, tvGps, tvHZ, tvNo, tvRo);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
