/*
 * Application subclass that sets up shared services when the process starts. onCreate stores the
 * singleton first, builds a Retrofit client with Gson and RxJava2 adapters and keeps its ApiUrl
 * proxy. It then initialises the backend and push SDKs, the ObjectBox store, OkGo HTTP defaults,
 * screen auto-sizing and preferences, and requests an OCR access token. The static fields
 * boxStore, LOGINTYPE and instance are shared across the app. TurnPageMode is held in memory and
 * mirrored to the preference key "turnpagemode".
 */
package com.jx88.signature;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.support.multidex.MultiDex;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import cn.bmob.v3.Bmob;
import cn.jpush.android.api.JPushInterface;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.jx88.signature.db.MyObjectBox;
import com.jx88.signature.manager.ApiUrl;
import com.jx88.signature.utils.PreferenceUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.PersistentCookieStore;

import io.objectbox.BoxStore;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.crash.DefaultErrorActivity;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.external.ExternalAdaptInfo;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@SuppressLint("Registered")
public class MyApplication extends BaseApplication {
    /**
     * Null until onCreate builds it, then shared as the app-wide ObjectBox store.
     */
    public static BoxStore boxStore;
    private static MyApplication instance;
    /**
     * Empty until onCreate assigns it.
     */
    public static String LOGINTYPE = "";
    private Retrofit retrofit;
    public ApiUrl apiUrl;
    /**
     * Registers the default crash activity with the auto-size library so that it adapts by width
     * to a 360 dp design.
     */
    private void customAdaptForExternal() {
        AutoSizeConfig.getInstance()
                .getExternalAdaptManager()
                .addExternalAdaptInfoOfActivity(DefaultErrorActivity.class, new ExternalAdaptInfo(true, 360));
    }


    /**
     * After onCreate has run, this returns the object that onCreate stored.
     */
    public static MyApplication getInstance() {
        if (instance == null)
            synchronized (MyApplication.class) {
                if (instance == null)
                    instance = new MyApplication();
            }
        return instance;
    }

    private  void initbaiduyun() {
        // The token result and any error are only logged.
        OCR.getInstance(MyApplication.getInstance()).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                Log.d("baiduun", "onResult: "+accessToken.getAccessToken());
            }

            @Override
            public void onError(OCRError error) {
                Log.d("baiduun", "onResult: "+error.getMessage());
            }
        }, getApplicationContext());
    }
    /**
     * Computes the diagonal in inches from pixels divided by dpi. For example, 1200 by 1920 pixels
     * at 200 dpi gives 6 and 9.6, so sqrt(36 + 92.16) is about 11.3, which counts as a pad.
     */
    private boolean isPad() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // 屏幕宽度
        float screenWidth = display.getWidth();
        // 屏幕高度
        float screenHeight = display.getHeight();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        // 屏幕尺寸
        double screenInches = Math.sqrt(x + y);
        // 不小于7英寸则为Pad
        if (screenInches >= 7.0) {
            return true;
        }
        return false;
    }
    /**
     * Uses the configuration's screen-size class instead of a physical measurement, so it is true
     * for large and xlarge layouts.
     */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, after super and before onCreate, so that secondary dex
        // classes can load during startup.
        MultiDex.install(this);
    }
    public String getTurnPageMode() {
        return TurnPageMode;
    }
    public String TurnPageMode;
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any SDK call, because initbaiduyun reaches this object through getInstance.
        instance = this;
        retrofit=new Retrofit.Builder()
                .baseUrl("https://api.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiUrl=retrofit.create(ApiUrl.class);
        // The backend SDK is keyed by the string resource named bmob.
        Bmob.initialize(this, this.getResources().getString(R.string.bmob));
        JPushInterface.init(this);
        boxStore = MyObjectBox.builder().androidContext(this).build();
        JPushInterface.init(this);
        OkGo.init(this); // 必须调用初始化
        // Any exception thrown while applying the OkGo defaults is printed, and startup continues
        // without them.
        try {
            OkGo.getInstance().debug("OkGo")                                  // 是否打开调试
                    .setConnectTimeout(60000L)               // 全局的连接超时时间
                    .setReadTimeOut(60000L)                  // 全局的读取超时时间
                    .setWriteTimeOut(60000L)                 // 全局的写入超时时间
                    .setCacheMode(CacheMode.NO_CACHE)                //全局的缓存模式
                    .setCacheTime(-1L)    //设置缓存时间，永不过期
                    .setCookieStore(new PersistentCookieStore());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AutoSizeConfig.getInstance().setCustomFragment(true);
        PreferenceUtil.init(this);
        LOGINTYPE="2";//1为管理员，2为用户
        // Writes "2" to the key and then reads it back; the "1" is only the default for an absent
        // key.
        PreferenceUtil.commitString("turnpagemode","2");
        TurnPageMode = PreferenceUtil.getString("turnpagemode","1");
        // Runs last, so that the instance and preferences are already set up.
        initbaiduyun();
    }

    /**
     * Updates the field and persists the value, so that getTurnPageMode returns the new mode at
     * once.
     */
    public void setTurnPageMode(String turnPageMode) {
        TurnPageMode = turnPageMode;
        PreferenceUtil.commitString("turnpagemode",turnPageMode);
    }
}
