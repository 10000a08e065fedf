/*
 * Binds the preference_item_contact layout, a LinearLayout root with two required TextViews. bind
 * looks these up by the platform ids summary and title. inflate builds the tree and hands it to
 * bind, which throws a NullPointerException naming the first id it finds missing. Otherwise bind
 * wraps the root and both views.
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

public final class PreferenceItemContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  private PreferenceItemContactBinding(@NonNull LinearLayout rootView, @NonNull TextView summary,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preference_item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceItemContactBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // These are platform ids from android.R, not the app's R, so the layout must declare them
      // with the android id namespace. getResourceName below then reports a missing one under the
      // android package.
      id = android.R.id.summary;
      TextView summary = rootView.findViewById(android.R.id.summary);
      if (summary == null) {
        break missingId;
      }

      // Checked only after summary is found, so when both are missing the message names summary.
      id = android.R.id.title;
      TextView title = rootView.findViewById(android.R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a non-LinearLayout root shows up as a
      // ClassCastException only when both ids are present.
      return new PreferenceItemContactBinding((LinearLayout) rootView, summary, title);
    }
    // Reached only through a break, with id holding the platform id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
