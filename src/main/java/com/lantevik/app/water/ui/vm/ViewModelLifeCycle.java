package com.lantevik.app.water.ui.vm;

import android.content.Intent;
import android.os.Bundle;

/**
 * The screen lifecycle calls a view model takes from the activity or fragment that owns it.
 */
public interface ViewModelLifeCycle {
    void onCreate(Bundle savedInstanceState);

    void onResume();

    void onPause();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onDestroy();
}
