/*
 * Holds final references to the eleven views of the layout_list layout, whose root is a
 * LinearLayout, so callers can reach them without repeated lookups. Callers get an instance either
 * by inflating the layout through an inflate overload or by wrapping an already inflated view with
 * bind. Both paths end in bind, which resolves every view once and passes them to the private
 * constructor. The fields are set only there, so one binding always refers to a single view tree.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;

public final class LayoutListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnConfirm and confirmBtn are separate views with separate ids, R.id.btnConfirm and
   * R.id.confirm_btn, so a listener set on one is not seen by the other.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llButton;

  /**
   * Typed as RelativeLayout; both the constructor and bind use that type, so changing this element
   * in the layout means changing both.
   */
  @NonNull
  public final RelativeLayout llInput;

  @NonNull
  public final ListView lstItem;

  @NonNull
  public final View mVLine;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView tvInputCaption;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutListBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button cancelBtn, @NonNull Button confirmBtn, @NonNull EditText etContent,
      @NonNull ImageView ivClose, @NonNull LinearLayout llButton, @NonNull RelativeLayout llInput,
      @NonNull ListView lstItem, @NonNull View mVLine, @NonNull TextView textViewTitle,
      @NonNull TextView tvInputCaption) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.llButton = llButton;
    this.llInput = llInput;
    this.lstItem = lstItem;
    this.mVLine = mVLine;
    this.textViewTitle = textViewTitle;
    this.tvInputCaption = tvInputCaption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent
    // instead of the layout's root, and bind would then search and cast the wrong view; the parent
    // is still passed so the root gets layout params that match it.
    View root = inflater.inflate(R.layout.layout_list, parent, false);
    // Attaching is done by hand after inflation; a true attachToParent needs a non-null parent,
    // since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding that view's id, so the code
    // after the block can report it, while a run in which every view is found returns from inside
    // the block and never reaches the throw.
    missingId: {
      id = R.id.btnConfirm;
      // findViewById searches rootView and all of its descendants, so only the presence of each id
      // matters, not how deeply the view is nested.
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.llInput;
      RelativeLayout llInput = rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.lstItem;
      ListView lstItem = rootView.findViewById(id);
      if (lstItem == null) {
        break missingId;
      }

      id = R.id.mVLine;
      View mVLine = rootView.findViewById(id);
      if (mVLine == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.tvInputCaption;
      TextView tvInputCaption = rootView.findViewById(id);
      if (tvInputCaption == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout, even
      // when every child id was found.
      return new LayoutListBinding((LinearLayout) rootView, btnConfirm, cancelBtn, confirmBtn,
          etContent, ivClose, llButton, llInput, lstItem, mVLine, textViewTitle, tvInputCaption);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing
    // cancel_btn view is reported with a name ending in id/cancel_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks any of the eleven views fail at bind time, not later
    // when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
