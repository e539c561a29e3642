/*
 * Builds each fragment's view from a layout id, binds it with ButterKnife, runs the subclass
 * hooks, and releases the bindings when the view is destroyed. The helpers for toasts and
 * navigation go through the host screen.
 */
package com.example.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.common.uitls.ToastUtils;

/**
 * Base of the app's fragments. onCreateView inflates setRootView(), binds the views and then calls
 * the hooks in a fixed order: init, initViews, initData. The hosting screen is kept as
 * mActivitySelf, so it serves as Context, Activity and LifecycleProvider for the presenters.
 */
public abstract class BaseFragment extends Fragment {

    protected BaseActivity mActivitySelf;

    private Unbinder mUnbinder;

    protected abstract int setRootView();

    public abstract void init();

    public abstract void initViews();

    public abstract void initData();

    public abstract String initActionBar();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other host makes this cast throw
        // ClassCastException.
        mActivitySelf = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(setRootView(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // The hooks run every time the view is created again, for example when the fragment
        // returns from the back stack, so they repeat their work.
        init();
        initViews();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Cleared so a later onDestroyView does not unbind the same bindings twice.
            mUnbinder = null;
        }
    }

    /**
     * Posts to the UI thread so network callbacks can call it directly.
     */
    public void showToast(String msg) {
        mActivitySelf.runOnUiThread(() -> {
            ToastUtils.showInCenter(msg);
        });
    }

    /**
     * The bundle travels as one extra under key msg, as in BaseActivity. A null bundle sends no
     * extras.
     */
    public void goToActivity(Class activity, String msg, Bundle bundle) {
        Intent intent = new Intent(mActivitySelf, activity);
        if (bundle != null) {
            intent.putExtra(msg, bundle);
        }
        startActivity(intent);
    }
}
