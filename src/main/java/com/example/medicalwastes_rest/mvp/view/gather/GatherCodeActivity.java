/*
 * Shows one newly collected medical-waste bag, draws its QR code on screen and prints a bag label
 * on a Bluetooth printer, and keeps the user on this screen until a print has gone through.
 * initView reads the caller's extras and asks ProductPresenter for the bag record by id.
 * getDataSuccess copies that record into fields and views, then starts a background thread that
 * builds the on-screen QR image. The print button sends the same fields to one of two printer
 * SDKs, chosen by a stored printer type, and both of those print paths set isPrintBagInfo on the
 * UI thread once the label is sent. The continue, complete, title-back and hardware-back actions
 * all check that flag before leaving, while the title's right button sends a void request for the
 * bag through the presenter.
 */
package com.example.medicalwastes_rest.mvp.view.gather;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.common.base.BaseActivity;
import com.example.common.base.CommonData;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.PreferencesUtil;
import com.example.common.uitls.ZXingUtils;
import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.base.BaseBean;
import com.example.medicalwastes_rest.bean.req.ReqAddFormL;
import com.example.medicalwastes_rest.bean.req.ReqDeleteProduct;
import com.example.medicalwastes_rest.bean.req.ReqGetData;
import com.example.medicalwastes_rest.bean.resp.ReqGetProduct;
import com.example.medicalwastes_rest.bean.resp.RespAddForm;
import com.example.medicalwastes_rest.bean.resp.RespException;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBean;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBeanG;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBox;
import com.example.medicalwastes_rest.bean.resp.RespGetBData;
import com.example.medicalwastes_rest.bean.resp.RespGetFrom;
import com.example.medicalwastes_rest.bean.resp.RespProduct;
import com.example.medicalwastes_rest.bean.resp.RespProductCommit;
import com.example.medicalwastes_rest.bean.resp.RespReqAddGet;
import com.example.medicalwastes_rest.bean.resp.RespSavForm;
import com.example.medicalwastes_rest.bean.resp.RespSavaDataBean;
import com.example.medicalwastes_rest.bean.resp.RespSaveForm;
import com.example.medicalwastes_rest.bean.resp.RespSaveGForm;
import com.example.medicalwastes_rest.bean.resp.RespUnitDataList;
import com.example.medicalwastes_rest.mvp.iview.TimeIView;
import com.example.medicalwastes_rest.mvp.iview.ls.collection.GatheriView;
import com.example.medicalwastes_rest.mvp.model.ls.product.ProductModel;
import com.example.medicalwastes_rest.mvp.presenter.ls.collection.GatherPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.product.ProductPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.qrcode.GetQrCodePresenter;
import com.example.medicalwastes_rest.mvp.view.devicebind.BindDeviceActivity;
import com.example.medicalwastes_rest.mvp.view.login.LoginActivity;
import com.example.medicalwastes_rest.utils.NumberUtils;
import com.example.medicalwastes_rest.utils.TokenUpdate;
import com.example.medicalwastes_rest.widget.LoadingDialog;
import com.honeywell.aidc.BarcodeReader;

import cpcl.PrinterHelper;

import java.io.File;

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * Of the presenter callbacks, only getDataSuccess, commitCancel and the three failure handlers
 * have bodies; the rest are left empty.
 */
public class GatherCodeActivity extends BaseActivity implements TimeIView, View.OnClickListener, GatheriView, ProductPresenter.ProductIView {
    @BindView(R.id.title)
    TitlebarView title;
    @BindView(R.id.lyHand)
    LinearLayout lyHand;
    @BindView(R.id.mImgCode)
    ImageView mImgCode;
    @BindView(R.id.tvHeirName2)
    TextView tvHeirName2;
    @BindView(R.id.tvHeirName1)
    TextView tvHeirName1;
    @BindView(R.id.tvHeirName3)
    TextView tvHeirName3;
    @BindView(R.id.tvHeirName4)
    TextView tvHeirName4;

    @BindView(R.id.tvHeirName5)
    TextView tvHeirName5;
    @BindView(R.id.tvHeirName6)
    TextView tvHeirName6;
    @BindView(R.id.tvHeirName7)
    TextView tvHeirName7;
    @BindView(R.id.tvContinue)
    Button tvContinue;
    @BindView(R.id.tvNumCount)
    TextView tvNumCount;
    @BindView(R.id.tvComplete)
    Button tvComplete;
    @BindView(R.id.tvUserAccount)
    Button tvUserAccount;

    @BindView(R.id.tvCodeValue)
    TextView tvCodeValue;

