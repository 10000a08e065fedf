/*
 * Declares the view references of the activity_login_change layout on top of the data binding
 * library's ViewDataBinding, with the included title layout held as a nested binding. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id. Each passes either an explicit component or
 * DataBindingUtil.getDefaultComponent().
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantevik.app.water.R;

public abstract class ActivityLoginChangeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LayoutTitleBinding include;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvName;

  /**
   * The super call receives the binding component, the root view and the local field count, and
   * the view references are then stored as given.
   */
  protected ActivityLoginChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLogin, FrameLayout frameLayout, LayoutTitleBinding include, View line,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.frameLayout = frameLayout;
    this.include = include;
    // Registers the nested title binding as contained in this one, so the library treats it as a
    // child of this binding rather than as a separate one.
    setContainedBinding(this.include);
    this.line = line;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityLoginChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take the binding component explicitly; the non-deprecated ones supply
   * the default component and delegate to them.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginChangeBinding>inflateInternal(inflater, R.layout.activity_login_change, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginChangeBinding>inflateInternal(inflater, R.layout.activity_login_change, null, false, component);
  }

  public static ActivityLoginChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind resolves the binding for the view through this layout id, and the result
    // is cast to this type.
    return (ActivityLoginChangeBinding)bind(component, view, R.layout.activity_login_change);
  }
}
