/*
 * Binds the measure_item_rod layout. inflate builds the view tree, and bind finds its head layout
 * and three text views by id, then passes them with the root to the private constructor. The root
 * must be a LinearLayout and fills both rootView and llBg. Every child is required, and bind
 * throws a NullPointerException naming the first missing id.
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

public final class MeasureItemRodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, obtained by a cast rather than by id, so a non-LinearLayout root fails
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llListHead;

  @NonNull
  public final TextView tvDepthRod;

  @NonNull
  public final TextView tvERod;

  @NonNull
  public final TextView tvNoRod;

  private MeasureItemRodBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBg,
      @NonNull LinearLayout llListHead, @NonNull TextView tvDepthRod, @NonNull TextView tvERod,
      @NonNull TextView tvNoRod) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.llListHead = llListHead;
    this.tvDepthRod = tvDepthRod;
    this.tvERod = tvERod;
    this.tvNoRod = tvNoRod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasureItemRodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureItemRodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null. The root is added after inflation
    // but before bind, so it stays attached if bind throws.
    View root = inflater.inflate(R.layout.measure_item_rod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureItemRodBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the view just found missing.
    // The views are checked in the order ll_List_head, tvDepthRod, tvERod, tvNoRod.
    missingId: {
      LinearLayout llBg = (LinearLayout) rootView;

      id = R.id.ll_List_head;
      LinearLayout llListHead = rootView.findViewById(R.id.ll_List_head);
      if (llListHead == null) {
        break missingId;
      }

      id = R.id.tvDepthRod;
      TextView tvDepthRod = rootView.findViewById(R.id.tvDepthRod);
      if (tvDepthRod == null) {
        break missingId;
      }

      id = R.id.tvERod;
      TextView tvERod = rootView.findViewById(R.id.tvERod);
      if (tvERod == null) {
        break missingId;
      }

      id = R.id.tvNoRod;
      TextView tvNoRod = rootView.findViewById(R.id.tvNoRod);
      if (tvNoRod == null) {
        break missingId;
      }

      return new MeasureItemRodBinding((LinearLayout) rootView, llBg, llListHead, tvDepthRod, tvERod,
          tvNoRod);
    }
    // Reached only through a break; the message carries the package:type/entry name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
