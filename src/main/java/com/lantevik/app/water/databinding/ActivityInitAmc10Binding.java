/*
 * Gives typed references to the views of the activity_init_amc10 layout, one final field per
 * looked-up view, so callers use fields instead of repeated findViewById calls. A caller gets an
 * instance through one of the inflate methods, which build the layout and hand its root to bind,
 * or by calling bind directly on a root that is already inflated. bind looks up each id in a fixed
 * order. It either constructs the object with all references or throws for the first id it cannot
 * find. The fields are never reassigned, and getRoot returns the LinearLayout that bind received.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;

/**
 * Implements ViewBinding so that generic code can reach the layout root through getRoot without
 * knowing this class's fields.
 */
public final class ActivityInitAmc10Binding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; it is private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.btnInit; like every public field here it is non-null once bind has
   * returned, because bind throws instead of constructing with a missing view.
   */
  @NonNull
  public final Button btnInit;

  /**
   * Starts the C group: etC0 to etC15 plus etCX and etCY, declared and looked up in name order, so
   * etC10 to etC15 come before etC2; the D and E groups follow the same pattern.
   */
  @NonNull
  public final TextView etC0;

  @NonNull
  public final TextView etC1;

  @NonNull
  public final TextView etC10;

  @NonNull
  public final TextView etC11;

  @NonNull
  public final TextView etC12;

  @NonNull
  public final TextView etC13;

  @NonNull
  public final TextView etC14;

  @NonNull
  public final TextView etC15;

  @NonNull
  public final TextView etC2;

  @NonNull
  public final TextView etC3;

  @NonNull
  public final TextView etC4;

  @NonNull
  public final TextView etC5;

  @NonNull
  public final TextView etC6;

  @NonNull
  public final TextView etC7;

  @NonNull
  public final TextView etC8;

  @NonNull
  public final TextView etC9;

  @NonNull
  public final TextView etCX;

  @NonNull
  public final TextView etCY;

  @NonNull
  public final TextView etD0;

  @NonNull
  public final TextView etD1;

  @NonNull
  public final TextView etD10;

  @NonNull
  public final TextView etD11;

  @NonNull
  public final TextView etD12;

  @NonNull
  public final TextView etD13;

  @NonNull
  public final TextView etD14;

  @NonNull
  public final TextView etD15;

  @NonNull
  public final TextView etD2;

  @NonNull
  public final TextView etD3;

  @NonNull
  public final TextView etD4;

  @NonNull
  public final TextView etD5;

  @NonNull
  public final TextView etD6;

  @NonNull
  public final TextView etD7;

  @NonNull
  public final TextView etD8;

  @NonNull
  public final TextView etD9;

  @NonNull
  public final TextView etDX;

  @NonNull
  public final TextView etDY;

  @NonNull
  public final TextView etE0;

  @NonNull
  public final TextView etE1;

  @NonNull
  public final TextView etE10;

  @NonNull
  public final TextView etE11;

  @NonNull
  public final TextView etE12;

  @NonNull
  public final TextView etE13;

  @NonNull
  public final TextView etE14;

  @NonNull
  public final TextView etE15;

  @NonNull
  public final TextView etE2;

  @NonNull
  public final TextView etE3;

  @NonNull
  public final TextView etE4;

  @NonNull
  public final TextView etE5;

  @NonNull
  public final TextView etE6;

  @NonNull
  public final TextView etE7;

  @NonNull
  public final TextView etE8;

  @NonNull
  public final TextView etE9;

  /**
   * etKX and etKY have no numbered siblings; they are the last text fields before the non-text
   * views.
   */
  @NonNull
  public final TextView etKX;

  @NonNull
  public final TextView etKY;

  /**
   * Resolved from R.id.iv_back; the field name is the camel-case form of that underscored id, as
   * with llParmContentAmc10 and tvSettings.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * A view of another type under this id makes the assignment in bind throw ClassCastException
   * instead of being reported as missing.
   */
  @NonNull
  public final LinearLayout llParmContentAmc10;

  /**
   * Declared as EditText, unlike the neighbouring text fields, so callers get its text as an
   * Editable they can change.
   */
  @NonNull
  public final EditText tvDeviceId;

  @NonNull
  public final TextView tvSettings;

  /**
   * Private, so bind is the only way to get an instance; it only stores the references it is given
   * and performs no checks of its own.
   */
  private ActivityInitAmc10Binding(@NonNull LinearLayout rootView, @NonNull Button btnInit,
      @NonNull TextView etC0, @NonNull TextView etC1, @NonNull TextView etC10,
      @NonNull TextView etC11, @NonNull TextView etC12, @NonNull TextView etC13,
      @NonNull TextView etC14, @NonNull TextView etC15, @NonNull TextView etC2,
      @NonNull TextView etC3, @NonNull TextView etC4, @NonNull TextView etC5, @NonNull TextView etC6,
      @NonNull TextView etC7, @NonNull TextView etC8, @NonNull TextView etC9, @NonNull TextView etCX,
      @NonNull TextView etCY, @NonNull TextView etD0, @NonNull TextView etD1,
      @NonNull TextView etD10, @NonNull TextView etD11, @NonNull TextView etD12,
      @NonNull TextView etD13, @NonNull TextView etD14, @NonNull TextView etD15,
      @NonNull TextView etD2, @NonNull TextView etD3, @NonNull TextView etD4, @NonNull TextView etD5,
      @NonNull TextView etD6, @NonNull TextView etD7, @NonNull TextView etD8, @NonNull TextView etD9,
      @NonNull TextView etDX, @NonNull TextView etDY, @NonNull TextView etE0, @NonNull TextView etE1,
      @NonNull TextView etE10, @NonNull TextView etE11, @NonNull TextView etE12,
      @NonNull TextView etE13, @NonNull TextView etE14, @NonNull TextView etE15,
      @NonNull TextView etE2, @NonNull TextView etE3, @NonNull TextView etE4, @NonNull TextView etE5,
      @NonNull TextView etE6, @NonNull TextView etE7, @NonNull TextView etE8, @NonNull TextView etE9,
      @NonNull TextView etKX, @NonNull TextView etKY, @NonNull ImageView ivBack,
      @NonNull LinearLayout llParmContentAmc10, @NonNull EditText tvDeviceId,
      @NonNull TextView tvSettings) {
    this.rootView = rootView;
    this.btnInit = btnInit;
    this.etC0 = etC0;
    this.etC1 = etC1;
    this.etC10 = etC10;
    this.etC11 = etC11;
    this.etC12 = etC12;
    this.etC13 = etC13;
    this.etC14 = etC14;
    this.etC15 = etC15;
    this.etC2 = etC2;
    this.etC3 = etC3;
    this.etC4 = etC4;
    this.etC5 = etC5;
    this.etC6 = etC6;
    this.etC7 = etC7;
    this.etC8 = etC8;
    this.etC9 = etC9;
    this.etCX = etCX;
    this.etCY = etCY;
    this.etD0 = etD0;
    this.etD1 = etD1;
    this.etD10 = etD10;
    this.etD11 = etD11;
    this.etD12 = etD12;
    this.etD13 = etD13;
    this.etD14 = etD14;
    this.etD15 = etD15;
    this.etD2 = etD2;
    this.etD3 = etD3;
    this.etD4 = etD4;
    this.etD5 = etD5;
    this.etD6 = etD6;
    this.etD7 = etD7;
    this.etD8 = etD8;
    this.etD9 = etD9;
    this.etDX = etDX;
    this.etDY = etDY;
    this.etE0 = etE0;
    this.etE1 = etE1;
    this.etE10 = etE10;
    this.etE11 = etE11;
    this.etE12 = etE12;
    this.etE13 = etE13;
    this.etE14 = etE14;
    this.etE15 = etE15;
    this.etE2 = etE2;
    this.etE3 = etE3;
    this.etE4 = etE4;
    this.etE5 = etE5;
    this.etE6 = etE6;
    this.etE7 = etE7;
    this.etE8 = etE8;
    this.etE9 = etE9;
    this.etKX = etKX;
    this.etKY = etKY;
    this.ivBack = ivBack;
    this.llParmContentAmc10 = llParmContentAmc10;
    this.tvDeviceId = tvDeviceId;
    this.tvSettings = tvSettings;
  }

  /**
   * Returns the same LinearLayout on every call; after inflate it is the newly built layout, after
   * bind it is the view the caller supplied.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached layout with no parent, so the layout_ attributes on the root element have no
   * container to create LayoutParams from, and the caller must supply them when adding the view.
   */
  @NonNull
  public static ActivityInitAmc10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater create LayoutParams for the root that match that container,
   * while attachToParent separately decides whether the root is added to it.
   */
  @NonNull
  public static ActivityInitAmc10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflater never attaches the root itself; attaching is done
    // below so that bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_init_amc10, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Walks the ids in a fixed order and stops at the first lookup that returns null; only when
   * every lookup succeeds does it build the binding.
   */
  @NonNull
  public static ActivityInitAmc10Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block lets every failed lookup jump to the shared error code below with a single
    // break instead of repeating the throw.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id of the
      // view that was not found.
      id = R.id.btnInit;
      // findViewById searches rootView and its descendants and returns null when no view carries
      // the id.
      Button btnInit = rootView.findViewById(id);
      if (btnInit == null) {
        break missingId;
      }

      id = R.id.etC0;
      TextView etC0 = rootView.findViewById(id);
      if (etC0 == null) {
        break missingId;
      }

      id = R.id.etC1;
      TextView etC1 = rootView.findViewById(id);
      if (etC1 == null) {
        break missingId;
      }

      id = R.id.etC10;
      TextView etC10 = rootView.findViewById(id);
      if (etC10 == null) {
        break missingId;
      }

      id = R.id.etC11;
      TextView etC11 = rootView.findViewById(id);
      if (etC11 == null) {
        break missingId;
      }

      id = R.id.etC12;
      TextView etC12 = rootView.findViewById(id);
      if (etC12 == null) {
        break missingId;
      }

      id = R.id.etC13;
      TextView etC13 = rootView.findViewById(id);
      if (etC13 == null) {
        break missingId;
      }

      id = R.id.etC14;
      TextView etC14 = rootView.findViewById(id);
      if (etC14 == null) {
        break missingId;
      }

      id = R.id.etC15;
      TextView etC15 = rootView.findViewById(id);
      if (etC15 == null) {
        break missingId;
      }

      id = R.id.etC2;
      TextView etC2 = rootView.findViewById(id);
      if (etC2 == null) {
        break missingId;
      }

      id = R.id.etC3;
      TextView etC3 = rootView.findViewById(id);
      if (etC3 == null) {
        break missingId;
      }

      id = R.id.etC4;
      TextView etC4 = rootView.findViewById(id);
      if (etC4 == null) {
        break missingId;
      }

      id = R.id.etC5;
      TextView etC5 = rootView.findViewById(id);
      if (etC5 == null) {
        break missingId;
      }

      id = R.id.etC6;
      TextView etC6 = rootView.findViewById(id);
      if (etC6 == null) {
        break missingId;
      }

      id = R.id.etC7;
      TextView etC7 = rootView.findViewById(id);
      if (etC7 == null) {
        break missingId;
      }

      id = R.id.etC8;
      TextView etC8 = rootView.findViewById(id);
      if (etC8 == null) {
        break missingId;
      }

      id = R.id.etC9;
      TextView etC9 = rootView.findViewById(id);
      if (etC9 == null) {
        break missingId;
      }

      id = R.id.etCX;
      TextView etCX = rootView.findViewById(id);
      if (etCX == null) {
        break missingId;
      }

      id = R.id.etCY;
      TextView etCY = rootView.findViewById(id);
      if (etCY == null) {
        break missingId;
      }

      // The D group starts here; because the order is fixed, a missing etD2 is reported only if
      // every C field and etD0 through etD15 were found.
      id = R.id.etD0;
      TextView etD0 = rootView.findViewById(id);
      if (etD0 == null) {
        break missingId;
      }

      id = R.id.etD1;
      TextView etD1 = rootView.findViewById(id);
      if (etD1 == null) {
        break missingId;
      }

      id = R.id.etD10;
      TextView etD10 = rootView.findViewById(id);
      if (etD10 == null) {
        break missingId;
      }

      id = R.id.etD11;
      TextView etD11 = rootView.findViewById(id);
      if (etD11 == null) {
        break missingId;
      }

      id = R.id.etD12;
      TextView etD12 = rootView.findViewById(id);
      if (etD12 == null) {
        break missingId;
      }

      id = R.id.etD13;
      TextView etD13 = rootView.findViewById(id);
      if (etD13 == null) {
        break missingId;
      }

      id = R.id.etD14;
      TextView etD14 = rootView.findViewById(id);
      if (etD14 == null) {
        break missingId;
      }

      id = R.id.etD15;
      TextView etD15 = rootView.findViewById(id);
      if (etD15 == null) {
        break missingId;
      }

      id = R.id.etD2;
      TextView etD2 = rootView.findViewById(id);
      if (etD2 == null) {
        break missingId;
      }

      id = R.id.etD3;
      TextView etD3 = rootView.findViewById(id);
      if (etD3 == null) {
        break missingId;
      }

      id = R.id.etD4;
      TextView etD4 = rootView.findViewById(id);
      if (etD4 == null) {
        break missingId;
      }

      id = R.id.etD5;
      TextView etD5 = rootView.findViewById(id);
      if (etD5 == null) {
        break missingId;
      }

      id = R.id.etD6;
      TextView etD6 = rootView.findViewById(id);
      if (etD6 == null) {
        break missingId;
      }

      id = R.id.etD7;
      TextView etD7 = rootView.findViewById(id);
      if (etD7 == null) {
        break missingId;
      }

      id = R.id.etD8;
      TextView etD8 = rootView.findViewById(id);
      if (etD8 == null) {
        break missingId;
      }

      id = R.id.etD9;
      TextView etD9 = rootView.findViewById(id);
      if (etD9 == null) {
        break missingId;
      }

      id = R.id.etDX;
      TextView etDX = rootView.findViewById(id);
      if (etDX == null) {
        break missingId;
      }

      id = R.id.etDY;
      TextView etDY = rootView.findViewById(id);
      if (etDY == null) {
        break missingId;
      }

      // The E group repeats the same name order, from etE0, etE1 and etE10 to etE15 before etE2 to
      // etE9.
      id = R.id.etE0;
      TextView etE0 = rootView.findViewById(id);
      if (etE0 == null) {
        break missingId;
      }

      id = R.id.etE1;
      TextView etE1 = rootView.findViewById(id);
      if (etE1 == null) {
        break missingId;
      }

      id = R.id.etE10;
      TextView etE10 = rootView.findViewById(id);
      if (etE10 == null) {
        break missingId;
      }

      id = R.id.etE11;
      TextView etE11 = rootView.findViewById(id);
      if (etE11 == null) {
        break missingId;
      }

      id = R.id.etE12;
      TextView etE12 = rootView.findViewById(id);
      if (etE12 == null) {
        break missingId;
      }

      id = R.id.etE13;
      TextView etE13 = rootView.findViewById(id);
      if (etE13 == null) {
        break missingId;
      }

      id = R.id.etE14;
      TextView etE14 = rootView.findViewById(id);
      if (etE14 == null) {
        break missingId;
      }

      id = R.id.etE15;
      TextView etE15 = rootView.findViewById(id);
      if (etE15 == null) {
        break missingId;
      }

      id = R.id.etE2;
      TextView etE2 = rootView.findViewById(id);
      if (etE2 == null) {
        break missingId;
      }

      id = R.id.etE3;
      TextView etE3 = rootView.findViewById(id);
      if (etE3 == null) {
        break missingId;
      }

      id = R.id.etE4;
      TextView etE4 = rootView.findViewById(id);
      if (etE4 == null) {
        break missingId;
      }

      id = R.id.etE5;
      TextView etE5 = rootView.findViewById(id);
      if (etE5 == null) {
        break missingId;
      }

      id = R.id.etE6;
      TextView etE6 = rootView.findViewById(id);
      if (etE6 == null) {
        break missingId;
      }

      id = R.id.etE7;
      TextView etE7 = rootView.findViewById(id);
      if (etE7 == null) {
        break missingId;
      }

      id = R.id.etE8;
      TextView etE8 = rootView.findViewById(id);
      if (etE8 == null) {
        break missingId;
      }

      id = R.id.etE9;
      TextView etE9 = rootView.findViewById(id);
      if (etE9 == null) {
        break missingId;
      }

      id = R.id.etKX;
      TextView etKX = rootView.findViewById(id);
      if (etKX == null) {
        break missingId;
      }

      id = R.id.etKY;
      TextView etKY = rootView.findViewById(id);
      if (etKY == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_parm_content_amc_10;
      LinearLayout llParmContentAmc10 = rootView.findViewById(id);
      if (llParmContentAmc10 == null) {
        break missingId;
      }

      id = R.id.tvDeviceId;
      EditText tvDeviceId = rootView.findViewById(id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      TextView tvSettings = rootView.findViewById(id);
      if (tvSettings == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded; the cast requires the root to be a LinearLayout,
      // and any other root type throws ClassCastException here even though all views were found.
      return new ActivityInitAmc10Binding((LinearLayout) rootView, btnInit, etC0, etC1, etC10,
          etC11, etC12, etC13, etC14, etC15, etC2, etC3, etC4, etC5, etC6, etC7, etC8, etC9, etCX,
          etCY, etD0, etD1, etD10, etD11, etD12, etD13, etD14, etD15, etD2, etD3, etD4, etD5, etD6,
          etD7, etD8, etD9, etDX, etDY, etE0, etE1, etE10, etE11, etE12, etE13, etE14, etE15, etE2,
          etE3, etE4, etE5, etE6, etE7, etE8, etE9, etKX, etKY, ivBack, llParmContentAmc10, tvDeviceId,
          tvSettings);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; for
    // example, if etC5 is the first absent view, the message ends with the etC5 entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with missing
    // references.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
