/*
 * Binds the AI mapping layout, R.layout.fragment_mapping_ai, to eight required views plus the
 * ConstraintLayout root. inflate builds the tree and passes its root to bind. bind finds each view
 * by id in field order and constructs the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;

public final class FragmentMappingAiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAiShow;

  @NonNull
  public final FrameLayout selectLayout;

  @NonNull
  public final TextView tvAiDesc;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final WebView webView;

  /**
   * Private, and reached only from bind once all eight lookups have returned non-null views.
   */
  private FragmentMappingAiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAiShow, @NonNull FrameLayout selectLayout,
      @NonNull TextView tvAiDesc, @NonNull TextView tvDisclaimer, @NonNull TextView tvHistory,
      @NonNull TextView tvSave, @NonNull TextView tvSetting, @NonNull WebView webView) {
    this.rootView = rootView;
    this.imgAiShow = imgAiShow;
    this.selectLayout = selectLayout;
    this.tvAiDesc = tvAiDesc;
    this.tvDisclaimer = tvDisclaimer;
    this.tvHistory = tvHistory;
    this.tvSave = tvSave;
    this.tvSetting = tvSetting;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMappingAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise it receives the root through
   * addView after inflation.
   */
  @NonNull
  public static FragmentMappingAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root instead of parent, while parent still
    // supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_mapping_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout holding these ids anywhere in its
   * subtree. Lookups stop at the first failure, so a tree missing both imgAiShow and webView
   * reports imgAiShow.
   */
  @NonNull
  public static FragmentMappingAiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.imgAiShow;
      ImageView imgAiShow = rootView.findViewById(id);
      if (imgAiShow == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      FrameLayout selectLayout = rootView.findViewById(id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.tvAiDesc;
      TextView tvAiDesc = rootView.findViewById(id);
      if (tvAiDesc == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = rootView.findViewById(id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      // webView is looked up last, so a layout without it fails only after the seven other views
      // were found.
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is another view type.
      return new FragmentMappingAiBinding((ConstraintLayout) rootView, imgAiShow, selectLayout,
          tvAiDesc, tvDisclaimer, tvHistory, tvSave, tvSetting, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
