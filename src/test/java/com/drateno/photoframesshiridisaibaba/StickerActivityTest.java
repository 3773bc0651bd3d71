/*
 * Robolectric tests of the sticker screen. One checks that tapping a sticker returns its path and
 * finishes the screen. The other checks how opening the screen uses up the interstitial ad held in
 * SplashActivity's static fields, counts a retry, and gets a new ad from the splash timer.
 */
package com.drateno.photoframesshiridisaibaba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.drateno.photoframesshiridisaibaba.activity.SplashActivity;
import com.drateno.photoframesshiridisaibaba.activity.StickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StickerActivityTest {
    @Test
    public void tapOnStickerReturnsItsPath() {
        StickerActivity sticker = Robolectric.buildActivity(StickerActivity.class).setup().get();
        RecyclerView grid = sticker.findViewById(R.id.recyclerview);
        // Idling lets the grid lay out, so the holder at position 1 exists.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(sticker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sticker).getResultCode());
        // Position 1 in the sticker grid is the diamond.
        assertEquals("sticker/diamond.png", shadowOf(sticker).getResultIntent().getStringExtra("path"));
    }

    @Test
    public void interstitialShownThenDroppedAndReloadedByTimer() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The retry count is static, so the test compares against its value before opening the
        // screen rather than against a fixed number.
        int retries = SplashActivity.adRetryCount;
        Robolectric.buildActivity(StickerActivity.class).setup();
        // Opening the sticker screen uses up the loaded ad, clears the field and adds one to the
        // retry count.
        assertNull(SplashActivity.interstitialAd);
        assertEquals(retries + 1, SplashActivity.adRetryCount);
        // Another three seconds lets the restarted splash timer run again; the splash has already
        // finished, so this run only loads a new ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotNull(SplashActivity.interstitialAd);
    }
}
