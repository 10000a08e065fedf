/*
 * Binds the x_offset_point_dialog layout: a LinearLayout root and one Material Components
 * TextInputEditText with id offset_point, exposed as offsetPoint for reading or setting the
 * entered text. Callers can use inflate, which builds the tree unattached, optionally adds it to
 * parent and then calls bind. bind also works on a view that is already inflated. It looks up the
 * one required child and throws if it is missing, so any constructed binding has a non-null
 * offsetPoint.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;
import com.google.android.material.textfield.TextInputEditText;

public final class XOffsetPointDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText offsetPoint;

  private XOffsetPointDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText offsetPoint) {
    this.rootView = rootView;
    this.offsetPoint = offsetPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XOffsetPointDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XOffsetPointDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.x_offset_point_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XOffsetPointDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.offset_point;
      // findViewById searches the whole subtree of rootView, so offset_point may be nested at any
      // depth.
      TextInputEditText offsetPoint = (TextInputEditText) rootView.findViewById(id);
      if (offsetPoint == null) {
        break missingId;
      }

      return new XOffsetPointDialogBinding((LinearLayout) rootView, offsetPoint);
    }
    // Reached only when offset_point was not found; the id becomes its resource name so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