    @BindView(R.id.lyNum)
    LinearLayout lyNum;
    private ProductPresenter productPresenter;
    private String user_name;
    private String user_tidm;
    private String bag_time;
    private String hand_name;
    private String trashType;
    private String bag_weight;
    private GetQrCodePresenter getQrCodePresenter;
    private GatherPresenter gatherPresenter;
    /**
     * Bag record from the last successful lookup. It stays null until getDataSuccess runs, and
     * while it is null the print button shows a wait toast instead of printing.
     */
    private ReqGetProduct.DataBean getProduct;
    /**
     * Department code passed in as the "msg1" extra. It is shown in tvHeirName2 and printed under
     * the department-code heading by every print method here.
     */
    private String user_tid;
    private CountDownTimer timer;
    private String filePath;
    private String handId;
    private String handName;
    private String deptId;
    private String deptName;
    private int wasteCount;
    /**
     * Intent extra compared with "1" on the continue and title-back paths. "1" opens
     * GatherFireActivity with the handler and department extras; any other value sets result 0 for
     * the caller instead.
     */
    private String isSPP;
    private LoadingDialog loadingDialog;
    /**
     * Written only through runOnUiThread by printBagInfo and printZkOrder after their print
     * commands are sent. Until then, continue, complete and both back actions show a toast and
     * stay on this screen.
     */
    private boolean isPrintBagInfo = false;
    BarcodeReader barcodeReader;
    int linkId;
    @Override
    public int getRootView() {
        return R.layout.activity_gather_code;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initBarCodeReader() {

    }

    /**
     * Handles the three bottom buttons. tvCodeValue is also registered here but matches no case,
     * so tapping it does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvContinue:
                if (isPrintBagInfo) {
                    // Same branching as the title bar's leftClick, so both routes leave the screen
                    // the same way.
                    if (isSPP.equals("1")) {
                        Intent intent = new Intent(this, GatherFireActivity.class);
                        intent.putExtra("handName", handName);
                        intent.putExtra("handId", handId);
                        intent.putExtra("deptId", deptId);
                        intent.putExtra("deptName", deptName);
                        startActivity(intent);
                    } else {
                        setResult(0);
                    }
                    finishSelf();
                } else {
                    showToast("请先打印二维码");
                }
                break;
            case R.id.tvComplete:
                if (isPrintBagInfo) {
                    // Result code 9 separates this exit from the continue path, which either sets
                    // 0 or sets no result and starts GatherFireActivity.
                    setResult(9);
                    finishSelf();
                } else {
                    showToast("请先打印二维码");
                }
                break;
            case R.id.tvUserAccount:
                String macAddress = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
                // With no saved printer address, this opens BindDeviceActivity with link
                // "no_print" and select_link 0 instead of printing.
                if (macAddress == null || "".equals(macAddress)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("link", "no_print");
                    bundle.putInt("select_link", 0);
                    goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle);
                } else if (this.getProduct == null) {
                    showToast("数据加载中，请稍后");
                } else {
                    // A stored printer type of "0" selects the PrinterHelper path (printBagInfo);
                    // any other value selects the zpSDK path (printZkOrder).
                    String select_device = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_TYPE);
                    if (select_device.equals("0")) {
                        printBagInfo(this.getProduct);
                    } else {
                        printZkOrder(this.getProduct);
                    }
                    // Disables this button for three seconds, so a second tap cannot start another
                    // print job straight after the first. isPrintBagInfo is set by the print thread
                    // once the label has been sent.
                    timerCountDown(tvUserAccount);
                }

                break;

        }
    }

    /**
     * Only partly mirrors the title's back button. With the flag set it finishes without the isSPP
     * branching or a result code. Without the flag it consumes the key by returning true, so the
     * activity stays.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isPrintBagInfo) {
                finishSelf();
            } else {
                showToast("请先打印二维码");
                // Returning true marks the back key as handled here.
                return true;
            }
        }
        return false;
    }

    @Override
    public void addFormSuccess(RespAddForm respAddForm) {

    }

    /**
     * The same failure handling appears in commitFail and getherDataFail. The code stays 0 when
     * the error body cannot supply one, because the exception is caught, and a 401 adds a re-login
     * toast. The code is then always passed to TokenUpdate.GoActivity with LoginActivity as the
     * target.
     */
    @Override
    public void addFormFail(ErrorBody errorBody) {
        int code = 0;
        try {
            code = errorBody.getErrorCode();
            if (code == 401){
                showToast("token失效：请重新登录！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs for every error code, including the 0 fallback, not just for 401.
        TokenUpdate.GoActivity(code, mActivity, this, LoginActivity.class);
    }

    @Override
    public void getDataFrom(ReqAddFormL reqAddFormL) {

    }

    @Override
    public void commitSuccess(RespProduct respProduct) {

    }

    @Override
    public void commitSuccessp(RespProduct respProduct) {

    }

    /**
     * Opens GatherFireActivity and finishes this screen. Unlike the continue path, it passes
     * weighing-device extras rather than handler and department extras, and it never calls
     * setResult.
     */
    @Override
    public void commitCancel(RespProduct respProduct) {
        Intent intent = new Intent(this, GatherFireActivity.class);
        Bundle bundle =new Bundle();
        // The address under BLE_FU_RI_WEIGHT_MAC wins. BLE_WEIGHT_MAC is used only when the first
        // is empty, and if both are empty no device extras are added. DEVICE_NAME is always sent
        // blank alongside an address.
        String ADDRESS_W = PreferencesUtil.getStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC);
        String ADDRESS_s = PreferencesUtil.getStringByTemp(CommonData.BLE_WEIGHT_MAC);
        if (!ADDRESS_W.equals("")) {
            intent.putExtra("DEVICE_NAME", "");
            intent.putExtra("DEVICE_ADDRESS", ADDRESS_W);
        }else if (!ADDRESS_s.equals("")) {
            intent.putExtra("DEVICE_NAME", "");
            intent.putExtra("DEVICE_ADDRESS", ADDRESS_s);
        }
        startActivity(intent);
        finishSelf();
    }

    @Override
    public void getTime(int type, long realTime, String msg) {

    }

    @Override
    public void getTimeError(String msg) {

    }

    /**
     * Fills every field the print methods read, so a print is only meaningful after this has run.
     * The getProduct null check in onClick enforces that order.
     */
    @Override
    public void getDataSuccess(ReqGetProduct respProducts) {

        getProduct = respProducts.getData();
        // user_name is read from preferences again here; it appears on screen and as the collector
        // on the labels.
        user_name = PreferencesUtil.getStringByTemp("user_name");
        user_tidm = getProduct.getDeptRealName();
        // The creation time is reformatted through NumberUtils.strToDateLong once, and that string
        // is used both on screen and on every label.
        bag_time = NumberUtils.strToDateLong(getProduct.getCreateTime());
        hand_name = getProduct.getOperator();
        trashType = getProduct.getWasteName();
        // Weight becomes a string here. The view appends "Kg", and the labels append "KG" or "
        // KG".
        bag_weight = String.valueOf(getProduct.getWeight());
        wasteCount = getProduct.getWaste_count();

        tvHeirName1.setText(user_tidm);
        tvHeirName3.setText(hand_name);
        tvHeirName4.setText(bag_time);
        tvHeirName5.setText(trashType);
        tvHeirName6.setText(bag_weight + "Kg");
        tvHeirName7.setText(user_name);
        // code feeds only the on-screen QR image, while printed labels encode a traceback URL
        // built from getCode(). codeId is the id sent by the void dialog.
        code = getProduct.getQrCode();
        codeId = getProduct.getId();
        linkId = getProduct.getLinkId();
        // Only waste type "胎盘" reveals the count row. The same string test adds a count column to
        // the printed labels.
        if (trashType.equals("胎盘") ){
            lyNum.setVisibility(View.VISIBLE);
            tvNumCount.setText(wasteCount + "");
        }
        tvCodeValue.setText("识别码:" +getProduct.getCode());

        // The image appears later, after the background thread in createQRCode finishes.
        createQRCode(code);
    }

    @Override
    public void unitDataListSuccess(RespUnitDataList respUnitDataList) {

    }

    @Override
    public void getCheckData(BaseBean baseBean) {

    }

    @Override
    public void commitGetSuccess(RespProductCommit reqGetProduct) {

    }

    @Override
    public void commitFail(ErrorBody errorBody) {
        int code = 0;
        try {
            code = errorBody.getErrorCode();
            if (code == 401){
                showToast("token失效：请重新登录！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(code, mActivity, this, LoginActivity.class);

    }

    @Override
    public void getFromDataSucess(RespGetFrom respGetFrom) {

    }

    @Override
    public void commitSaveDataUnSuccess(BaseBean baseBean) {

    }

    @Override
    public void deleteDataBagSucces(RespException respDaleteBag) {

    }

    @Override
    public void getSaveListSucces(RespSavaDataBean respSavaDataBean) {

    }

    @Override
    public void getSaveDataSucces(RespReqAddGet baseBean) {

    }

    @Override
    public void getherDataSucces(RespGatherDataBean reapGatherDataBean) {

    }

    @Override
    public void getherDataCutSucces(RespGatherDataBeanG respGatherDataBeanG) {

    }

    @Override
    public void getherDataFail(ErrorBody errorBody) {
        int code = 0;
        try {
            code = errorBody.getErrorCode();
            if (code == 401){
                showToast("token失效：请重新登录！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(code, mActivity, this, LoginActivity.class);
    }

    @Override
    public void getherBDataList(RespGetBData respGetBData) {

    }

    @Override
    public void getherDataBoxSuccess(RespGatherDataBox respGatherDataBox) {

    }

    @Override
    public void getherDataByBoxSuccess(RespGatherDataBox respGatherDataBox) {

    }

    @Override
    public void saveFormFail(ErrorBody errorBody) {

    }

    @Override
    public void saveFromSucces(RespSaveForm respSaveForm) {

    }

    @Override
    public void saveFromSuccess(RespSaveGForm respSaveGForm) {

    }

    @Override
    public void upLoadPicSucces(RespSavForm respSavForm) {

    }

    /**
     * Value encoded into the on-screen QR image; set in getDataSuccess.
     */
    String code;
    /**
     * Record id used by the void dialog; null until getDataSuccess has run.
     */
    String codeId;
    /**
     * initPresenter must run first because getProductData below needs productPresenter.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        initPresenter();

        Intent intent = getIntent();
        // The "msg" extra is the record id for the lookup request. isSPP steers the exit path,
        // "msg1" is shown and printed, and the hand and department extras are passed on to
        // GatherFireActivity.
        String msg = intent.getStringExtra("msg");
        user_tid = intent.getStringExtra("msg1");
        isSPP = intent.getStringExtra("isSPP");
        handName = intent.getStringExtra("handName");
        handId = intent.getStringExtra("handId");
        deptId = intent.getStringExtra("deptId");
        deptName = intent.getStringExtra("deptName");

        tvHeirName2.setText(user_tid);
        user_name = PreferencesUtil.getStringByTemp("user_name");
        // When bydept_hasconfirm is false, the handover row is hidden. The print methods read the
        // same preference to decide where to put the handover name.
        if (!PreferencesUtil.getBooleanByTemp("bydept_hasconfirm")) {
            lyHand.setVisibility(View.GONE);
        }
        // The lookup answers through getDataSuccess or a failure callback; until then the print
        // button refuses to print.
        ReqGetData data = new ReqGetData();
        data.setId(msg);
        productPresenter.getProductData(this, data);
        tvCodeValue.setOnClickListener(this);
        tvComplete.setOnClickListener(this);
        tvContinue.setOnClickListener(this);
        tvUserAccount.setOnClickListener(this);
        tvContinue.setText("继续收集");
        tvComplete.setText("收集完成");
    }


    /**
     * The left button repeats the tvContinue logic. The right button asks for confirmation in a
     * translucent dialog before sending the void request.
     */
    @Override
    public void setTitle() {
        title.setTitle("打印二维码");
        title.setLeftText("返回");
        title.setRightText("作废二维码");
        title.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                if (isPrintBagInfo) {
                    if (isSPP.equals("1")) {
                        Intent intent = new Intent(GatherCodeActivity.this, GatherFireActivity.class);
                        intent.putExtra("handName", handName);
                        intent.putExtra("handId", handId);
                        intent.putExtra("deptId", deptId);
                        intent.putExtra("deptName", deptName);
                        startActivity(intent);
                    } else {
                        setResult(0);
                    }
                    finishSelf();
                } else {
                    showToast("请先打印二维码");
                }
            }

            // Shows the exit_dialog1 layout with confirm and cancel views. Cancel only dismisses
            // it.
            @Override
            public void rightClick() {
                Dialog dialog = new Dialog(GatherCodeActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.exit_dialog1);
                TextView commitButton = dialog.findViewById(R.id.tv_confirm);
                TextView cancelButton = dialog.findViewById(R.id.tv_cancel);
                dialog.show();
                commitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReqDeleteProduct deleteProduct = new ReqDeleteProduct();
                        // The void request carries a one-element id array built from codeId. The
                        // dialog closes right after the request is sent, without waiting for the
                        // response.
                        deleteProduct.setIds(new String[]{codeId});
                        productPresenter.productCancel(BaseActivity.getActivity(),deleteProduct);
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void scanClick() {

            }
        });
    }


    /**
     * Writes a combined QR image to a timestamped file under ZXingUtils.getFileRoot, then decodes
     * that file back into mImgCode.
     */
    private void createQRCode(String qrCodeStr) {
        // The millisecond timestamp in the name gives each call its own file, so repeated calls do
        // not overwrite each other unless they fall in the same millisecond.
        filePath = ZXingUtils.getFileRoot(GatherCodeActivity.this) + File.separator
                + "qr_" + System.currentTimeMillis() + ".jpg";
        // Image building and file writing run off the UI thread. Only setImageBitmap is posted
        // back, because views must be touched on the UI thread.
        new Thread(() -> {
            PreferencesUtil.getStringByTemp("user_name");

            Bitmap bitmap_name = ZXingUtils.textAsBitmap("", 30);
            Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo_code);
            // Builds a 545 by 545 QR from qrCodeStr, combined with the logo resource and a text
            // bitmap. A false result leads to the error toast, and mImgCode keeps whatever it
            // showed before.
            boolean isSuccess = ZXingUtils.createCombineImage(qrCodeStr, 545, 545, icon, bitmap_name, filePath);
            if (isSuccess) {
                runOnUiThread(() -> mImgCode.setImageBitmap(BitmapFactory.decodeFile(filePath)));
            } else {
                showToast("create qr code error!");
            }
        }).start();
    }

    /**
     * Locks the given button for three seconds with gray styling, then restores it with blue
     * styling and the reprint text. It only changes the button's look and enabled state;
     * isPrintBagInfo is untouched.
     */
    private void timerCountDown(TextView view) {
        // Both colors are parsed from string resources, so those resources must hold valid color
        // strings or parseColor throws.
        int disabledColor = Color.parseColor(getString(R.string.gray_be));
        int wardEnableNeedColor = Color.parseColor(getString(R.string.blue));
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(getResources().getDimension(R.dimen.x12));
        drawable.setStroke(1, disabledColor);
        drawable.setColor(disabledColor);
        final GradientDrawable drawableNo = new GradientDrawable();
        drawableNo.setCornerRadius(getResources().getDimension(R.dimen.x12));
        drawableNo.setShape(GradientDrawable.RECTANGLE);
        drawableNo.setStroke(1, wardEnableNeedColor);
        drawableNo.setColor(wardEnableNeedColor);
        // Runs 3000 ms in total with 1000 ms ticks. Each tick re-applies the disabled state and
        // shows whole seconds left by integer division; for example, 2400 ms remaining shows "2
        // 重新打印".
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("---", "onTick: " + millisUntilFinished);
                if (view != null) {
                    view.setEnabled(false);
                    view.setBackgroundDrawable(drawable);
                    view.setTextColor(Color.WHITE);
                    view.setText(millisUntilFinished / 1000 + " 重新打印");
                }

            }

            // Re-enables the button with the blue drawable. The text color stays white from
            // onTick.
            @Override
            public void onFinish() {
                if (view != null) {
                    view.setEnabled(true);
                    view.setBackgroundDrawable(drawableNo);
                    view.setText("重新打印");
                }
            }
        };
        timer.start();
    }

    /**
     * zpSDK label path. It connects to the saved printer on a background thread, draws the header,
     * detail rows and a QR code, prints, disconnects, and then marks the bag as printed.
     */
    private void printZkOrder(ReqGetProduct.DataBean productData) {
        // The address is read on the calling thread before the worker starts.
        String macAddress = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        // A failed connect returns early with a toast. isPrintBagInfo then stays false, so the
        // user can retry once the button re-enables.
        new Thread(() -> {
            // 获取zpBluetoothPrinter的实例
            zpBluetoothPrinter mZpBluetoothPrinter = new zpBluetoothPrinter(GatherCodeActivity.this);
            // 蓝牙连接指定打印机
            if (!mZpBluetoothPrinter.connect(macAddress)) {
                showToast("连接失败------");
                return;
            }
            // 设置纸张的大小
            mZpBluetoothPrinter.pageSetup(550, 750,0,1);
            mZpBluetoothPrinter.setPrintTime(1);
            // 设置居左对齐
            mZpBluetoothPrinter.alignLeft();
            // Unit name goes at the top, or an empty string when the record has none.
            mZpBluetoothPrinter.drawText(190, 10, productData.getUnitName() != null ? String.valueOf(productData.getUnitName()) : "", 3, 0, 0, false, false);
            mZpBluetoothPrinter.drawText(50, 50, "实际科室名称", 2, 0, 0, false, false);
            mZpBluetoothPrinter.drawText(50, 80, user_tidm, 2, 0, 0, false, false); // 科室名称
            mZpBluetoothPrinter.drawText(400, 50, "实际科室代码", 2, 0, 0, false, false);
            mZpBluetoothPrinter.drawText(400, 80, user_tid, 2, 0, 0, false, false); // 科室代码

            //一个科室时
            boolean hasConfirm = PreferencesUtil.getBooleanByTemp("bydept_hasconfirm");
            if (hasConfirm || trashType.equals("胎盘")) {
                if (hasConfirm) {
                    mZpBluetoothPrinter.drawText(50, 110, "交接人名称", 2, 0, 0, false, false);
                    mZpBluetoothPrinter.drawText(50, 140, hand_name, 2, 0, 0, false, false); // 交接人名称
                }
            }
            mZpBluetoothPrinter.drawText(50, 110, "交接人名称", 2, 0, 0, false, false);
            mZpBluetoothPrinter.drawText(50, 140, hand_name, 2, 0, 0, false, false); // 交接人名称

            // Detail rows come in pairs of heading and value, 30 apart in y, with a left column at
            // x 50 and a right column mostly at x 400.
            mZpBluetoothPrinter.drawText(400, 110, "收集时间", 2, 0, 0, false, false);
            mZpBluetoothPrinter.drawText(310, 140, bag_time, 2, 0, 0, false, false);
            mZpBluetoothPrinter.drawText(50, 170, "收集人名称", 2, 0, 0, false, false);
            mZpBluetoothPrinter.drawText(50, 200, user_name, 2, 0, 0, false, false);
            mZpBluetoothPrinter.drawText(400, 170, "重量", 2, 0, 0, false, false);
            mZpBluetoothPrinter.drawText(400, 200, bag_weight + "KG", 2, 0, 0, false, false); // 重量
            mZpBluetoothPrinter.drawText(50, 230, "废物类型", 2, 0, 0, false, false);
            mZpBluetoothPrinter.drawText(50, 260, trashType, 2, 0, 0, false, false); // 废物类型
            // The count column appears only for waste type "胎盘", in the right column beside the
            // type.
            if (trashType.equals("胎盘") ){
                mZpBluetoothPrinter.drawText(400, 230, "数量", 2, 0, 0, false, false);
                mZpBluetoothPrinter.drawText(400, 260, wasteCount + "", 2, 0, 0, false, false);
            }

            // The printed QR encodes a traceback URL ending in the bag's code, not the qrCode
            // value shown on screen.
            String qrCode = "http://trace-host.example/traceback/?code=" + productData.getCode();
            mZpBluetoothPrinter.alignCenter();
            // The QR starts at y 290. After the 290 step, the footer lines follow at y 580, 610
            // and 640.
            int startY = 290;
            mZpBluetoothPrinter.drawQrCode(0,startY,qrCode,0,6,5);
            startY += 290;
            mZpBluetoothPrinter.drawText(0,startY,"医废袋识别码："+productData.getCode(), 2, 0, 0, false, false);
            mZpBluetoothPrinter.drawText(0,startY + 30, getString(R.string.technical_support), 2, 0, 0, false, false);
            mZpBluetoothPrinter.drawText(0,startY + 60, getString(R.string.service_hotline), 2, 0, 0, false, false);

            // 打印出数据
            mZpBluetoothPrinter.print(0,1);
            // 关闭打印机
            mZpBluetoothPrinter.disconnect();
            // Set on the UI thread, where onClick and onKeyDown read it. It is reached only after
            // print and disconnect return.
            runOnUiThread(() -> isPrintBagInfo = true);
        }).start();
    }
    /**
     * Shorter zpSDK layout without the unit header, collector or count. It uses the heading 产出时间
     * for the time and does not set isPrintBagInfo.
     */
    private void printBagCut(ReqGetProduct.DataBean productData) {
        String macAddress = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        new Thread(() -> {
            // 获取zpBluetoothPrinter的实例
            zpBluetoothPrinter mZpBluetoothPrinter = new zpBluetoothPrinter(getActivity());
            // 蓝牙连接指定打印机
            if (!mZpBluetoothPrinter.connect(macAddress)) {
                showToast("连接失败------");
                return;
            }
            // 设置纸张的大小
            mZpBluetoothPrinter.pageSetup(550, 750,0,1);
            mZpBluetoothPrinter.setPrintTime(1);
            // 设置居左对齐
            mZpBluetoothPrinter.alignLeft();
            mZpBluetoothPrinter.drawText(50, 10, "实际科室名称", 2, 0, 0, false, false);
            mZpBluetoothPrinter.drawText(50, 50, user_tidm, 2, 0, 0, false, false); // 科室名称

            mZpBluetoothPrinter.drawText(400, 10, "实际科室代码", 2, 0, 0, false, false);
            mZpBluetoothPrinter.drawText(400, 50, user_tid, 2, 0, 0, false, false); // 科室代码

            mZpBluetoothPrinter.drawText(50, 90, "交接人名称", 2, 0, 0, false, false);
            mZpBluetoothPrinter.drawText(50, 130, hand_name, 2, 0, 0, false, false); // 交接人名称

            mZpBluetoothPrinter.drawText(400, 90, "产出时间", 2, 0, 0, false, false);
            mZpBluetoothPrinter.drawText(400, 130, bag_time, 2, 0, 0, false, false);
            mZpBluetoothPrinter.drawText(50, 170, "废物类型", 2, 0, 0, false, false);
            mZpBluetoothPrinter.drawText(50, 210, trashType, 2, 0, 0, false, false); // 废物类型
            mZpBluetoothPrinter.drawText(400, 170, "重量", 2, 0, 0, false, false);
            mZpBluetoothPrinter.drawText(400, 210, bag_weight + "KG", 2, 0, 0, false, false); // 重量

            String qrCode = "http://trace-host.example/traceback/?code=" + productData.getCode();
            mZpBluetoothPrinter.alignCenter();
            // The QR starts at y 240 and the footer lines at 490, 520 and 550.
            int startY = 240;
            mZpBluetoothPrinter.drawQrCode(0,startY,qrCode,0,6,5);
            startY += 250;
            mZpBluetoothPrinter.drawText(0,startY,"医废袋识别码："+productData.getCode(), 2, 0, 0, false, false);
            mZpBluetoothPrinter.drawText(0,startY + 30, getString(R.string.technical_support), 2, 0, 0, false, false);
            mZpBluetoothPrinter.drawText(0,startY + 60, getString(R.string.service_hotline), 2, 0, 0, false, false);
            // 打印出数据
            mZpBluetoothPrinter.print(0,1);

            // 关闭打印机
            mZpBluetoothPrinter.disconnect();

        }).start();
    }

    /**
     * Same PrinterHelper layout as printBagInfo. It closes the port before opening it, closes it
     * again only after a successful print, and leaves isPrintBagInfo untouched.
     */
    private void printBagInfoClose(ReqGetProduct.DataBean productData) {
        String macAddress = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        new Thread(() -> {
            final int[] openBT = new int[1];
            try {
                PrinterHelper.portClose();
                Log.e("<<<<<<<<<<<", "portClose1");
                openBT[0] = PrinterHelper.portOpenBT(macAddress);
                Log.e("<<<<<<<<<<<", "openBT=" + openBT[0]);
                // portOpenBT returning 0 is treated as success. Any other value is forwarded to
                // handler as the message code.
                if (0 == openBT[0]) {
                    if (PrinterHelper.IsOpened()) {
                        PrinterHelper.printAreaSize("0", "700", "800", "750", "1");

                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "2", "0", "0", productData.getUnitName() != null ? String.valueOf(productData.getUnitName()) : "");
                        PrinterHelper.SetBold("0");
                        //居左
                        PrinterHelper.Align(PrinterHelper.LEFT);
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "90", "实际科室名称");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "120", user_tidm);
                        PrinterHelper.SetBold("0");

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "90", "实际科室代码");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "120", user_tid);
                        PrinterHelper.SetBold("0");

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "160", "废物类型");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "190", trashType);
                        PrinterHelper.SetBold("0");

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "160", "重量");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "190", bag_weight + " KG");
                        PrinterHelper.SetBold("0");

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "230", "收集人名称");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "260", user_name);
                        PrinterHelper.SetBold("0");

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "230", "收集时间");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "260", bag_time);
                        PrinterHelper.SetBold("0");
                        boolean hasConfirm = PreferencesUtil.getBooleanByTemp("bydept_hasconfirm");
                        String qrCode = "http://trace-host.example/traceback/?code=" + productData.getCode();

                        // Without handover confirmation, and for any type except "胎盘", the extra
                        // row is skipped: the footer starts at y 330 and the QR at 430. Otherwise
                        // the handover name and/or count sit at 290/320, and everything below
                        // moves down 60.
                        if (!hasConfirm && !trashType.equals("胎盘")) {
                            PrinterHelper.Align(PrinterHelper.CENTER);
                            //设置加粗的字体
                            PrinterHelper.SetBold("1");
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "330", "医废袋识别码：" + productData.getCode());
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "360", getString(R.string.technical_support));
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "390", getString(R.string.service_hotline));
                            PrinterHelper.SetBold("0");

                            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "430 ", "2", "6", qrCode);

                        }else {
                            //一个科室时
                            if (hasConfirm) {
                                //居左
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "290", "交接人名称");
                                PrinterHelper.SetBold("1");
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "320", hand_name);
                                PrinterHelper.SetBold("0");
                            }

                            // Independent of the handover check, so both the handover name and the
                            // count can appear side by side.
                            if (trashType.equals("胎盘") ){
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "290", "数量");
                                PrinterHelper.SetBold("1");
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "320", wasteCount + "");
                                PrinterHelper.SetBold("0");
                            }
                            PrinterHelper.Align(PrinterHelper.CENTER);
                            //设置加粗的字体
                            PrinterHelper.SetBold("1");
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "390", "医废袋识别码：" + productData.getCode());
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "420", getString(R.string.technical_support));
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "450", getString(R.string.service_hotline));
                            PrinterHelper.SetBold("0");
                            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "490 ", "2", "6", qrCode);

                        }
                        PrinterHelper.Form();

                        PrinterHelper.Print();
                        PrinterHelper.portClose();
                    }
                } else {
                    // A failed open is reported through handler, because this worker thread cannot
                    // show a toast directly.
                    handler.sendEmptyMessage(openBT[0]);
                }
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }).start();
    }

    /**
     * Created during construction with the no-argument constructor, so it handles messages on the
     * UI thread and lets print worker threads raise toasts there. msg.what is the nonzero
     * portOpenBT result.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // -2, -1 and 20 get their own messages; any other code falls to the generic
            // printer-error toast.
            switch (msg.what) {
                case -2:
                    showToast("蓝牙地址错误");
                    break;
                case -1:
                    showToast("连接异常");
                    break;
                case 20:
                    showToast("交接单签字图片为空");
                    break;
                default:
                    showToast("打印机出错");
                    break;
            }
        }
    };

    /**
     * 打印电子医废袋二维码
     */
    private void printBagInfo(ReqGetProduct.DataBean productData) {
        // The address is read before the worker thread starts; all PrinterHelper calls then run on
        // that worker.
        String macAddress = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
        new Thread(() -> {
            final int[] openBT = new int[1];
            try {
                Log.e("<<<<<<<<<<<", "portClose1");

                // Unlike printBagInfoClose, no portClose comes before the open; the finally block
                // below closes the port on every path instead.
                openBT[0] = PrinterHelper.portOpenBT(macAddress);
                Log.e("<<<<<<<<<<<", "openBT=" + openBT[0]);
                // IsOpened is checked after a 0 result. If it reports false, nothing is printed,
                // no toast is shown, and the flag stays false.
                if (0 == openBT[0]) {
                    if (PrinterHelper.IsOpened()) {
                        PrinterHelper.printAreaSize("0", "700", "800", "750", "1");

                        PrinterHelper.Align(PrinterHelper.CENTER);
                        PrinterHelper.SetBold("1");
                        // Bold, centered unit name on the first line, or an empty string when the
                        // record has none.
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "2", "0", "0", productData.getUnitName() != null ? String.valueOf(productData.getUnitName()) : "");
                        PrinterHelper.SetBold("0");
                        //居左
                        PrinterHelper.Align(PrinterHelper.LEFT);
                        // Each detail is drawn as a plain heading, then its value in bold, with
                        // bold switched off afterwards so the next heading is plain.
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "90", "实际科室名称");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "120", user_tidm);
                        PrinterHelper.SetBold("0");

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "90", "实际科室代码");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "120", user_tid);
                        PrinterHelper.SetBold("0");

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "160", "废物类型");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "190", trashType);
                        PrinterHelper.SetBold("0");

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "160", "重量");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "190", bag_weight + " KG");
                        PrinterHelper.SetBold("0");

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "230", "收集人名称");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "260", user_name);
                        PrinterHelper.SetBold("0");

                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "230", "收集时间");
                        PrinterHelper.SetBold("1");
                        PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "260", bag_time);
                        PrinterHelper.SetBold("0");
                        // The preference is read at print time, so a change after initView affects
                        // the label but not the on-screen handover row.
                        boolean hasConfirm = PreferencesUtil.getBooleanByTemp("bydept_hasconfirm");
                        String qrCode = "http://trace-host.example/traceback/?code=" + productData.getCode();

                        // If neither condition holds, the footer stays compact: code at y 330, QR
                        // at 430. Handover confirmation or the "胎盘" type adds a row at 290/320 and
                        // moves the footer to 390–450, with the QR at 490.
                        if (!hasConfirm && !trashType.equals("胎盘")) {
                            PrinterHelper.Align(PrinterHelper.CENTER);
                            //设置加粗的字体
                            PrinterHelper.SetBold("1");
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "330", "医废袋识别码：" + productData.getCode());
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "360", getString(R.string.technical_support));
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "390", getString(R.string.service_hotline));
                            PrinterHelper.SetBold("0");

                            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "430 ", "2", "6", qrCode);

                        }else {
                            //一个科室时
                            if (hasConfirm) {
                                //居左
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "290", "交接人名称");
                                PrinterHelper.SetBold("1");
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "60", "320", hand_name);
                                PrinterHelper.SetBold("0");
                            }

                            // The count sits in the right column at x 330, beside the handover
                            // name on the left.
                            if (trashType.equals("胎盘") ){
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "290", "数量");
                                PrinterHelper.SetBold("1");
                                PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "330", "320", wasteCount + "");
                                PrinterHelper.SetBold("0");
                            }
                            PrinterHelper.Align(PrinterHelper.CENTER);
                            //设置加粗的字体
                            PrinterHelper.SetBold("1");
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "390", "医废袋识别码：" + productData.getCode());
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "420", getString(R.string.technical_support));
                            PrinterHelper.Text(PrinterHelper.TEXT, "8", "0", "0", "450", getString(R.string.service_hotline));
                            PrinterHelper.SetBold("0");
                            PrinterHelper.PrintQR(PrinterHelper.BARCODE, "0", "490 ", "2", "6", qrCode);

                        }
                        PrinterHelper.Form();

                        PrinterHelper.Print();
                        // Reached only after Print returns without throwing. An exception skips
                        // this line, so exits stay blocked until a print succeeds.
                        runOnUiThread(() -> isPrintBagInfo = true);
                    }
                } else {
                    // A nonzero open result goes to handler for a toast on the UI thread.
                    handler.sendEmptyMessage(openBT[0]);
                }
            } catch (Exception ee) {
                ee.printStackTrace();
            } finally {
                try {
                    PrinterHelper.portClose();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * ProductModel receives this activity, and the presenter reports back through the ProductIView
     * methods above, such as getDataSuccess and commitCancel.
     */
    private void initPresenter() {
        productPresenter = new ProductPresenter(new ProductModel(this), this);
    }

}
