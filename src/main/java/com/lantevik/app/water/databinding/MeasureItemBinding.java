/*
 * Binds the measure_item layout to typed fields. inflate turns the layout resource into a view
 * tree and hands its root to bind, which looks up each child by id and passes the results to the
 * private constructor. The root must be a LinearLayout and is stored as both rootView and llBg.
 * Every child except tv_depth_line is required, and bind throws a NullPointerException naming the
 * first one it finds missing. tv_depth_line is stored as found and so may be null.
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

public final class MeasureItemBinding implements ViewBinding {
  /**
   * Same object as llBg, since bind passes the one inflated root for both; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, obtained by casting rather than by an id lookup, so it is never missing.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llListHead;

  @NonNull
  public final TextView tvAn;

  @NonNull
  public final TextView tvDepth;

  /**
   * The only optional view here: bind stores whatever findViewById returns without a check, so
   * this is null when the tree has no tv_depth_line and must be null-checked before use.
   */
  @Nullable
  public final TextView tvDepthLine;

  @NonNull
  public final TextView tvDetaH;

  @NonNull
  public final TextView tvDetaHLine;

  @NonNull
  public final TextView tvDetaT;

  @NonNull
  public final TextView tvDetaTLine;

  @NonNull
  public final TextView tvDetaX;

  @NonNull
  public final TextView tvDetaXLine;

  @NonNull
  public final TextView tvDetaY;

  @NonNull
  public final TextView tvDetaYLine;

  @NonNull
  public final TextView tvDetaZ;

  @NonNull
  public final TextView tvDetaZLine;

  @NonNull
  public final TextView tvX;

  @NonNull
  public final TextView tvXangle;

  @NonNull
  public final TextView tvXangleLine;

  @NonNull
  public final TextView tvY;

  @NonNull
  public final TextView tvYangle;

  @NonNull
  public final TextView tvYangleLine;

  @NonNull
  public final TextView tvYaz;

  @NonNull
  public final TextView tvYazLine;

  @NonNull
  public final TextView tvZ;

  /**
   * Private, so instances come only from bind after every required view has been found; it only
   * stores the references it is given.
   */
  private MeasureItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBg,
      @NonNull LinearLayout llListHead, @NonNull TextView tvAn, @NonNull TextView tvDepth,
      @Nullable TextView tvDepthLine, @NonNull TextView tvDetaH, @NonNull TextView tvDetaHLine,
      @NonNull TextView tvDetaT, @NonNull TextView tvDetaTLine, @NonNull TextView tvDetaX,
      @NonNull TextView tvDetaXLine, @NonNull TextView tvDetaY, @NonNull TextView tvDetaYLine,
      @NonNull TextView tvDetaZ, @NonNull TextView tvDetaZLine, @NonNull TextView tvX,
      @NonNull TextView tvXangle, @NonNull TextView tvXangleLine, @NonNull TextView tvY,
      @NonNull TextView tvYangle, @NonNull TextView tvYangleLine, @NonNull TextView tvYaz,
      @NonNull TextView tvYazLine, @NonNull TextView tvZ) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.llListHead = llListHead;
    this.tvAn = tvAn;
    this.tvDepth = tvDepth;
    this.tvDepthLine = tvDepthLine;
    this.tvDetaH = tvDetaH;
    this.tvDetaHLine = tvDetaHLine;
    this.tvDetaT = tvDetaT;
    this.tvDetaTLine = tvDetaTLine;
    this.tvDetaX = tvDetaX;
    this.tvDetaXLine = tvDetaXLine;
    this.tvDetaY = tvDetaY;
    this.tvDetaYLine = tvDetaYLine;
    this.tvDetaZ = tvDetaZ;
    this.tvDetaZLine = tvDetaZLine;
    this.tvX = tvX;
    this.tvXangle = tvXangle;
    this.tvXangleLine = tvXangleLine;
    this.tvY = tvY;
    this.tvYangle = tvYangle;
    this.tvYangleLine = tvYangleLine;
    this.tvYaz = tvYaz;
    this.tvYazLine = tvYazLine;
    this.tvZ = tvZ;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params, so whoever
   * adds the root later must supply them.
   */
  @NonNull
  public static MeasureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot is false, and adding is done on
    // the next lines only when asked.
    View root = inflater.inflate(R.layout.measure_item, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root added just above stays attached to the parent.
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and stops at the first missing one, so while an earlier view is
   * absent a later missing one is never reported.
   */
  @NonNull
  public static MeasureItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // Throws ClassCastException before any id is checked if the root is not a LinearLayout.
      LinearLayout llBg = (LinearLayout) rootView;

      // id is set before each lookup, so at a break it still holds the id just not found. For
      // example, if tv_detaT is absent, the break at its check leaves id equal to R.id.tv_detaT.
      id = R.id.ll_List_head;
      LinearLayout llListHead = rootView.findViewById(R.id.ll_List_head);
      if (llListHead == null) {
        break missingId;
      }

      id = R.id.tvAn;
      TextView tvAn = rootView.findViewById(R.id.tvAn);
      if (tvAn == null) {
        break missingId;
      }

      id = R.id.tv_depth;
      TextView tvDepth = rootView.findViewById(R.id.tv_depth);
      if (tvDepth == null) {
        break missingId;
      }

      // No id assignment and no null check: this view is optional, so its absence neither stops
      // binding nor changes the id an error would report.
      TextView tvDepthLine = rootView.findViewById(R.id.tv_depth_line);

      id = R.id.tv_detaH;
      TextView tvDetaH = rootView.findViewById(R.id.tv_detaH);
      if (tvDetaH == null) {
        break missingId;
      }

      id = R.id.tv_detaH_line;
      TextView tvDetaHLine = rootView.findViewById(R.id.tv_detaH_line);
      if (tvDetaHLine == null) {
        break missingId;
      }

      id = R.id.tv_detaT;
      TextView tvDetaT = rootView.findViewById(R.id.tv_detaT);
      if (tvDetaT == null) {
        break missingId;
      }

      id = R.id.tv_detaT_line;
      TextView tvDetaTLine = rootView.findViewById(R.id.tv_detaT_line);
      if (tvDetaTLine == null) {
        break missingId;
      }

      id = R.id.tv_detaX;
      TextView tvDetaX = rootView.findViewById(R.id.tv_detaX);
      if (tvDetaX == null) {
        break missingId;
      }

      id = R.id.tv_detaX_line;
      TextView tvDetaXLine = rootView.findViewById(R.id.tv_detaX_line);
      if (tvDetaXLine == null) {
        break missingId;
      }

      id = R.id.tv_detaY;
      TextView tvDetaY = rootView.findViewById(R.id.tv_detaY);
      if (tvDetaY == null) {
        break missingId;
      }

      id = R.id.tv_detaY_line;
      TextView tvDetaYLine = rootView.findViewById(R.id.tv_detaY_line);
      if (tvDetaYLine == null) {
        break missingId;
      }

      id = R.id.tv_detaZ;
      TextView tvDetaZ = rootView.findViewById(R.id.tv_detaZ);
      if (tvDetaZ == null) {
        break missingId;
      }

      id = R.id.tv_detaZ_line;
      TextView tvDetaZLine = rootView.findViewById(R.id.tv_detaZ_line);
      if (tvDetaZLine == null) {
        break missingId;
      }

      id = R.id.tvX;
      TextView tvX = rootView.findViewById(R.id.tvX);
      if (tvX == null) {
        break missingId;
      }

      id = R.id.tv_Xangle;
      TextView tvXangle = rootView.findViewById(R.id.tv_Xangle);
      if (tvXangle == null) {
        break missingId;
      }

      id = R.id.tv_Xangle_line;
      TextView tvXangleLine = rootView.findViewById(R.id.tv_Xangle_line);
      if (tvXangleLine == null) {
        break missingId;
      }

      id = R.id.tvY;
      TextView tvY = rootView.findViewById(R.id.tvY);
      if (tvY == null) {
        break missingId;
      }

      id = R.id.tv_Yangle;
      TextView tvYangle = rootView.findViewById(R.id.tv_Yangle);
      if (tvYangle == null) {
        break missingId;
      }

      id = R.id.tv_Yangle_line;
      TextView tvYangleLine = rootView.findViewById(R.id.tv_Yangle_line);
      if (tvYangleLine == null) {
        break missingId;
      }

      id = R.id.tv_Yaz;
      TextView tvYaz = rootView.findViewById(R.id.tv_Yaz);
      if (tvYaz == null) {
        break missingId;
      }

      id = R.id.tv_Yaz_line;
      TextView tvYazLine = rootView.findViewById(R.id.tv_Yaz_line);
      if (tvYazLine == null) {
        break missingId;
      }

      id = R.id.tvZ;
      TextView tvZ = rootView.findViewById(R.id.tvZ);
      if (tvZ == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; the root is passed twice, as rootView
      // and as llBg.
      return new MeasureItemBinding((LinearLayout) rootView, llBg, llListHead, tvAn, tvDepth,
          tvDepthLine, tvDetaH, tvDetaHLine, tvDetaT, tvDetaTLine, tvDetaX, tvDetaXLine, tvDetaY,
          tvDetaYLine, tvDetaZ, tvDetaZLine, tvX, tvXangle, tvXangleLine, tvY, tvYangle,
          tvYangleLine, tvYaz, tvYazLine, tvZ);
    }
    // Reached only through a break, so id names the missing view. getResourceName turns it into
    // the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
