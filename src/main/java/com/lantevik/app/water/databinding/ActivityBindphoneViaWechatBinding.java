/*
 * Binds the views of R.layout.activity_bindphone_via_wechat to final fields: two edit fields, an
 * avatar image, a button, two text views and the root itself. Both inflate forms build the tree
 * and delegate to bind. bind resolves the ids in a fixed order and stops at the first absent view,
 * throwing a NullPointerException with that view's resource name. The root LinearLayout is
 * returned by getRoot and is also exposed as emailLoginForm.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityBindphoneViaWechatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText account;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final Button bindPhone;

  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final EditText verifyCode;

  private ActivityBindphoneViaWechatBinding(@NonNull LinearLayout rootView,
      @NonNull EditText account, @NonNull SimpleDraweeView avatar, @NonNull Button bindPhone,
      @NonNull LinearLayout emailLoginForm, @NonNull TextView getCode, @NonNull TextView nickname,
      @NonNull EditText verifyCode) {
    this.rootView = rootView;
    this.account = account;
    this.avatar = avatar;
    this.bindPhone = bindPhone;
    this.emailLoginForm = emailLoginForm;
    this.getCode = getCode;
    this.nickname = nickname;
    this.verifyCode = verifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindphoneViaWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form always passes attachToParent false, so the parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindphoneViaWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which runs only when requested; in that case parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_bindphone_via_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindphoneViaWechatBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor call and falls through to the error
    // path. The last id assigned before the break is the one reported.
    missingId: {
      id = R.id.account;
      EditText account = (EditText) rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.avatar;
      SimpleDraweeView avatar = (SimpleDraweeView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bind_phone;
      Button bindPhone = (Button) rootView.findViewById(id);
      if (bindPhone == null) {
        break missingId;
      }

      // The root itself serves as this field, so it needs no lookup or null check and can never be
      // the id reported as missing.
      LinearLayout emailLoginForm = (LinearLayout) rootView;

      id = R.id.get_code;
      TextView getCode = (TextView) rootView.findViewById(id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = (TextView) rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.verify_code;
      EditText verifyCode = (EditText) rootView.findViewById(id);
      if (verifyCode == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's top view is
      // of another type.
      return new ActivityBindphoneViaWechatBinding((LinearLayout) rootView, account, avatar,
          bindPhone, emailLoginForm, getCode, nickname, verifyCode);
    }
    // getResourceName gives the full name of the id, of the form package:id/verify_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
