/*
 * Gives typed access to the views of the activity_language_select layout: thirteen TextViews
 * looked up by id, plus a nested binding for an included title layout. inflate builds the layout
 * and passes its root to bind. bind resolves each id in order and wraps the included view with
 * LayoutTitleBinding.bind. It then either returns an instance holding all of them or throws with
 * the name of the first missing id.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;

public final class ActivityLanguageSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arTv;

  @NonNull
  public final TextView chineseTv;

  @NonNull
  public final TextView deTv;

  @NonNull
  public final TextView englishTv;

  @NonNull
  public final TextView esTv;

  @NonNull
  public final TextView frTv;

  /**
   * Not a view but a binding for the included layout, so the views inside it are reached through
   * includeTitle's own fields.
   */
  @NonNull
  public final LayoutTitleBinding includeTitle;

  @NonNull
  public final TextView koTv;

  @NonNull
  public final TextView ruTv;

  @NonNull
  public final TextView thTv;

  @NonNull
  public final TextView trId;

  @NonNull
  public final TextView trIt;

  @NonNull
  public final TextView trTv;

  @NonNull
  public final TextView trVi;

  /**
   * Private, so bind is the only way to create an instance; it stores the references without
   * checking them.
   */
  private ActivityLanguageSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView arTv,
      @NonNull TextView chineseTv, @NonNull TextView deTv, @NonNull TextView englishTv,
      @NonNull TextView esTv, @NonNull TextView frTv, @NonNull LayoutTitleBinding includeTitle,
      @NonNull TextView koTv, @NonNull TextView ruTv, @NonNull TextView thTv, @NonNull TextView trId,
      @NonNull TextView trIt, @NonNull TextView trTv, @NonNull TextView trVi) {
    this.rootView = rootView;
    this.arTv = arTv;
    this.chineseTv = chineseTv;
    this.deTv = deTv;
    this.englishTv = englishTv;
    this.esTv = esTv;
    this.frTv = frTv;
    this.includeTitle = includeTitle;
    this.koTv = koTv;
    this.ruTv = ruTv;
    this.thTv = thTv;
    this.trId = trId;
    this.trIt = trIt;
    this.trTv = trTv;
    this.trVi = trVi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not the parent, reaches bind;
    // attachToParent true needs a non-null parent, or addView is called on null.
    View root = inflater.inflate(R.layout.activity_language_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block lets every failed lookup break to the shared throw below, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.arTv;
      TextView arTv = rootView.findViewById(id);
      if (arTv == null) {
        break missingId;
      }

      id = R.id.chineseTv;
      TextView chineseTv = rootView.findViewById(id);
      if (chineseTv == null) {
        break missingId;
      }

      id = R.id.deTv;
      TextView deTv = rootView.findViewById(id);
      if (deTv == null) {
        break missingId;
      }

      id = R.id.englishTv;
      TextView englishTv = rootView.findViewById(id);
      if (englishTv == null) {
        break missingId;
      }

      id = R.id.esTv;
      TextView esTv = rootView.findViewById(id);
      if (esTv == null) {
        break missingId;
      }

      id = R.id.frTv;
      TextView frTv = rootView.findViewById(id);
      if (frTv == null) {
        break missingId;
      }

      // The include is looked up as a plain View because only its presence is checked here; its
      // inner views are left to LayoutTitleBinding.bind on the next line.
      id = R.id.includeTitle;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested binding is built before koTv and the later views are checked, so a missing
      // later view throws after this call has already run.
      LayoutTitleBinding binding_includeTitle = LayoutTitleBinding.bind(includeTitle);

      id = R.id.koTv;
      TextView koTv = rootView.findViewById(id);
      if (koTv == null) {
        break missingId;
      }

      id = R.id.ruTv;
      TextView ruTv = rootView.findViewById(id);
      if (ruTv == null) {
        break missingId;
      }

      id = R.id.thTv;
      TextView thTv = rootView.findViewById(id);
      if (thTv == null) {
        break missingId;
      }

      id = R.id.trId;
      TextView trId = rootView.findViewById(id);
      if (trId == null) {
        break missingId;
      }

      id = R.id.trIt;
      TextView trIt = rootView.findViewById(id);
      if (trIt == null) {
        break missingId;
      }

      id = R.id.trTv;
      TextView trTv = rootView.findViewById(id);
      if (trTv == null) {
        break missingId;
      }

      id = R.id.trVi;
      TextView trVi = rootView.findViewById(id);
      if (trVi == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; another root type throws ClassCastException here
      // after all lookups have passed.
      return new ActivityLanguageSelectBinding((LinearLayout) rootView, arTv, chineseTv, deTv,
          englishTv, esTv, frTv, binding_includeTitle, koTv, ruTv, thTv, trId, trIt, trTv, trVi);
    }
    // The message carries the resource name of the first id in lookup order whose view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
