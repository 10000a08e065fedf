// Stand-in for an outside 3D surface viewer (not served): shows the name of the file in the intent's data and how many rows it holds.
package com.foo;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class SurfActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        TextView name = new TextView(this);
        TextView rows = new TextView(this);
        name.setTextSize(18);
        root.addView(name);
        root.addView(rows);
        setContentView(root);

        Uri uri = getIntent().getData();
        if (uri == null) {
            name.setText("No file");
            return;
        }
        name.setText(uri.getLastPathSegment());
        try (InputStream in = getContentResolver().openInputStream(uri);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
            int count = 0;
            while (reader.readLine() != null) count++;
            rows.setText(count + " rows");
        } catch (IOException | RuntimeException e) {
            rows.setText("Cannot read the file: " + e.getMessage());
        }
    }
}
