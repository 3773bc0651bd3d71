/*
 * Lets the user type a caption with a live preview and style it through two tabs, Font and Color,
 * whose pages come from TabPagerAdapter. The edit field and preview are public static, so code
 * outside this class reaches the views of the most recently created instance. done returns the
 * preview text as the name extra with RESULT_OK. When ads are enabled, the shared SplashActivity
 * interstitial is shown on entry.
 */
package com.drateno.photoframesshiridisaibaba.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.drateno.photoframesshiridisaibaba.R;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import u4.AppUtils;
import w4.TabPagerAdapter;

public class TextActivity extends AppCompatActivity {
    private Typeface typeface;
    /**
     * Mirror of the edit field, updated on every change; done reads its text, not the field's.
     */
    public static TextView previewTextView;

    public static EditText inputEditText;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Dismissal or a failed show drops SplashActivity.interstitialAd, raises adRetryCount and
     * restarts splashTimer. All three are static fields, so the change is seen by every screen
     * that reads them.
     */
    class TextAdCallback extends FullScreenContentCallback {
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
     * Shows the ad only when one is stored and either isAdLoaded is set or adRetryCount is still
     * 0. For example, a stored ad with isAdLoaded false after one retry is not shown.
     */
    private void loadInterstitialAd() {
        if (SplashActivity.interstitialAd != null
                && (SplashActivity.isAdLoaded || SplashActivity.adRetryCount == 0)) {
            System.out.println("qqqqqqqqqqqqq    333333333     ");
            SplashActivity.interstitialAd.setFullScreenContentCallback(new TextAdCallback());
            SplashActivity.interstitialAd.show(this);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_text);

        if (AppUtils.shouldShowAds(this)) {
            loadInterstitialAd();
        }

        typeface = Typeface.createFromAsset(getAssets(), "aqua.otf");

        inputEditText = findViewById(R.id.edittext);

        previewTextView = findViewById(R.id.textview);
        previewTextView.setBackgroundResource(android.R.color.transparent);
        inputEditText.setBackgroundResource(android.R.color.transparent);


        tabLayout = findViewById(R.id.tabLayout1);
        viewPager = findViewById(R.id.pager1);


        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorHeight(4);

        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount()));
        // Now that an adapter is set, setupWithViewPager rebuilds the tabs from it. The
        // getTabAt(0) and getTabAt(1) calls below need at least two pages.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorHeight(6);
        tabLayout.setSelectedTabIndicatorColor(Color.BLACK);


        // Each tab gets an inflated tabtext view with its own label, color, the aqua font and an
        // icon in the top drawable slot.
        TextView text = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.tabtext, null);
        text.setText("Font");
        text.setTextColor(Color.parseColor("#13850d"));
        text.setTypeface(typeface);
        text.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_font, 0, 0);
        tabLayout.getTabAt(0).setCustomView(text);

        TextView text1 = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.tabtext, null);
        text1.setText(R.string.color);
        text1.setTypeface(typeface);
        text1.setTextColor(Color.parseColor("#c32424"));
        text1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_color, 0, 0);
        tabLayout.getTabAt(1).setCustomView(text1);

        inputEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence cs, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int i, int i2, int i3) {
                // Copies the whole current text into the preview on each change, so the preview
                // always matches the field.
                previewTextView.setText(inputEditText.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Only non-empty text is accepted. The result carries the preview text under name with
     * RESULT_OK, and empty input shows a toast and keeps the screen open. The intent names
     * StartActivity as its component but is used only as result data for finish.
     */
    public void done(View view) {
        System.out.println("cvsad    1111111     " + inputEditText.getText().toString());
        if (inputEditText.getText().toString() != null && !inputEditText.getText().toString().isEmpty()) {
            System.out.println("cvsad    2222222222");
            inputEditText.clearComposingText();
            inputEditText.setBackgroundDrawable(null);

            Intent intent = new Intent(this, StartActivity.class);
            intent.putExtra("name", previewTextView.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.go3, R.anim.go4);
        } else {
            System.out.println("cvsad    333333333333         ");
            Toast.makeText(this, "please enter ", Toast.LENGTH_SHORT).show();

        }
    }
}
