package com.jx88.signature.adapter;

import android.content.Context;

import com.jx88.signature.bean.SendPromise;

import java.util.List;

/** The customers a promise letter is sent to: name and phone of each SendPromise. */
public class PromiseAdaper extends PromiseRowsAdapter<SendPromise> {

    public PromiseAdaper(Context context, List<SendPromise> list) {
        super(context, list);
    }

    @Override
    protected String name(SendPromise item) {
        return item.name;
    }

    @Override
    protected String phone(SendPromise item) {
        return item.phone;
    }
}
