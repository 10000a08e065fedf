/*
 * Holds typed references to the views of the Wi-Fi hotspot layout: an included title bar, two
 * LinearLayout sections and six text views. inflate creates the layout detached and optionally
 * adds it to a parent, and then bind finds every view by id, wraps the include in its own binding
 * and builds the immutable holder. A missing view aborts the whole bind with a
 * NullPointerException naming the first absent id, so callers never see a partly filled binding.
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

public final class ActivityWifiHotspotBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as a nested binding, so the title's children are reached as includeTitle's fields
   * rather than through this class.
   */
  @NonNull
  public final LayoutTitleBinding includeTitle;

  @NonNull
  public final LinearLayout llConnetInfo;

  @NonNull
  public final LinearLayout llWifiapStatus;

  @NonNull
  public final TextView tvPort;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvServer;

  @NonNull
  public final TextView tvServerIp;

  @NonNull
  public final TextView tvSettingAP;

  @NonNull
  public final TextView tvStatus;

  private ActivityWifiHotspotBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding includeTitle, @NonNull LinearLayout llConnetInfo,
      @NonNull LinearLayout llWifiapStatus, @NonNull TextView tvPort, @NonNull TextView tvResult,
      @NonNull TextView tvServer, @NonNull TextView tvServerIp, @NonNull TextView tvSettingAP,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.llConnetInfo = llConnetInfo;
    this.llWifiapStatus = llWifiapStatus;
    this.tvPort = tvPort;
    this.tvResult = tvResult;
    this.tvServer = tvServer;
    this.tvServerIp = tvServerIp;
    this.tvSettingAP = tvSettingAP;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiHotspotBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiHotspotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; the
    // addView below attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_wifi_hotspot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiHotspotBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Lookups follow field order, and each check records the same id it looked up, so the message
    // always names the view that was actually missing, for example tv_result for tvResult.
    missingId: {
      View includeTitle = rootView.findViewById(R.id.includeTitle);
      if (includeTitle == null) {
        id = R.id.includeTitle;
        break missingId;
      }
      // The included view itself is handed to LayoutTitleBinding.bind, so the include's root must
      // carry the includeTitle id.
      LayoutTitleBinding binding_includeTitle = LayoutTitleBinding.bind(includeTitle);
      LinearLayout llConnetInfo = rootView.findViewById(R.id.llConnetInfo);
      if (llConnetInfo == null) {
        id = R.id.llConnetInfo;
        break missingId;
      }
      LinearLayout llWifiapStatus = rootView.findViewById(R.id.llWifiapStatus);
      if (llWifiapStatus == null) {
        id = R.id.llWifiapStatus;
        break missingId;
      }
      TextView tvPort = rootView.findViewById(R.id.tvPort);
      if (tvPort == null) {
        id = R.id.tvPort;
        break missingId;
      }
      TextView tvResult = rootView.findViewById(R.id.tv_result);
      if (tvResult == null) {
        id = R.id.tv_result;
        break missingId;
      }
      TextView tvServer = rootView.findViewById(R.id.tvServer);
      if (tvServer == null) {
        id = R.id.tvServer;
        break missingId;
      }
      TextView tvServerIp = rootView.findViewById(R.id.tvServerIp);
      if (tvServerIp == null) {
        id = R.id.tvServerIp;
        break missingId;
      }
      TextView tvSettingAP = rootView.findViewById(R.id.tvSettingAP);
      if (tvSettingAP == null) {
        id = R.id.tvSettingAP;
        break missingId;
      }
      TextView tvStatus = rootView.findViewById(R.id.tvStatus);
      if (tvStatus == null) {
        id = R.id.tvStatus;
        break missingId;
      }
      // Reached only when all nine lookups succeeded. The root cast requires a LinearLayout root,
      // otherwise ClassCastException is thrown rather than the missing-view error.
      return new ActivityWifiHotspotBinding((LinearLayout) rootView, binding_includeTitle,
          llConnetInfo, llWifiapStatus, tvPort, tvResult, tvServer, tvServerIp, tvSettingAP,
          tvStatus);
    }
    // Converts the int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
