/*
 * Helpers for screen metrics and share menus. Two methods resolve the platform status_bar_height
 * dimension to pixels, one of them through a reflective read of the internal resource class with a
 * by-name fallback. The dialog builders map a tapped row to a ShareUtil platform code. They report
 * a missing app through the caller's ShareListener, or else pass the ShareInfo fields to
 * ShareUtil.shareMedia, using the launcher icon when no bitmap is given. Both dialogs are returned
 * created but not shown.
 */
package com.lantevik.app.water.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lantevik.app.water.R;
import com.tencent.tauth.UiError;

import java.lang.reflect.Field;

import me.shaohui.shareutil.ShareUtil;
import me.shaohui.shareutil.share.ShareListener;

public final class UiUtils {

    /**
     * Looks the dimension up by name; getIdentifier yields 0 when it is absent, and the method
     * then returns 0.
     */
    public static int getStatusBarHeight222(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Tries the internal R$dimen class first and reads the field value as a resource id through
     * its string form. Any failure there is printed and leaves result at 0, which triggers the
     * same by-name lookup as getStatusBarHeight222, so 0 comes back only if both paths fail.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        try {
            final Class c = Class.forName("com.android.internal.R$dimen");
            final Object o = c.newInstance();
            final Field f = c.getField("status_bar_height");
            final int x = Integer.parseInt(f.get(o).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (result == 0) {
            final int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        }

        return result;
    }

    /**
     * Row positions in R.array.share_items, compared with the which index of the click.
     */
    private static final int SHARE_WX     = 0;
    private static final int SHARE_TIMELINE  = 1;
    private static final int SHARE_QQ     = 2;
    private static final int SHARE_QZONE  = 3;

    /**
     * The caller must show the returned dialog; the ShareInfo fields are read at click time, so
     * changes made after building still take effect.
     */
    public static AlertDialog buildShareDialog(final Context context, final ShareListener shareListener,
                                               final ShareInfo info) {
        AlertDialog dialog = new AlertDialog.Builder(context).setItems(R.array.share_items,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stays 3 when which matches no constant, so such a row shares with code 3
                        // without any install check.
                        int shareType = 3;
                        // 点击微信好友进行分享
                        if (which == SHARE_WX) {
                            // The code checked here is the one later passed to shareMedia. If that
                            // app is not installed, the listener gets a UiError with code 1 and
                            // the not-installed text as both strings, and nothing is shared.
                            if (!ShareUtil.isInstalled(3, context)) {
                                shareListener.onError(new UiError(1,
                                        context.getString(R.string.wx_not_install),
                                        context.getString(R.string.wx_not_install)));

                                return;
                            }
                            shareType = 3;
                        } else if (which == SHARE_TIMELINE) {
                            if (!ShareUtil.isInstalled(4, context)) {
                                shareListener.onError(new UiError(1,
                                        context.getString(R.string.wx_not_install),
                                        context.getString(R.string.wx_not_install)));

                                return;
                            }
                            // 点击微信朋友圈分享
                            shareType = 4;
                        } else if (which == SHARE_QQ) {
                            if (!ShareUtil.isInstalled(1, context)) {
                                shareListener.onError(new UiError(1,
                                        context.getString(R.string.qq_not_install),
                                        context.getString(R.string.qq_not_install)));

                                return;
                            }
                            // 点击QQ好友进行分享
                            shareType = 1;
                        } else if (which == SHARE_QZONE) {
                            // 点击QQ空间进行分享
                            if (!ShareUtil.isInstalled(2, context)) {
                                shareListener.onError(new UiError(1,
                                        context.getString(R.string.qq_not_install),
                                        context.getString(R.string.qq_not_install)));

                                return;
                            }
                            shareType = 2;
                        }

                        // 执行分享
                        ShareUtil.shareMedia(context, shareType, info.title, info.desc, info.url,
                                info.icon == null
                                        ? BitmapFactory.decodeResource(context.getResources(),
                                                R.mipmap.ic_launcher)
                                        : info.icon, shareListener);
                    }
                }).create();
        return dialog;
    }

    /**
     * Like buildShareDialog but over R.array.export_items. Row 0 checks and shares with code 3,
     * row 1 with code 1, and any other row falls through to code 3 unchecked.
     */
    public static AlertDialog buildExportDialog(final Context context, final ShareListener shareListener,
                                                final ShareInfo info) {
        return new AlertDialog.Builder(context).setItems(R.array.export_items,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissed before the install check, so the menu closes even when an
                        // error is reported.
                        dialog.dismiss();
                        int shareType = 3;
                        // 点击微信好友进行分享
                        if (which == 0) {
                            if (!ShareUtil.isInstalled(3, context)) {
                                shareListener.onError(new UiError(1,
                                        context.getString(R.string.wx_not_install),
                                        context.getString(R.string.wx_not_install)));

                                return;
                            }
                            shareType = 3;
                        } else if (which == 1) {
                            // 点击QQ好友进行分享
                            if (!ShareUtil.isInstalled(1, context)) {
                                shareListener.onError(new UiError(1,
                                        context.getString(R.string.qq_not_install),
                                        context.getString(R.string.qq_not_install)));

                                return;
                            }
                            shareType = 1;
                        }

                        // 执行分享
                        ShareUtil.shareMedia(context, shareType, info.title, info.desc, info.url,
                                info.icon == null
                                        ? BitmapFactory.decodeResource(context.getResources(),
                                                R.mipmap.ic_launcher)
                                        : info.icon, shareListener);
                    }
                }).create();
    }

    /**
     * Plain holder passed to shareMedia; a null icon is replaced on each click by decoding
     * R.mipmap.ic_launcher.
     */
    public static class ShareInfo {

        public String title;
        public String desc;
        public String url;
        public Bitmap icon;
    }

}
