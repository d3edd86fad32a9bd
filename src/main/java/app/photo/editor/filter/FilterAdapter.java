/*
 * RecyclerView adapter for the filter strip. It inflates item_filter for each row and fills it
 * from the FilterItem at that position. Taps are reported to the Listener as the item's index,
 * which is its place in the list given to the constructor.
 */
package app.photo.editor.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvalor.firetextphoto.R;

import java.util.List;

/**
 * The filter strip: each item shows a filter's thumbnail and name; a tap selects its index.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.Holder> {
    public interface Listener {
        void onEffectSelected(int index);
    }

    public final Listener listener;
    /**
     * Held by reference as passed in, so the strip's order is exactly this list's order.
     */
    public final List<FilterItem> items;

    public FilterAdapter(Listener listener, List<FilterItem> items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // passed only so the layout's params are resolved.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        FilterItem item = items.get(position);
        holder.image.setImageResource(item.thumbnail);
        holder.name.setText(item.name);
        // A new click listener is set on every bind, replacing the one from the view's previous
        // position, so a reused view reports the index it is bound to now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEffectSelected(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the thumbnail and name views so that binding doesn't search the layout each time.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.filter_thumb);
            name = itemView.findViewById(R.id.filter_name);
        }
    }
}
