/*
 * Binds the spinner_item_select layout, whose root is a single TextView with no other bound
 * children. Both inflate overloads share one path: inflate unattached, optionally add to parent,
 * then bind, which rejects a null root and casts it.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;

public final class SpinnerItemSelectBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerItemSelectBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the TextView root. When attachToParent is
    // true, a null parent throws NullPointerException on the next call.
    View root = inflater.inflate(R.layout.spinner_item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemSelectBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the inflated root is any other view type.
    return new SpinnerItemSelectBinding((TextView) rootView);
  }
}
