/*
 * Binds the 3D mapping layout, R.layout.fragment_mapping_3d. inflate builds the tree and bind
 * collects its views: ivv may be null, ll is the root itself, and tvSave and webView are required.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;

public final class FragmentMapping3dBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final ImageView ivv;

  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final WebView webView;

  private FragmentMapping3dBinding(@NonNull ConstraintLayout rootView, @Nullable ImageView ivv,
      @NonNull ConstraintLayout ll, @NonNull TextView tvSave, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivv = ivv;
    this.ll = ll;
    this.tvSave = tvSave;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapping3dBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapping3dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the inflated root rather than parent; attaching,
    // which needs a non-null parent, happens below.
    View root = inflater.inflate(R.layout.fragment_mapping_3d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapping3dBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // ivv is optional and may be absent from the layout.
      ImageView ivv = rootView.findViewById(R.id.ivv);

      // ll is not looked up by id: it is the root cast to ConstraintLayout, so ll and getRoot()
      // return the same object.
      ConstraintLayout ll = (ConstraintLayout) rootView;

      // id is first assigned here, after ivv, because ivv never leads to the error path; only
      // tvSave and webView can break out.
      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentMapping3dBinding((ConstraintLayout) rootView, ivv, ll, tvSave, webView);
    }
    // Names the failing id, such as the full resource name of webView when the WebView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
