/*
 * Holds typed references to the views of the wx login layout, whose RelativeLayout root is also
 * exposed as activityWxLogin, alongside a SimpleDraweeView avatar, a name text, a toolbar and
 * three buttons. The inflate overloads feed bind, which takes the root directly and looks up each
 * child by id, throwing with the name of the first one missing.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityWxLoginBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because the layout's root carries this id; bind takes
   * it from the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout activityWxLogin;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final Button bind;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button skip;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final Button use;

  private ActivityWxLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityWxLogin, @NonNull SimpleDraweeView avatar,
      @NonNull Button bind, @NonNull TextView name, @NonNull Button skip,
      @NonNull Toolbar toolBar, @NonNull Button use) {
    this.rootView = rootView;
    this.activityWxLogin = activityWxLogin;
    this.avatar = avatar;
    this.bind = bind;
    this.name = name;
    this.skip = skip;
    this.toolBar = toolBar;
    this.use = use;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root, not the parent; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_wx_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxLoginBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root is this view, so no lookup or null check is needed, but the cast requires a
      // RelativeLayout root.
      RelativeLayout activityWxLogin = (RelativeLayout) rootView;

      SimpleDraweeView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        id = R.id.avatar;
        break missingId;
      }
      Button bind = rootView.findViewById(R.id.bind);
      if (bind == null) {
        id = R.id.bind;
        break missingId;
      }
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }
      Button skip = rootView.findViewById(R.id.skip);
      if (skip == null) {
        id = R.id.skip;
        break missingId;
      }
      Toolbar toolBar = rootView.findViewById(R.id.toolBar);
      if (toolBar == null) {
        id = R.id.toolBar;
        break missingId;
      }
      Button use = rootView.findViewById(R.id.use);
      if (use == null) {
        id = R.id.use;
        break missingId;
      }
      // rootView is passed twice, once as the private root and once as activityWxLogin.
      return new ActivityWxLoginBinding((RelativeLayout) rootView, activityWxLogin, avatar, bind,
          name, skip, toolBar, use);
    }
    // Reached only after a break; the resource name makes the message identify the absent view,
    // such as toolBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
