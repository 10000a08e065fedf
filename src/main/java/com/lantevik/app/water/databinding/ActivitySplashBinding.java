/*
 * Holds typed references to the views of the splash layout, whose root is a RelativeLayout holding
 * a back image, a language button, an icon row, a logo, two name texts and three login buttons.
 * Both inflate overloads funnel into bind, which resolves every view by id and throws, naming the
 * first one it cannot find. Nothing here sets listeners or text; callers read the public final
 * fields after binding.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Kept private so the root is reached through getRoot, whose return type is RelativeLayout
   * rather than View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Button languageSelect;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button pawLogin;

  @NonNull
  public final Button phoneLogin;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final Button wechatLogin;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull Button languageSelect, @NonNull LinearLayout llIcon, @NonNull ImageView logo,
      @NonNull TextView name, @NonNull Button pawLogin, @NonNull Button phoneLogin,
      @NonNull TextView tvAppName, @NonNull Button wechatLogin) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.languageSelect = languageSelect;
    this.llIcon = llIcon;
    this.logo = logo;
    this.name = name;
    this.pawLogin = pawLogin;
    this.phoneLogin = phoneLogin;
    this.tvAppName = tvAppName;
    this.wechatLogin = wechatLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached root: with a null parent the root gets no layout params from
    // a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind expects; when
    // attachToParent is true, addView attaches it instead, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Nine lookups run in field order. At the first null, id records which view was absent and
    // control jumps past the return to the throw below.
    missingId: {
      ImageView ivBack = rootView.findViewById(R.id.ivBack);
      if (ivBack == null) {
        id = R.id.ivBack;
        break missingId;
      }
      Button languageSelect = rootView.findViewById(R.id.language_select);
      if (languageSelect == null) {
        id = R.id.language_select;
        break missingId;
      }
      LinearLayout llIcon = rootView.findViewById(R.id.llIcon);
      if (llIcon == null) {
        id = R.id.llIcon;
        break missingId;
      }
      ImageView logo = rootView.findViewById(R.id.logo);
      if (logo == null) {
        id = R.id.logo;
        break missingId;
      }
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }
      Button pawLogin = rootView.findViewById(R.id.paw_login);
      if (pawLogin == null) {
        id = R.id.paw_login;
        break missingId;
      }
      Button phoneLogin = rootView.findViewById(R.id.phone_login);
      if (phoneLogin == null) {
        id = R.id.phone_login;
        break missingId;
      }
      TextView tvAppName = rootView.findViewById(R.id.tvAppName);
      if (tvAppName == null) {
        id = R.id.tvAppName;
        break missingId;
      }
      Button wechatLogin = rootView.findViewById(R.id.wechat_login);
      if (wechatLogin == null) {
        id = R.id.wechat_login;
        break missingId;
      }
      // Reached only when all nine lookups succeeded. The cast of rootView requires the layout
      // root to be a RelativeLayout, otherwise ClassCastException is thrown here.
      return new ActivitySplashBinding((RelativeLayout) rootView, ivBack, languageSelect, llIcon,
          logo, name, pawLogin, phoneLogin, tvAppName, wechatLogin);
    }
    // Converts the numeric id into its resource name so the exception message names the view, such
    // as the language_select button, instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
