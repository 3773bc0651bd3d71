// Stand-in for the ad SDK's banner size: the ad SDK is not rebuilt here.
package n2;

import android.content.Context;

public class g_2 {
    public static g_2 a(Context context, int width) {
        return new g_2();
    }
}
