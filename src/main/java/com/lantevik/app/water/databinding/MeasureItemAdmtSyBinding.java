/*
 * Binds the measure_item_admt_sy layout, a LinearLayout root containing a nested LinearLayout and
 * three TextView views, into final fields. Both inflate overloads inflate the layout and pass its
 * root to bind. bind takes the root as llBg, finds the remaining four views by id, and either
 * constructs the binding or throws naming the first absent view.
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

public final class MeasureItemAdmtSyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so getRoot() and llBg are interchangeable references to the
   * layout's root.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llListHead;

  @NonNull
  public final TextView tvDepthOld;

  @NonNull
  public final TextView tvNoOld;

  @NonNull
  public final TextView tvRawdataOld;

  private MeasureItemAdmtSyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBg,
      @NonNull LinearLayout llListHead, @NonNull TextView tvDepthOld, @NonNull TextView tvNoOld,
      @NonNull TextView tvRawdataOld) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.llListHead = llListHead;
    this.tvDepthOld = tvDepthOld;
    this.tvNoOld = tvNoOld;
    this.tvRawdataOld = tvRawdataOld;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasureItemAdmtSyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureItemAdmtSyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind needs in
    // order to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.measure_item_admt_sy, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureItemAdmtSyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // No lookup is needed for llBg because it is the root itself; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llBg = (LinearLayout) rootView;

      // Lookups use rootView, so this ll_List_head is resolved only within this layout's tree even
      // if other layouts use the same id.
      id = R.id.ll_List_head;
      LinearLayout llListHead = rootView.findViewById(id);
      if (llListHead == null) {
        break missingId;
      }

      id = R.id.tvDepthOld;
      TextView tvDepthOld = rootView.findViewById(id);
      if (tvDepthOld == null) {
        break missingId;
      }

      id = R.id.tvNoOld;
      TextView tvNoOld = rootView.findViewById(id);
      if (tvNoOld == null) {
        break missingId;
      }

      id = R.id.tvRawdataOld;
      TextView tvRawdataOld = rootView.findViewById(id);
      if (tvRawdataOld == null) {
        break missingId;
      }

      // rootView fills both the private root and llBg, so the two fields share one view.
      return new MeasureItemAdmtSyBinding((LinearLayout) rootView, llBg, llListHead, tvDepthOld,
          tvNoOld, tvRawdataOld);
    }
    // getResourceName gives the missing view's package:type/name for the message; for example, a
    // missing tvNoOld is reported by a name ending in id/tvNoOld.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
