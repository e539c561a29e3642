/*
 * Password login screen. onCreate registers with EventBus and, if a login flag is already stored,
 * jumps straight to MainActivity. Otherwise login() checks the phone and password and sends a
 * ReqLogin through LoginPresenter, which answers through loginSuccess2 or loginFail. A successful
 * reply stores the token, the credentials and many profile fields in DataPreferences and
 * PreferencesUtil for later screens. The screen also creates a barcode reader in a static field
 * that other screens reach through getBarcodeObject, and it releases the reader in onDestroy.
 */
package com.example.medicalwastes_rest.mvp.view.login;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.common.base.BaseActivity;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.DataPreferences;
import com.example.common.uitls.PermissionsUtils;
import com.example.common.uitls.PreferencesUtil;
import com.example.common.uitls.StringUtils;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.req.ReqLogin;
import com.example.medicalwastes_rest.bean.resp.RespLogin2;
import com.example.medicalwastes_rest.event.FinishLoginEvent;
import com.example.medicalwastes_rest.mvp.iview.ls.login.LoginIView;
import com.example.medicalwastes_rest.mvp.model.login.LoginModel;
import com.example.medicalwastes_rest.mvp.presenter.login.LoginPresenter;
import com.example.medicalwastes_rest.mvp.view.main.MainActivity;
import com.honeywell.aidc.AidcManager;
import com.honeywell.aidc.BarcodeReader;

