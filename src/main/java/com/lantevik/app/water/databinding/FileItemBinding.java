/*
 * Binds the file_item layout to typed fields: a RadioButton and five TextViews under a
 * LinearLayout root. The inflate overloads build the view tree and call bind, which searches the
 * root for each of the six children by ID. bind then returns a binding whose fields are all
 * non-null, or throws a NullPointerException naming the first ID it could not find.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;

/**
 * A view binding class for the layout {@code file_item.xml}
 *
 * @see FileItemBinding#inflate
 * @see FileItemBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see FileItemBinding#bind(View)
 */
public final class FileItemBinding implements ViewBinding {
  /**
   * Root given to bind, cast to LinearLayout only after all six lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbSelect;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvLines;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTime;

  /**
   * Private constructor; bind is its only caller and passes only checked, non-null views.
   */
  private FileItemBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbSelect,
      @NonNull TextView tvFileName, @NonNull TextView tvLines, @NonNull TextView tvName,
      @NonNull TextView tvPoint, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rbSelect = rbSelect;
    this.tvFileName = tvFileName;
    this.tvLines = tvLines;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, which may be null, is passed for layout params and not for attaching. The
    // addView below does the attaching only when attachToParent is true, and then parent must not
    // be null.
    View root = inflater.inflate(R.layout.file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, each setting id first. Resource IDs mix styles: tvFileName is
    // camel case while the others, such as tv_lines, use underscores, and each must match the
    // layout exactly. A null result breaks out with id naming that child.
    missingId: {
      id = R.id.rb_select;
      RadioButton rbSelect = (RadioButton) rootView.findViewById(id);
      if (rbSelect == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = (TextView) rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_lines;
      TextView tvLines = (TextView) rootView.findViewById(id);
      if (tvLines == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = (TextView) rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new FileItemBinding((LinearLayout) rootView, rbSelect, tvFileName, tvLines, tvName,
          tvPoint, tvTime);
    }
    // Converts the failing ID to its resource name, e.g. tv_point when that was the first view not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
