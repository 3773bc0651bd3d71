package com.drateno.photoframesshiridisaibaba.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import com.drateno.photoframesshiridisaibaba.R;

import n2.f_2;
import n2.m_2;

/**
 * Launcher. Holds the interstitial that the sticker and text screens show; splashTimer, restarted
 * by their ad callbacks, requests the next one when it finishes.
 */
public class SplashActivity extends AppCompatActivity {
    public static m_2 interstitialAd;
    public static boolean isAdLoaded;
    public static int adRetryCount;
    public static CountDownTimer splashTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadInterstitialAd();
        splashTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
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
        m_2.a(this, getString(R.string.interstitial_ad_unit_id), new f_2.a_2().c(), ad -> {
            interstitialAd = ad;
            isAdLoaded = true;
        });
    }
}
