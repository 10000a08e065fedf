/*
 * Maps the app's data-bound layouts to their binding classes for the androidx data binding
 * framework, in both directions. getDataBinder turns an R.layout id into a small local constant
 * through INTERNAL_LAYOUT_ID_LOOKUP, switches on that constant, and then reads the root view's tag
 * string to pick the portrait or landscape binding class. getLayoutId goes the other way, from a
 * tag string to an R.layout id, through InnerLayoutIdLookup, and convertBrIdToString turns a
 * bindable property id into its name through InnerBrLookup. All three tables are static, filled
 * once in static initializers, and the methods here only read them. collectDependencies hands the
 * framework the library's base adapter mapper, so layouts unknown here can still be resolved.
 */
package com.lantevik.app.water;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantevik.app.water.databinding.ActivityDeviceBindingImpl;
import com.lantevik.app.water.databinding.ActivityDeviceBindingLandImpl;
import com.lantevik.app.water.databinding.ActivityLoginChangeBindingImpl;
import com.lantevik.app.water.databinding.ActivityLoginChangeBindingLandImpl;
import com.lantevik.app.water.databinding.ActivityMainBottomNavNewBindingImpl;
import com.lantevik.app.water.databinding.ActivityMainBottomNavNewBindingLandImpl;
import com.lantevik.app.water.databinding.ActivityPhoneLoginBindingImpl;
import com.lantevik.app.water.databinding.ActivityUserInfoBindingImpl;
import com.lantevik.app.water.databinding.CommonActivityWebviewBindingImpl;
import com.lantevik.app.water.databinding.CommonActivityWebviewBindingLandImpl;
import com.lantevik.app.water.databinding.DialogAiHistoryBindingImpl;
import com.lantevik.app.water.databinding.DialogAiSettingBindingImpl;
import com.lantevik.app.water.databinding.DialogAiSettingHistoryBindingImpl;
import com.lantevik.app.water.databinding.DialogAiSettingHistoryBindingLandImpl;
import com.lantevik.app.water.databinding.DialogBluetoothSearchResultBindingImpl;
import com.lantevik.app.water.databinding.DialogBottomSelectBindingImpl;
import com.lantevik.app.water.databinding.DialogChannelCheckNewZnBindingImpl;
import com.lantevik.app.water.databinding.DialogDataProcessConfigListBindingImpl;
import com.lantevik.app.water.databinding.DialogDataProcessingBindingImpl;
import com.lantevik.app.water.databinding.DialogEhCheckResultBindingImpl;
import com.lantevik.app.water.databinding.DialogInputGpsBindingImpl;
import com.lantevik.app.water.databinding.DialogInputNameBindingImpl;
import com.lantevik.app.water.databinding.DialogLoadingBindingImpl;
import com.lantevik.app.water.databinding.DialogMapping2dBindingImpl;
import com.lantevik.app.water.databinding.DialogMapping2dBindingLandImpl;
import com.lantevik.app.water.databinding.DialogMapping3dBindingImpl;
import com.lantevik.app.water.databinding.DialogMappingBindingImpl;
import com.lantevik.app.water.databinding.DialogMargeFileBindingImpl;
import com.lantevik.app.water.databinding.DialogNeedLoginBindingImpl;
import com.lantevik.app.water.databinding.DialogNewVersionBindingImpl;
import com.lantevik.app.water.databinding.DialogPrivacyBindingImpl;
import com.lantevik.app.water.databinding.DialogSingleSelectBindingImpl;
import com.lantevik.app.water.databinding.DialogTipBindingImpl;
import com.lantevik.app.water.databinding.DialogUpdateProgressBindingImpl;
import com.lantevik.app.water.databinding.FragmentDataProcessingBindingImpl;
import com.lantevik.app.water.databinding.FragmentDataProcessingBindingLandImpl;
import com.lantevik.app.water.databinding.ItemAiHistoryBindingImpl;
import com.lantevik.app.water.databinding.ItemBindingDeviceBindingImpl;
import com.lantevik.app.water.databinding.ItemDataProcessConfigBindingImpl;
import com.lantevik.app.water.databinding.ItemDataProcessDeviceBindingImpl;
import com.lantevik.app.water.databinding.LayoutTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The framework calls these overrides when it inflates or binds a layout. Each override answers
 * only for this module's layouts and returns null or 0 for anything else, which leaves room for
 * other mappers to answer.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout constants run without gaps from 1 to 34, so 0 is never a valid one. That
   * matters because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as
   * "not our layout". A new layout needs the next free number, 35, plus a lookup entry and a
   * switch case.
   */
  private static final int LAYOUT_ACTIVITYDEVICE = 1;

  private static final int LAYOUT_ACTIVITYLOGINCHANGE = 2;

  private static final int LAYOUT_ACTIVITYMAINBOTTOMNAVNEW = 3;

  private static final int LAYOUT_ACTIVITYPHONELOGIN = 4;

  private static final int LAYOUT_ACTIVITYUSERINFO = 5;

  private static final int LAYOUT_COMMONACTIVITYWEBVIEW = 6;

  private static final int LAYOUT_DIALOGAIHISTORY = 7;

  private static final int LAYOUT_DIALOGAISETTING = 8;

  private static final int LAYOUT_DIALOGAISETTINGHISTORY = 9;

  private static final int LAYOUT_DIALOGBLUETOOTHSEARCHRESULT = 10;

  private static final int LAYOUT_DIALOGBOTTOMSELECT = 11;

  private static final int LAYOUT_DIALOGCHANNELCHECKNEWZN = 12;

  private static final int LAYOUT_DIALOGDATAPROCESSCONFIGLIST = 13;

  private static final int LAYOUT_DIALOGDATAPROCESSING = 14;

  private static final int LAYOUT_DIALOGEHCHECKRESULT = 15;

  private static final int LAYOUT_DIALOGINPUTGPS = 16;

  private static final int LAYOUT_DIALOGINPUTNAME = 17;

  private static final int LAYOUT_DIALOGLOADING = 18;

  private static final int LAYOUT_DIALOGMAPPING = 19;

  private static final int LAYOUT_DIALOGMAPPING2D = 20;

  private static final int LAYOUT_DIALOGMAPPING3D = 21;

  private static final int LAYOUT_DIALOGMARGEFILE = 22;

  private static final int LAYOUT_DIALOGNEEDLOGIN = 23;

  private static final int LAYOUT_DIALOGNEWVERSION = 24;

  private static final int LAYOUT_DIALOGPRIVACY = 25;

  private static final int LAYOUT_DIALOGSINGLESELECT = 26;

  private static final int LAYOUT_DIALOGTIP = 27;

  private static final int LAYOUT_DIALOGUPDATEPROGRESS = 28;

  private static final int LAYOUT_FRAGMENTDATAPROCESSING = 29;

  private static final int LAYOUT_ITEMAIHISTORY = 30;

  private static final int LAYOUT_ITEMBINDINGDEVICE = 31;

  private static final int LAYOUT_ITEMDATAPROCESSCONFIG = 32;

  private static final int LAYOUT_ITEMDATAPROCESSDEVICE = 33;

  private static final int LAYOUT_LAYOUTTITLE = 34;

  /**
   * Keyed by R.layout resource id, valued by the local constants above. The capacity of 34 matches
   * the 34 puts below. A layout id that was never put here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Each layout is registered once even if it has a landscape variant, because both resource
    // folders share one R.layout id. The landscape and portrait variants are told apart later by
    // the view tag, not here. The order of these puts has no effect.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device, LAYOUT_ACTIVITYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_change, LAYOUT_ACTIVITYLOGINCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_bottom_nav_new, LAYOUT_ACTIVITYMAINBOTTOMNAVNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_login, LAYOUT_ACTIVITYPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_activity_webview, LAYOUT_COMMONACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ai_history, LAYOUT_DIALOGAIHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ai_setting, LAYOUT_DIALOGAISETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ai_setting_history, LAYOUT_DIALOGAISETTINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bluetooth_search_result, LAYOUT_DIALOGBLUETOOTHSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_select, LAYOUT_DIALOGBOTTOMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_channel_check_new_zn, LAYOUT_DIALOGCHANNELCHECKNEWZN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_data_process_config_list, LAYOUT_DIALOGDATAPROCESSCONFIGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_data_processing, LAYOUT_DIALOGDATAPROCESSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_eh_check_result, LAYOUT_DIALOGEHCHECKRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_gps, LAYOUT_DIALOGINPUTGPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_name, LAYOUT_DIALOGINPUTNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mapping, LAYOUT_DIALOGMAPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mapping_2d, LAYOUT_DIALOGMAPPING2D);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mapping_3d, LAYOUT_DIALOGMAPPING3D);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_marge_file, LAYOUT_DIALOGMARGEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_need_login, LAYOUT_DIALOGNEEDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_version, LAYOUT_DIALOGNEWVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_single_select, LAYOUT_DIALOGSINGLESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip, LAYOUT_DIALOGTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_progress, LAYOUT_DIALOGUPDATEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_data_processing, LAYOUT_FRAGMENTDATAPROCESSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_history, LAYOUT_ITEMAIHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_binding_device, LAYOUT_ITEMBINDINGDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_data_process_config, LAYOUT_ITEMDATAPROCESSCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_data_process_device, LAYOUT_ITEMDATAPROCESSDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
  }

  /**
   * Resolves a single-root layout to its binding by pairing the layout id with the tag on the root
   * view. The result is one of three things: a new binding, null for a layout this mapper does not
   * know, or an exception for a known layout whose tag is missing or unrecognised.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id from another module, the lookup yields 0, the if below is skipped and the method
    // returns null. The caller can then try other mappers, such as the one returned by
    // collectDependencies.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the resource folder and the layout, such as "layout/activity_device_0" or
      // "layout-land/activity_device_0". It is the only thing that distinguishes the portrait view
      // from the landscape one.
      final Object tag = view.getTag();
      // A known layout without a tag cannot be matched to a variant, so this throws instead of
      // returning null. Because it throws, no other mapper gets a chance to handle the view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every one of the 34 constants has a case, and every case either returns or throws. The
      // final return null is therefore reached only for unknown layout ids.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDEVICE: {
          // A view inflated from the default folder carries "layout/activity_device_0" and gets
          // ActivityDeviceBindingImpl. The same layout inflated from layout-land carries
          // "layout-land/activity_device_0" and gets ActivityDeviceBindingLandImpl instead.
          if("layout/activity_device_0".equals(tag)) {
            return new ActivityDeviceBindingImpl(component, view);
          }
          if("layout-land/activity_device_0".equals(tag)) {
            return new ActivityDeviceBindingLandImpl(component, view);
          }
          // Reached when the tag is present but matches neither variant, for example a tag
          // belonging to another layout. The received tag is put in the message so the mismatch
          // can be traced.
          throw new IllegalArgumentException("The tag for activity_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINCHANGE: {
          // Here the landscape string is checked before the portrait one, the reverse of the case
          // above. The order is harmless because the two strings are distinct and each comparison
          // is exact equality.
          if("layout-land/activity_login_change_0".equals(tag)) {
            return new ActivityLoginChangeBindingLandImpl(component, view);
          }
          if("layout/activity_login_change_0".equals(tag)) {
            return new ActivityLoginChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINBOTTOMNAVNEW: {
          if("layout/activity_main_bottom_nav_new_0".equals(tag)) {
            return new ActivityMainBottomNavNewBindingImpl(component, view);
          }
          if("layout-land/activity_main_bottom_nav_new_0".equals(tag)) {
            return new ActivityMainBottomNavNewBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_bottom_nav_new is invalid. Received: " + tag);
        }
        // This layout has only a default-folder variant. Any other tag, including a "layout-land/"
        // one, falls through to the exception below.
        case  LAYOUT_ACTIVITYPHONELOGIN: {
          if("layout/activity_phone_login_0".equals(tag)) {
            return new ActivityPhoneLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        // Like activity_device, this layout has both a default and a landscape binding class,
        // selected by the folder prefix of the tag.
        case  LAYOUT_COMMONACTIVITYWEBVIEW: {
          if("layout/common_activity_webview_0".equals(tag)) {
            return new CommonActivityWebviewBindingImpl(component, view);
          }
          if("layout-land/common_activity_webview_0".equals(tag)) {
            return new CommonActivityWebviewBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_activity_webview is invalid. Received: " + tag);
        }
        // From here on, most cases accept a single "layout/" tag. The exceptions are
        // dialog_ai_setting_history, dialog_mapping_2d and fragment_data_processing, which also
        // accept their "layout-land/" tag.
        case  LAYOUT_DIALOGAIHISTORY: {
          if("layout/dialog_ai_history_0".equals(tag)) {
            return new DialogAiHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ai_history is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAISETTING: {
          if("layout/dialog_ai_setting_0".equals(tag)) {
            return new DialogAiSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ai_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAISETTINGHISTORY: {
          if("layout/dialog_ai_setting_history_0".equals(tag)) {
            return new DialogAiSettingHistoryBindingImpl(component, view);
          }
          if("layout-land/dialog_ai_setting_history_0".equals(tag)) {
            return new DialogAiSettingHistoryBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ai_setting_history is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBLUETOOTHSEARCHRESULT: {
          if("layout/dialog_bluetooth_search_result_0".equals(tag)) {
            return new DialogBluetoothSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bluetooth_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMSELECT: {
          if("layout/dialog_bottom_select_0".equals(tag)) {
            return new DialogBottomSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHANNELCHECKNEWZN: {
          if("layout/dialog_channel_check_new_zn_0".equals(tag)) {
            return new DialogChannelCheckNewZnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_channel_check_new_zn is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATAPROCESSCONFIGLIST: {
          if("layout/dialog_data_process_config_list_0".equals(tag)) {
            return new DialogDataProcessConfigListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_data_process_config_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATAPROCESSING: {
          if("layout/dialog_data_processing_0".equals(tag)) {
            return new DialogDataProcessingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_data_processing is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEHCHECKRESULT: {
          if("layout/dialog_eh_check_result_0".equals(tag)) {
            return new DialogEhCheckResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_eh_check_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUTGPS: {
          if("layout/dialog_input_gps_0".equals(tag)) {
            return new DialogInputGpsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_gps is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUTNAME: {
          if("layout/dialog_input_name_0".equals(tag)) {
            return new DialogInputNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_name is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMAPPING: {
          if("layout/dialog_mapping_0".equals(tag)) {
            return new DialogMappingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mapping is invalid. Received: " + tag);
        }
        // Here a "layout-land/dialog_mapping_2d_0" tag yields DialogMapping2dBindingLandImpl,
        // while "layout/dialog_mapping_2d_0" yields DialogMapping2dBindingImpl.
        case  LAYOUT_DIALOGMAPPING2D: {
          if("layout/dialog_mapping_2d_0".equals(tag)) {
            return new DialogMapping2dBindingImpl(component, view);
          }
          if("layout-land/dialog_mapping_2d_0".equals(tag)) {
            return new DialogMapping2dBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mapping_2d is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMAPPING3D: {
          if("layout/dialog_mapping_3d_0".equals(tag)) {
            return new DialogMapping3dBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mapping_3d is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMARGEFILE: {
          if("layout/dialog_marge_file_0".equals(tag)) {
            return new DialogMargeFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_marge_file is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEEDLOGIN: {
          if("layout/dialog_need_login_0".equals(tag)) {
            return new DialogNeedLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_need_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWVERSION: {
          if("layout/dialog_new_version_0".equals(tag)) {
            return new DialogNewVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_version is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACY: {
          if("layout/dialog_privacy_0".equals(tag)) {
            return new DialogPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSINGLESELECT: {
          if("layout/dialog_single_select_0".equals(tag)) {
            return new DialogSingleSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_single_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIP: {
          if("layout/dialog_tip_0".equals(tag)) {
            return new DialogTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATEPROGRESS: {
          if("layout/dialog_update_progress_0".equals(tag)) {
            return new DialogUpdateProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update_progress is invalid. Received: " + tag);
        }
        // The landscape tag is tested first, as in the activity_login_change case. Either order
        // gives the same result for any tag.
        case  LAYOUT_FRAGMENTDATAPROCESSING: {
          if("layout-land/fragment_data_processing_0".equals(tag)) {
            return new FragmentDataProcessingBindingLandImpl(component, view);
          }
          if("layout/fragment_data_processing_0".equals(tag)) {
            return new FragmentDataProcessingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_processing is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAIHISTORY: {
          if("layout/item_ai_history_0".equals(tag)) {
            return new ItemAiHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBINDINGDEVICE: {
          if("layout/item_binding_device_0".equals(tag)) {
            return new ItemBindingDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_binding_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATAPROCESSCONFIG: {
          if("layout/item_data_process_config_0".equals(tag)) {
            return new ItemDataProcessConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_data_process_config is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATAPROCESSDEVICE: {
          if("layout/item_data_process_device_0".equals(tag)) {
            return new ItemDataProcessDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_data_process_device is invalid. Received: " + tag);
        }
        // This case handles the last constant, 34. A new layout added after it needs its own case,
        // or its known id would reach the switch, match nothing and fall through to return null
        // instead of getting a binding.
        case  LAYOUT_LAYOUTTITLE: {
          if("layout/layout_title_0".equals(tag)) {
            return new LayoutTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
        }
      }
    }
    // Only unknown layout ids get here, since every known id is handled inside the switch by
    // returning or throwing.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view overload, an unknown id skips the check and returns null. Only the
    // first view's tag is examined.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, a missing tag on views[0] throws. A tag that is present still ends in
      // the return null below, because nothing in this method builds a binding from several views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away rather than being passed to the map lookup.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so a missing key gives null. That null is turned into 0 below
    // rather than unboxed, which would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested class, its static table is built only when sKeys is first read, which happens in
   * convertBrIdToString. The table is built at most once.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 8 matches the eight ids put below, 0 through 7.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 is the data binding "_all" entry, which stands for every property of a binding at
      // once. The remaining names are stored exactly as spelled, for example "enbleCodeButton", so
      // lookups by id return that spelling.
      sKeys.put(0, "_all");
      sKeys.put(1, "checkedReadPrivacy");
      sKeys.put(2, "codeButtonText");
      sKeys.put(3, "countryText");
      sKeys.put(4, "enablePhone");
      sKeys.put(5, "enableSubmit");
      sKeys.put(6, "enbleCodeButton");
      sKeys.put(7, "model");
    }
  }

  /**
   * Nested so that this map is filled only on the first getLayoutId call that gets past the null
   * check.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for its 41 entries: one for each of the 34 layouts, plus 7 extra entries for the
     * layouts that also have a "layout-land/" variant.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // Every key here must equal, character for character, a string tested in getDataBinder, or
      // the two directions of the lookup will disagree. Adding a layout variant means updating
      // this map, INTERNAL_LAYOUT_ID_LOOKUP if the layout is new, and the matching switch case.
      sKeys.put("layout/activity_device_0", com.lantevik.app.water.R.layout.activity_device);
      sKeys.put("layout-land/activity_device_0", com.lantevik.app.water.R.layout.activity_device);
      // Both folder variants of a layout point to the same resource id. That is why the reverse
      // lookup cannot tell portrait from landscape; only the tag string in getDataBinder can.
      sKeys.put("layout-land/activity_login_change_0", com.lantevik.app.water.R.layout.activity_login_change);
      sKeys.put("layout/activity_login_change_0", com.lantevik.app.water.R.layout.activity_login_change);
      sKeys.put("layout/activity_main_bottom_nav_new_0", com.lantevik.app.water.R.layout.activity_main_bottom_nav_new);
      sKeys.put("layout-land/activity_main_bottom_nav_new_0", com.lantevik.app.water.R.layout.activity_main_bottom_nav_new);
      sKeys.put("layout/activity_phone_login_0", com.lantevik.app.water.R.layout.activity_phone_login);
      sKeys.put("layout/activity_user_info_0", com.lantevik.app.water.R.layout.activity_user_info);
      sKeys.put("layout/common_activity_webview_0", com.lantevik.app.water.R.layout.common_activity_webview);
      sKeys.put("layout-land/common_activity_webview_0", com.lantevik.app.water.R.layout.common_activity_webview);
      sKeys.put("layout/dialog_ai_history_0", com.lantevik.app.water.R.layout.dialog_ai_history);
      sKeys.put("layout/dialog_ai_setting_0", com.lantevik.app.water.R.layout.dialog_ai_setting);
      sKeys.put("layout/dialog_ai_setting_history_0", com.lantevik.app.water.R.layout.dialog_ai_setting_history);
      sKeys.put("layout-land/dialog_ai_setting_history_0", com.lantevik.app.water.R.layout.dialog_ai_setting_history);
      sKeys.put("layout/dialog_bluetooth_search_result_0", com.lantevik.app.water.R.layout.dialog_bluetooth_search_result);
      sKeys.put("layout/dialog_bottom_select_0", com.lantevik.app.water.R.layout.dialog_bottom_select);
      sKeys.put("layout/dialog_channel_check_new_zn_0", com.lantevik.app.water.R.layout.dialog_channel_check_new_zn);
      sKeys.put("layout/dialog_data_process_config_list_0", com.lantevik.app.water.R.layout.dialog_data_process_config_list);
      sKeys.put("layout/dialog_data_processing_0", com.lantevik.app.water.R.layout.dialog_data_processing);
      sKeys.put("layout/dialog_eh_check_result_0", com.lantevik.app.water.R.layout.dialog_eh_check_result);
      sKeys.put("layout/dialog_input_gps_0", com.lantevik.app.water.R.layout.dialog_input_gps);
      sKeys.put("layout/dialog_input_name_0", com.lantevik.app.water.R.layout.dialog_input_name);
      sKeys.put("layout/dialog_loading_0", com.lantevik.app.water.R.layout.dialog_loading);
      sKeys.put("layout/dialog_mapping_0", com.lantevik.app.water.R.layout.dialog_mapping);
      sKeys.put("layout/dialog_mapping_2d_0", com.lantevik.app.water.R.layout.dialog_mapping_2d);
      sKeys.put("layout-land/dialog_mapping_2d_0", com.lantevik.app.water.R.layout.dialog_mapping_2d);
      sKeys.put("layout/dialog_mapping_3d_0", com.lantevik.app.water.R.layout.dialog_mapping_3d);
      sKeys.put("layout/dialog_marge_file_0", com.lantevik.app.water.R.layout.dialog_marge_file);
      sKeys.put("layout/dialog_need_login_0", com.lantevik.app.water.R.layout.dialog_need_login);
      sKeys.put("layout/dialog_new_version_0", com.lantevik.app.water.R.layout.dialog_new_version);
      sKeys.put("layout/dialog_privacy_0", com.lantevik.app.water.R.layout.dialog_privacy);
      sKeys.put("layout/dialog_single_select_0", com.lantevik.app.water.R.layout.dialog_single_select);
      sKeys.put("layout/dialog_tip_0", com.lantevik.app.water.R.layout.dialog_tip);
      sKeys.put("layout/dialog_update_progress_0", com.lantevik.app.water.R.layout.dialog_update_progress);
      // Like the other dual-variant layouts, this layout appears twice, once per folder, with an
      // identical value.
      sKeys.put("layout-land/fragment_data_processing_0", com.lantevik.app.water.R.layout.fragment_data_processing);
      sKeys.put("layout/fragment_data_processing_0", com.lantevik.app.water.R.layout.fragment_data_processing);
      sKeys.put("layout/item_ai_history_0", com.lantevik.app.water.R.layout.item_ai_history);
      sKeys.put("layout/item_binding_device_0", com.lantevik.app.water.R.layout.item_binding_device);
      sKeys.put("layout/item_data_process_config_0", com.lantevik.app.water.R.layout.item_data_process_config);
      sKeys.put("layout/item_data_process_device_0", com.lantevik.app.water.R.layout.item_data_process_device);
      // This is the last entry; with it the map holds all 41 tags that getDataBinder accepts.
      sKeys.put("layout/layout_title_0", com.lantevik.app.water.R.layout.layout_title);
    }
  }
}
