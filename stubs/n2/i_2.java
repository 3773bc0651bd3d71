// Stand-in for the ad SDK's banner view (see k_2).
package n2;

import android.content.Context;

public class i_2 extends k_2 {
    public i_2(Context context) {
        super(context);
    }
}
