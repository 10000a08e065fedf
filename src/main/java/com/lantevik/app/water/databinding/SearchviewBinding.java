/*
 * Wraps the searchview layout, whose root is itself a SearchView, so getRoot and searchViewLayout
 * return the same view object. inflate creates the view unattached, adds it to parent on request,
 * then passes it to bind, which only checks for null and casts.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;

public final class SearchviewBinding implements ViewBinding {
  @NonNull
  private final SearchView rootView;

  @NonNull
  public final SearchView searchViewLayout;

  private SearchviewBinding(@NonNull SearchView rootView, @NonNull SearchView searchViewLayout) {
    this.rootView = rootView;
    this.searchViewLayout = searchViewLayout;
  }

  @Override
  @NonNull
  public SearchView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root, which bind needs; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.searchview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchviewBinding bind(@NonNull View rootView) {
    // Reports a null root by parameter name instead of failing later inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the field, so a root of another type throws
    // ClassCastException.
    SearchView searchViewLayout = (SearchView) rootView;

    return new SearchviewBinding((SearchView) rootView, searchViewLayout);
  }
}
