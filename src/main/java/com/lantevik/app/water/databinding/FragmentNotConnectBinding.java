/*
 * Binds the not-connected layout (a LinearLayout root holding an ImageView, an inner LinearLayout
 * and a TextView) to typed fields. Both inflate overloads end in bind. bind needs all three
 * children and throws a NullPointerException naming the first id it cannot find.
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

import com.lantevik.app.water.R;

public final class FragmentNotConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLink;

  /**
   * An inner LinearLayout, separate from rootView, which is what getRoot returns.
   */
  @NonNull
  public final LinearLayout llLink;

  @NonNull
  public final TextView tvLink;

  private FragmentNotConnectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLink,
      @NonNull LinearLayout llLink, @NonNull TextView tvLink) {
    this.rootView = rootView;
    this.ivLink = ivLink;
    this.llLink = llLink;
    this.tvLink = tvLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root while still using
    // parent for layout params. The root is added manually afterwards, and parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_not_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotConnectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Checks ivLink, then llLink, then tvLink. If only tvLink is absent, the first two lookups
    // succeed and id is left at R.id.tvLink.
    missingId: {
      id = R.id.ivLink;
      ImageView ivLink = rootView.findViewById(id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.llLink;
      LinearLayout llLink = rootView.findViewById(id);
      if (llLink == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = rootView.findViewById(id);
      if (tvLink == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new FragmentNotConnectBinding((LinearLayout) rootView, ivLink, llLink, tvLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
