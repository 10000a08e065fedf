/*
 * Binds the views of the dialog_wifi_progress_list layout to typed fields. It has the same
 * structure as DialogWifiListBinding but holds a single cancel button and no commit button. The
 * inflate overloads build the tree and hand the root to bind. bind resolves seven children by ID
 * and either returns a binding with every field non-null or throws a NullPointerException naming
 * the first child it could not find.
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
 * A view binding class for the layout {@code dialog_wifi_progress_list.xml}
 *
 * @see DialogWifiProgressListBinding#inflate
 * @see DialogWifiProgressListBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see DialogWifiProgressListBinding#bind(View)
 */
public final class DialogWifiProgressListBinding implements ViewBinding {
  /**
   * Root of the layout as given to bind. The cast to LinearLayout at construction makes a root of
   * another view type fail with ClassCastException, but only once all seven lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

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
   * Reachable only through bind, which guarantees none of these arguments is null.
   */
  private DialogWifiProgressListBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull TextView lblMN, @NonNull TextView lblTT, @NonNull LinearLayout llBottom,
      @NonNull ListView lstItem1, @NonNull ListView lstItem2, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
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
  public static DialogWifiProgressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifiProgressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, supplies layout params, while attaching is left to the
    // addView below. This keeps the returned root the inflated layout itself rather than the
    // parent. A true attachToParent with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_wifi_progress_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiProgressListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a null result breaks out of this block, id
    // holds exactly that view's ID. An existing view of an unexpected type is not reported here;
    // it raises ClassCastException at its cast instead.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = (Button) rootView.findViewById(id);
      if (cancelButton == null) {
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

      return new DialogWifiProgressListBinding((LinearLayout) rootView, cancelButton, lblMN, lblTT,
          llBottom, lstItem1, lstItem2, textViewTitle);
    }
    // Runs only after a break. It resolves the ID to its resource name for the message, and the
    // exception type is NullPointerException regardless of which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
