/*
 * Binds the radio variant of the mapping item, where tvSelect is a RadioButton inside a
 * LinearLayout root. The inflate overloads end in bind, which needs that single child and
 * otherwise throws a NullPointerException naming its id.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;

public final class ItemAdapterMappingRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton tvSelect;

  private ItemAdapterMappingRadioBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton tvSelect) {
    this.rootView = rootView;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterMappingRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterMappingRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent by hand only when asked; parent must then be non-null.
    View root = inflater.inflate(R.layout.item_adapter_mapping_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterMappingRadioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is not found.
    int id;
    missingId: {
      id = R.id.tvSelect;
      // findViewById's generic result is assigned to RadioButton, so a view of another type under
      // this id fails here with ClassCastException.
      RadioButton tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast.
      return new ItemAdapterMappingRadioBinding((LinearLayout) rootView, tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
