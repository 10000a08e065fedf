/*
 * Holds typed references to the views of the share-cloud-file layout: a LinearLayout root with an
 * included title bar, a list header, a swipe-refresh container, a select-all radio button, a
 * RecyclerView list and four text actions. Both inflate overloads end in bind, and bind can also
 * be called directly on a view that already holds this layout. bind looks up each view by id in a
 * fixed order and either builds the binding or throws with the resource name of the first id it
 * could not find. Every field is final, so a binding never changes after it is built.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;

public final class ActivityShareCloudFileBinding implements ViewBinding {
  /**
   * The inflated layout root is kept private and reached only through getRoot, whose return type
   * is LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as a nested binding rather than a raw View, so the title's own child views are reached
   * through includeTitle's fields.
   */
  @NonNull
  public final LayoutTitleBinding includeTitle;

  @NonNull
  public final LinearLayout llListHead;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefresh;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvEmail;

  private ActivityShareCloudFileBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding includeTitle, @NonNull LinearLayout llListHead,
      @NonNull SwipeRefreshLayout mSwipeRefresh, @NonNull RadioButton rbAll,
      @NonNull RecyclerView rvList, @NonNull TextView tvConfirm, @NonNull TextView tvDelete,
      @NonNull TextView tvDownload, @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.llListHead = llListHead;
    this.mSwipeRefresh = mSwipeRefresh;
    this.rbAll = rbAll;
    this.rvList = rvList;
    this.tvConfirm = tvConfirm;
    this.tvDelete = tvDelete;
    this.tvDownload = tvDownload;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareCloudFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to produce layout params
    // for, and the view is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareCloudFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, so LayoutInflater returns
    // the layout's own root rather than the parent, which is what bind needs. The parent only
    // supplies layout params, and attachment is done by the explicit addView below. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_share_cloud_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareCloudFileBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // The first null lookup records its id and leaves the labelled block. Only one missing view is
    // reported even if several are absent, and no partly filled binding is ever returned.
    missingId: {
      View includeTitle = rootView.findViewById(R.id.includeTitle);
      if (includeTitle == null) {
        id = R.id.includeTitle;
        break missingId;
      }
      // The included view itself is handed to LayoutTitleBinding.bind, so the include's root must
      // carry the includeTitle id.
      LayoutTitleBinding binding_includeTitle = LayoutTitleBinding.bind(includeTitle);
      LinearLayout llListHead = rootView.findViewById(R.id.ll_List_head);
      if (llListHead == null) {
        id = R.id.ll_List_head;
        break missingId;
      }
      SwipeRefreshLayout mSwipeRefresh = rootView.findViewById(R.id.mSwipeRefresh);
      if (mSwipeRefresh == null) {
        id = R.id.mSwipeRefresh;
        break missingId;
      }
      RadioButton rbAll = rootView.findViewById(R.id.rb_all);
      if (rbAll == null) {
        id = R.id.rb_all;
        break missingId;
      }
      RecyclerView rvList = rootView.findViewById(R.id.rv_list);
      if (rvList == null) {
        id = R.id.rv_list;
        break missingId;
      }
      TextView tvConfirm = rootView.findViewById(R.id.tvConfirm);
      if (tvConfirm == null) {
        id = R.id.tvConfirm;
        break missingId;
      }
      TextView tvDelete = rootView.findViewById(R.id.tvDelete);
      if (tvDelete == null) {
        id = R.id.tvDelete;
        break missingId;
      }
      TextView tvDownload = rootView.findViewById(R.id.tvDownload);
      if (tvDownload == null) {
        id = R.id.tvDownload;
        break missingId;
      }
      TextView tvEmail = rootView.findViewById(R.id.tvEmail);
      if (tvEmail == null) {
        id = R.id.tvEmail;
        break missingId;
      }
      // The root is cast to LinearLayout. Binding a view whose root is another type therefore
      // throws ClassCastException instead of the missing-view error.
      return new ActivityShareCloudFileBinding((LinearLayout) rootView, binding_includeTitle,
          llListHead, mSwipeRefresh, rbAll, rvList, tvConfirm, tvDelete, tvDownload, tvEmail);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, so a missing rb_all is reported by that full name rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
