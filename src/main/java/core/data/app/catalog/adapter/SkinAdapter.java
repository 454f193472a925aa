/*
 * Shows each SkinEntidad as one grid cell whose whole view is the preview image, decoded from the
 * assets folder skins/. A tap calls onItemClick and a long press calls onItemSecondaryClick on the
 * same listener, both with the cell's position at that moment. initialize() must run before cells
 * are created, and the listener must be set before a cell is touched, because both lambdas call it
 * directly.
 */
package core.data.app.catalog.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannoren.magic.blocks.R;
import com.lannoren.magic.blocks.entidad.SkinEntidad;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Grid cells for skins: the preview from assets skins/. A tap is the item click, a long press the
 * secondary one.
 */
public class SkinAdapter extends RecyclerView.Adapter<SkinAdapter.SkinHolder> {

    /**
     * May be null; getItemCount then returns 0.
     */
    private final List<SkinEntidad> skins;
    private final Context context;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public SkinAdapter(List<SkinEntidad> skins, Context context) {
        this.skins = skins;
        this.context = context;
    }

    /**
     * Prepares the inflater the cells are built with; called before the adapter is attached.
     */
    public void initialize() {
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public SkinHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SkinHolder(inflater.inflate(R.layout.item_skin, parent, false));
    }

    @Override
    public void onBindViewHolder(SkinHolder holder, int position) {
        // The asset path is "skins/" plus the preview name, so "skin1_preview.png" opens
        // "skins/skin1_preview.png". try-with-resources closes the stream once the drawable is
        // decoded.
        try (InputStream preview = context.getAssets().open("skins/" + skins.get(position).getPreviewFile())) {
            holder.preview.setImageDrawable(Drawable.createFromStream(preview, null));
        } catch (IOException e) {
            // A missing or unreadable asset is only printed; the cell gets no new image, and the
            // listeners below are still attached.
            e.printStackTrace();
        }
        holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(holder.getAdapterPosition(), v));
        holder.itemView.setOnLongClickListener(v -> {
            // Returning true marks the long press as handled, so the plain click listener does not
            // also fire for it.
            onItemClickListener.onItemSecondaryClick(holder.getAdapterPosition(), v);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        // Null list counts as no cells.
        return skins == null ? 0 : skins.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);

        void onItemSecondaryClick(int position, View v);
    }

    static class SkinHolder extends RecyclerView.ViewHolder {
        final ImageView preview;

        SkinHolder(View itemView) {
            super(itemView);
            // The cast requires the root view of item_skin to be an ImageView; the holder keeps no
            // other view.
            preview = (ImageView) itemView;
        }
    }
}