import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity implements LoginIView {
    /**
     * Static so other screens can fetch it through getBarcodeObject. It is null until the
     * AidcManager callback has run, and again after onDestroy.
     */
    private static BarcodeReader barcodeReader;

    @Override
    public int getRootView() {
        return R.layout.activity_login;
    }

    @Override
    public String initActionBar() {
        return null;
    }

    public static BarcodeReader getBarcodeObject() {
        return barcodeReader;
    }

    @BindView(R.id.tvVersion)
    TextView tvVersion;

    @BindView(R.id.edUser)
    EditText edUser;

    @BindView(R.id.edPass)
    EditText edPass;

    @BindView(R.id.llUser)
    LinearLayout llUser;

    @BindView(R.id.llPass)
    LinearLayout llPass;

    private AidcManager manager;
    private LoginPresenter loginPresenter;

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Creation is asynchronous, so both manager and barcodeReader stay null until onCreated
        // fires.
        AidcManager.create(this, new AidcManager.CreatedCallback() {

            @Override
            public void onCreated(AidcManager aidcManager) {
                manager = aidcManager;
                barcodeReader = manager.createBarcodeReader();
            }
        });

        //读取保存的用户名与密码
        String tag = DataPreferences.getPhone();
        String password = DataPreferences.getPassword();

        // Prefills the fields with the phone and password saved by the last successful login,
        // skipping null or empty values.
        if (tag != null && !"".equals(tag)) {
            edUser.setText(tag);
        }
        if (password != null && !"".equals(password)) {
            edPass.setText(password);
        }

        String versionName = null;
        // If the version lookup throws, the label keeps its layout text and the error is only
        // printed.
        try {
            versionName = getVersionName();
            tvVersion.setText(getString(R.string.version) + versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initPresenter();
    }

    @Override
    public void setTitle() {

    }

    @Override
    public void initBarCodeReader() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtils.getInstance().onRequestPermissionsResult(this,requestCode, permissions, grantResults);

    }

    private void initPresenter() {
        // Each call replaces loginPresenter with a new presenter bound to this view.
        loginPresenter = new LoginPresenter(new LoginModel(LoginActivity.this), this);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration happens before the early-exit branch, so onDestroy always has a
        // registration to remove.
        EventBus.getDefault().register(this);

        // loginSuccess2 sets this flag, so after one successful login this screen forwards to
        // MainActivity and closes without showing the form.
        if (DataPreferences.getLoginStatus()) {
            goToActivity(MainActivity.class);
            finishSelf();

        } else {
            initPresenter();
        }


    }

    @Override
    public void loginSuccess2(RespLogin2 login2) {

        // Read before the success check because these exact values are saved as the remembered
        // phone and password.
        String uname = edUser.getText().toString().trim();
        String upass = edPass.getText().toString().trim();

        if (login2.isSuccess()) {
            if (login2.getData() != null) {
                //保存登录信息
                RespLogin2.DataBean dataBean = login2.getData();
                String token = dataBean.getToken();
                String str = getString(R.string.token);
                // The stored token is the R.string.token text, a space, then the raw token; a raw
                // "abc" becomes that prefix followed by " abc". The raw token alone goes under
                // web_token.
                token = str + " " + token;


                DataPreferences.saveToken(token);
                PreferencesUtil.saveStringByTemp("web_token", dataBean.getToken());

                String name = dataBean.getName();
                String id = dataBean.getId();
                String unitId = dataBean.getUnitId();
                String roleId = dataBean.getRoleId();
                String unitNmae = dataBean.getUnitName();
                String qrCode = dataBean.getQrCode();

                String departmentId = dataBean.getDepartmentId();
                String departmentName = dataBean.getDepartmentName();

                String deptRealId = dataBean.getDeptRealId();
                String qrCodeType = dataBean.getQrCodeType();
                String creator = dataBean.getCreator();
                String creatorId = dataBean.getCreatorId();

                String rolename = dataBean.getRoleName();

                String storageid = dataBean.getStorageId();
                String storagename = dataBean.getStorageName();

                //保存登录状态
                DataPreferences.saveLoginStatus(true);
                // Saving the flag here makes the next onCreate skip straight to MainActivity.
                DataPreferences.savePassword(upass);
                DataPreferences.savePhone(uname);

                try {

                    if (unitNmae != null) {
                        // The one-argument URLDecoder.decode uses the platform default charset,
                        // turns %-escapes into characters and '+' into a space, so "a+b" becomes
                        // "a b".
                        unitNmae = URLDecoder.decode(unitNmae);
                    }
                    if (name != null) {
                        name = URLDecoder.decode(name);

                    }
                    if (departmentName != null) {
                        departmentName = URLDecoder.decode(departmentName);
                    }
                    if (creator != null) {
                        creator = URLDecoder.decode(creator);
                    }
                    //角色
                    if (rolename != null) {
                        rolename = URLDecoder.decode(rolename);
                    }

                    //仓库
                    if (storagename != null) {
                        storagename = URLDecoder.decode(storagename);
                    }


                } catch (Exception e) {
                    // A decode error, such as a malformed % escape, is rethrown unchecked, which
                    // ends the callback before the PreferencesUtil writes below.
                    throw new RuntimeException(e);
                }


                //保存医疗结构信息
                PreferencesUtil.saveStringByTemp("unit_name", unitNmae);
                PreferencesUtil.saveStringByTemp("unit_id", unitId);

                //保存用户信息
                PreferencesUtil.saveStringByTemp("user_name", name);
                PreferencesUtil.saveStringByTemp("user_id", id);
                PreferencesUtil.saveStringByTemp("roleId", roleId);
                PreferencesUtil.saveStringByTemp("qrcode_person", qrCode);
                PreferencesUtil.saveStringByTemp("user_tid", departmentId);

                PreferencesUtil.saveStringByTemp("real_id", deptRealId);
                PreferencesUtil.saveStringByTemp("user_tidm", departmentName);
                PreferencesUtil.saveStringByTemp("user_creator", creator);
                PreferencesUtil.saveStringByTemp("user_creatorId", creatorId);

                PreferencesUtil.saveStringByTemp("qrtypecode", qrCodeType);

                PreferencesUtil.saveStringByTemp("rolename", rolename);

                PreferencesUtil.saveStringByTemp("storageid", storageid);
                PreferencesUtil.saveStringByTemp("storagename", storagename);

            }
            // Navigation happens even when a successful reply has no data; in that case nothing
            // above is stored.
            goToActivity(MainActivity.class);
            finish();
        } else {
            showToast(login2.getMsg());
        }
    }

    @Override
    public void loginFail(ErrorBody body) {
        int code = body.getErrorCode();

        String msg;
        // Only 500 and 503 get specific text; every other code falls back to the generic
        // login-error message.
        switch (code) {
            case 500:
                msg = "服务器故障或Web应用故障";
                break;
            case 503:
                msg = "服务器超负载或停机维护";
                break;
            default:
                msg = "登录异常";
                break;
        }
        // The code goes between the label and the reason, so a 503 shows the status-code label,
        // then "503", then the overload text.
        msg = "系统状态码：" + code + msg;
        showToast(msg);
    }

    /**
     * 收到结束事件时关闭登录界面
     */
    @Subscribe
    public void getStatus(FinishLoginEvent status) {
        // Any FinishLoginEvent with isFinish true closes this screen, whichever screen posted it.
        if (status.isFinish) {
            finishSelf();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reader is closed and its static field cleared before the manager is closed, so
        // getBarcodeObject returns null from then on.
        if (barcodeReader != null) {
            // close reader
            barcodeReader.close();
            barcodeReader = null;
        }
        if (manager != null) {
            manager.close();
        }

        //解绑EventBus
        EventBus.getDefault().unregister(LoginActivity.this);

    }

    public void goToScanLogin(View view) {
        goToActivity(ScanLoginActivity.class);

    }

    /**
     * Holds the uptime of the last three taps on the version label, oldest first.
     */
    long[] mHits = new long[3];

    public void versionClick(View view) {
        // Shifts the entries one place left, dropping the oldest tap, so the newest can be written
        // at the end.
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        //实现左移，然后最后一个数组元素赋值
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();

        // Fires when the oldest of the last three taps is no more than 500 ms old. Taps at 1000,
        // 1200 and 1400 ms give [1000, 1200, 1400], and 1000 ≥ 1400 − 500 shows the toast. The
        // array is then cleared, so the next trigger needs three fresh taps.
        if (mHits[0] >= (SystemClock.uptimeMillis() - 500)) {
            showToast("http://203.0.113.10:8031/");
            mHits = null;
            mHits = new long[3];
        }

    }


    /**
     * @param view
     * @description:用户登录的逻辑判断
     */
    public void login(View view) {
        String uid = edUser.getText().toString().trim();
        String upass = edPass.getText().toString().trim();
        StringUtils.checkPhoneString(uid);

        // Worked out before the empty checks, but only used after them.
        boolean upass_pattern = StringUtils.isLetterDigit(upass);


        // The checks run in order: empty phone, empty password, phone length exactly 11, then the
        // letter-digit rule for the password. The first failure shows its message and stops, so no
        // request is sent.
        if (TextUtils.isEmpty(uid)) {
            showToast(getString(R.string.user_is_empty));
            return;
        }
        if (TextUtils.isEmpty(upass)) {
            showToast(getString(R.string.password_is_empty));
            return;
        }


        if (uid.length() != 11) {
            showToast(getString(R.string.password_errortipeve));
            return;
        }

        if (!upass_pattern) {
            showToast(getString(R.string.password_error));
            return;
        }

        ReqLogin reqLogin = new ReqLogin();
        reqLogin.setUid(uid);
        reqLogin.setPassword(upass);
        reqLogin.setIsLogin(0);
        // The reply comes back through loginSuccess2 or loginFail.
        loginPresenter.login(LoginActivity.this, reqLogin);

    }


    public boolean isPhoneNumber(String phone) {

        // Matches 11 digits: a 1, then a two-digit pair that is either 3 plus any digit or one of
        // the listed pairs, then eight digits. "13812345678" matches through "38"; "14012345678"
        // fails because "40" is not listed.
        String regex = "^[1]([3][0-9]{1}|50|51|52|53|54|55|56|57|58|59|47|77|80|81|82|83|84|85|86|87|88|89)[0-9]{8}$";

        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(phone);

        // With both ^ and $ anchors, find succeeds only when the whole string matches.
        return m.find();

    }


    private String getVersionName() throws Exception {
        PackageManager packageManager = getPackageManager();

        // The app's own package is looked up. If it is not found, getPackageInfo throws
        // NameNotFoundException, and initView catches it.
        PackageInfo packageInfo =
                packageManager.getPackageInfo(getPackageName(), 0);

        return packageInfo.versionName;
    }


}
