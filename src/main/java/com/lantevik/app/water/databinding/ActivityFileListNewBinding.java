/*
 * View binding for activity_file_list_new: a title include, a search row, a swipe-to-refresh list
 * with its header row, and a set of action text views. Fields fall into two groups: required ones,
 * checked in bind and marked @NonNull, and six @Nullable ones (llBtn, svBtn, v1, v2, view1, view2)
 * that are fetched without a check. That split lets one class serve layout variants that leave out
 * the optional views. Both inflate overloads funnel into bind, which walks the lookups in a fixed
 * order and either builds the binding or throws, naming the first missing required id. Code that
 * reads the nullable fields must test them before use.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;

public final class ActivityFileListNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * Holds a nested binding rather than a view: bind wraps the included root in a
   * LayoutTitleBinding, so the title's children are reached through include.
   */
  @NonNull
  public final LayoutTitleBinding include;

  /**
   * Null when the active layout has no llBtn; unlike the required fields it is never validated.
   */
  @Nullable
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llListHead;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefresh;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Same contract as llBtn: callers must null-check svBtn before scrolling or changing it.
   */
  @Nullable
  public final ScrollView svBtn;

  @NonNull
  public final TextView tvBackup;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvRename;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvView;

  /**
   * v1, v2, view1 and view2 may each be null independently; bind passes through whatever
   * findViewById returns.
   */
  @Nullable
  public final View v1;

  @Nullable
  public final View v2;

  @Nullable
  public final View view1;

  @Nullable
  public final View view2;

  private ActivityFileListNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull LayoutTitleBinding include,
      @Nullable LinearLayout llBtn, @NonNull LinearLayout llListHead, @NonNull LinearLayout llSearch,
      @NonNull SwipeRefreshLayout mSwipeRefresh, @NonNull RadioButton rbAll,
      @NonNull RecyclerView rvList, @Nullable ScrollView svBtn, @NonNull TextView tvBackup,
      @NonNull TextView tvConfirm, @NonNull TextView tvDelete, @NonNull TextView tvExport,
      @NonNull TextView tvHelp, @NonNull TextView tvRename, @NonNull TextView tvSearch,
      @NonNull TextView tvShare, @NonNull TextView tvTime, @NonNull TextView tvView, @Nullable View v1,
      @Nullable View v2, @Nullable View view1, @Nullable View view2) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.include = include;
    this.llBtn = llBtn;
    this.llListHead = llListHead;
    this.llSearch = llSearch;
    this.mSwipeRefresh = mSwipeRefresh;
    this.rbAll = rbAll;
    this.rvList = rvList;
    this.svBtn = svBtn;
    this.tvBackup = tvBackup;
    this.tvConfirm = tvConfirm;
    this.tvDelete = tvDelete;
    this.tvExport = tvExport;
    this.tvHelp = tvHelp;
    this.tvRename = tvRename;
    this.tvSearch = tvSearch;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvView = tvView;
    this.v1 = v1;
    this.v2 = v2;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: the root is returned detached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching happens in the explicit addView below.
    View root = inflater.inflate(R.layout.activity_file_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileListNewBinding bind(@NonNull View rootView) {
    // id tracks only the current required lookup; the optional lookups pass their id inline and
    // leave id unchanged, which is harmless because they never break.
    int id;
    missingId: {
      // The resource ids use underscores while the fields are camelCase: et_search becomes
      // etSearch, rb_all becomes rbAll.
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.include;
      // The include's root is fetched as a plain View and null-checked first, so a missing include
      // is reported as R.id.include.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is built from the included root at once, before the remaining required
      // lookups run.
      LayoutTitleBinding binding_include = LayoutTitleBinding.bind(include);

      // Optional: absent in some layout variants
      LinearLayout llBtn = rootView.findViewById(R.id.llBtn);

      // Mixed case in the id is kept as written; the field name llListHead comes from dropping the
      // underscores of ll_List_head.
      id = R.id.ll_List_head;
      LinearLayout llListHead = rootView.findViewById(id);
      if (llListHead == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.mSwipeRefresh;
      SwipeRefreshLayout mSwipeRefresh = rootView.findViewById(id);
      if (mSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton rbAll = rootView.findViewById(id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // Same optional handling as llBtn: id is not assigned and there is no null check, so a
      // layout without svBtn yields a null field.
      ScrollView svBtn = rootView.findViewById(R.id.svBtn);

      id = R.id.tvBackup;
      TextView tvBackup = rootView.findViewById(id);
      if (tvBackup == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvExport;
      TextView tvExport = rootView.findViewById(id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvRename;
      TextView tvRename = rootView.findViewById(id);
      if (tvRename == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      // The four views from here to view2 are all optional and may be null.
      View v1 = rootView.findViewById(R.id.v1);

      View v2 = rootView.findViewById(R.id.v2);

      View view1 = rootView.findViewById(R.id.view1);

      View view2 = rootView.findViewById(R.id.view2);

      // Reached only after all seventeen required checks pass; the root is cast to
      // ConstraintLayout, so every layout variant must use that root type.
      return new ActivityFileListNewBinding((ConstraintLayout) rootView, etSearch,
          binding_include, llBtn, llListHead, llSearch, mSwipeRefresh, rbAll, rvList, svBtn,
          tvBackup, tvConfirm, tvDelete, tvExport, tvHelp, tvRename, tvSearch, tvShare, tvTime,
          tvView, v1, v2, view1, view2);
    }
    // For example, if rb_all is missing, id holds R.id.rb_all and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
