/*
 * Shows a list of companies, one name per row, and reports row taps to a caller-supplied listener.
 * The adapter reads from the list it is given and does not copy it. Each holder stores whatever
 * click listener the adapter holds when that holder is created. For that reason,
 * setItemClickListener must be called before the RecyclerView creates its rows, or those rows will
 * ignore taps.
 */
package com.jx88.signature.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jx88.signature.R;
import com.jx88.signature.bean.ItemCompany;

import java.util.List;

public class ChoseCompanyAdapter extends RecyclerView.Adapter<ChoseCompanyAdapter.myholder> {
    private Context context;
    private List<ItemCompany> list;

    public ChoseCompanyAdapter(Context context, List<ItemCompany> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull myholder holder, int i) {
        // Binds only the company name; each row's click handling was already wired once when its
        // holder was created.
        holder.companyName.setText(list.get(i).companyname);
    }
    private MyItemClickListener mItemClickListener;
    @NonNull
    @Override
    public myholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The listener is passed by value here, so a later setItemClickListener reaches only
        // holders created after that call.
        return new myholder(LayoutInflater.from(context).inflate(R.layout.item_company,viewGroup,false),mItemClickListener);
    }

    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        this.mItemClickListener = myItemClickListener;
    }

    class myholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView companyName;
        private MyItemClickListener mListener;

        public myholder(@NonNull View itemView,MyItemClickListener myItemClickListener) {
            super(itemView);
            mListener = myItemClickListener;
            // The whole row view, not just the text, receives the tap.
            itemView.setOnClickListener(this);
            companyName = itemView.findViewById(R.id.tv_itemcom_name);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Reports the holder's current position, which the caller uses to index into the
                // same list it passed to the constructor.
                mListener.onItemClick(v,getPosition());
            }
        }
    }
    public interface MyItemClickListener{
        public void onItemClick(View view, int postion);
    }
}
