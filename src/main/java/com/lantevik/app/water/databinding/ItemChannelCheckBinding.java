/*
 * Binds the channel check item (a LinearLayout with two TextViews, tvChannelId and tvResult) to
 * typed fields. Both inflate overloads end in bind. bind requires both children and throws a
 * NullPointerException naming the first missing id.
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

public final class ItemChannelCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChannelId;

  @NonNull
  public final TextView tvResult;

  private ItemChannelCheckBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChannelId,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.tvChannelId = tvChannelId;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the item root is returned, then added to parent only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_channel_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If tvChannelId is found but tvResult is not, the block is left with id equal to
    // R.id.tvResult, and the message names that resource.
    missingId: {
      id = R.id.tvChannelId;
      TextView tvChannelId = rootView.findViewById(id);
      if (tvChannelId == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast.
      return new ItemChannelCheckBinding((LinearLayout) rootView, tvChannelId, tvResult);
    }
    // Reached only through a break; getResourceName gives the id's package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
