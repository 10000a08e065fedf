/*
 * Binds R.layout.activity_decoder, which has a FrameLayout root, to three fields: a SurfaceView
 * preview, an ImageView held as tvCancel, and a ViewfinderView. inflate builds the tree and passes
 * its root to bind. bind finds each view by id in turn and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.lantevik.app.water.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lantevik.app.water.R;
import com.lantevik.app.water.util.zxing.view.ViewfinderView;

public final class ActivityDecoderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityDecoderBinding(@NonNull FrameLayout rootView, @NonNull SurfaceView previewView,
      @NonNull ImageView tvCancel, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.tvCancel = tvCancel;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDecoderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecoderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_decoder, parent, false);
    // Attaches only on request, through addView, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDecoderBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves the failing id in id for the message built below.
    missingId: {
      id = R.id.preview_view;
      SurfaceView previewView = (SurfaceView) rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageView tvCancel = (ImageView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      // If the layout holds a different view class under this id, the cast throws
      // ClassCastException instead of the missing-view error.
      ViewfinderView viewfinderView = (ViewfinderView) rootView.findViewById(id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast fails.
      return new ActivityDecoderBinding((FrameLayout) rootView, previewView, tvCancel,
          viewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
