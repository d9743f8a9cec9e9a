package me.goldze.mvvmhabit.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Stand-in for MVVMHabit's BaseActivity (the library is not served): a screen whose layout is
 * bound to its view model. onCreate reads the extras (initParam), sets the data-bound layout
 * (initContentView), makes the view model (initViewModel), binds it to the layout's variable
 * initVariableId, adds it as an observer of the screen's lifecycle, then runs initData and
 * initViewObservable.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected V binding;
    protected VM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModel = initViewModel();
        binding.setVariable(initVariableId(), viewModel);
        getLifecycle().addObserver(viewModel);
        initData();
        initViewObservable();
    }

    /** The data-bound layout. */
    public abstract int initContentView(Bundle savedInstanceState);

    /** The layout variable (BR id) the view model is bound to. */
    public abstract int initVariableId();

    public abstract VM initViewModel();

    public void initParam() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }
}
