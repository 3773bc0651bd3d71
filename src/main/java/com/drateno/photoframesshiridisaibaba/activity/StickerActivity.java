/*
 * Shows the sticker images bundled under the sticker asset folder in a three-column grid, with a
 * banner and, when ads are on, the interstitial held in SplashActivity's static fields.
 * returnSelectedPath hands a chosen asset path back to the caller as the path extra with RESULT_OK
 * and closes the screen. Back navigation closes it without a result. Each exit path applies the
 * go3/go4 transition.
 */
package com.drateno.photoframesshiridisaibaba.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drateno.photoframesshiridisaibaba.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import u4.AppUtils;
import v4.StickerAdapter;

public class StickerActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private TextView titleView;
    /**
     * Kept as a field so onConfigurationChanged can request a new banner on the same view.
     */
    private AdView mAdView;

    private Typeface titleTypeface;

    /**
     * The dismissed and failed-to-show callbacks reset the shared SplashActivity state the same
     * way: the stored interstitialAd is dropped, adRetryCount goes up and splashTimer restarts.
     */
    class StickerAdCallback extends FullScreenContentCallback {
        @Override
        public void onAdClicked() {
            System.out.println("1111111111111         Ad was clicked.");
        }

        @Override
        public void onAdImpression() {
            System.out.println("1111111111111         Ad recorded an impression. ");
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            System.out.println("1111111111111         Ad dismissed fullscreen content.");
            SplashActivity.interstitialAd = null;
            SplashActivity.adRetryCount++;
            SplashActivity.splashTimer.start();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            System.out.println("1111111111111         Ad failed to show fullscreen content.");
            SplashActivity.interstitialAd = null;
            SplashActivity.adRetryCount++;
            SplashActivity.splashTimer.start();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            System.out.println("1111111111111         Ad showed fullscreen content ");
        }
    }

    /**
     * Shows the shared interstitial only if one is stored and either it is marked loaded or no
     * retry has happened yet. For example, a stored ad with isAdLoaded false and adRetryCount 1 is
     * not shown. The callback attached here clears the stored ad once it is dismissed or fails to
     * show.
     */
    private void loadInterstitialAd() {
        if (SplashActivity.interstitialAd != null
                && (SplashActivity.isAdLoaded || SplashActivity.adRetryCount == 0)) {
            System.out.println("qqqqqqqqqqqqq    333333333     ");
            SplashActivity.interstitialAd.setFullScreenContentCallback(new StickerAdCallback());
            SplashActivity.interstitialAd.show(this);
        }
    }

    private ArrayList<String> pathList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_sticker);
        RelativeLayout rl_ad_lay = findViewById(R.id.ad_lay);

        try {

            int screenWidth;
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banner_ad_unit_id));

            FrameLayout mGoogleBannerAdsLayout = findViewById(R.id.add_bannerlayout);
            mGoogleBannerAdsLayout.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();

            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density = outMetrics.density;
            float widthPixels = outMetrics.widthPixels;
            // Width converted to dp for the adaptive banner; for example, 720 px at density 2
            // gives 360.
            screenWidth = (int) (widthPixels / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, screenWidth);
            mAdView.setAdSize(adSize);
            mAdView.loadAd(adRequest);
            rl_ad_lay.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // A failure while building the banner is rethrown unchecked and stops onCreate before
            // the grid is set up.
            throw new RuntimeException(e);
        }

        if (!AppUtils.shouldShowAds(this)) {
            rl_ad_lay.setVisibility(View.GONE);
        } else {
            rl_ad_lay.setVisibility(View.VISIBLE);
            // The interstitial is tried only when ads are enabled; it shows over this screen as
            // the screen opens.
            loadInterstitialAd();
        }

        // Relative paths such as sticker/ plus a file name. An unreadable folder yields an empty
        // grid.
        pathList = listAssetPaths(this, "sticker");
        titleTypeface = Typeface.createFromAsset(getAssets(),"aqua.otf");
        titleView = findViewById(R.id.title);
        titleView.setTypeface(titleTypeface);
        recyclerView = findViewById(R.id.recyclerview);
        // Three stickers per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        StickerAdapter adapter = new StickerAdapter(this, pathList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds each entry as folder name, platform separator and file name. An IOException from the
     * listing returns an empty list.
     */
    public ArrayList<String> listAssetPaths(Context context, String directory) {
        ArrayList<String> pathList = new ArrayList<>();
        try {
            AssetManager assetManager = getAssets();
            String[] files = assetManager.list(directory);

            for (String file : files) {
                pathList.add(directory + File.separator + file);
                System.out.println("pathList item" + directory + File.separator + file);
                Log.e("pathList item", directory + File.separator + file);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return pathList;
    }

    /**
     * Delivers RESULT_OK to the caller with the asset path under path. The extra is added after
     * setResult to the same Intent object, and that object is what gets delivered when finish
     * runs.
     */
    public void returnSelectedPath(String path) {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        intent.putExtra("path", path);
        finish();
        overridePendingTransition(R.anim.go3, R.anim.go4);
    }

    public void back(View view) {
        finish();
        overridePendingTransition(R.anim.go3, R.anim.go4);
    }

    @Override
    public void onBackPressed() {
        // Default back handling finishes with no result set, so the caller receives
        // RESULT_CANCELED; the exit animation is then applied.
        super.onBackPressed();
        overridePendingTransition(R.anim.go3, R.anim.go4);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Either orientation triggers a fresh banner request on the existing AdView.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
                || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mAdView.loadAd(new AdRequest.Builder().build());
        }
    }

}
