/*
 * Gives every screen the same start-up sequence, a shared title bar and an RxJava lifecycle
 * stream. Each lifecycle callback pushes its event into lifecycleSubject, and bindToLifecycle or
 * bindUntilEvent turn that stream into a transformer that ends a request when the screen reaches
 * the matching event. The title bar views are looked up once in initTitle and kept in fields, and
 * onStart later adds the back arrow. Navigation and toasts are small helpers over startActivity
 * and ToastUtils.
 */
package com.example.common.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.example.common.R;
import com.example.common.uitls.ToastUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base screen of the app. onCreate sets the layout, binds the views, joins the activity stack and
 * sets up the title bar, then calls the subclass hooks in a fixed order: initView, setTitle,
 * initBarCodeReader, initData.
 */
public abstract class BaseActivity extends AppCompatActivity implements LifecycleProvider<ActivityEvent> {
    /**
     * Holds whichever screen ran onCreate last. Each new screen replaces it, so getActivity()
     * returns the newest one, not necessarily the caller.
     */
    public static BaseActivity mActivity;

    private Unbinder mUnbinder;
    private Toolbar mToolbar;
    private TextView mToolbarLeft;
    private TextView mToolbarRight;
    private BGABadgeImageView mToolbarMineIcnLeft;
    private BGABadgeImageView mToolbarMineIcnRight;

    /**
     * A BehaviorSubject hands its latest event to each new subscriber, so late binders still see
     * the current lifecycle state.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    public TextView getToolbarRight() {
        return mToolbarRight;
    }

    /**
     * Subclasses return false to keep the toolbar without a back arrow; the check runs in onStart.
     */
    protected boolean isShowBacking() {
        return true;
    }

    /**
     * Layout resource id that onCreate passes to setContentView.
     */
    public abstract int getRootView();

    protected abstract void initView(Bundle savedInstanceState);

    public abstract void setTitle();

    public abstract void initBarCodeReader();

    protected abstract void initData(Bundle savedInstanceState);

    /**
     * Text of the title bar's base_title; screens without a toolbar in their layout keep null.
     */
    public String initActionBar() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sent right after super.onCreate, so a stream bound in initView or initData already sees
        // CREATE, and bindToLifecycle then ends it at DESTROY.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        // The layout must be set before ButterKnife.bind and findViewById run, because both look
        // up views in it.
        setContentView(getRootView());
        mUnbinder = ButterKnife.bind(this);
        // Set before the hooks run, so code they call through getActivity() gets this screen.
        mActivity = this;
        ActivityController.getInstance().addActivity(this);

        // When useTitleBar() returns false, mToolbar stays null, and onStart then skips the back
        // arrow.
        if (useTitleBar()) {
            mToolbar = findViewById(R.id.toolbar);
            initTitle();
        }
        initView(savedInstanceState);
        // This is the no-argument hook, not Activity.setTitle(CharSequence); it runs after
        // initTitle and initView.
        setTitle();
        initBarCodeReader();
        initData(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
        // Runs on every start, so each return to the screen sets the same icon and listener again.
        if (mToolbar != null && isShowBacking()) {
            showBack();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // Ending events go out before the super call and starting events after it, so bound
        // streams stop before the framework pauses, stops or destroys the screen.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    public static Activity getActivity() {
        return mActivity;
    }

    /**
     * The title view first gets the activity title, then the initActionBar() text, so the subclass
     * string wins. The action bar's own title is switched off so the text is not shown twice.
     */
    public void initTitle() {
        // Each lookup gives null when the layout lacks that id, so any of these fields may stay
        // null.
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
            // A null from the default initActionBar() leaves the view blank, since TextView shows
            // null as empty text; the activity title set just above is then lost.
            mTitle.setText(initActionBar());
        }
    }

    /**
     * 是否需要Title
     */
    public boolean useTitleBar() {
        return true;
    }

    /**
     * Looks the view up on every call, so it returns null when the layout has no toolbar.
     */
    public Toolbar getToolbar() {
        return findViewById(R.id.toolbar);
    }

    private void showBack() {
        getToolbar().setNavigationIcon(R.mipmap.icon_back);
        getToolbar().setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * The whole bundle travels as one extra under key msg and is not merged into the intent
     * extras. A null bundle sends no extras.
     */
    public void goToActivity(Class activity, String msg, Bundle bundle) {
        Intent intent = new Intent(this, activity);
        if (bundle != null) {
            // The receiver reads it back with getIntent().getBundleExtra(msg); for example key
            // "data" with bundle b arrives as getBundleExtra("data").
            intent.putExtra(msg, bundle);
        }
        startActivity(intent);
    }

    public void goToActivity(Class activity) {
        goToActivity(activity, "", null);
    }

    /**
     * Posts to the UI thread so network and device callbacks can call it directly.
     */
    public void showToast(String msg) {
        // runOnUiThread runs the action at once when already on the UI thread and posts it
        // otherwise.
        runOnUiThread(() -> {
            ToastUtils.showInCenter(msg);
        });
    }

    public void finishSelf() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Leaves the activity stack and releases the bindings before super.onDestroy().
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        ActivityController.getInstance().removeActivity(this);
        // Null if onCreate stopped before ButterKnife.bind ran.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public Observable<ActivityEvent> lifecycle() {
        // hide() keeps callers from pushing events into the subject.
        return lifecycleSubject.hide();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        // The stream ends when the given event arrives, whatever event it was bound in; for
        // example bindUntilEvent(ActivityEvent.PAUSE) stops at the next pause.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Picks the end event from the latest one: CREATE ends at DESTROY, START at STOP, RESUME
        // at PAUSE, PAUSE at STOP and STOP at DESTROY, so a request sent from onResume is cut at
        // onPause.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }
}
