/*
 * Binds the measure_item_admt_oldv layout, whose root LinearLayout holds a nested LinearLayout and
 * six TextView views, into final fields. Inflating goes through bind, just like wrapping an
 * existing view. bind takes the root itself as llBg, looks up the other seven views by id, and
 * builds the instance only when all of them are present.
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

public final class MeasureItemAdmtOldvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llBg is the same object as rootView, so getRoot() and llBg refer to one view, and a background
   * or padding change through either one shows on both.
   */
  @NonNull
  public final LinearLayout llBg;

  /**
   * Found under R.id.ll_List_head; the lookup is limited to this layout's tree, so another layout
   * reusing that id does not clash with it.
   */
  @NonNull
  public final LinearLayout llListHead;

  @NonNull
  public final TextView tvChannelIdOld;

  @NonNull
  public final TextView tvDepthOld;

  @NonNull
  public final TextView tvDeviceIdOld;

  @NonNull
  public final TextView tvNoOld;

  @NonNull
  public final TextView tvRawdataOld;

  @NonNull
  public final TextView tvSampleChannelCntOld;

  private MeasureItemAdmtOldvBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBg,
      @NonNull LinearLayout llListHead, @NonNull TextView tvChannelIdOld,
      @NonNull TextView tvDepthOld, @NonNull TextView tvDeviceIdOld, @NonNull TextView tvNoOld,
      @NonNull TextView tvRawdataOld, @NonNull TextView tvSampleChannelCntOld) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.llListHead = llListHead;
    this.tvChannelIdOld = tvChannelIdOld;
    this.tvDepthOld = tvDepthOld;
    this.tvDeviceIdOld = tvDeviceIdOld;
    this.tvNoOld = tvNoOld;
    this.tvRawdataOld = tvRawdataOld;
    this.tvSampleChannelCntOld = tvSampleChannelCntOld;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasureItemAdmtOldvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureItemAdmtOldvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own LinearLayout root, not the
    // parent.
    View root = inflater.inflate(R.layout.measure_item_admt_oldv, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureItemAdmtOldvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root becomes llBg without a lookup, so no id is checked for it; a root that is not a
      // LinearLayout fails with ClassCastException here, before any lookup.
      LinearLayout llBg = (LinearLayout) rootView;

      // id is first assigned here; because the root cast above cannot break out of the block, id
      // is always set before any break.
      id = R.id.ll_List_head;
      LinearLayout llListHead = rootView.findViewById(id);
      if (llListHead == null) {
        break missingId;
      }

      id = R.id.tvChannelIdOld;
      TextView tvChannelIdOld = rootView.findViewById(id);
      if (tvChannelIdOld == null) {
        break missingId;
      }

      id = R.id.tvDepthOld;
      TextView tvDepthOld = rootView.findViewById(id);
      if (tvDepthOld == null) {
        break missingId;
      }

      id = R.id.tvDeviceIdOld;
      TextView tvDeviceIdOld = rootView.findViewById(id);
      if (tvDeviceIdOld == null) {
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

      id = R.id.tvSampleChannelCntOld;
      TextView tvSampleChannelCntOld = rootView.findViewById(id);
      if (tvSampleChannelCntOld == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as llBg, which is why both
      // fields hold the same view.
      return new MeasureItemAdmtOldvBinding((LinearLayout) rootView, llBg, llListHead,
          tvChannelIdOld, tvDepthOld, tvDeviceIdOld, tvNoOld, tvRawdataOld, tvSampleChannelCntOld);
    }
    // The resource name of the first missing id goes into the message, for example one ending in
    // id/tvDepthOld when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
