/*
 * Shows the photo that an earlier screen left in the static AppUtils.bitmap under the frame
 * decoded from the launch intent's "path" extra, so that field must be set before this activity
 * starts. The sticker and text buttons open picker screens for a result. onActivityResult turns
 * each accepted result into a new child of the picture container. save renders the container as it
 * is laid out at that moment. Text styling is not carried in the result: it is read from
 * TextActivity's static preview view when the result arrives.
 */
package com.drateno.photoframesshiridisaibaba;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.drateno.photoframesshiridisaibaba.activity.StickerActivity;
import com.drateno.photoframesshiridisaibaba.activity.TextActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import u4.AppUtils;

/**
 * Editor: the picked image under the frame at the extra "path", with stickers and text added on
 * top; Save writes the picture area as a PNG into the creations folder.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The two request codes tell onActivityResult which picker answered; a result under any other
     * code is dropped.
     */
    private static final int REQUEST_STICKER = 1;
    private static final int REQUEST_TEXT = 2;
    /**
     * Container that stacks the photo, the frame and every added item; save draws exactly this
     * view, so anything outside it is not saved.
     */
    private FrameLayout picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        picture = findViewById(R.id.picture);
        ((ImageView) findViewById(R.id.photo)).setImageBitmap(AppUtils.bitmap);
        ((ImageView) findViewById(R.id.frame)).setImageBitmap(AppUtils.loadBitmap(this, getIntent().getStringExtra("path")));
    }

    public void sticker(View view) {
        startActivityForResult(new Intent(this, StickerActivity.class), REQUEST_STICKER);
        overridePendingTransition(R.anim.go2, R.anim.go1);
    }

    public void text(View view) {
        startActivityForResult(new Intent(this, TextActivity.class), REQUEST_TEXT);
        overridePendingTransition(R.anim.go2, R.anim.go1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no intent, adds nothing to the picture.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        View added;
        if (requestCode == REQUEST_STICKER) {
            ImageView sticker = new ImageView(this);
            // The returned path may be an asset path or an absolute file path, because loadBitmap
            // chooses by the leading separator.
            sticker.setImageBitmap(AppUtils.loadBitmap(this, data.getStringExtra("path")));
            added = sticker;
        } else if (requestCode == REQUEST_TEXT) {
            TextView text = new TextView(this);
            text.setText(data.getStringExtra("name"));
            text.setTextSize(32);
            // Only the typed text comes back in the "name" extra; the typeface and colour are
            // copied from the preview that the text screen last showed.
            text.setTypeface(TextActivity.previewTextView.getTypeface());
            text.setTextColor(TextActivity.previewTextView.getCurrentTextColor());
            added = text;
        } else {
            return;
        }
        // addView appends the new item after the existing children, so it is drawn above the photo
        // and frame, centred and at its natural size.
        picture.addView(added, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void save(View view) {
        // The output size matches the container's current laid-out size, so a 720x960 picture
        // gives a 720x960 PNG; createBitmap rejects a zero width or height, so this needs a
        // completed layout.
        Bitmap bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        picture.draw(new Canvas(bitmap));
        File dir = AppUtils.creationsDir(this);
        // mkdirs creates the folder on the first save; if the folder cannot be made, opening the
        // stream fails and the catch shows the failure toast.
        dir.mkdirs();
        // Files are named after the current millisecond, so two saves in the same millisecond
        // would write to the same file.
        File file = new File(dir, System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, and the quality value has no effect for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(this, "Saved to " + file, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "Could not save the picture", Toast.LENGTH_SHORT).show();
        }
    }
}
