/*
 * Collects the absolute path of every entry in the creations folder and shows them in a
 * three-column grid through FrameAdapter, which decodes each one; the listener it passes does
 * nothing, so taps have no effect.
 */
package com.drateno.photoframesshiridisaibaba.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import u4.AppUtils;
import v4.FrameAdapter;

/** Grid of the pictures that the editor saved into the creations folder. */
public class CreationsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> paths = new ArrayList<>();
        File[] files = AppUtils.creationsDir(this).listFiles();
        // listFiles returns null when the folder does not exist or cannot be read; the grid then
        // opens empty.
        if (files != null) {
            for (File file : files) {
                paths.add(file.getAbsolutePath());
            }
        }
        RecyclerView recyclerView = new RecyclerView(this);
        setContentView(recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Every path here is absolute, so loadBitmap reads it as a file rather than an asset.
        recyclerView.setAdapter(new FrameAdapter(this, path -> { }, paths));
    }
}
