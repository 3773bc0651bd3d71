/*
 * Robolectric tests of the home screen, covering the launch path from the splash, the drawer
 * links, the storage-permission flow, picking an image, the exit dialog and the banner. Each test
 * builds a fresh StartActivity. Permission state is set on the application's shadow before
 * building. The permission dialog is answered by sending a result to the request intent that the
 * activity started.
 */
package com.drateno.photoframesshiridisaibaba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drateno.photoframesshiridisaibaba.activity.CreationsActivity;
import com.drateno.photoframesshiridisaibaba.activity.SplashActivity;
import com.drateno.photoframesshiridisaibaba.activity.StartActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;

import u4.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * Robolectric's application; its shadow holds the granted permissions and the content resolver
     * used below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private StartActivity start() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /**
     * Runs a drawer menu item as if it were tapped and returns the next intent the activity
     * started, or null if it started none.
     */
    private Intent drawer(StartActivity start, int item) {
        NavigationView nav = start.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(item, 0);
        return shadowOf(start).getNextStartedActivity();
    }

    // Answers the permission request that the activity started last, as the system's dialog does.
    private void answerPermission(StartActivity start, Intent request, int result) {
        // The requested names are sent back so the callback sees the permission it asked for; only
        // one result is supplied, so this answers single-permission requests only.
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        shadowOf(start).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
    }

    @Test
    public void launcherOpensHomeListingFrames() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The ad is already loaded right after setup, so here the load callback runs while the
        // splash is being created.
        assertNotNull(SplashActivity.interstitialAd);
        // Three seconds lets the splash timer finish, which starts the home screen and finishes
        // the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        StartActivity start = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        RecyclerView list = start.findViewById(R.id.recyclerview);
        // The home list is expected to show three frames.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void drawerSharesRatesAndShowsMoreApps() {
        StartActivity start = start();
        // Share, rate and more apps all point to the store: share wraps a send intent in a chooser
        // whose text is the https link to this package, and rate opens the market scheme.
        String link = "play.google.com/store/apps/details?id=" + app.getPackageName();
        Intent share = drawer(start, R.id.menu_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("https://" + link, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        Intent rate = drawer(start, R.id.menu_rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), rate.getData());
        Intent more = drawer(start, R.id.menu_more);
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Drateno"), more.getData());
    }

    @Test
    public void myCreationsOpensOnlyWithPermission() {
        // With the permission already granted, My Creations opens straight away.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        assertEquals(CreationsActivity.class.getName(), drawer(start(), R.id.menu_Creations).getComponent().getClassName());

        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        StartActivity start = start();
        // A fresh home screen asks for the permission when it is created; that first request is
        // denied here, so the menu has to ask again.
        answerPermission(start, shadowOf(start).getNextStartedActivity(), PackageManager.PERMISSION_DENIED);
        Intent request = drawer(start, R.id.menu_Creations);
        // The menu's own request uses code 333, separate from the one made at creation.
        assertEquals(333, shadowOf(start).getLastRequestedPermission().requestCode);
        // Granting that request is what finally opens the creations screen.
        answerPermission(start, request, PackageManager.PERMISSION_GRANTED);
        assertEquals(CreationsActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickedImageOpensEditorScaledDown() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        StartActivity start = start();
        RecyclerView list = start.findViewById(R.id.recyclerview);
        // Idling lets the RecyclerView lay out, so the holder at position 0 exists to be clicked.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(start).getNextStartedActivityForResult();
        // Tapping a frame opens the system document picker for images, under request code 100.
        assertEquals(100, picker.requestCode);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4096x2048 image: its longest side is scaled to 1024, a factor of 4, so the editor
        // should receive a 1024x512 bitmap.
        Bitmap.createBitmap(4096, 2048, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://test/photo.png");
        // The content resolver returns these PNG bytes for the picked uri.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        shadowOf(start).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));

        Intent editor = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), editor.getComponent().getClassName());
        // Position 0 in the home list is the gold frame, which is passed to the editor.
        assertEquals("frames/frame_gold.png", editor.getStringExtra("path"));
        assertEquals(1024, AppUtils.bitmap.getWidth());
        assertEquals(512, AppUtils.bitmap.getHeight());
    }

    @Test
    public void refusedPermissionAsksToAllowIt() {
        StartActivity start = start();
        answerPermission(start, shadowOf(start).getNextStartedActivity(), PackageManager.PERMISSION_GRANTED);
        // Granting the request made at creation shows no toast.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        start.onFrameSelected("frames/frame_red.png");
        // Selecting a frame starts another permission request; a denial produces the toast and
        // opens nothing.
        answerPermission(start, shadowOf(start).getNextStartedActivity(), PackageManager.PERMISSION_DENIED);
        assertEquals("Please allow the permission", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void backShowsExitDialogThatCancelsOrExits() {
        StartActivity start = start();
        start.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(start.isFinishing());
        start.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        assertTrue(start.isFinishing());
    }

    @Test
    public void bannerShownOnlyWithNetwork() {
        // With Robolectric's default connected network the banner area is visible; with no active
        // network it is hidden, matching AppUtils.shouldShowAds.
        assertEquals(View.VISIBLE, start().findViewById(R.id.ad_lay).getVisibility());
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(View.GONE, start().findViewById(R.id.ad_lay).getVisibility());
    }
}
