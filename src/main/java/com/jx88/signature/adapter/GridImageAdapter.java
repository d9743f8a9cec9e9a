/*
 * Feeds a RecyclerView with two view types: pictures at positions below list.size(), and the add
 * cell at position list.size(). getItemCount adds that extra slot only while the count is under
 * selectMax. Tapping a delete mark removes the picture and renumbers the cells after it. Tapping
 * the add cell calls the listener given to the constructor; tapping a picture calls the optional
 * item listener.
 */
package com.jx88.signature.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jx88.signature.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The chosen pictures as thumbnails, each with a delete mark that takes it out of the list, and an
 * "add" cell after them while fewer than setSelectMax are chosen. The list given to setList is the
 * one changed, so the screen's own list follows the deletions.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_PICTURE = 1;
    private static final int TYPE_ADD = 2;
    private final Context context;
    private final onAddPicClickListener mOnAddPicClickListener;
    /**
     * Starts empty, so before setList is called only the add cell shows.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * The default limit is 9 until setSelectMax is called.
     */
    private int selectMax = 9;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = onAddPicClickListener;
    }

    /**
     * This does not notify the adapter, so the grid shows the new list only after a notify or a
     * fresh layout.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 9: 3 pictures give 4 items, the last being the add cell; 9
        // pictures give 9 items and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position list.size() exists only while the count is under the limit, so TYPE_ADD never
        // appears at the limit.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types use one layout; onBindViewHolder switches the add and delete marks for
        // each.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.add.setVisibility(View.VISIBLE);
            holder.del.setVisibility(View.GONE);
            // Clears any picture left behind when a recycled holder becomes the add cell.
            holder.pic.setImageDrawable(null);
            holder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            return;
        }
        holder.add.setVisibility(View.GONE);
        holder.del.setVisibility(View.VISIBLE);
        Glide.with(context).load(new File(list.get(position).getPath())).into(holder.pic);
        holder.del.setOnClickListener(v -> {
            // The position is read at click time rather than the bound one, since earlier
            // deletions shift the cells. The check skips a holder that has already been removed.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                notifyItemRemoved(index);
                // Rebinds the cells from index onward so their positions stay right. Example: with
                // 4 pictures and the add cell, deleting index 1 leaves 3 pictures, and items 1 to
                // 3 rebind.
                notifyItemRangeChanged(index, list.size());
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                // The position is read at click time; it is NO_POSITION (-1) while the cell is
                // being removed.
                mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView add;
        TextView del;

        ViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.iv_pic);
            add = itemView.findViewById(R.id.tv_add);
            del = itemView.findViewById(R.id.tv_del);
        }
    }
}
