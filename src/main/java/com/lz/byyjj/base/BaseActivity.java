/*
 * Base screen built in a fixed order. The subclass gives a layout id, and onCreate inflates it,
 * then builds the matching view binding by calling the binding class's static bind method through
 * reflection. It then gets the view model from a ViewModelProvider, creates an AdBannerManager
 * when the subclass asks for one, and finally calls initView. VB and VM are read from the generic
 * arguments the subclass chain gives BaseActivity, so both must be concrete classes there. The ad
 * control is destroyed in onDestroy.
 */
package com.lz.byyjj.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lz.gg.AdBannerManager;

import java.lang.reflect.ParameterizedType;

/**
 * A screen over a layout and its view binding VB, with a view model VM and, when the screen asks
 * for it, an ad control.
 */
public abstract class BaseActivity<VB extends ViewBinding, VM extends ViewModel> extends FragmentActivity {

    protected VB viewBinding;
    protected VM viewModel;
    protected AdBannerManager adControl;

    protected abstract int initContentView(Bundle savedInstanceState);

    /**
     * Runs last in onCreate, so viewBinding, viewModel and, when enabled, adControl are already
     * set here.
     */
    protected void initView() {
    }

    public boolean isUserADControl() {
        return false;
    }

    public VM initViewModel() {
        // Scoped to this activity, so the same instance comes back after a configuration change.
        return new ViewModelProvider(this).get(this.<VM>typeArgument(1));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initContentView(savedInstanceState));
        // The first child of the content frame is the root of the layout just set.
        View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        Class<VB> bindingClass = typeArgument(0);
        try {
            viewBinding = bindingClass.cast(bindingClass.getMethod("bind", View.class).invoke(null, root));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        viewModel = initViewModel();
        if (isUserADControl()) {
            adControl = new AdBannerManager();
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        if (adControl != null) {
            adControl.destroy();
        }
        super.onDestroy();
    }

    /**
     * The class given for VB (0) or VM (1) by the subclass that extends BaseActivity.
     */
    @SuppressWarnings("unchecked")
    private <T> Class<T> typeArgument(int index) {
        Class<?> type = getClass();
        // Walks up to the class that directly extends BaseActivity. For example, a subclass of
        // MapBaseActivity stops at MapBaseActivity, whose superclass is
        // BaseActivity<ActivityMapNaviBinding, MapBaseViewModel>.
        while (type.getSuperclass() != BaseActivity.class) {
            type = type.getSuperclass();
        }
        // If that argument is a type variable rather than a class, the cast fails at run time.
        return (Class<T>) ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[index];
    }
}
