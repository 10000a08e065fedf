/*
 * Binds the measure_item_rod_multiple layout. inflate builds the view tree from the layout
 * resource and hands the root to bind. bind looks up the head layout and five text views by id and
 * passes them, with the root, to the private constructor. The root must be a LinearLayout and is
 * kept as both rootView and llBg. All six children are required, and bind throws a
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

public final class MeasureItemRodMultipleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root and passes it for both.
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
  public final TextView tvFRod;

  @NonNull
  public final TextView tvGRod;

  @NonNull
  public final TextView tvHRod;

  @NonNull
  public final TextView tvNoRod;

  /**
   * Private, so instances are created only by bind after every lookup has returned a view.
   */
  private MeasureItemRodMultipleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBg,
      @NonNull LinearLayout llListHead, @NonNull TextView tvDepthRod, @NonNull TextView tvERod,
      @NonNull TextView tvFRod, @NonNull TextView tvGRod, @NonNull TextView tvHRod,
      @NonNull TextView tvNoRod) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.llListHead = llListHead;
    this.tvDepthRod = tvDepthRod;
    this.tvERod = tvERod;
    this.tvFRod = tvFRod;
    this.tvGRod = tvGRod;
    this.tvHRod = tvHRod;
    this.tvNoRod = tvNoRod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasureItemRodMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureItemRodMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params. With attachToParent true the parent must be
    // non-null, and the root is added before bind, so it stays added if bind throws.
    View root = inflater.inflate(R.layout.measure_item_rod_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureItemRodMultipleBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // The first null lookup breaks out with id still holding that view's id. For example, if
    // tvGRod is missing, id equals R.id.tvGRod at the break, and tvHRod and tvNoRod are not
    // checked.
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a LinearLayout.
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

      id = R.id.tvFRod;
      TextView tvFRod = rootView.findViewById(R.id.tvFRod);
      if (tvFRod == null) {
        break missingId;
      }

      id = R.id.tvGRod;
      TextView tvGRod = rootView.findViewById(R.id.tvGRod);
      if (tvGRod == null) {
        break missingId;
      }

      id = R.id.tvHRod;
      TextView tvHRod = rootView.findViewById(R.id.tvHRod);
      if (tvHRod == null) {
        break missingId;
      }

      id = R.id.tvNoRod;
      TextView tvNoRod = rootView.findViewById(R.id.tvNoRod);
      if (tvNoRod == null) {
        break missingId;
      }

      return new MeasureItemRodMultipleBinding((LinearLayout) rootView, llBg, llListHead, tvDepthRod,
          tvERod, tvFRod, tvGRod, tvHRod, tvNoRod);
    }
    // getResourceName gives the package:type/entry form of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
