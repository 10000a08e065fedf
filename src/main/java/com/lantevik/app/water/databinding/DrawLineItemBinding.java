/*
 * Binds the draw_line_item layout, a LinearLayout root with a single TextView, to typed fields.
 * The inflate overloads create the tree and pass it to bind, which finds the text view by ID and
 * returns the binding, or throws a NullPointerException naming the ID if it is absent.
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

/**
 * A view binding class for the layout {@code draw_line_item.xml}
 *
 * @see DrawLineItemBinding#inflate
 * @see DrawLineItemBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see DrawLineItemBinding#bind(View)
 */
public final class DrawLineItemBinding implements ViewBinding {
  /**
   * Root passed to bind and exposed unchanged by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLine;

  /**
   * Private, so only bind builds instances, after checking tvLine for null.
   */
  private DrawLineItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLine) {
    this.rootView = rootView;
    this.tvLine = tvLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, with any attaching done by the addView below. A
    // true attachToParent with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.draw_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawLineItemBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, by the resource ID tv_line, so the error path can only ever report
    // that ID.
    missingId: {
      id = R.id.tv_line;
      TextView tvLine = (TextView) rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      return new DrawLineItemBinding((LinearLayout) rootView, tvLine);
    }
    // Resolves the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
