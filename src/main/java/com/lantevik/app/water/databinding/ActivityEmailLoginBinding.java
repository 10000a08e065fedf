/*
 * View binding for activity_email_login that exposes the email and password fields, their icons,
 * the code and login buttons, the privacy checkbox and the agreement, privacy and reading text
 * views. Callers go through inflate or bind, and both paths end in bind. bind resolves each child
 * by id in a fixed order and either returns an instance with every field populated or throws,
 * naming the first id it could not find. getRoot returns the ConstraintLayout the lookups were
 * made from, so each instance belongs to a single inflated view tree.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;

public final class ActivityEmailLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCode;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final CheckBox cbReadPrivacy;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRead1;

  @NonNull
  public final TextView tvRead2;

  @NonNull
  public final TextView tvRead3;

  @NonNull
  public final TextView tvRead4;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private ActivityEmailLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCode,
      @NonNull TextView btnLogin, @NonNull CheckBox cbReadPrivacy, @NonNull EditText etEmail,
      @NonNull EditText etPassword, @NonNull ImageView ivEmail, @NonNull ImageView ivPassword,
      @NonNull TextView tvAgreement, @NonNull TextView tvPrivacy, @NonNull TextView tvRead1,
      @NonNull TextView tvRead2, @NonNull TextView tvRead3, @NonNull TextView tvRead4) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.btnLogin = btnLogin;
    this.cbReadPrivacy = cbReadPrivacy;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.ivEmail = ivEmail;
    this.ivPassword = ivPassword;
    this.tvAgreement = tvAgreement;
    this.tvPrivacy = tvPrivacy;
    this.tvRead1 = tvRead1;
    this.tvRead2 = tvRead2;
    this.tvRead3 = tvRead3;
    this.tvRead4 = tvRead4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still gives the inflater parent's layout params, while attaching
    // is left to the explicit addView that follows.
    View root = inflater.inflate(R.layout.activity_email_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding share one path, so a layout missing any required id fails the same way
    // whether it was inflated here or elsewhere.
    return bind(root);
  }

  @NonNull
  public static ActivityEmailLoginBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, on a break, it names the missing view; for
    // example, if etEmail is absent, btnCode, btnLogin and cbReadPrivacy succeed and id is left as
    // R.id.etEmail.
    int id;
    missingId: {
      // Lookups stop at the first null, so when several views are missing only the earliest in
      // this order is reported.
      id = R.id.btnCode;
      TextView btnCode = rootView.findViewById(id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      TextView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      // A view found under the right id but of another class fails at this typed assignment, not
      // with the missing-view exception.
      id = R.id.cbReadPrivacy;
      CheckBox cbReadPrivacy = rootView.findViewById(id);
      if (cbReadPrivacy == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivEmail;
      ImageView ivEmail = rootView.findViewById(id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.ivPassword;
      ImageView ivPassword = rootView.findViewById(id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvRead1;
      TextView tvRead1 = rootView.findViewById(id);
      if (tvRead1 == null) {
        break missingId;
      }

      id = R.id.tvRead2;
      TextView tvRead2 = rootView.findViewById(id);
      if (tvRead2 == null) {
        break missingId;
      }

      id = R.id.tvRead3;
      TextView tvRead3 = rootView.findViewById(id);
      if (tvRead3 == null) {
        break missingId;
      }

      id = R.id.tvRead4;
      TextView tvRead4 = rootView.findViewById(id);
      if (tvRead4 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null; the root is cast to
      // ConstraintLayout, so bind also requires the layout's root to be of that type.
      return new ActivityEmailLoginBinding((ConstraintLayout) rootView, btnCode, btnLogin,
          cbReadPrivacy, etEmail, etPassword, ivEmail, ivPassword, tvAgreement, tvPrivacy, tvRead1,
          tvRead2, tvRead3, tvRead4);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
