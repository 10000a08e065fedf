/*
 * Wraps the R.layout.activity_about tree, which has a LinearLayout root, in an object with direct
 * references to its button, four text views and the included title block. inflate builds the views
 * and hands the root to bind. bind looks up each child once, so callers don't repeat findViewById.
 * A missing view fails at bind time with a NullPointerException naming its id, instead of failing
 * later at first use.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LayoutTitleBinding includeTitle;

  @NonNull
  public final TextView tvCheckVersion;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView version;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull LayoutTitleBinding includeTitle, @NonNull TextView tvCheckVersion,
      @NonNull TextView tvPrivacy, @NonNull TextView tvProtocol, @NonNull TextView version) {
    this.rootView = rootView;
    this.button = button;
    this.includeTitle = includeTitle;
    this.tvCheckVersion = tvCheckVersion;
    this.tvPrivacy = tvPrivacy;
    this.tvProtocol = tvProtocol;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView below does that when asked. So
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before the null check. A break therefore leaves id holding
    // the first missing view, and the code after the block turns that id into a resource name for
    // the exception.
    missingId: {
      id = R.id.button;
      Button button = (Button) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included root is wrapped by LayoutTitleBinding.bind, and that binding, not the raw
      // view, is what gets stored.
      LayoutTitleBinding binding_includeTitle = LayoutTitleBinding.bind(includeTitle);

      id = R.id.tvCheckVersion;
      TextView tvCheckVersion = (TextView) rootView.findViewById(id);
      if (tvCheckVersion == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = (TextView) rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = (TextView) rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = (TextView) rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new ActivityAboutBinding((LinearLayout) rootView, button, binding_includeTitle,
          tvCheckVersion, tvPrivacy, tvProtocol, version);
    }
    // Runs only when a break left the block, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
