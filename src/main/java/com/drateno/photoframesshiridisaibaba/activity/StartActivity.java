/*
 * Home screen that lists the frame images bundled under the frames asset folder in a one-column
 * grid, with a side drawer and an optional banner ad. Tapping a frame stores its asset path, makes
 * sure the storage or media-image permission is held, then opens the system image picker. The
 * picked image is decoded at reduced size into the static AppUtils.bitmap, and MainActivity is
 * started with the frame path. The reqCodeAction field carries the pending action across the
 * asynchronous permission dialog, so onRequestPermissionsResult can resume either the picker or
 * CreationsActivity. Back presses show an exit dialog instead of leaving at once.
 */
package com.drateno.photoframesshiridisaibaba.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.drateno.photoframesshiridisaibaba.MainActivity;
import com.drateno.photoframesshiridisaibaba.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import u4.AppUtils;
import v4.FrameAdapter;

public class StartActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener, FrameAdapter.FrameSelectionListener {
    private RecyclerView recyclerView;
    private DrawerLayout drawerLayout;
    private ImageView navigationIcon;
    /**
     * Asset path of the last frame tapped, such as frames/ plus a file name. onActivityResult
     * passes it to MainActivity, so it must be set before the picker result arrives.
     */
    private String selectedPath;
    /**
     * Kept so onBackPressed can tell whether an exit dialog is already on screen.
     */
    private Dialog exitDialog;
    // Action to resume once permission is granted: 1 = pick an image, 2 = open creations
    private int reqCodeAction = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        // The banner container is made visible while the ad is built, then hidden again below when
        // ads are turned off.
        RelativeLayout rl_ad_lay = findViewById(R.id.ad_lay);
        try {

            int screenWidth;
            BaseAdView mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banner_ad_unit_id));

            FrameLayout mGoogleBannerAdsLayout = findViewById(R.id.add_bannerlayout);
            mGoogleBannerAdsLayout.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();

            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            // Converts the screen width from pixels to dp, which the adaptive banner size expects;
            // for example 1080 px at density 2.75 gives 392.7, cut to 392.
            float density = outMetrics.density;
            float widthPixels = outMetrics.widthPixels;
            screenWidth = (int) (widthPixels / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, screenWidth);
            mAdView.setAdSize(adSize);
            mAdView.loadAd(adRequest);
            rl_ad_lay.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // Any failure while building the banner is rethrown unchecked, which ends onCreate
            // before the drawer and frame list are set up.
            throw new RuntimeException(e);
        }

        // Final visibility follows AppUtils.shouldShowAds; the ad request above has already been
        // sent in both cases.
        if (!AppUtils.shouldShowAds(this)) {
            rl_ad_lay.setVisibility(View.GONE);
        }else {
            rl_ad_lay.setVisibility(View.VISIBLE);
        }

        // Asked on every launch while permission is missing. reqCodeAction is still 0 here, so a
        // grant resumes nothing and only spares the prompt later.
        requestStoragePermission();

        recyclerView = findViewById(R.id.recyclerview);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        drawerLayout = findViewById(R.id.drawer_layout);
        navigationIcon =  findViewById(R.id.navigation_icon);
        navigationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.LEFT);
            }
        });
        // Each entry is a relative asset path such as frames/ plus a file name, handed to
        // FrameAdapter unchanged.
        ArrayList<String> assetPaths = listAssetPaths(this, "frames");
        System.out.println("vdhjscvfvfd   " + assetPaths.size());

        // One column, so the grid manager lays the frames out as a vertical list.
        int numColumns = 1;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, numColumns);
        recyclerView.setLayoutManager(gridLayoutManager);

        FrameAdapter adapter = new FrameAdapter(this, this, assetPaths);
        recyclerView.setAdapter(adapter);
    }

  /**
   * Asks for READ_MEDIA_IMAGES on Android 13 and later and for the two legacy storage permissions
   * before it, all under request code 333, which onRequestPermissionsResult matches. Nothing is
   * requested when hasStoragePermission already holds.
   */
  private void requestStoragePermission() {
      if (!hasStoragePermission()) {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
              ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 333);

          } else {
              // This order fixes the layout of grantResults: index 0 is write, index 1 is read.
              ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 333);
          }
      }
  }
    /**
     * Lists the names directly inside an asset folder and prefixes each with the folder and the
     * platform separator, so folder frames and file a.png give frames/a.png. An IOException from
     * the listing returns an empty list.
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
     * Each half of the conjunction is switched off by the SDK check it does not apply to. On API
     * 33 and up only READ_MEDIA_IMAGES counts; below it, both READ_ and WRITE_EXTERNAL_STORAGE
     * must be granted.
     */
    public boolean hasStoragePermission() {
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) &&
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED));

    }

    @Override
    public void onFrameSelected(String path) {
        // Stored before any permission round trip, because the picker result arrives later in
        // onActivityResult, which reads this field.
        selectedPath = path;
        System.out.println("vdhjscvfvfd     2222222222    " + path);
        reqCodeAction = 1;

        // With permission held the picker opens at once. Otherwise the request is made, and on a
        // grant reqCodeAction 1 makes onRequestPermissionsResult open the picker.
        if (hasStoragePermission())
            openImagePicker();
        else
            requestStoragePermission();
    }

    /**
     * Follows the same pattern as onFrameSelected with action 2: CreationsActivity opens now, or
     * after the permission grant, with the go2/go1 transition.
     */
    public void openCreations() {
        reqCodeAction = 2;
        if (hasStoragePermission()) {
            Intent in = new Intent(this, CreationsActivity.class);
            startActivity(in);
            overridePendingTransition(R.anim.go2, R.anim.go1);
        } else
            requestStoragePermission();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Closed without animation before dispatching, so the drawer is already gone when another
        // screen or chooser appears.
        drawerLayout.closeDrawer(Gravity.LEFT, false);
        switch (item.getItemId()) {
            case R.id.menu_more:
                openDeveloperStore();
                break;
            case R.id.menu_share:
                shareApp();
                break;
            case R.id.menu_rate:
                rateApp();
                break;
            case R.id.menu_Creations:
                openCreations();
                break;
        }
        // Returns true for every item, including ids not in the switch, so the tapped item is
        // shown as selected.
        return true;
    }
    /**
     * Shares a plain-text store link built from this app's package name, with the app name as
     * subject, through a chooser titled with the activity title.
     */
    public void shareApp() {
        String subject = getString(R.string.app_name);
        String sub = getPackageName();
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + sub);
        startActivity(Intent.createChooser(sharingIntent, getTitle()));
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100: image chosen through openImagePicker
        if ((requestCode == 100) && resultCode == RESULT_OK && data != null && data.getData() != null) {
            System.out.println("qqqqqqqqqqqqqqqqqqqqqqqqqqq    aaaaaaaaaaa ");
            System.out.println("qqqqqqqqqqqqqqqqqqqqqqqqqqq     ");
            try {
                // The decoded image travels through the static AppUtils.bitmap, not through the
                // intent; only the frame path goes along as the path extra.
                AppUtils.bitmap = this.loadScaledBitmap(data.getData());
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("path", selectedPath);
                startActivity(intent);
                overridePendingTransition(R.anim.go2, R.anim.go1);
            } catch (Exception e) {
                // Failures here are printed and the user stays on this screen.
                System.out.println("qqqqqqqqqqqqqqqqqqqqqqqqqqq     222222222222222     " + e);
                e.printStackTrace();
            }
        }
        else
        if (requestCode == 201 && resultCode == RESULT_OK) {
            // A result for request 201 also closes this screen when its finish extra is true; a
            // missing extra counts as false.
            boolean val = data.getBooleanExtra("finish", false);
            System.out.println("vsdjkds    " + val);
            if(val) {
                finish();
            }
        }
    }
    // Ratio of the image's longer side to the wanted size
    private int calculateSampleSize(BitmapFactory.Options options, int maxSize) {
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;
        // Example: a 4000 by 3000 image with a maximum of 1000 gives round(4000 / 1000) = 4, so
        // the decoder keeps about one pixel in four per side. A 1400 side gives round(1.4) = 1,
        // and anything under half the maximum gives 0, which the decoder treats like 1.
        float imageSize = imageWidth >= imageHeight ? imageWidth : imageHeight;
        return Math.round(imageSize / maxSize);
    }
    /**
     * Decodes in two passes. The first reads only the dimensions into options, and the second
     * decodes pixels at the computed sample size. The stream is opened twice because the first
     * pass consumes it. Returns null when the URI cannot be opened or decoded.
     */
    private Bitmap loadScaledBitmap(Uri uri) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream is = this.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(is, null, options);
            }
            options.inSampleSize = calculateSampleSize(options, AppUtils.maxImageSize);
            options.inJustDecodeBounds = false;
            try (InputStream pixels = this.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(pixels, null, options);
            }

        } catch (Exception e) {
            System.out.println("LL.." + e);
        }
        return bitmap;
    }
    /**
     * Opens the store's developer page for the name held in the storename string resource.
     */
    private void openDeveloperStore() {
        String sub = getString(R.string.storename);
        Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=" + sub));
        startActivity(rateIntent);
    }

    private void rateApp() {
        String id = getPackageName();
        // The market scheme targets an installed store app. When no activity handles it, the web
        // page for the same package is opened instead.
        Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id));
        try {
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            rateIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + id));
            startActivity(rateIntent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        // Only request code 333 is handled. An empty grantResults, which can happen when the
        // request is interrupted, does nothing.
        if (requestCode == 333) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (grantResults.length > 0) {
                    // On API 33 and up a single READ_MEDIA_IMAGES result was requested, so index 0
                    // decides.
                    boolean readMediaImageCheck = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (readMediaImageCheck) {
                        // reqCodeAction tells which action was waiting: 1 opens the picker for the
                        // frame in selectedPath, 2 opens CreationsActivity, and 0 from the launch
                        // request does nothing.
                        if (reqCodeAction == 1) {
                            openImagePicker();
                        } else if (reqCodeAction == 2) {
                            Intent in = new Intent(this, CreationsActivity.class);
                            startActivity(in);
                            overridePendingTransition(R.anim.go2, R.anim.go1);
                        }
                    } else {
                        // A denial only shows a toast; the user must tap again to retry, which
                        // asks once more.
                        Toast.makeText(this, "Please allow the permission", Toast.LENGTH_SHORT).show();
                    }

                }
            } else {
                if (grantResults.length > 0) {
                    // Indices follow the array order in requestStoragePermission, write first and
                    // read second; both must be granted.
                    boolean writeStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean readStorage = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (writeStorage && readStorage) {
                        if (reqCodeAction == 1) {
                            openImagePicker();
                        } else if (reqCodeAction == 2) {
                            Intent in = new Intent(this, CreationsActivity.class);
                            startActivity(in);
                            overridePendingTransition(R.anim.go2, R.anim.go1);
                        }
                    } else {
                        Toast.makeText(this, "Please allow the permission", Toast.LENGTH_SHORT).show();
                    }

                }

            }

        }
    }


        @Override
        public void onBackPressed() {
            // A new dialog is built only when none is showing, so repeated back presses do not
            // stack dialogs. super.onBackPressed is never called, so only the dialog's exit button
            // closes the screen.
            if (exitDialog == null || (exitDialog != null && !exitDialog.isShowing())) {
                exitDialog = new Dialog(this, R.style.CustomDialog);
                exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                exitDialog.setContentView(R.layout.c_deletornot);
                // The transparent window background and the cleared dim flag leave only the
                // c_deletornot layout drawn over the screen.
                exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                exitDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                Button cancel = exitDialog.findViewById(R.id.cancel);
                Button bt_exit = exitDialog.findViewById(R.id.exit);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (exitDialog.isShowing()) {
                            exitDialog.dismiss();
                        }
                    }
                });
                bt_exit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (exitDialog.isShowing()) {
                            exitDialog.dismiss();
                        }
                        // Dismissing first means the dialog window is no longer attached when the
                        // activity finishes.
                        finish();
                    }
                });
                exitDialog.show();
        }
    }
    /**
     * Uses ACTION_GET_CONTENT before KitKat and ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE after
     * it, so the returned URI can be read as a stream by loadScaledBitmap. Either way only image
     * types are offered, and the result comes back as request 100.
     */
    private void openImagePicker() {
        Intent intent;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
        } else {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        intent.setType("image/*");
        startActivityForResult(intent, 100);
    }

}
