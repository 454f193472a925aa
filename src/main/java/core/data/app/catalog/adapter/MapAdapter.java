/*
 * Shows each MapEntidad as one grid cell built from item_map, with the name as text and the
 * picture URL loaded through Picasso. A tap on a cell calls the one registered listener with the
 * cell's position. initialize() must run before the first cell is created, because
 * onCreateViewHolder inflates with the inflater it sets. The listener must be set before a bound
 * cell is tapped, since the click lambda calls it directly.
 */
package core.data.app.catalog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannoren.magic.blocks.R;
import com.lannoren.magic.blocks.entidad.MapEntidad;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Grid cells for maps and add-ons: the picture and the name. An absent list shows as empty.
 */
public class MapAdapter extends RecyclerView.Adapter<MapAdapter.MapHolder> {

    /**
     * May be null; getItemCount then reports zero, so onBindViewHolder is never reached with a
     * null list.
     */
    private final List<MapEntidad> maps;
    private final Context context;
    /**
     * Null until initialize() runs.
     */
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public MapAdapter(List<MapEntidad> maps, Context context) {
        this.maps = maps;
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
    public MapHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MapHolder(inflater.inflate(R.layout.item_map, parent, false));
    }

    @Override
    public void onBindViewHolder(MapHolder holder, int position) {
        MapEntidad map = maps.get(position);
        holder.name.setText(map.getNameMap());
        // The picture is fetched from the URL on each bind, and Picasso places it into the
        // holder's ImageView when it arrives.
        Picasso.with(context).load(map.getPictureMap()).into(holder.picture);
        // The position is read when the tap happens, not captured at bind time, so a cell that has
        // moved since binding reports its current index.
        holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(holder.getAdapterPosition(), v));
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0, so the grid shows no cells.
        return maps == null ? 0 : maps.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    static class MapHolder extends RecyclerView.ViewHolder {
        final ImageView picture;
        final TextView name;

        MapHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.imageViewMap);
            name = itemView.findViewById(R.id.textViewMapName);
        }
    }
}
