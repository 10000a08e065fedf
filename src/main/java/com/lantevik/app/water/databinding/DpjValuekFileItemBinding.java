/*
 * Binds the views of the dpj_valuek_file_item layout to typed fields: a header LinearLayout, a
 * RadioButton and two TextViews. The inflate overloads build the tree and call bind. bind looks
 * each child up by its resource ID and either returns a binding whose fields are all non-null or
 * throws a NullPointerException naming the missing ID.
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
 * A view binding class for the layout {@code dpj_valuek_file_item.xml}
 *
 * @see DpjValuekFileItemBinding#inflate
 * @see DpjValuekFileItemBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see DpjValuekFileItemBinding#bind(View)
 */
public final class DpjValuekFileItemBinding implements ViewBinding {
  /**
   * The layout root given to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the resource ID ll_List_head; the field name drops the underscores and case of
   * that ID.
   */
  @NonNull
  public final LinearLayout llListHead;

  @NonNull
  public final RadioButton rbSelect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private DpjValuekFileItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llListHead, @NonNull RadioButton rbSelect, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llListHead = llListHead;
    this.rbSelect = rbSelect;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DpjValuekFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DpjValuekFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens through the explicit addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dpj_valuek_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DpjValuekFileItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID before searching, and a null result jumps past the return to the
    // error path with id still set to that step's ID. If all four lookups succeed, the block
    // returns before reaching that path.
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

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new DpjValuekFileItemBinding((LinearLayout) rootView, llListHead, rbSelect, tvName,
          tvTime);
    }
    // Resolves the recorded ID to its resource name, e.g. tv_time when that lookup was the one
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
