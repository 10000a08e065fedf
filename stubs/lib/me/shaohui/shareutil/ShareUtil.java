// Stand-in for ShareUtil's ShareUtil (not served; a share SDK): every platform counts as installed and every share succeeds.
package me.shaohui.shareutil;

import android.content.Context;
import android.graphics.Bitmap;

import me.shaohui.shareutil.share.ShareListener;

/** Platforms: 1 QQ, 2 QQ zone, 3 WeChat, 4 WeChat moments. */
public final class ShareUtil {

    private ShareUtil() {
    }

    public static boolean isInstalled(int platform, Context context) {
        return true;
    }

    /** No platform app is reached: the share is reported as done. */
    public static void shareMedia(Context context, int platform, String title, String summary,
                                  String targetUrl, Bitmap thumb, ShareListener listener) {
        listener.shareSuccess();
    }
}
