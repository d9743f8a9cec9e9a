package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Stand-in for OkGo 2.x's StringCallback: the answer's body as text. All of it runs on the main
 * thread: onBefore when the request starts, then onSuccess or onError.
 */
public abstract class StringCallback {

    public void onBefore(BaseRequest request) {
    }

    public abstract void onSuccess(String s, Call call, Response response);

    /** response is null when no answer came (a network failure). */
    public void onError(Call call, Response response, Exception e) {
    }
}
