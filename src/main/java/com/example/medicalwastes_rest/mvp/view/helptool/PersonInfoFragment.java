/*
 * Shows the signed-in user's name and a QR code built from the stored qrcode_person string, and
 * lets the user save that image to the photo album. initViews first collects any camera or storage
 * permissions not yet granted and requests them. It then sets the name and starts createQRCode
 * when a QR string exists. createQRCode fixes a timestamped file path, draws a 545x545 combined
 * image (code, logo and a name bitmap) on a background thread, and on success loads the file into
 * mImgCode on the UI thread. The save button decodes the file at filePath and stores it as a JPEG
 * at quality 100.
 */
package com.example.medicalwastes_rest.mvp.view.helptool;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.common.base.BaseFragment;
import com.example.common.base.CommonData;
import com.example.common.uitls.DataPreferences;
import com.example.common.uitls.PreferencesUtil;
import com.example.common.uitls.ZXingUtils;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.utils.ImageSaveUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 个人信息
 */

public class PersonInfoFragment extends BaseFragment {
    @BindView(R.id.mImgCode)
    ImageView mImgCode; //二维码
    @BindView(R.id.tvUserName)
    TextView tvUserName; //姓名
    @BindView(R.id.tvUserAccount)
    Button tvUserAccount; //下载二维码
    @BindView(R.id.rlOk)
    RelativeLayout rlOk; //确定
    @BindView(R.id.llCollectionHeir)
    LinearLayout llCollectionHeir; //收集者

    Unbinder unbinder;
    /**
     * Passed to requestPermissions, so the grant result reaches the activity's permission callback
     * under this code.
     */
    public static final int REQUEST_CODE = 4;
    private String filePath;//二维码地址
    long[] mHits = new long[3];
    /**
     * Permissions found not granted by checkPermission; entries are only appended here, never
     * removed.
     */
    ArrayList<String> per = new ArrayList<>();
    //权限详情
    private String[] permissions = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Issues no request when per is empty, that is, when all three permissions are already
     * granted.
     */
    private void requestPermission() {
        //请求权限方法
        if (per.size() > 0) {
            // The array is sized to the list, so toArray fills it and returns it directly.
            String[] ss = new String[per.size()];
            ActivityCompat.requestPermissions(mActivitySelf, per.toArray(ss), REQUEST_CODE);
        }
    }

    /**
     * Adds each permission from the permissions array that is not granted, in array order; for
     * example, with only the camera granted, per becomes the two storage permissions.
     */
    private void checkPermission() {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(mActivitySelf, p) != PackageManager.PERMISSION_GRANTED) {
                per.add(p);
            }
        }
    }

    @Override
    protected int setRootView() {
        return R.layout.person_info_fragment;
    }

    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        String userName = PreferencesUtil.getStringByTemp("user_name");//用户名
        String preString = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);//打印mac
        String preString1 = PreferencesUtil.getStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC);//复日称mac
        String preString2 = PreferencesUtil.getStringByTemp(CommonData.BLE_WEIGHT_MAC); //称mac
        String preString3 = PreferencesUtil.getStringByTemp(CommonData.BLE_WEIGHBRIDGE_MAC); //地磅称mac
        String qr = PreferencesUtil.getStringByTemp("qrcode_person");
        String phone = DataPreferences.getPhone();
        // Order matters: requestPermission reads the per list that checkPermission fills.
        checkPermission();//检查权限
        requestPermission();//申请权限

        tvUserName.setText("姓名：" + userName);
        tvUserAccount.setText("下载二维码");
        // Only null skips generation. When it is skipped, filePath stays null and the save button
        // reports failure.
        if (qr != null) {
            createQRCode(qr);
        }

        tvUserAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // filePath is non-null as soon as createQRCode has started, even before the
                // background thread has written the file.
                if (filePath != null) {
                    Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                    // A non-null return from saveAlbum counts as success; null counts as failure.
                    if (ImageSaveUtil.saveAlbum(mActivitySelf, bitmap, Bitmap.CompressFormat.JPEG, 100, true) != null) {
                        showToast("保存成功");
                    } else {
                        showToast("保存失败");
                    }
                } else {
                    showToast("保存失败");
                }
            }
        });
    }

    /**
     * Creates the fragment with no arguments; everything it shows comes from stored preferences.
     */
    public static Fragment newInstance() {
        PersonInfoFragment fragment = new PersonInfoFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so the bound view fields can be released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the binding in PersonInfoFragment_ViewBinding, this nulls the view fields; a second
        // unbind on the same binder throws IllegalStateException.
        unbinder.unbind();
    }


    private void createQRCode(String str) {
        // 生成二维码
        filePath = ZXingUtils.getFileRoot(mActivitySelf) + File.separator
                + "qr_" + System.currentTimeMillis() + ".jpg";
        // Decoding and drawing run off the UI thread; only the final image update is posted back.
        new Thread(() -> {
            Bitmap mBitmap = ZXingUtils.textAsBitmap("姓名：" + PreferencesUtil.getStringByTemp("user_name"), 30f);
            // The 545x545 size applies to the code image; the name bitmap is drawn at text size
            // 30.
            boolean b = ZXingUtils.createCombineImage(str, 545, 545,
                    BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo_code), mBitmap, filePath);
            if (b) {
                // View changes must happen on the UI thread, so the saved file is decoded and set
                // inside runOnUiThread.
                mActivitySelf.runOnUiThread(() -> {
                    Bitmap BitMap = BitmapFactory.decodeFile(filePath);
                    //本地文件转化成bitmap
                    mImgCode.setImageBitmap(BitMap);
                });
            } else {
                showToast("create qr code error!");
            }
        }).start();
    }
}
