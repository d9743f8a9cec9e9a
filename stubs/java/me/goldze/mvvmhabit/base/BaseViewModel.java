package me.goldze.mvvmhabit.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LifecycleObserver;
import android.support.annotation.NonNull;

/**
 * Stand-in for MVVMHabit's BaseViewModel (the library is not served): an AndroidViewModel that
 * BaseActivity binds to its layout and adds as an observer of the screen's lifecycle.
 */
public class BaseViewModel extends AndroidViewModel implements LifecycleObserver {
    public BaseViewModel(@NonNull Application application) {
        super(application);
    }
}
