package com.drateno.photoframesshiridisaibaba.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import com.drateno.photoframesshiridisaibaba.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Launcher. Holds the interstitial that the sticker and text screens show; splashTimer, restarted
 * by their ad callbacks, requests the next one when it finishes.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Static so that the sticker and text screens can reach the ad after this screen finishes.
     */
    public static InterstitialAd interstitialAd;
    public static boolean isAdLoaded;
    /**
     * Not changed in this class; the test shows the sticker screen raising it.
     */
    public static int adRetryCount;
    public static CountDownTimer splashTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadInterstitialAd();
        // Fires once after 3 seconds; the ticks are ignored.
        splashTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Each finish asks for a fresh ad, including runs restarted by other screens.
                loadInterstitialAd();
                // Only the first run leaves the splash; later runs only fetch the next ad.
                if (!isFinishing()) {
                    startActivity(new Intent(SplashActivity.this, StartActivity.class));
                    finish();
                }
            }
        };
        splashTimer.start();
    }

    private void loadInterstitialAd() {
        // The load is asynchronous; a failed load leaves interstitialAd and isAdLoaded unchanged.
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        // Only ever set true here.
                        isAdLoaded = true;
                    }
                });
    }
}
