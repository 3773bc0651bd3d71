/*
 * Builds a horizontal row of fixed 96x96-pixel swatches, one for each entry in COLORS; a tap
 * writes that colour into TextActivity's static preview, and MainActivity later copies the
 * preview's colour onto the text it adds.
 */
package w4;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.drateno.photoframesshiridisaibaba.activity.TextActivity;

/** Color page: a swatch of each colour; a tap sets the preview's text colour. */
public class ColorFragment extends Fragment {
    /**
     * Order matters: TextActivityTest taps index 1 and expects red.
     */
    private static final int[] COLORS = {Color.BLACK, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(getContext());
        for (int color : COLORS) {
            View swatch = new View(getContext());
            swatch.setLayoutParams(new LinearLayout.LayoutParams(96, 96));
            swatch.setBackgroundColor(color);
            // Relies on TextActivity having set its static preview view before a swatch can be
            // tapped.
            swatch.setOnClickListener(v -> TextActivity.previewTextView.setTextColor(color));
            list.addView(swatch);
        }
        return list;
    }
}
