/*
 * Binds the file_item_processing layout to typed fields: a header LinearLayout, a RadioButton and
 * four TextViews under a LinearLayout root. The inflate overloads build the tree and delegate to
 * bind. bind resolves the six children by ID in a fixed order and returns a binding with every
 * field non-null, or throws a NullPointerException naming the first missing ID.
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
 * A view binding class for the layout {@code file_item_processing.xml}
 *
 * @see FileItemProcessingBinding#inflate
 * @see FileItemProcessingBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see FileItemProcessingBinding#bind(View)
 */
public final class FileItemProcessingBinding implements ViewBinding {
  /**
   * Root as given to bind and returned by getRoot. It is cast to LinearLayout, so another root
   * type fails with ClassCastException after the lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through the resource ID ll_List_head; the field name is that ID without underscores.
   */
  @NonNull
  public final LinearLayout llListHead;

  @NonNull
  public final RadioButton rbSelect;

  @NonNull
  public final TextView tvLines;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, after confirming each of the six children is present.
   */
  private FileItemProcessingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llListHead, @NonNull RadioButton rbSelect, @NonNull TextView tvLines,
      @NonNull TextView tvPoint, @NonNull TextView tvProject, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llListHead = llListHead;
    this.rbSelect = rbSelect;
    this.tvLines = tvLines;
    this.tvPoint = tvPoint;
    this.tvProject = tvProject;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileItemProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileItemProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching. Attaching is left to the
    // explicit addView, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.file_item_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileItemProcessingBinding bind(@NonNull View rootView) {
    int id;
    // For each child, id is set, findViewById searches the root and its descendants, and a null
    // result breaks out of the block. Checking stops at the first absence, so with two views
    // missing only the earlier one in this order is reported.
    missingId: {
      id = R.id.ll_List_head;
      LinearLayout llListHead = (LinearLayout) rootView.findViewById(id);
      if (llListHead == null) {
        break missingId;
      }

      id = R.id.rb_select;
      RadioButton rbSelect = (RadioButton) rootView.findViewById(id);
      if (rbSelect == null) {
        break missingId;
      }

      id = R.id.tv_lines;
      TextView tvLines = (TextView) rootView.findViewById(id);
      if (tvLines == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = (TextView) rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = (TextView) rootView.findViewById(id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new FileItemProcessingBinding((LinearLayout) rootView, llListHead, rbSelect, tvLines,
          tvPoint, tvProject, tvTime);
    }
    // Reached only through a break. It turns id into its resource name so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
