/*
 * Gives subclasses a presenter field that Dagger fills, a context kept from onAttach, and view
 * binding tied to the view's life. Subclasses build the view in createView; onCreateView binds it
 * with ButterKnife and onDestroyView unbinds it, so bound fields are cleared each time the view
 * goes away even while the fragment itself lives on. The presenter follows the fragment's start
 * and stop.
 */
package com.evdenix.watch.fragments.new_more.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.trello.rxlifecycle2.components.support.RxFragment;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A fragment driven by a presenter, which the fragment's Dagger component injects. The view made
 * by createView is bound with ButterKnife; the presenter is started and stopped with the fragment.
 */
public abstract class BasePresenterFragment<T extends IBasePresenter> extends RxFragment {

    @Inject
    protected T mPresenter;
    protected Context context;
    private Unbinder unbinder;

    public abstract View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = createView(inflater, container, savedInstanceState);
        // The unbinder is kept because each new view from createView needs its own binding, undone
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter stays null until a subclass has run its injection, so start is skipped
        // rather than failing before then.
        if (mPresenter != null) {
            mPresenter.onStart();
        }
    }

    @Override
    public void onStop() {
        // The presenter stops before the fragment's own stop, the reverse of the order used in
        // onStart.
        if (mPresenter != null) {
            mPresenter.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Dropping the unbinder keeps a second onDestroyView from unbinding the same binding
            // twice, which would throw.
            unbinder = null;
        }
    }

    public void Jump2Activity(Class<?> cls) {
        startActivity(new Intent(context, cls));
    }
}
