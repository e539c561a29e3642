/*
 * Shows the help-tools menu. initView shows a route entry only for the collector role name or two
 * fixed role ids, labeling it by role, and initData hides the waste and point entries when
 * IsAutoStockIn is set. Entry clicks open the matching screen, with the route screen chosen by
 * role. The right title button asks for camera permission with request code 1 before starting an
 * HMS scan with code 200. onActivityResult passes scanned text as "scanText" to
 * ScanLoginDuActivity, and the MenuiView callbacks adjust route visibility or report errors.
 */
package com.example.medicalwastes_rest.mvp.view.helptool;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.example.common.base.BaseActivity;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.PreferencesUtil;
import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.RespUnitDatas;
import com.example.medicalwastes_rest.bean.resp.RespMenu;
import com.example.medicalwastes_rest.bean.resp.RespMenuRoute;
import com.example.medicalwastes_rest.bean.resp.RespUnitData;
import com.example.medicalwastes_rest.mvp.iview.ls.home.MenuiView;
import com.example.medicalwastes_rest.mvp.model.ls.home.MenuModel;
import com.example.medicalwastes_rest.mvp.presenter.ls.home.MenuPresenter;
import com.example.medicalwastes_rest.mvp.view.helptool.line.LineMapActivity;
import com.example.medicalwastes_rest.mvp.view.helptool.line.LineMapListActivity;
import com.example.medicalwastes_rest.mvp.view.helptool.login.ScanLoginDuActivity;
import com.example.medicalwastes_rest.mvp.view.login.LoginActivity;
import com.example.medicalwastes_rest.utils.PermissionPageUtils;
import com.example.medicalwastes_rest.utils.TokenUpdate;
import com.example.medicalwastes_rest.zxing.android.CaptureActivity;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

/**
 * 辅助工具
 */
public class HelpToolsChoiceActivity extends BaseActivity implements View.OnClickListener, MenuiView {

    @BindView(R.id.title)
    TitlebarView title;
    @BindView(R.id.llWastes)
    LinearLayout llWastes;
    @BindView(R.id.llPoint)
    LinearLayout llPoint;
    @BindView(R.id.llLine)
    LinearLayout llLine;
    @BindView(R.id.llSetconfig)
    LinearLayout llSetconfig;
    @BindView(R.id.tvLine)
    TextView tvLine;
    private String userId;

    @Override
    public int getRootView() {
        return R.layout.activity_help_tools_choice;
    }

    @Override
    public void setTitle() {
        title.setLeftText(getString(R.string.back_home));
        title.setTitle("辅助工具");
        title.setRightText("扫一扫");
        title.setTvRightDrawable(R.mipmap.icon_person_qr);
        // An anonymous listener is used here, so the activity itself does not implement the title
        // bar callback.
        title.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finishSelf();
            }

