/*
 * Base for Tangram cell views that each act as their own LifecycleOwner and ViewModelStoreOwner,
 * so LiveData bound in the layout is scoped to the view rather than to an activity. The
 * constructor creates the store, fetches the subclass's ViewModel, inflates the subclass layout
 * into this LinearLayout and then calls setDatabindViewModel. Tangram's bind callbacks then move
 * the lifecycle between CREATED and RESUMED.
 */
package com.priterex.mine3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/**
 * getViewModelType, getLayoutId and setDatabindViewModel run inside this class's constructor,
 * before the subclass's own field initializers, so overrides must not depend on subclass instance
 * fields.
 */
public abstract class BaseTangramView<T extends ViewModel, U extends ViewDataBinding> extends LinearLayout implements ITangramViewLifeCycle, LifecycleOwner, ViewModelStoreOwner {
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private final ViewModelStore viewModelStore;
    public final T viewModel;
    public final U binding;

    public BaseTangramView(Context context) {
        this(context, null);
    }

    public BaseTangramView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTangramView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BaseTangramView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Starting at CREATED keeps observers registered by the binding inactive until the first
        // postBindView.
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        viewModelStore = new ViewModelStore();
        // The provider reads getViewModelStore(), so the store must be assigned above; otherwise
        // the provider would see null.
        viewModel = new ViewModelProvider(this).get(getViewModelType());
        // Passing this with attach true makes the inflated layout root a child of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), this, true);
        binding.setLifecycleOwner(this);
        setDatabindViewModel();
        setElevation(0);
        setPadding(0, 0, 0, 0);
    }

    protected abstract void setDatabindViewModel();

    protected abstract Class<T> getViewModelType();

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    public abstract int getLayoutId();

    @Override
    public void cellInited(BaseCell cell) {

    }

    @Override
    public void postBindView(BaseCell cell) {
        // RESUMED activates the binding's LiveData observers, so ViewModel updates are pushed to
        // the views while the cell is bound.
        lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Override
    public void postUnBindView(BaseCell cell) {
        // CREATED keeps the observers, inactive, for the view's next bind.
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }
}
