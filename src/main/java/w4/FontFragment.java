/*
 * Lists every file in the assets "fonts" folder as a 24sp "Abc" sample drawn in that font, placed
 * side by side in a row. A tap puts the sample's typeface on TextActivity's static preview, and
 * MainActivity copies that typeface onto the added text.
 */
package w4;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.drateno.photoframesshiridisaibaba.activity.TextActivity;

import java.io.IOException;

/** Font page: a sample of each font under assets/fonts; a tap sets the preview's typeface. */
public class FontFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(getContext());
        AssetManager assets = getContext().getAssets();
        try {
            // list returns bare file names, which is why the folder prefix is added back on the
            // next line; an empty folder gives an empty row.
            for (String font : assets.list("fonts")) {
                Typeface typeface = Typeface.createFromAsset(assets, "fonts/" + font);
                TextView item = new TextView(getContext());
                item.setText("Abc");
                item.setTextSize(24);
                item.setPadding(24, 24, 24, 24);
                item.setTypeface(typeface);
                // Each listener captures its own typeface, so a tap applies the font of the sample
                // that was tapped.
                item.setOnClickListener(v -> TextActivity.previewTextView.setTypeface(typeface));
                list.addView(item);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }
}
