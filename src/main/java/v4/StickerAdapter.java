package v4;

import android.content.Context;

import com.drateno.photoframesshiridisaibaba.activity.StickerActivity;

import java.util.ArrayList;

/** The sticker grid: a tap returns that sticker from StickerActivity. */
public class StickerAdapter extends FrameAdapter {
    public StickerAdapter(Context context, ArrayList<String> paths) {
        // The context must be a StickerActivity, or this cast throws.
        super(context, ((StickerActivity) context)::returnSelectedPath, paths);
    }
}
