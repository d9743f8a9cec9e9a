/*
 * Retrofit service interface whose methods each map to one HTTP endpoint resolved against the
 * Retrofit base URL. PostKFData returns an RxJava Observable, while getgetdata returns a Call.
 */
package com.jx88.signature.manager;

import com.jx88.signature.bean.MyKFBean;
import com.jx88.signature.text.demoBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiUrl {
    @POST("crminterface/Interf/test_find_customer_service")
    Observable<MyKFBean> PostKFData(@QueryMap Map<String,String> map);

    /**
     * The leading slash resolves the path from the host root, replacing any path in the base URL.
     */
    @GET("/v2/channels/101/items")
    Call<demoBean> getgetdata(@Query("ad") int category, @Query("gender") int gender,
                              @Query("generation") int generation, @Query("limit") int limit, @Query("offset") int offset);
}
