/*
 * Lists a company's sign/logo entries with a thumbnail, a title and a checkbox, and collects the
 * checked entries for submission. Binding reads the given list, and checkbox changes add entries
 * to or remove them from submitlist, which the caller reads back through getSubmitlist. Tapping a
 * thumbnail opens a zoom dialog of the same remote image. Row tap and long-press listeners are
 * stored in each holder when it is created, so they must be set on the adapter before rows are
 * built.
 */
package com.jx88.signature.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jx88.signature.R;
import com.jx88.signature.bean.MsgBean;
import com.jx88.signature.widget.ZoomImageDialog;

import java.util.ArrayList;
import java.util.List;

public class ChoseSignLogoAdapter extends RecyclerView.Adapter<ChoseSignLogoAdapter.myholder> {
    private Context context;
    private List<MsgBean> list;
    /**
     * One company name shown on every row, whatever the row's entry.
     */
    private String companyname;
    /**
     * Checked entries, matched by the bean's equals through contains and remove; it starts empty,
     * so every box starts unchecked.
     */
    private List<MsgBean> submitlist;

    public ChoseSignLogoAdapter(Context context, List<MsgBean> list, String companyname) {
        this.context = context;
        this.list = list;
        this.companyname = companyname;
        submitlist = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<MsgBean> getSubmitlist() {
        // Returns the live list, so later checkbox changes keep showing up in what the caller
        // holds.
        return submitlist;
    }

    @Override
    public void onBindViewHolder(@NonNull myholder holder, final int i) {

        Log.d("ChoseSignLogoAdapter",list.get(i).url+list.get(i).title);
        holder.companyName.setText(companyname);
        holder.title.setText(list.get(i).title);
        // The image address is a fixed site prefix followed by the entry's relative url; the zoom
        // dialog below builds the same address.
        Glide.with(context)
                .load("https://www.signature.example/"+list.get(i).url)
                .into(holder.logo);
        holder.logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap, and its confirm button only closes it.
                final ZoomImageDialog dialog = new ZoomImageDialog(context);
                dialog.setImgurl("https://www.signature.example/"+list.get(i).url);
                dialog.setCancelable(true);
                dialog.setYesOnclickListener(new ZoomImageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
            }
        });

        // A recycled holder still carries the listener bound to its previous position, and
        // setChecked below would fire it, adding or removing the wrong entry; detaching it first
        // keeps submitlist unchanged during binding.
        holder.checkBox.setOnCheckedChangeListener(null);
        // The checkbox state comes from submitlist rather than from the view, so a box keeps its
        // state when the row is scrolled away and rebound.
        holder.checkBox.setChecked(submitlist.contains(list.get(i)));
        holder.checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    submitlist.add(list.get(i));
                }
                else {
                    // The contains check makes an uncheck of an entry that is not in the list do
                    // nothing.
                    if (submitlist.contains(list.get(i))) {
                        submitlist.remove(list.get(i));
                    }
                }
            }
        });




    }
    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener myItemLongClickListener;
    @NonNull
    @Override
    public myholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Both listeners are copied into the holder now; changing them later affects only rows
        // created afterwards.
        return new myholder(LayoutInflater.from(context).inflate(R.layout.item_chosesigonlogo,viewGroup,false),mItemClickListener,myItemLongClickListener);
    }

    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        this.mItemClickListener = myItemClickListener;
    }

    public void setItemLongClickListener(MyItemLongClickListener myItemLongClickListener) {
        this.myItemLongClickListener=myItemLongClickListener;
    }

    class myholder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView companyName;
        TextView title;
        ImageView logo;
        CheckBox checkBox;
        private MyItemClickListener mListener;
        private MyItemLongClickListener mlongListener;

        public myholder(@NonNull View itemView, MyItemClickListener myItemClickListener, MyItemLongClickListener mlongListener) {
            super(itemView);
            this. mListener =  myItemClickListener;
            this.mlongListener=mlongListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            companyName = itemView.findViewById(R.id.tv_com_name);
            title = itemView.findViewById(R.id.tv_com_sign);
            logo = itemView.findViewById(R.id.iv_com_logo);
            checkBox = itemView.findViewById(R.id.cb_com_check);

        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v,getPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (mlongListener != null) {
                mlongListener.onItemLongClick(v,getPosition());
            }
            // Returning true consumes the long press even with no listener set, so no click
            // follows it.
            return true;
        }
    }
    public interface MyItemClickListener{
        void onItemClick(View view, int postion);
    }

    public interface MyItemLongClickListener{
        void onItemLongClick(View view, int postion);
    }
}
