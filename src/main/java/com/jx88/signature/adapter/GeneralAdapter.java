/*
 * Shows a fixed menu of labelled icons from two parallel arrays, one row per label. Tap and
 * long-press events are passed to caller-supplied listeners with the row's position. The holders
 * copy both listeners when they are created, so the setters must be called before the RecyclerView
 * builds its rows.
 */
package com.jx88.signature.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jx88.signature.R;
import com.jx88.signature.widget.CenterTextView;

public class GeneralAdapter extends RecyclerView.Adapter<GeneralAdapter.ViewHolder> {

    private Context context;
    private String[] list;
    /**
     * Drawable resource ids parallel to the labels: index i gives the icon for label i. The array
     * needs at least as many entries as the labels, or binding throws
     * ArrayIndexOutOfBoundsException.
     */
    private int IMGresure[];
    public GeneralAdapter(Context context, String[] array, int[] imgresure) {
        this.context = context;
        list = array;
        IMGresure = imgresure;
    }
    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener myItemLongClickListener;

    @Override
    public int getItemCount() {
        // The row count comes from the labels alone; a longer icon array has its extra entries
        // ignored.
        return list.length;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        viewHolder.nameText.setText(list[i]);
        viewHolder.logo.setImageResource(IMGresure[i]);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent's context rather than the stored one; attachToRoot is false
        // because RecyclerView adds the view itself.
        final View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_limit, viewGroup, false);

        // Passes the listeners held now; later setter calls do not reach holders that already
        // exist.
        return new ViewHolder(view, mItemClickListener, myItemLongClickListener);
    }

    //创建ViewHolder
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener {
        private MyItemClickListener mListener;
        private MyItemLongClickListener mlongListener;
        CenterTextView nameText;
        ImageView logo;
        ViewHolder(View itemView,MyItemClickListener listener,MyItemLongClickListener longlistener) {
            super(itemView);
            mListener = listener;
            mlongListener=longlistener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            nameText  = itemView.findViewById(R.id.tv_itemlimit_name);
            logo = itemView.findViewById(R.id.iv_itemlimit_com);
        }
        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // Position is the holder's current position, used to index the caller's label and
                // icon arrays.
                mListener.onItemClick(view, getPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (mlongListener != null) {
                mlongListener.onItemLongClick(view, getPosition());
            }
            //返回true 表示消耗了事件 事件不会继续传递
            return true;
        }
    }


    //设置点击事件
    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        // Takes effect only for rows created after this call.
        this.mItemClickListener = myItemClickListener;

    }
    //设置长按事件
    public void setItemLongClickListener(MyItemLongClickListener myItemLongClickListener) {
        this.myItemLongClickListener=myItemLongClickListener;

    }

    public interface MyItemClickListener{
        public void onItemClick(View view, int postion);

    }

    public interface MyItemLongClickListener{
        public void onItemLongClick(View view, int postion);
    }
}
