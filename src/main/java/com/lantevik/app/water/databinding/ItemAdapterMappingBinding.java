/*
 * Binds the mapping list item (a LinearLayout holding an ImageView field named line and a TextView
 * tvSelect) to typed fields. Both inflate overloads go through bind. bind looks up the two
 * children in order and, on the first missing one, throws a NullPointerException carrying that
 * id's resource name.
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

public final class ItemAdapterMappingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView line;

  @NonNull
  public final TextView tvSelect;

  private ItemAdapterMappingBinding(@NonNull LinearLayout rootView, @NonNull ImageView line,
      @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.line = line;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterMappingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterMappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the item root, then added to parent only on
    // request; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_adapter_mapping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterMappingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If line is found but tvSelect is not, the block is left with id equal to R.id.tvSelect, and
    // the exception names tvSelect's resource.
    missingId: {
      id = R.id.line;
      ImageView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemAdapterMappingBinding((LinearLayout) rootView, line, tvSelect);
    }
    // getResourceName gives the package:type/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
