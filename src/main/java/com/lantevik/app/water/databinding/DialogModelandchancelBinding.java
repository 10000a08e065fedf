/*
 * Binds the views of the dialog_modelandchancel layout, whose root is a LinearLayout, to eleven
 * typed final fields: four RelativeLayouts and seven TextViews. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each child by id and calls the private constructor
 * only when every lookup succeeds. The binding holds no state beyond these view references, so
 * callers read the public fields to set text or listeners, and reach the root through getRoot.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;

public final class DialogModelandchancelBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it is given to
   * LinearLayout, so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bgADTime;

  @NonNull
  public final RelativeLayout bgCeLiang;

  @NonNull
  public final RelativeLayout bgChancel;

  @NonNull
  public final RelativeLayout bgModel;

  @NonNull
  public final TextView celiangTip;

  @NonNull
  public final TextView tvADTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCeLiang;

  @NonNull
  public final TextView tvChancel;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvSubmit;

  private DialogModelandchancelBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bgADTime, @NonNull RelativeLayout bgCeLiang,
      @NonNull RelativeLayout bgChancel, @NonNull RelativeLayout bgModel,
      @NonNull TextView celiangTip, @NonNull TextView tvADTime, @NonNull TextView tvCancel,
      @NonNull TextView tvCeLiang, @NonNull TextView tvChancel, @NonNull TextView tvModel,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.bgADTime = bgADTime;
    this.bgCeLiang = bgCeLiang;
    this.bgChancel = bgChancel;
    this.bgModel = bgModel;
    this.celiangTip = celiangTip;
    this.tvADTime = tvADTime;
    this.tvCancel = tvCancel;
    this.tvCeLiang = tvCeLiang;
    this.tvChancel = tvChancel;
    this.tvModel = tvModel;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModelandchancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModelandchancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, while a non-null parent is still used to build
    // the root's layout params. Attaching happens afterwards through addView, so attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_modelandchancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModelandchancelBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Lookups run in field order, and the first null result leaves the labeled block, skipping
    // every later lookup. For example, if tvCeLiang is absent, the four RelativeLayouts plus
    // celiangTip, tvADTime and tvCancel have been found, id holds R.id.tvCeLiang, and tvChancel,
    // tvModel and tvSubmit are never searched.
    missingId: {
      id = R.id.bgADTime;
      // The generic result of findViewById is cast to the declared type on assignment. An id that
      // sits on a view of another class therefore throws ClassCastException instead of breaking
      // out.
      RelativeLayout bgADTime = rootView.findViewById(id);
      if (bgADTime == null) {
        break missingId;
      }

      id = R.id.bgCeLiang;
      RelativeLayout bgCeLiang = rootView.findViewById(id);
      if (bgCeLiang == null) {
        break missingId;
      }

      id = R.id.bgChancel;
      RelativeLayout bgChancel = rootView.findViewById(id);
      if (bgChancel == null) {
        break missingId;
      }

      id = R.id.bgModel;
      RelativeLayout bgModel = rootView.findViewById(id);
      if (bgModel == null) {
        break missingId;
      }

      id = R.id.celiangTip;
      TextView celiangTip = rootView.findViewById(id);
      if (celiangTip == null) {
        break missingId;
      }

      id = R.id.tvADTime;
      TextView tvADTime = rootView.findViewById(id);
      if (tvADTime == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCeLiang;
      TextView tvCeLiang = rootView.findViewById(id);
      if (tvCeLiang == null) {
        break missingId;
      }

      id = R.id.tvChancel;
      TextView tvChancel = rootView.findViewById(id);
      if (tvChancel == null) {
        break missingId;
      }

      id = R.id.tvModel;
      TextView tvModel = rootView.findViewById(id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new DialogModelandchancelBinding((LinearLayout) rootView, bgADTime, bgCeLiang,
          bgChancel, bgModel, celiangTip, tvADTime, tvCancel, tvCeLiang, tvChancel, tvModel,
          tvSubmit);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
