package com.jx88.signature.adapter;

import android.content.Context;

import com.jx88.signature.bean.SendPpro;

import java.util.List;

/** The customers of a promise letter: name and phone of each SendPpro. */
public class ProAdaper extends PromiseRowsAdapter<SendPpro> {

    public ProAdaper(Context context, List<SendPpro> list) {
        super(context, list);
    }

    @Override
    protected String name(SendPpro item) {
        return item.cus_name;
    }

    @Override
    protected String phone(SendPpro item) {
        return item.cus_phone;
    }
}
