package u4;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.drateno.photoframesshiridisaibaba.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * State shared between the screens: the picked image on its way to the editor, and where the
 * editor saves its pictures.
 */
public class AppUtils {
    /**
     * Static, so it outlives the picker screen that sets it and is read by the editor's onCreate.
     */
    public static Bitmap bitmap;
    // Longest side, in pixels, that a picked image is scaled down towards.
    public static final int maxImageSize = 1024;

    // A banner can only load with a connected network.
    public static boolean shouldShowAds(Context context) {
        // getActiveNetworkInfo returns null when there is no network, so that case gives false.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // The creations folder: one named after the app under the external Pictures directory.
    public static File creationsDir(Context context) {
        // Save and the creations list both call this, so they always agree on the folder.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                context.getString(R.string.app_name));
    }

    // Decodes an image by its asset path, or by its file path when that is absolute; null if unreadable.
    public static Bitmap loadBitmap(Context context, String path) {
        // A leading separator selects a file, and any other path is an asset, as in
        // "frames/frame_red.png"; a null path throws outside the try.
        try (InputStream in = path.startsWith(File.separator) ? new FileInputStream(path) : context.getAssets().open(path)) {
            // decodeStream returns null for data that is not an image.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
