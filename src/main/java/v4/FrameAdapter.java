/*
 * RecyclerView adapter over a list of image paths: it creates a bare ImageView for each cell,
 * decodes the cell's path with AppUtils.loadBitmap on every bind, and sends taps to the listener
 * given at construction. It keeps the caller's list itself rather than a copy, so getItemCount
 * reflects that list as it stands.
 */
package v4;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import u4.AppUtils;

/** Shows each image of the list (see AppUtils.loadBitmap); a tap hands its path to the listener. */
public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.ViewHolder> {
    /**
     * Gets the path of the tapped cell; StickerAdapter routes it to StickerActivity, while
     * CreationsActivity passes a listener that does nothing.
     */
    public interface FrameSelectionListener {
        void onFrameSelected(String path);
    }

    private final Context context;
    private final FrameSelectionListener listener;
    private final ArrayList<String> paths;

    public FrameAdapter(Context context, FrameSelectionListener listener, ArrayList<String> paths) {
        this.context = context;
        this.listener = listener;
        this.paths = paths;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(ImageView view) {
            super(view);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        // Full width combined with adjustViewBounds and wrap-content height makes the cell keep
        // the image's aspect ratio: a 300-pixel-wide cell showing a 200x100 image is 150 pixels
        // tall.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setAdjustViewBounds(true);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String path = paths.get(position);
        ((ImageView) holder.itemView).setImageBitmap(AppUtils.loadBitmap(context, path));
        // The listener is replaced on each bind with the path captured here, so a recycled view
        // reports the item it shows now.
        holder.itemView.setOnClickListener(v -> listener.onFrameSelected(path));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }
}
