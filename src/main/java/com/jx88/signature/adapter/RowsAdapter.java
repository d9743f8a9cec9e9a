package com.jx88.signature.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * A RecyclerView list in one row layout, as CommonAdapter is for a ListView: convert() fills a
 * row's views; a tap on a row goes to the click listener. The list is kept by reference: a caller
 * that changes it notifies the adapter.
 */
public abstract class RowsAdapter<T> extends RecyclerView.Adapter<RowsAdapter.Holder> {
    private final Context context;
    private final List<T> list;
    private final int layout;
    private MyItemClickListener mItemClickListener;

    protected RowsAdapter(Context context, List<T> list, int layout) {
        this.context = context;
        this.list = list;
        this.layout = layout;
    }

    protected abstract void convert(ViewHolder viewHolder, T item, int position);

    public void setItemClickListener(MyItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final Holder holder = new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        convert(holder.row, list.get(position), position);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ViewHolder row;

        Holder(View itemView) {
            super(itemView);
            row = new ViewHolder(itemView);
        }
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }
}
