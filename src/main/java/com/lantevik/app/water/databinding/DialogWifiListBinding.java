/*
 * Binds the views of the dialog_wifi_list layout to typed fields. Either inflate overload builds
 * the view tree and passes its root to bind, or a caller passes an already inflated root to bind
 * directly. bind looks up each required child by ID and stores it, with the root, in one object
 * whose fields are final. A missing child ends in a NullPointerException naming the absent ID, so
 * any returned binding holds non-null references to both buttons, both list views, the three text
 * views and the bottom LinearLayout.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;

/**
 * A view binding class for the layout {@code dialog_wifi_list.xml}
 *
 * @see DialogWifiListBinding#inflate
 * @see DialogWifiListBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see DialogWifiListBinding#bind(View)
 */
public final class DialogWifiListBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot. bind casts it to LinearLayout only after every
   * child lookup succeeds, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button commitButton;

  @NonNull
  public final TextView lblMN;

  @NonNull
  public final TextView lblTT;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ListView lstItem1;

  @NonNull
  public final ListView lstItem2;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so instances come only from bind, after each view has passed its null check.
   */
  private DialogWifiListBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button commitButton, @NonNull TextView lblMN, @NonNull TextView lblTT,
      @NonNull LinearLayout llBottom, @NonNull ListView lstItem1, @NonNull ListView lstItem2,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.commitButton = commitButton;
    this.lblMN = lblMN;
    this.lblTT = lblTT;
    this.llBottom = llBottom;
    this.lstItem1 = lstItem1;
    this.lstItem2 = lstItem2;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, because the parent is still
    // used to build the root's layout params and the explicit addView below does the attaching.
    // Passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before it runs and breaks out of this labeled block on a
    // null result. After the block, id therefore names the first missing view in lookup order. The
    // return is reached only if all eight views are found.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = (Button) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.commit_button;
      Button commitButton = (Button) rootView.findViewById(id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.lblMN;
      TextView lblMN = (TextView) rootView.findViewById(id);
      if (lblMN == null) {
        break missingId;
      }

      id = R.id.lblTT;
      TextView lblTT = (TextView) rootView.findViewById(id);
      if (lblTT == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.lstItem1;
      ListView lstItem1 = (ListView) rootView.findViewById(id);
      if (lstItem1 == null) {
        break missingId;
      }

      id = R.id.lstItem2;
      ListView lstItem2 = (ListView) rootView.findViewById(id);
      if (lstItem2 == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = (TextView) rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new DialogWifiListBinding((LinearLayout) rootView, cancelButton, commitButton, lblMN,
          lblTT, llBottom, lstItem1, lstItem2, textViewTitle);
    }
    // Turns the numeric ID into its resource name so the exception message is readable, e.g. a
    // failed commit_button lookup reports that entry's name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
