/*
 * Robolectric tests of the editor. The first checks that sticker and text results are added to the
 * picture, and that the text takes its style from the text screen's preview. The second checks
 * that save writes a PNG the size of the picture, which CreationsActivity then lists. Each test
 * starts from a 200x100 photo and the red frame asset.
 */
package com.drateno.photoframesshiridisaibaba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drateno.photoframesshiridisaibaba.activity.CreationsActivity;
import com.drateno.photoframesshiridisaibaba.activity.StickerActivity;
import com.drateno.photoframesshiridisaibaba.activity.TextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;

import u4.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The photo must be placed in the static field before building, because onCreate reads it;
     * idling the main looper then runs the pending layout work.
     */
    private MainActivity editor() {
        AppUtils.bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("path", "frames/frame_red.png");
        MainActivity editor = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    @Test
    public void stickerAndTextResultsGoOnThePicture() {
        MainActivity editor = editor();
        ViewGroup picture = editor.findViewById(R.id.picture);
        editor.sticker(null);
        ShadowActivity.IntentForResult sticker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(StickerActivity.class.getName(), sticker.intent.getComponent().getClassName());
        // Delivers the sticker result as if the picker had returned it, which triggers
        // onActivityResult.
        shadowOf(editor).receiveResult(sticker.intent, Activity.RESULT_OK, new Intent().putExtra("path", "sticker/circle.png"));
        // Three children: the two that the layout gives the picture, plus the sticker that was
        // just added.
        assertEquals(3, picture.getChildCount());

        editor.text(null);
        ShadowActivity.IntentForResult textRequest = shadowOf(editor).getNextStartedActivityForResult();
        // Builds the real text screen from the request so that its own done() produces the result
        // code and intent that are forwarded below.
        TextActivity text = Robolectric.buildActivity(TextActivity.class, textRequest.intent).setup().get();
        TextActivity.inputEditText.setText("Sai");
        // The colour is set on the preview, not in the result, because the editor reads the colour
        // from there.
        TextActivity.previewTextView.setTextColor(Color.BLUE);
        text.done(null);
        shadowOf(editor).receiveResult(textRequest.intent, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
        // Index 3 is the text, since it was appended after the sticker.
        TextView added = (TextView) picture.getChildAt(3);
        assertEquals("Sai", added.getText().toString());
        assertEquals(Color.BLUE, added.getCurrentTextColor());
        assertEquals(TextActivity.previewTextView.getTypeface(), added.getTypeface());
    }

    @Test
    public void saveWritesThePictureThatCreationsLists() {
        MainActivity editor = editor();
        View picture = editor.findViewById(R.id.picture);
        // The folder must start empty, otherwise the counts of one and two below would be off.
        assertEquals(0, creationsCount());
        editor.save(null);
        File[] saved = AppUtils.creationsDir(editor).listFiles();
        assertEquals(1, saved.length);
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        // A width above zero shows that layout has happened, so comparing sizes with the PNG is
        // meaningful.
        assertTrue(picture.getWidth() > 0);
        assertEquals(picture.getWidth(), png.getWidth());
        assertEquals(picture.getHeight(), png.getHeight());
        // Moves the clock forward by a second so the second save gets a different millisecond name
        // instead of overwriting the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        editor.save(null);
        assertEquals(2, creationsCount());
    }

    /**
     * Opens the creations grid and counts its cells, checking that every cell decoded a bitmap, so
     * an unreadable file would fail the test.
     */
    private int creationsCount() {
        CreationsActivity creations = Robolectric.buildActivity(CreationsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The content root's first child is the RecyclerView that CreationsActivity passed to
        // setContentView.
        ViewGroup grid = (ViewGroup) ((ViewGroup) creations.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < grid.getChildCount(); i++) {
            assertNotNull(((BitmapDrawable) ((ImageView) grid.getChildAt(i)).getDrawable()).getBitmap());
        }
        return grid.getChildCount();
    }
}
