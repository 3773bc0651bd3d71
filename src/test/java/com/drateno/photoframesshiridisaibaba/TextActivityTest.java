/*
 * Robolectric tests of the text screen. The first checks that it has two tabs, that the preview
 * follows typing, and that the first font sample and the second colour swatch restyle the preview.
 * It also checks that done returns the typed text under "name". The second checks that done with
 * no text keeps the screen open and shows a prompt.
 */
package com.drateno.photoframesshiridisaibaba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.ViewGroup;

import com.drateno.photoframesshiridisaibaba.activity.TextActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {
    @Test
    public void previewFollowsTypingFontAndColourAndDoneReturnsName() {
        TextActivity text = Robolectric.buildActivity(TextActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((TabLayout) text.findViewById(R.id.tabLayout1)).getTabCount());
        // Setting the static input updates the preview right away, with no need to idle the
        // looper.
        TextActivity.inputEditText.setText("Om Sai Ram");
        assertEquals("Om Sai Ram", TextActivity.previewTextView.getText().toString());

        Typeface before = TextActivity.previewTextView.getTypeface();
        ViewGroup pager = text.findViewById(R.id.pager1);
        ((ViewGroup) pager.getChildAt(0)).getChildAt(0).performClick();
        assertNotSame(before, TextActivity.previewTextView.getTypeface());
        ((ViewGroup) pager.getChildAt(1)).getChildAt(1).performClick();
        assertEquals(Color.RED, TextActivity.previewTextView.getCurrentTextColor());

        text.done(null);
        assertTrue(text.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        assertEquals("Om Sai Ram", shadowOf(text).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void doneWithEmptyTextStaysAndAsks() {
        TextActivity text = Robolectric.buildActivity(TextActivity.class).setup().get();
        text.done(null);
        assertFalse(text.isFinishing());
        // The prompt text must match exactly, including the trailing space.
        assertEquals("please enter ", ShadowToast.getTextOfLatestToast());
    }
}
