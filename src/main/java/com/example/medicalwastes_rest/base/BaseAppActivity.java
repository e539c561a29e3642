/*
 * Base screen for activities built on BluetoothLeActivity. It inflates the subclass layout, binds
 * views with ButterKnife, sets up a custom toolbar title and back arrow, and offers small
 * navigation and toast helpers. onCreate runs a fixed order of subclass hooks, so subclasses fill
 * in steps rather than override onCreate. A BehaviorSubject of ActivityEvent backs the RxLifecycle
 * provider; it only ever receives CREATE and DESTROY, so streams bound through bindToLifecycle end
 * at onDestroy.
 */
package com.example.medicalwastes_rest.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.example.common.base.ActivityController;
import com.example.common.uitls.ToastUtils;
import com.example.medicalwastes_rest.R;
import com.lecheng.furiblesdk.BluetoothLeActivity;
import com.lecheng.furiblesdk.BluetoothLeService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public abstract class BaseAppActivity extends BluetoothLeActivity implements LifecycleProvider<ActivityEvent> {
    /**
     * Overwritten by every onCreate, so it points at the latest created subclass instance, which
     * is not necessarily the one on screen.
     */
    public static BaseAppActivity mActivity;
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
     * Receives CREATE in onCreate and DESTROY in onDestroy. As a BehaviorSubject it hands the
     * latest event to late subscribers, which RxLifecycle uses to pick the matching end event.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    protected boolean isShowBacking() {
        return true;
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData(Bundle savedInstanceState);

    /**
     * Order matters. The layout must be set before ButterKnife.bind and findViewById can see its
     * views, and the toolbar must be found before initTitle passes it to setSupportActionBar.
     * initView runs before setTitle, initBarCodeReader and initData so those can use the views.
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

    }
public  abstract void initBarCodeReader();




@Override
protected void onStart() {
    super.onStart();
    // Runs on every start, so the back arrow and its listener are set again each time; mToolbar
    // stays null when useTitleBar returns false, which skips this.
    if (mToolbar != null && isShowBacking()) {
        showBack();
    }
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
    }



    public static Activity getActivity() {
        return mActivity;
    }

    public abstract int getRootView();




    /**
     * The title view gets getTitle() first and then initActionBar(), so whenever the view exists
     * the subclass string is what shows. Any of these views may be missing from a layout and then
     * stays null.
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
            // The toolbar's built-in title is hidden so it does not show beside the custom title
            // TextView.
            if (getSupportActionBar() != null)
                getSupportActionBar().setDisplayShowTitleEnabled(false);// 不主动显示Title
        }
        if (mTitle != null) {
            mTitle.setText(initActionBar());
        }
    }
    public abstract String  initActionBar();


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
     * Looks the toolbar up again on each call instead of returning mToolbar, so it returns null
     * for layouts without R.id.toolbar.
     */
    public Toolbar getToolbar() {
        return findViewById(R.id.toolbar);
    }

    /**
     * The intent uses the application context but is started from the given activity, so the
     * result arrives in that activity's onActivityResult with the given code.
     */
    public void startActivityForResult(Activity activity, Class homeActivityClass, int code) {
        Intent intent = new Intent(activity.getApplicationContext(), homeActivityClass);
        activity.startActivityForResult(intent, code);
    }
    private void showBack() {
        getToolbar().setNavigationIcon(R.mipmap.icon_back);
        getToolbar().setNavigationOnClickListener(v -> onBackPressed());
    }
    /**
     * The whole bundle goes in as one extra under the key msg, so the target reads it with
     * getBundleExtra(msg); with a null bundle no extra is added and msg is ignored.
     */
    public void goToActivity(Class activity, String msg, Bundle bundle) {

        Intent intent = new Intent(this, activity);
        if (bundle != null) {
            intent.putExtra(msg, bundle);
        }
        startActivity(intent);


    }

    public void goToActivity(Class activity) {
        goToActivity(activity, "", null);
    }


    /**
     * Posts to the UI thread so it can be called from background or callback threads.
     */
    public void showToast(String msg) {
        runOnUiThread(() -> {
            ToastUtils.showInCenter(msg);
        });
    }



    @Override
    protected void onDestroy() {
        // DESTROY is emitted first so bound streams are disposed while views are still bound;
        // super.onDestroy runs last.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        ActivityController.getInstance().removeActivity(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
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
     * Empty defaults for the BluetoothLeActivity callbacks; subclasses override only the ones they
     * use.
     */
    @Override
    public void getData(String address, String uuid, String dataType, String data) {

    }

    @Override
    public void getBluetoothLeService(BluetoothLeService bluetoothLeService) {

    }

    @Override
    public void getConnectionState(String connectionState, boolean connected) {

    }

    @Override
    public void getConnectionInfo(String uuid, String type) {

    }




}
