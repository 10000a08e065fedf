/*
 * Builds the main screen's Fragment for a requested screen type, choosing the concrete class by
 * the device mode stored in preferences. getFragment first sets a default from the type alone.
 * When a mode is stored, a per-mode switch may then replace that default for SETTING, MAPPING and
 * MEASURING. Every call creates a new instance, and the result can be null, so callers must check
 * it.
 */
package com.lantevik.app.water.constant;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.lantevik.app.water.IApplication;
import com.lantevik.app.water.ui.main.fragment.DataProcessingFragment;
import com.lantevik.app.water.ui.main.fragment.DeviceSettingsNoneFragment;
import com.lantevik.app.water.ui.main.fragment.FileListFragment;
import com.lantevik.app.water.ui.main.fragment.MappingSmoothFragment;
import com.lantevik.app.water.ui.main.fragment.SettingsFragment;
import com.lantevik.app.water.ui.main.fragment.goldenrod.DeviceSettingsADMTRodFragment;
import com.lantevik.app.water.ui.main.fragment.goldenrod.MeasureADMTRodFragment;
import com.lantevik.app.water.ui.main.fragment.goldenrodmultiple.DeviceSettingsADMTGoldenRodMultipleFragment;
import com.lantevik.app.water.ui.main.fragment.goldenrodmultiple.MeasureADMTGoldenRodMultipleFragment;
import com.lantevik.app.water.ui.main.fragment.oldv.DeviceSettingsOldVFragment;
import com.lantevik.app.water.ui.main.fragment.oldv.MeasureOldVFragment;
import com.lantevik.app.water.ui.main.fragment.sy.DeviceSettingsSYFragment;
import com.lantevik.app.water.ui.main.fragment.zn.DeviceSettingsADMTZnFragment;
import com.lantevik.app.water.ui.main.fragment.zn.MeasureADMTZnFragment;
import com.lantevik.app.water.util.PreferencesUtils;

public class FragmentContainer {
    private static final String TAG = FragmentContainer.class.getSimpleName();


    /**
     * Returns null for HOME in every mode. It also returns null for MAPPING and MEASURING when no
     * mode is set or the mode matches no case, and for both MAPPING and MEASURING under SY.
     */
    public static Fragment getFragment(FragmentTypeEnum fragmentTypeEnum) {
        Fragment fragment = null;

        String deviceMode = PreferencesUtils.getInstance(IApplication.getAppContext()).getDeviceMode();
        // The stored value goes through DeviceModeMapConfig before matching, so the switch
        // compares the mapped result, not the raw preference.
        deviceMode = DeviceModeMapConfig.getMode(deviceMode);
        if (fragmentTypeEnum == FragmentTypeEnum.HOME) {

        } else if (fragmentTypeEnum == FragmentTypeEnum.PROCESSING) {
            fragment = new DataProcessingFragment();
        } else if (fragmentTypeEnum == FragmentTypeEnum.FILELIST) {
            fragment = new FileListFragment();
        } else if (fragmentTypeEnum == FragmentTypeEnum.SYSTEMSETTING) {
            fragment = new SettingsFragment();
        } else if (fragmentTypeEnum == FragmentTypeEnum.SETTING) {
            fragment = new DeviceSettingsNoneFragment();
        }

        // TextUtils.isEmpty is true for both null and an empty string. Returning here also keeps a
        // null string out of the switch, which would throw NullPointerException.
        if (TextUtils.isEmpty(deviceMode)) {
            return fragment;
        }

        // A mode that matches no case leaves the default in place. For example, mode ZN with
        // SETTING replaces DeviceSettingsNoneFragment with DeviceSettingsADMTZnFragment, while an
        // unmatched mode keeps DeviceSettingsNoneFragment.
        switch (deviceMode) {
            // SX, AX and OLD share one branch and therefore get the same fragments.
            case "SX":
            case "AX":
            case "OLD":
                if (fragmentTypeEnum == FragmentTypeEnum.SETTING) {
                    fragment = new DeviceSettingsOldVFragment();
                } else if (fragmentTypeEnum == FragmentTypeEnum.MAPPING) {
                    fragment = MappingSmoothFragment.newInstance("", "");
                } else if (fragmentTypeEnum == FragmentTypeEnum.MEASURING) {
                    fragment = new MeasureOldVFragment();
                }
                break;
            case "SY":
                if (fragmentTypeEnum == FragmentTypeEnum.SETTING) {
                    fragment = new DeviceSettingsSYFragment();
                } else if (fragmentTypeEnum == FragmentTypeEnum.MEASURING) {
                    fragment = null;
                }
                break;
            case "ZN":
                if (fragmentTypeEnum == FragmentTypeEnum.SETTING) {
                    fragment = new DeviceSettingsADMTZnFragment();
                } else if (fragmentTypeEnum == FragmentTypeEnum.MAPPING) {
                    fragment = MappingSmoothFragment.newInstance("", "");
                } else if (fragmentTypeEnum == FragmentTypeEnum.MEASURING) {
                    fragment = new MeasureADMTZnFragment();
                }
                break;
            case "ADMT-ROD":
                if (fragmentTypeEnum == FragmentTypeEnum.SETTING) {
                    fragment = new DeviceSettingsADMTRodFragment();
                } else if (fragmentTypeEnum == FragmentTypeEnum.MAPPING) {
                    fragment = MappingSmoothFragment.newInstance("", "");
                } else if (fragmentTypeEnum == FragmentTypeEnum.MEASURING) {
                    fragment = new MeasureADMTRodFragment();
                }
                break;
            case "GOLDEN_ROD_MULTIPLE":
                if (fragmentTypeEnum == FragmentTypeEnum.SETTING) {
                    fragment = new DeviceSettingsADMTGoldenRodMultipleFragment();
                } else if (fragmentTypeEnum == FragmentTypeEnum.MAPPING) {
                    fragment = MappingSmoothFragment.newInstance("", "");
                } else if (fragmentTypeEnum == FragmentTypeEnum.MEASURING) {
                    fragment = new MeasureADMTGoldenRodMultipleFragment();
                }
                break;
        }

        return fragment;
    }


}
