// Stand-in for the ad SDK's interstitial ad: loading fetches nothing over any network and hands
// over a stand-in ad at once; showing it reports shown, impression, then dismissed.
package n2;

import android.app.Activity;
import android.content.Context;

public class m_2 {
    private l_2 callback;

    public interface b_2 {
        void a(m_2 ad);
    }

    public static void a(Context context, String adUnitId, f_2 request, b_2 loadCallback) {
        loadCallback.a(new m_2());
    }

    public void c(l_2 callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        callback.e();
        callback.d();
        callback.b();
    }
}
