/*
 * Declares the data-binding class for the user info layout: an included title, four editable
 * fields each with a label beside it, an email text and its label, and edit and logout actions.
 * Unlike the plain view bindings in this package, it extends ViewDataBinding, so inflation and
 * binding go through ViewDataBinding.inflateInternal and ViewDataBinding.bind keyed by the layout
 * id. The abstract class is completed by ActivityUserInfoBindingImpl, which supplies the views to
 * the protected constructor. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the deprecated ones take that component as Object.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantevik.app.water.R;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding includeTitle;

  @NonNull
  public final EditText tvAddress;

  @NonNull
  public final TextView tvAddressKey;

  @NonNull
  public final EditText tvCompany;

  @NonNull
  public final TextView tvCompanyKey;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailKey;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final EditText tvNickname;

  @NonNull
  public final TextView tvNicknameKey;

  @NonNull
  public final EditText tvRealName;

  @NonNull
  public final TextView tvRealNameKey;

  /**
   * Receives views already resolved by the subclass. _localFieldCount tells ViewDataBinding how
   * many observed local fields to track, and setContainedBinding links the included title binding
   * to this one as its container.
   */
  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding includeTitle, EditText tvAddress, TextView tvAddressKey, EditText tvCompany,
      TextView tvCompanyKey, TextView tvEdit, TextView tvEmail, TextView tvEmailKey,
      TextView tvLogout, EditText tvNickname, TextView tvNicknameKey, EditText tvRealName,
      TextView tvRealNameKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    setContainedBinding(this.includeTitle);
    this.tvAddress = tvAddress;
    this.tvAddressKey = tvAddressKey;
    this.tvCompany = tvCompany;
    this.tvCompanyKey = tvCompanyKey;
    this.tvEdit = tvEdit;
    this.tvEmail = tvEmail;
    this.tvEmailKey = tvEmailKey;
    this.tvLogout = tvLogout;
    this.tvNickname = tvNickname;
    this.tvNicknameKey = tvNicknameKey;
    this.tvRealName = tvRealName;
    this.tvRealNameKey = tvRealNameKey;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the four-argument overload, using the component set through
    // DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class that is built, and root with attachToRoot behave as
    // in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is a detached root with no parent layout
    // params.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  public static ActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind uses the layout id to build the binding for this view, so view must
    // hold the activity_user_info layout for the cast to hold.
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
