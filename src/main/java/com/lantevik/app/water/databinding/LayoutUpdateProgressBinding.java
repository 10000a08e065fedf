/*
 * Holds references to the views of layout_update_progress, whose root is a ScrollView, so callers
 * reach a LinearLayout, three TextView views and a ProgressBar directly. Inflation and binding
 * follow one path: inflate creates the view tree, then bind checks each id. bind either builds the
 * instance or throws, naming the first missing view.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;

public final class LayoutUpdateProgressBinding implements ViewBinding {
  /**
   * The root is a ScrollView, not a LinearLayout; getRoot returns that type, and bind casts to it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as TextView, so only TextView and View methods are available on it; click handling goes
   * through View listeners.
   */
  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView informTv;

  /**
   * Found by R.id.layout inside the root; it is a separate view from the ScrollView that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView lblTitle1;

  @NonNull
  public final ProgressBar progress;

  private LayoutUpdateProgressBinding(@NonNull ScrollView rootView,
      @NonNull TextView buttonCancel, @NonNull TextView informTv, @NonNull LinearLayout layout,
      @NonNull TextView lblTitle1, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.informTv = informTv;
    this.layout = layout;
    this.lblTitle1 = lblTitle1;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ScrollView itself, which bind casts;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_update_progress, parent, false);
    // Attaching by hand requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup that returns null breaks out with id set to that view, so the throw below names
    // exactly the first missing one.
    missingId: {
      id = R.id.buttonCancel;
      TextView buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.informTv;
      TextView informTv = rootView.findViewById(id);
      if (informTv == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.lblTitle1;
      TextView lblTitle1 = rootView.findViewById(id);
      if (lblTitle1 == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ScrollView, even when all
      // five ids were found.
      return new LayoutUpdateProgressBinding((ScrollView) rootView, buttonCancel, informTv, layout,
          lblTitle1, progress);
    }
    // getResourceName converts the numeric id into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
