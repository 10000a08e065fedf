/*
 * Gives typed access to the top navigation screen's view tree: a root LinearLayout plus ten child
 * views held as final fields, so callers avoid repeated lookups. Both inflate methods build the
 * tree from the activity_main_top_nav layout and hand its root to bind. bind looks up each child
 * by id and calls the private constructor only once every one is found. A binding made by bind
 * alone wraps whatever tree it is given. Instances share no state, and the fields never change
 * after construction.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lantevik.app.water.R;
import com.lantevik.app.water.widget.CustomTextSwitcher;

public final class ActivityMainTopNavBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, cast to LinearLayout; getRoot hands it back so
   * the caller can place the whole tree on screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFileList;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivUserInfo;

  @NonNull
  public final CustomTextSwitcher tvBatCurrent;

  @NonNull
  public final TextView tvFileList;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, which is what
   * keeps the NonNull annotations on the public fields true.
   */
  private ActivityMainTopNavBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFileList, @NonNull ImageView ivSetting, @NonNull ImageView ivUserInfo,
      @NonNull CustomTextSwitcher tvBatCurrent, @NonNull TextView tvFileList,
      @NonNull TextView tvSetting, @NonNull TextView tvTime, @NonNull TextView tvUserInfo,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFileList = ivFileList;
    this.ivSetting = ivSetting;
    this.ivUserInfo = ivUserInfo;
    this.tvBatCurrent = tvBatCurrent;
    this.tvFileList = tvFileList;
    this.tvSetting = tvSetting;
    this.tvTime = tvTime;
    this.tvUserInfo = tvUserInfo;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root gets no layout params from any container and is left
   * unattached.
   */
  @NonNull
  public static ActivityMainTopNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTopNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build the root's layout params from it.
    // attachToRoot stays false so the call returns the inflated root itself rather than the
    // parent; attaching is then done by addView only when asked.
    View root = inflater.inflate(R.layout.activity_main_top_nav, parent, false);
    // With attachToParent true, parent must be non-null for addView to work.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere; findViewById searches rootView and all its descendants.
   */
  @NonNull
  public static ActivityMainTopNavBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Each step stores the id in the shared variable before its lookup, so after a break the
      // variable still names the view that was not found.
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_FileList;
      ImageView ivFileList = rootView.findViewById(id);
      if (ivFileList == null) {
        break missingId;
      }

      id = R.id.iv_Setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_UserInfo;
      ImageView ivUserInfo = rootView.findViewById(id);
      if (ivUserInfo == null) {
        break missingId;
      }

      id = R.id.tvBatCurrent;
      CustomTextSwitcher tvBatCurrent = rootView.findViewById(id);
      if (tvBatCurrent == null) {
        break missingId;
      }

      id = R.id.tvFileList;
      TextView tvFileList = rootView.findViewById(id);
      if (tvFileList == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUserInfo;
      TextView tvUserInfo = rootView.findViewById(id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a LinearLayout, or it throws ClassCastException.
      return new ActivityMainTopNavBinding((LinearLayout) rootView, ivBack, ivFileList, ivSetting,
          ivUserInfo, tvBatCurrent, tvFileList, tvSetting, tvTime, tvUserInfo, viewpager);
    }
    // Turns the numeric id into its full resource name, so a missing tvTime gives a message ending
    // in id/tvTime instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
