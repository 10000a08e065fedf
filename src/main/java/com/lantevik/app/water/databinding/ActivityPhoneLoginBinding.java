/*
 * Declares view references and a bindable PhoneLoginViewModel for the activity_phone_login
 * data-binding layout. The class is abstract, so every instance the factories return is a subclass
 * that implements setModel. The factories only choose the layout id and a binding component, and
 * leave inflation and view lookup to ViewDataBinding.inflateInternal and ViewDataBinding.bind.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(), and the overloads that
 * take one are deprecated.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantevik.app.water.R;
import com.lantevik.app.water.ui.vm.PhoneLoginViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityPhoneLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText account;

  @NonNull
  public final CheckBox cbReadPrivacy;

  @NonNull
  public final TextView ccKey;

  @NonNull
  public final TextView codeButton;

  @NonNull
  public final TextView country;

  @NonNull
  public final ConstraintLayout emailLoginForm;

  @NonNull
  public final TextView emailSignInButton;

  @NonNull
  public final TextInputLayout tilAccount;

  @NonNull
  public final TextInputLayout tilVerifyCode;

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

  @NonNull
  public final EditText verifyCode;

  @NonNull
  public final Button wechatSignInButton;

  /**
   * getModel returns this field directly; it stays null until it is assigned, so callers must
   * handle a null model.
   */
  @Bindable
  protected PhoneLoginViewModel mModel;

  /**
   * Called by the subclass with the views it found; the first three arguments go unchanged to
   * ViewDataBinding and the rest are stored as the public fields.
   */
  protected ActivityPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText account, CheckBox cbReadPrivacy, TextView ccKey, TextView codeButton,
      TextView country, ConstraintLayout emailLoginForm, TextView emailSignInButton,
      TextInputLayout tilAccount, TextInputLayout tilVerifyCode, TextView tvAgreement,
      TextView tvPrivacy, TextView tvRead1, TextView tvRead2, TextView tvRead3, TextView tvRead4,
      EditText verifyCode, Button wechatSignInButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.cbReadPrivacy = cbReadPrivacy;
    this.ccKey = ccKey;
    this.codeButton = codeButton;
    this.country = country;
    this.emailLoginForm = emailLoginForm;
    this.emailSignInButton = emailSignInButton;
    this.tilAccount = tilAccount;
    this.tilVerifyCode = tilVerifyCode;
    this.tvAgreement = tvAgreement;
    this.tvPrivacy = tvPrivacy;
    this.tvRead1 = tvRead1;
    this.tvRead2 = tvRead2;
    this.tvRead3 = tvRead3;
    this.tvRead4 = tvRead4;
    this.verifyCode = verifyCode;
    this.wechatSignInButton = wechatSignInButton;
  }

  /**
   * Abstract here, so how a model is applied to the views is defined only in the concrete
   * subclass.
   */
  public abstract void setModel(@Nullable PhoneLoginViewModel model);

  @Nullable
  public PhoneLoginViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one; the deprecated
    // four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneLoginBinding>inflateInternal(inflater, R.layout.activity_phone_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, the same as inflate(inflater, null, false).
    return ViewDataBinding.<ActivityPhoneLoginBinding>inflateInternal(inflater, R.layout.activity_phone_login, null, false, component);
  }

  /**
   * Binds an activity_phone_login tree that has already been inflated, using the default
   * component.
   */
  public static ActivityPhoneLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given the layout id so it can create the matching binding, and its
    // ViewDataBinding result is cast down to this type.
    return (ActivityPhoneLoginBinding)bind(component, view, R.layout.activity_phone_login);
  }
}
