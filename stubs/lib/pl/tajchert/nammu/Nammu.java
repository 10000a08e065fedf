// Stand-in for Nammu (not served), a runtime-permission helper: the app asks through ActivityCompat and reads results in its own activities, so nothing waits on Nammu.
package pl.tajchert.nammu;

import android.content.Context;

public final class Nammu {

    private static Context sContext;

    private Nammu() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /** Hands results on to requests made through Nammu; the app makes none. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
