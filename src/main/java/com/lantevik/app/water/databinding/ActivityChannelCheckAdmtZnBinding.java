/*
 * Binds R.layout.activity_channel_check_admt_zn, whose root is a LinearLayout, to two nested
 * LinearLayouts and three TextViews. The inflate methods create the tree and call bind. bind
 * fetches each view by id, and on the first one absent from the tree it throws a
 * NullPointerException that names the id. Once bound, the fields give direct access without
 * further lookups.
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

public final class ActivityChannelCheckAdmtZnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llListHead;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvExe;

  private ActivityChannelCheckAdmtZnBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llArea, @NonNull LinearLayout llListHead, @NonNull TextView tvBack,
      @NonNull TextView tvDelete, @NonNull TextView tvExe) {
    this.rootView = rootView;
    this.llArea = llArea;
    this.llListHead = llListHead;
    this.tvBack = tvBack;
    this.tvDelete = tvDelete;
    this.tvExe = tvExe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelCheckAdmtZnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelCheckAdmtZnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. addView does it only when attachToParent is true, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_channel_check_admt_zn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelCheckAdmtZnBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it identifies exactly the view that
    // was not found. Views checked later in the block are never looked up.
    missingId: {
      id = R.id.llArea;
      LinearLayout llArea = (LinearLayout) rootView.findViewById(id);
      if (llArea == null) {
        break missingId;
      }

      // The layout id ll_List_head is exposed as the field llListHead.
      id = R.id.ll_List_head;
      LinearLayout llListHead = (LinearLayout) rootView.findViewById(id);
      if (llListHead == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = (TextView) rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvExe;
      TextView tvExe = (TextView) rootView.findViewById(id);
      if (tvExe == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must be a LinearLayout for the cast
      // to succeed.
      return new ActivityChannelCheckAdmtZnBinding((LinearLayout) rootView, llArea, llListHead,
          tvBack, tvDelete, tvExe);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