            // The permission request uses code 1, which onRequestPermissionsResult checks before
            // scanning.
            @Override
            public void rightClick() {
                //扫码
                if (ContextCompat.checkSelfPermission(HelpToolsChoiceActivity.this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions
                            (HelpToolsChoiceActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    startScan();
                }
            }

            @Override
            public void scanClick() {
            }
        });
    }

    private MenuPresenter menuPresenter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The presenter gets this activity as its view, so its results arrive through the
        // MenuiView callbacks below.
        menuPresenter = new MenuPresenter(this, new MenuModel(this));
        userId = PreferencesUtil.getStringByTemp("user_id");
        String roleId = PreferencesUtil.getStringByTemp("roleId");
        String role_name = PreferencesUtil.getStringByTemp("rolename");
        //收集人及指定角色才显示路线入口
        if (role_name.equals("医疗机构-收集人") || roleId.equals("1384723930916327424") || roleId.equals("1384724039355863040")) {
            llLine.setVisibility(View.VISIBLE);
            if (PreferencesUtil.getStringByTemp("rolename").equals("医疗机构-收集人")) {
                tvLine.setText("收集轨迹");
            } else {
                tvLine.setText("路线规划");
            }
        } else {
            llLine.setVisibility(View.GONE);
        }
        llWastes.setOnClickListener(this);
        llLine.setOnClickListener(this);
        llPoint.setOnClickListener(this);
        llSetconfig.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Auto stock-in hides both the waste and the point entries; otherwise their layout
        // visibility stands.
        if (PreferencesUtil.getBooleanByTemp("IsAutoStockIn")){
            llWastes.setVisibility(View.GONE);
            llPoint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llWastes:
                goToActivity(ErrorActivity.class);
                break;
            case R.id.llPoint:
                goToActivity(PrintProofActivity.class);
                break;
            // Route target by role: the first id opens LineMapActivity, the second opens
            // LineMapListActivity, and the collector name opens LineEyeActivity; any other role
            // does nothing.
            case R.id.llLine:
                String roleId = PreferencesUtil.getStringByTemp("roleId");
                if (roleId.equals("1384723930916327424")) {
                    goToActivity(LineMapActivity.class);
                } else if (roleId.equals("1384724039355863040")) {
                    goToActivity(LineMapListActivity.class);
                } else {
                    String role_name = PreferencesUtil.getStringByTemp("rolename");
                    if (role_name.equals("医疗机构-收集人")) {
                        goToActivity(LineEyeActivity.class);
                    }
                }
                break;
            // The settings entry has a listener but takes no action.
            case R.id.llSetconfig:
                break;

        }
    }

    @Override
    public void getMenuSucces(RespMenu bean) {

    }

    @Override
    public void getMenuFail(ErrorBody errorBody) {
        // errorCode starts at 0, so if reading the body throws, TokenUpdate still gets 0 instead
        // of a stale value.
        int errorCode = 0;
        try {
            errorCode = errorBody.getErrorCode();
            // Only a 401 shows the server message; every code is then handed to TokenUpdate with
            // LoginActivity as the target.
            if (errorCode == 401) {
                showToast(errorBody.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(errorCode,mActivity,HelpToolsChoiceActivity.this,LoginActivity.class);
    }

    @Override
    public void getUnitDataSuccess(RespUnitDatas bean) {

    }

    /**
     * Route entry rule: roles outside the three allowed are hidden. For allowed roles,
     * IsHaveOutput shows the entry; otherwise it shows only for a non-null, non-empty department
     * list. For example, a collector with IsHaveOutput false and zero departments is hidden. A
     * failed response only shows its message and leaves visibility as it was.
     */
    @Override
    public void getMenuRoute(RespMenuRoute bean) {
        if (bean.isSuccess()) {
            String roleId = PreferencesUtil.getStringByTemp("roleId");
            String role_name = PreferencesUtil.getStringByTemp("rolename");
            if (role_name.equals("医疗机构-收集人") || roleId.equals("1384723930916327424") || roleId.equals("1384724039355863040")) {
                //如果是选择签出地点的
                if (PreferencesUtil.getBooleanByTemp("IsHaveOutput")) {
                    llLine.setVisibility(View.VISIBLE);
                } else {
                    if (bean.getData().getDepartmentDTOs() == null) {
                        llLine.setVisibility(View.GONE);
                    } else {
                        if (bean.getData().getDepartmentDTOs().size() > 0) {
                            llLine.setVisibility(View.VISIBLE);
                        } else {
                            llLine.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                llLine.setVisibility(View.GONE);
            }
        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void getUnitSuccess(RespUnitData bean) {

    }

    @Override
    public void initBarCodeReader() {

    }

    /**
     * Extra keys and request code for results coming back from CaptureActivity.
     */
    private static final String DECODED_CONTENT_KEY = "codedContent";
    private static final String DECODED_BITMAP_KEY = "codedBitmap";
    private static final int REQUEST_CODE_SCAN = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two request codes differ (0 and 200), so at most one of these blocks handles a given
        // result.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra(DECODED_CONTENT_KEY);
                Bundle bundle = new Bundle();
                bundle.putString("scanText", content);
                goToActivity(ScanLoginDuActivity.class, "helpScanLogin", bundle);
            }
        }

        if (requestCode == REQUEST_CODE_SCAN_DEFAULT_MODE && resultCode == RESULT_OK) {
            if (data != null
            ) {
                showToast("扫码成功！");
                // The HMS result arrives as a parcelable under "SCAN_RESULT"; originalValue is the
                // raw scanned text.
                Object obj = data.getParcelableExtra("SCAN_RESULT");
                HmsScan hmsScan = (HmsScan) obj;
                String content = hmsScan.originalValue;
                Bundle bundle = new Bundle();
                bundle.putString("scanText", content);
                goToActivity(ScanLoginDuActivity.class, "helpScanLogin", bundle);
            }
        }
    }


    /**
     * 扫描二维码
     */
    private void goScan() {
        // Opens CaptureActivity with a prompt and waits for its result under REQUEST_CODE_SCAN.
        Intent intent = new Intent(this, CaptureActivity.class);
        intent.putExtra("scan_tips", "请扫描医废袋二维码");
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    //华为扫一扫
    private final int REQUEST_CODE_SCAN_DEFAULT_MODE = 200;

    private void startScan() {
        // Starts the HMS scan screen, whose result comes back through onActivityResult with code
        // 200.
        ScanUtil.startScan(this, REQUEST_CODE_SCAN_DEFAULT_MODE, new HmsScanAnalyzerOptions.Creator()
                .setHmsScanTypes(0).create());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // An empty result array, as when the request is interrupted, counts as denial and
            // leads to the settings page instead of a scan.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScan();

            } else {
                showToast(getString(R.string.scan_permission));
                // After the toast, the user is sent to the permission settings page to grant
                // camera access manually.
                PermissionPageUtils permissionPageUtils = new PermissionPageUtils(this);
                permissionPageUtils.jumpPermissionPage();
            }
        }
    }
}
