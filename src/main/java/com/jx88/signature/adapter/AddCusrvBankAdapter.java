/*
 * Binds editable customer bank-card rows in a RecyclerView: each row shows a numbered title, three
 * text fields and front and back card photos from a BankBean. Edits flow back into the shared
 * public list through a TextSwitcher that is attached to a field only while that field has focus.
 * Clicks on the scan icon, the two photos and the delete label are forwarded with the row's
 * position to callbacks that the host registers through the setters. setIsedit toggles whether
 * delete labels can appear and rebinds every row.
 */
package com.jx88.signature.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jx88.signature.R;
import com.jx88.signature.bean.BankBean;

import java.util.List;

public class AddCusrvBankAdapter extends RecyclerView.Adapter<AddCusrvBankAdapter.myholder> {

    /**
     * Public and edited in place: typed text is written straight into these beans, so the list
     * passed to the constructor reflects edits without a separate read-back.
     */
    public List<BankBean> list;
    private Context context;
    /**
     * Starts false, so delete labels stay hidden until setIsedit(true) is called.
     */
    private boolean isedit;

    public AddCusrvBankAdapter(Context context, List<BankBean> list) {
        this.context = context;
        this.list = list;
    }



    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final myholder holder, @SuppressLint("RecyclerView") final int position) {
        // Titles count from one, so position 0 shows (1).
        holder.idText.setText("客户银行卡信息 (" + (position+1) + ")");
        holder.bankNameEdit.setText(list.get(position).bank_title);
        holder.bankNumEdit.setText(list.get(position).bank_no);
        holder.bankAddressEdit.setText(list.get(position).bank_name);
        // Only an exactly empty string shows the placeholder image; any other value, including
        // null, is handed to Glide.
        if(!"".equals(list.get(position).bank_front)){
            Glide.with(context).load(list.get(position).bank_front).into( holder.frontImage);
        }else {
            holder.frontImage.setImageResource(R.mipmap.yhk_z);
        }
        if(!"".equals(list.get(position).bank_back)){
            Glide.with(context).load(list.get(position).bank_back).into(holder.backImage);
        }else {
            holder.backImage.setImageResource(R.mipmap.yhk_f);
        }
        // Delete needs both edit mode and more than one card: with a single card the label stays
        // hidden even in edit mode, so the last entry is never offered for removal.
        holder.deleteText.setVisibility( (list.size()>1&& isedit)?View.VISIBLE:View.GONE);

        //扫描点击接口
        holder.scanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the value captured at this bind. The callback is called
                // unguarded, so setMyTakePhoto must have run before the first tap; the same holds
                // for the other three click callbacks.
                myTakePhoto.onTake(view, position);
            }
        });
        holder.frontImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yhkLeft.onLeft(view, position);
            }
        });
        holder.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yhkRight.onRight(view, position);
            }
        });
        holder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delphoto.delphoto(view, position);
                Log.d("测试", "添加银行卡onClick: "+list.toString());
            }
        });
        holder.bankNameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // One watcher per field per bind, kept by the focus listener. It is added on focus
            // gain and removed on focus loss, so text set during binding on an unfocused field is
            // not copied back into the list.
            final TextSwitcher textSwitcher = new TextSwitcher(holder, "et_addcus_bankname");
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    holder.bankNameEdit.addTextChangedListener(textSwitcher);
                    holder.bankNameEdit.setTag(position);

                } else {
                    holder.bankNameEdit.removeTextChangedListener(textSwitcher);

                }
            }
        });
        holder.bankNumEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            final TextSwitcher textSwitcher = new TextSwitcher(holder, "et_addcus_banknum");
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    holder.bankNumEdit.addTextChangedListener(textSwitcher);
                    holder.bankNumEdit.setTag(position);

                } else {
                    holder.bankNumEdit.removeTextChangedListener(textSwitcher);

                }
            }
        });
        holder.bankAddressEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            final TextSwitcher textSwitcher = new TextSwitcher(holder, "et_addcus_bankadress");
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    holder.bankAddressEdit.addTextChangedListener(textSwitcher);
                    holder.bankAddressEdit.setTag(position);

                } else {
                    holder.bankAddressEdit.removeTextChangedListener(textSwitcher);

                }
            }
        });

    }

    @NonNull
    @Override
    public myholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates without a parent, so the inflater does not apply the layout's root layout
        // attributes.
        return new myholder(LayoutInflater.from(context).inflate(R.layout.item_addcus_bank, null));
    }

    //    委托设置点击接口
    private MyTakePhoto myTakePhoto;

    public interface MyTakePhoto {
        void onTake(View view, int position);
    }

    public void setMyTakePhoto(MyTakePhoto myTakePhoto) {
        this.myTakePhoto = myTakePhoto;
    }

    private Delphoto delphoto;

    /**
     * Receives the delete label's clicks; the adapter itself only logs the list afterwards, so
     * changing the list and notifying the adapter is up to the implementer.
     */
    public interface Delphoto {

        void delphoto(View view, int position);
    }

    //    委托设置点击接口
    public void setDelphoto(Delphoto delphoto) {
        this.delphoto = delphoto;
    }

    private YHKLeft yhkLeft;

    public interface YHKLeft {
        void onLeft(View view, int position);
    }

    public void setYhkLeft(YHKLeft yhkLeft) {
        this.yhkLeft = yhkLeft;
    }

    private YHKRight yhkRight;

    public interface YHKRight {
        void onRight(View view, int position);
    }

    public void setYhkRight(YHKRight yhkRight) {
        this.yhkRight = yhkRight;
    }

    public void setIsedit(boolean isedit) {
        this.isedit = isedit;
        // Rebinds every row so each delete label re-evaluates its visibility.
        this.notifyDataSetChanged();
    }

    /**
     * The older add-customer screen's forms of the three photo listeners (the view's id and the
     * row). Abstract classes, not interfaces, so that a lambda passed to the setters above still
     * has one target.
     */
    public abstract static class OnMyTakePhoto {
        public abstract void onTakePaote(int view, int position);
    }

    public abstract static class OnYhkzmListenrt {
        public abstract void yhkzmPhoto(int view, int position);
    }

    public abstract static class OnYhkfmListener {
        public abstract void yhkfmPhoto(int view, int position);
    }

    /**
     * Each adapter form stores a wrapping lambda in the same field as the interface form, so
     * whichever setter runs last wins; the wrapper passes on only the clicked view's id.
     */
    public void setMyTakePhoto(OnMyTakePhoto listener) {
        setMyTakePhoto((view, position) -> listener.onTakePaote(view.getId(), position));
    }

    public void setYhkLeft(OnYhkzmListenrt listener) {
        setYhkLeft((view, position) -> listener.yhkzmPhoto(view.getId(), position));
    }

    public void setYhkRight(OnYhkfmListener listener) {
        setYhkRight((view, position) -> listener.yhkfmPhoto(view.getId(), position));
    }

    /**
     * Caches the row's views once per inflation; the three EditTexts map to bank_title, bank_no
     * and bank_name, in that order.
     */
    static class myholder extends RecyclerView.ViewHolder{
        TextView idText;
        EditText bankNameEdit;
        EditText bankNumEdit;
        EditText bankAddressEdit;
        ImageView scanImage;
        ImageView frontImage;
        ImageView backImage;
        TextView deleteText;

        public myholder(@NonNull View itemView) {
            super(itemView);
            idText =itemView.findViewById(R.id.tv_addcus_id);
            deleteText =itemView.findViewById(R.id.tv_bank_del);

            bankNameEdit = itemView.findViewById(R.id.et_addcus_bankname);
            bankNumEdit = itemView.findViewById(R.id.et_addcus_banknum);
            bankAddressEdit = itemView.findViewById(R.id.et_addcus_bankadress);

            scanImage = itemView.findViewById(R.id.iv_addbank_scan);
            frontImage = itemView.findViewById(R.id.iv_addcus_yhkz);
            backImage = itemView.findViewById(R.id.iv_addcus_yhkf);
        }
    }
    //    创建一个类实现TextWacher,用于输入框的监听
    class TextSwitcher implements TextWatcher {
        /**
         * Selects which bean field afterTextChanged writes; a key other than the three edit-text
         * id names writes nothing.
         */
        String key;
        private myholder mHolder;

        TextSwitcher(myholder holder, String key) {
            this.mHolder = holder;
            this.key = key;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {

            if (s != null) {
                if ("et_addcus_bankname".equals(key)) {
                    // The row is looked up when the text changes, not when the watcher was made,
                    // so it follows the holder's current adapter position; typing 'X' in the third
                    // card's number field sets list.get(2).bank_no to 'X'.
                    list.get(mHolder.getAdapterPosition()).bank_title = s.toString();
                } else if ("et_addcus_banknum".equals(key)) {
                    list.get(mHolder.getAdapterPosition()).bank_no = s.toString();
                } else if ("et_addcus_bankadress".equals(key)) {
                    list.get(mHolder.getAdapterPosition()).bank_name = s.toString();
                }
            }

        }
    }
}
