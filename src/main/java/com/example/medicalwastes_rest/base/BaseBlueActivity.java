/*
 * Same base-screen template as BaseAppActivity, built on BaseBluetoothLeActvity. It sets the
 * layout, binds views, builds the toolbar title and back arrow, then runs the subclass hooks in a
 * fixed order, and traces each step with Log.e under one tag. A BehaviorSubject fed CREATE and
 * DESTROY backs the RxLifecycle provider. On top of the Bundle-based navigation helper it adds
 * helpers that pass two string extras under fixed or given keys.
 */
package com.example.medicalwastes_rest.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.example.common.base.ActivityController;
import com.example.common.uitls.ToastUtils;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.base.bluetooth.BaseBluetoothLeActvity;
import com.example.medicalwastes_rest.base.bluetooth.BaseBluetoothLeService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public abstract class BaseBlueActivity extends BaseBluetoothLeActvity implements LifecycleProvider<ActivityEvent> {
    /**
     * Overwritten by every onCreate, so it holds the latest created subclass instance, not
     * necessarily the visible one.
     */
    public static BaseBlueActivity mActivity;
    public static LifecycleProvider provider;

    private Unbinder mUnbinder;
    private View statusBarView;
    private Toolbar mToolbar;
    private TextView mToolbarLeft;
    private TextView mToolbarRight;
    private BGABadgeImageView mToolbarMineIcnLeft;
    private BGABadgeImageView mToolbarMineIcnRight;

    public TextView getToolbarRight() {
        return mToolbarRight;
    }

    /**
     * Gets only CREATE and DESTROY, so anything bound with bindToLifecycle is disposed in
     * onDestroy; hide() in lifecycle keeps callers from pushing events.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    protected boolean isShowBacking() {
        return true;
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData(Bundle savedInstanceState);

    /**
     * The layout must be set before ButterKnife.bind and the view lookups, and the toolbar found
     * before initTitle calls setSupportActionBar with it; the hooks then run as initView,
     * setTitle, initBarCodeReader, initData.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        setContentView(getRootView());
        provider = this;
        mUnbinder = ButterKnife.bind(this);
        mActivity = this;

        if (useTitleBar()) {
            mToolbar = findViewById(R.id.toolbar);
            initTitle();
        }
        initView(savedInstanceState);
        setTitle();
        initBarCodeReader();
        initData(savedInstanceState);

        Log.e("<===========>", "onCreate");
    }
public  abstract void initBarCodeReader();




@Override
protected void onStart() {
    super.onStart();
    // Repeats on every start; skipped when useTitleBar returned false, because mToolbar is then
    // never assigned.
    if (mToolbar != null && isShowBacking()) {
        showBack();
    }
    Log.e("<===========>", "onStart");
}
    public abstract void setTitle();

    private void initStatusBar() {
        if (statusBarView == null) {
            int resourceId = this.getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = this.getWindow().findViewById(resourceId);
        }

        if (statusBarView != null) {
            statusBarView.setBackgroundColor(this.getResources().getColor(R.color.black));
        }
        Log.e("<===========>", "initStatusBar");
    }



    public static Activity getActivity() {
        return mActivity;
    }

    public abstract int getRootView();


    public abstract String  initActionBar();
    /**
     * The title is first set to getTitle() and then overwritten by initActionBar(), so the
     * subclass value is what shows; the toolbar's own title is hidden to avoid showing both.
     */
    public void initTitle() {
        TextView mTitle = findViewById(R.id.base_title);
        mToolbarRight = findViewById(R.id.base_right);
        mToolbarLeft = findViewById(R.id.base_change);
        mToolbarMineIcnRight = findViewById(R.id.base_mine_right);
        mToolbarMineIcnLeft = findViewById(R.id.base_mine_left);

        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
        if (mTitle != null) {
            mTitle.setText(getTitle());
            if (getSupportActionBar() != null)
                getSupportActionBar().setDisplayShowTitleEnabled(false);// 不主动显示Title
        }
        if (mTitle != null) {
            mTitle.setText(initActionBar());
        }
        Log.e("<===========>", "initTitle");
    }


    /**
     * 是否需要Title
     */
    public boolean useTitleBar() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Finds the toolbar anew on each call rather than using mToolbar, so it can be null when the
     * layout has no R.id.toolbar.
     */
    public Toolbar getToolbar() {
        return findViewById(R.id.toolbar);
    }

    /**
     * Built with the application context but started from the given activity, which therefore
     * receives the result under code.
     */
    public void startActivityForResult(Activity activity, Class homeActivityClass, int code) {
        Intent intent = new Intent(activity.getApplicationContext(), homeActivityClass);
        Log.e("<===========>", "startActivityForResult");
        activity.startActivityForResult(intent, code);
    }
    private void showBack() {
        getToolbar().setNavigationIcon(R.mipmap.icon_back);
        getToolbar().setNavigationOnClickListener(v -> onBackPressed());
        Log.e("<===========>", "showBack");
    }
    /**
     * The bundle is stored as one extra under key msg, read back with getBundleExtra(msg). A
     * literal null third argument is ambiguous between this and the String overload, so it needs a
     * cast.
     */
    public void goToActivity(Class activity, String msg, Bundle bundle) {

        Intent intent = new Intent(this, activity);
        if (bundle != null) {
            intent.putExtra(msg, bundle);
        }
        Log.e("<===========>", "goToActivity");
        startActivity(intent);


    }
    public void goToActivity(Class activity,String msg) {
    }

    /**
     * Both extras are added only when bundle, the first value, is non-null; if it is null the
     * target starts with no extras even when bundle1 is set.
     */
    public void goToActivityc(Class activity, String msg,String bundle,String msg1,String bundle1) {

        Intent intent = new Intent(this, activity);
        if (bundle != null) {
            intent.putExtra(msg, bundle);
            intent.putExtra(msg1,bundle1);
        }
        Log.e("<===========>", "goToActivity");
        startActivity(intent);


    }

    /**
     * Fixed keys: the first value goes under "msg" and the second under "msg1", so goToActivity(X,
     * "a", "b") yields extras msg="a" and msg1="b".
     */
    public void goToActivity(Class activity, String msg1,String bundle1) {
        goToActivityc(activity, "msg", msg1, "msg1", bundle1);
    }

    /**
     * Posted to the UI thread so callers on other threads can show a toast.
     */
    public void showToast(String msg) {
        runOnUiThread(() -> {
            ToastUtils.showInCenter(msg);
        });
    }



    @Override
    protected void onDestroy() {
        // DESTROY goes out before views are unbound and before super.onDestroy, so subscribers
        // stop while the views still exist.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        ActivityController.getInstance().removeActivity(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        Log.e("<===========>", "onDestroy");
        super.onDestroy();
    }

    public void finishSelf() {
        finish();
    }

    @Override
    public Observable lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    /**
     * Empty defaults for the BaseBluetoothLeActvity callbacks; note that getBluetoothLeService
     * here takes BaseBluetoothLeService.
     */
    @Override
    public void getData(String address, String uuid, String dataType, String data) {

    }

    @Override
    public void getBluetoothLeService(BaseBluetoothLeService bluetoothLeService) {

    }

    @Override
    public void getConnectionState(String connectionState, boolean connected) {

    }

    @Override
    public void getConnectionInfo(String uuid, String type) {

    }


}
