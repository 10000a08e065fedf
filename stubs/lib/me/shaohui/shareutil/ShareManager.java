// Stand-in for ShareUtil's ShareManager (not served; a sign-in and share SDK): keeps the app's ShareConfig.
package me.shaohui.shareutil;

public final class ShareManager {

    public static ShareConfig CONFIG;

    private ShareManager() {
    }

    public static void init(ShareConfig config) {
        CONFIG = config;
    }
}
