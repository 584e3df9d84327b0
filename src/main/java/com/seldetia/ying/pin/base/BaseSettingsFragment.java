/*
 * Serves as the base of the main pages' fragments. It keeps the attached Context for subclasses
 * and inflates getLayoutId(). Once the view exists it binds the ButterKnife fields and then calls
 * initView(), so initView() can use the bound views. It releases the bindings when the view is
 * destroyed.
 */
package com.seldetia.ying.pin.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the main pages: inflates getLayoutId(), binds its views, then calls initView().
 */
public abstract class BaseSettingsFragment extends Fragment {
    protected Context context;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The false argument leaves attaching to the fragment manager, which adds the view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields so that they do not outlive the fragment's view.
        unbinder.unbind();
    }
}
