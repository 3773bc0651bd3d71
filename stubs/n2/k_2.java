// Stand-in for the ad SDK's banner base view: a frame that loads nothing over any network, so
// it stays empty and takes no room.
package n2;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class k_2 extends FrameLayout {
    public k_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(g_2 adSize) {
    }

    public void b(f_2 request) {
    }
}
