/*
 * Drives the waste-output reporting screen. The user scans a department code and then a waste-bag
 * code, optionally enters sub-item counts, and submits one output record per bag. Scans arrive
 * from a Honeywell reader, two broadcast-based scanners, the HMS camera scanner or a capture
 * activity. Each path reroutes the decoded text by length to one of the presenter lookups. The
 * asynchronous presenter callbacks fill the shared fields strCode, trashTypeId, user_deptid and
 * WasteSubsList, and the commit click reads them to build a ReqSaveDataUn. A 10.5-second countdown
 * and the ButtonCom flag stop repeated commits.
 */
package com.example.medicalwastes_rest.mvp.view.product;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.common.base.BaseActivity;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.NetWorkStateUtil;
import com.example.common.uitls.PreferencesUtil;
import com.example.common.widget.TitlebarView;
import com.example.common.widget.dialog.CommonDialogFragment;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.adapter.product.NeoWasteAdapter;
import com.example.medicalwastes_rest.base.BaseBean;
import com.example.medicalwastes_rest.base.BaseModelI;
import com.example.medicalwastes_rest.base.BasePresenter;
import com.example.medicalwastes_rest.base.BaseResp;
import com.example.medicalwastes_rest.bean.req.ReqGetQrCode;
import com.example.medicalwastes_rest.bean.req.ReqSaveDataUn;
import com.example.medicalwastes_rest.bean.resp.BaseResps;
import com.example.medicalwastes_rest.bean.resp.ReqGetProduct;
import com.example.medicalwastes_rest.bean.resp.RespBaseUnitList;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBeanG;
import com.example.medicalwastes_rest.bean.resp.RespGetQrCode;
import com.example.medicalwastes_rest.bean.resp.RespProduct;
import com.example.medicalwastes_rest.bean.resp.RespProductCommit;
import com.example.medicalwastes_rest.bean.resp.RespSubsetWasteData;
import com.example.medicalwastes_rest.mvp.iview.ls.qrcode.GetQrCodeiView;
import com.example.medicalwastes_rest.mvp.model.ls.product.ProductModel;
import com.example.medicalwastes_rest.mvp.model.ls.qrcode.GetQrCodeModel;
import com.example.medicalwastes_rest.mvp.presenter.ls.product.ProductPresenter;
import com.example.medicalwastes_rest.mvp.presenter.ls.qrcode.GetQrCodePresenter;
import com.example.medicalwastes_rest.mvp.view.login.LoginActivity;
import com.example.medicalwastes_rest.mvp.view.main.MainActivity;
import com.example.medicalwastes_rest.utils.ButtonCom;
import com.example.medicalwastes_rest.utils.ButtonUtils;
import com.example.medicalwastes_rest.utils.NumberUtils;
import com.example.medicalwastes_rest.utils.TokenUpdate;
import com.example.medicalwastes_rest.utils.ble.BleUtil;
import com.example.medicalwastes_rest.utils.ble.CustomBleUtil;
import com.example.medicalwastes_rest.utils.statuscode.StatusCodeUtils;
import com.example.medicalwastes_rest.widget.keyboardWatcher;
import com.example.medicalwastes_rest.zxing.android.CaptureActivity;
import com.honeywell.aidc.BarcodeFailureEvent;
import com.honeywell.aidc.BarcodeReadEvent;
import com.honeywell.aidc.BarcodeReader;
import com.honeywell.aidc.ScannerUnavailableException;
import com.honeywell.aidc.TriggerStateChangeEvent;
import com.honeywell.aidc.UnsupportedPropertyException;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.BehaviorSubject;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for three presenters and as the listener for scanner, keyboard, click and
 * sub-item edit events. Every incoming event funnels into the shared form fields, which the commit
 * click then reads.
 */
public class ProductNeoActivity
    extends BaseActivity
    implements BarcodeReader.TriggerListener, NeoWasteAdapter.SaveEditListener,
        GetQrCodeiView, View.OnClickListener, BarcodeReader.BarcodeListener,
        BasePresenter.BaseIView, ProductPresenter.ProductIView, keyboardWatcher.OnKeyboardToggleListener{
    @BindView(R.id.title)
    TitlebarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.rlAll)
    RelativeLayout rlAll;
    @BindView(R.id.tvTips)
    TextView tvTips;

    @BindView(R.id.tvProducter)
    TextView tvProducter;
    @BindView(R.id.mImgScan)
    ImageView mImgScan;
    @BindView(R.id.tvHeirName_)
    TextView tvHeirName_;
    @BindView(R.id.tvSacn_)
    TextView tvSacn_;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvScan)
    TextView tvScan;
    @BindView(R.id.tvSubSet)
    TextView tvSubSet;
    @BindView(R.id.tvBottom)
    TextView tvBottom;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.wasteTitle)
    TextView wasteTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Set by showPopwindow each time it runs. The title's right click reads it right after that
     * call, to anchor showAtLocation.
     */
    private View contentView;
    private PopupWindow popupWindow;


    /**
     * Taken from MainActivity.getBarcodeObject() in initBarCodeReader. It stays null when that
     * returns none, and every Honeywell step checks for null first.
     */
    BarcodeReader barcodeReader;
    private  ProductPresenter productPresenter;
    private  BasePresenter basePresenter;

    private  GetQrCodePresenter qrCodePresenter;
    /**
     * Sub-item counts keyed by waste sub id. SaveEdit fills it and the commit sends it as the
     * request's wasteSubs. It is cleared when the view is set up and again when the user chooses
     * to continue after a successful report.
     */
    private List<ReqSaveDataUn.WasteSubs> WasteSubsList = new ArrayList<>();
    /**
     * Two receivers are kept apart. This one listens for the serial barcode-port action, while
     * scanReceiver holds the ScannerResultReceiver for RES_ACTION. onDestroy unregisters both.
     */
    private ScanBroadcastReceiver scanBroadcastReceiver;
    ScanBroadcastReceiver scanReceiver;
    private keyboardWatcher mKeyboardWatcher;

    /**
     * These profile values are read from PreferencesUtil temp storage in initView. Despite its
     * name, unit_id holds "user_id" and unitid holds "unit_id". user_deptid, user_deptreal and
     * user_realid are overwritten when a department code is scanned.
     */
    private String unit_id;

    private String unitid;
    private String unit_name;
    private String unit_names;
    private String user_deptid; //科室识别码
    private String user_realid;
    private String user_deptreal;
    /**
     * Created anew on every commit by timerCountDown. showTipsDialog's continue button reads it,
     * so it is non-null only after at least one commit click.
     */
    private CountDownTimer timer;
    private NeoWasteAdapter neoWasteAdapter;

    @BindView(R.id.lyWaste)
    LinearLayout lyWaste;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rlCommit)
    RelativeLayout rlCommit;
    @BindView(R.id.rlReset)
    RelativeLayout rlReset;
    @BindView(R.id.rlPrint)
    RelativeLayout rlPrint;
    @BindView(R.id.llRightBtn)
    LinearLayout llRightBtn;
    @BindView(R.id.llBottomContainer)
    RelativeLayout llBottomContainer;
    private String handId;
    private String departId;
    private boolean isElectronic = false;

    /**
     * The waste type from the last accepted bag lookup. The commit click refuses to submit while
     * trashTypeId is null.
     */
    private String trashTypeId;
    private String trashTypeName;

    /**
     * Request codes told apart in onActivityResult. REQUEST_CODE_SCAN is for CaptureActivity and
     * REQUEST_CODE_SCAN_DEFAULT_MODE is for the HMS ScanUtil camera scan.
     */
    private static final int REQUEST_CODE_SCAN = 0;
    private final int REQUEST_CODE_SCAN_DEFAULT_MODE = 200;
    private static final String DECODED_CONTENT_KEY = "codedContent";
    private static final String DECODED_BITMAP_KEY = "codedBitmap";
    /**
     * RES_ACTION is the broadcast action ScannerResultReceiver accepts, and RES_LABEL is the extra
     * that carries the decoded text.
     */
    private static final String RES_ACTION = "android.intent.action.SCANRESULT";
    private static final String RES_LABEL = "value";


    @BindView(R.id.rl_commit)
    RelativeLayout rl_commit;


    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();



    /**
     * The bag code waiting to be reported. Short scans (18 characters or fewer) set it before the
     * lookup. It is emptied when the bag already has output data and when a new bag is started. An
     * empty value blocks the commit.
     */
    String strCode="";
    /**
     * Reset to null on every accepted bag lookup, so the commit normally sends a null id.
     */
    String bagId = "";
    String bagTrace = "";

    String operCode;

    /**
     * Both flags start false. showDialogC gates showTipsDialog: the success dialog is built only
     * while it is false.
     */
    boolean showDialogs = false;
    boolean showDialogC = false;


    /**
     * Records the count entered for one sub-item, where position is the sub id. Every existing
     * entry with that id gets the new count. When none matches, a new entry is appended, so each
     * id appears once unless it was already duplicated.
     */
    @Override
    public void SaveEdit(String position, String data) {
        Log.e("====","position: "+position+", data ="+data);
        // integerData is set only by a successful parse. Text such as "" or "abc" is therefore
        // stored as count 0, and "12" as 12.
        boolean isTrue = false;
        int integerData = 0;
        for (int i = 0; i < WasteSubsList.size(); i++) {
            if (position.equals(WasteSubsList.get(i).getWasteSubId())){
                isTrue = true;
                try {
                    integerData = Integer.valueOf(data);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                WasteSubsList.get(i).setWasteCount(integerData);
            }
        }

        if(!isTrue){
            ReqSaveDataUn.WasteSubs subs = new ReqSaveDataUn.WasteSubs();
            subs.setWasteSubId(position);
            try {
                integerData = Integer.valueOf(data);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            subs.setWasteCount(integerData);
            WasteSubsList.add(subs);
        }
    }

    @Override
    public void onKeyboardShown(int keyboardSize) {
        Log.e("keys", "sssssssssssssssssssssssssssss");
        rlBottom.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardClosed() {
        rlBottom.setVisibility(View.VISIBLE);
    }
    /**
     * Handles the serial barcode-port broadcast. It reads the "DATA" extra and sends the whole
     * text to qrCodePresenter.getQrCode, with none of the prefix or length handling the other scan
     * paths use.
     */
    class ScanBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            String barocode = bundle.getString("DATA");

            // A missing or empty code sends no request.
            if (barocode == null || "".equals(barocode)) {
                return;
            }
            ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
            reqGetQrCode.setQrStr(barocode);
            qrCodePresenter.getQrCode(ProductNeoActivity.this, reqGetQrCode);
        }
    }
    /**
     * Handles RES_ACTION broadcasts. It applies the same prefix stripping and length routing as
     * onBarcodeEvent and onActivityResult, so all three scan sources behave alike.
     */
    private class ScannerResultReceiver extends ScanBroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("idata", "intent.getAction()-->" + intent.getAction());
            // The receiver is registered only for RES_ACTION, but the action is checked again
            // before the extra is read.
            if (intent.getAction().equals(RES_ACTION)) {
                String result = intent.getStringExtra(RES_LABEL);
                if (result != null) {
                    // Text that starts with the scan_select_txt prefix is cut down to the part
                    // after its first '=' by returnCode, then trimmed.
                    if (result.startsWith(getString(R.string.scan_select_txt))){
                        result = returnCode(result).trim();
                    }


                    // Length picks the lookup. Over 18 characters goes to getQrCodeReface, whose
                    // callback is used to set the department. Eighteen or fewer goes to
                    // getQrCodeTl and is first kept in strCode as the bag code. For example, a
                    // 19-character code takes the first branch and an 18-character one the second.
                    if (result.length()>18){
                        ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
                        reqGetQrCode.setQrStr(result);
                        qrCodePresenter.getQrCodeReface(ProductNeoActivity.this, reqGetQrCode);


                    }else{
                        ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
                        reqGetQrCode.setQrStr(result);
                        strCode = result;
                        qrCodePresenter.getQrCodeTl(ProductNeoActivity.this, reqGetQrCode);
                    }


                }
            }
        }
    }

    /**
     * Registers ScannerResultReceiver for RES_ACTION. The receiver runs on the main thread, so it
     * cannot fire before initView has finished creating qrCodePresenter.
     */
    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(RES_ACTION);
        scanReceiver = new ScannerResultReceiver();
        this.registerReceiver(scanReceiver, filter);
    }

    @Override
    public void setTitle() {
        title.setTitle("医废产出");
        title.setLeftText(getString(R.string.back_home));
        title.setRightText(null);
        // The left click closes the screen. The right click builds pop_layout1 and shows it
        // centred over its own content view. scanClick does nothing.
        title.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finishSelf();
            }

            @Override
            public void rightClick() {
                // showPopwindow must run first, because it sets both popupWindow and contentView,
                // which showAtLocation uses here.
                showPopwindow(R.layout.pop_layout1);
                popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
            }

            @Override
            public void scanClick() {

            }
        });
    }

    @Override
    public int getRootView() {
        return R.layout.activity_product_neo;
    }

    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Sets up the shared Honeywell reader. It registers this activity for barcode and trigger
     * events and turns on auto trigger control. It then enables Code 128, GS1-128, QR, Code 39,
     * DataMatrix and UPC-A, and disables the others. It limits Code 39 to 10 characters and turns
     * on centre-window decoding.
     */
    @Override
    public void initBarCodeReader() {
        barcodeReader = MainActivity.getBarcodeObject();
        if (barcodeReader != null) {
            // register bar code event listener
            barcodeReader.addBarcodeListener(this);
            // set the trigger mode to auto control
            try {
                // A reader that rejects this property shows a toast, and setup goes on with the
                // listener and the symbology settings.
                barcodeReader.setProperty("TRIG_CONTROL_MODE", "autoControl");
            } catch (UnsupportedPropertyException e) {
                showToast(getString(R.string.Failed_to_apply_properties));
            }
            // register trigger state change listener
            barcodeReader.addTriggerListener(this);

            Map<String, Object> properties = new HashMap<>();
            // Set Symbologies On/Off
            properties.put("DEC_CODE128_ENABLED", true);
            properties.put("DEC_GS1_128_ENABLED", true);
            properties.put("DEC_QR_ENABLED", true);
            properties.put("DEC_CODE39_ENABLED", true);
            properties.put("DEC_DATAMATRIX_ENABLED", true);
            properties.put("DEC_UPCA_ENABLE", true);
            properties.put("DEC_EAN13_ENABLED", false);
            properties.put("DEC_AZTEC_ENABLED", false);
            properties.put("DEC_CODABAR_ENABLED", false);
            properties.put("DEC_I25_ENABLED", false);
            properties.put("DEC_PDF417_ENABLED", false);

            // Set Max Code 39 barcode length
            properties.put("DEC_CODE39_MAX_LENGTH", 10);

            // Turn on center decoding
            properties.put("DEC_WINDOW_MODE", true);

            // Enable bad read response
            properties.put("NTF_BAD_READ_ENABLED", true);

            // Stops the reader from opening a browser for decoded data, so every code reaches
            // onBarcodeEvent.
            properties.put("DPR_LAUNCH_BROWSER", false);

            // Apply the settings
            barcodeReader.setProperties(properties);
        }
    }


    @Override
    protected void onResume() {
        if (barcodeReader != null) {
            try {
                // The shared reader is claimed while this screen is in the foreground and released
                // in onPause. That way only the visible activity gets its events.
                barcodeReader.claim();
            } catch (ScannerUnavailableException e) {
                e.printStackTrace();
                showToast("Scanner unavailable");
            }
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (barcodeReader != null) {
            // release the scanner claim so we don't get any scanner
            // notifications while paused.
            barcodeReader.release();
        }
        super.onPause();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both scan receivers are registered before the presenters exist. Their callbacks are
        // delivered on the main thread after this method returns, so the presenters are in place
        // by then.
        registerBroadcast();
        initPresenter();

        //设置广播
        scanBroadcastReceiver = new ScanBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The serial barcode-port action is handled by ScanBroadcastReceiver.
        intentFilter.addAction("com.android.serial.BARCODEPORT_RECEIVEDDATA_ACTION");
        registerReceiver(scanBroadcastReceiver, intentFilter);



        // The logged-in user's and unit's values come from temp preferences. A stored department
        // (user_tid) skips the department scan step.
        unit_id = PreferencesUtil.getStringByTemp("user_id");
        unitid = PreferencesUtil.getStringByTemp("unit_id");
        unit_name = PreferencesUtil.getStringByTemp("user_name");
        unit_names = PreferencesUtil.getStringByTemp("unit_name");
        user_deptid = PreferencesUtil.getStringByTemp("user_tid");
        user_realid = PreferencesUtil.getStringByTemp("real_id");
        user_deptreal = PreferencesUtil.getStringByTemp("user_tidm");
        Log.e("=============","initView: "+unit_name);
        // Without a stored department name, the department field asks the user to tap and scan.
        // Otherwise it shows the stored name.
        if (user_deptreal.equals("")){
            tvHeirName_.setText("点击扫描科室");
        }else{
            tvHeirName_.setText(user_deptreal);
        }
        tvProducter.setText(unit_name);
        wasteTitle.setText(null);
        tvSubSet.setVisibility(View.GONE);
        lyWaste.setVisibility(View.GONE);
        WasteSubsList.clear();
        tvCommit.setText("产出上报");

        // The instruction text doubles as state. getQrCodeSucces compares it with scan_depart_code
        // to reject bag scans made before a department is known.
        if (user_deptid == null||user_deptid.equals("")){
            tvTips.setText(getString(R.string.scan_depart_code));
        }else{
            tvTips.setText(getString(R.string.scan_code_all));
        }

        rlCommit.setOnClickListener(this);
        tvHeirName_.setOnClickListener(this);
        tvProducter.setOnClickListener(this);


        // When OutputEquipment is 1, the scan field is blanked and gets no click listener, so it
        // cannot start a camera scan.
        if(PreferencesUtil.getIntByTemp("OutputEquipment",0) == 1){
            tvSacn_.setText("");
        }else{
            tvSacn_.setOnClickListener(this);
        }

        mKeyboardWatcher = new keyboardWatcher(this);
        mKeyboardWatcher.setListener(this);
    }

    /**
     * The three presenters each get this activity as their view. Each one's callbacks arrive in
     * the matching overrides below.
     */
    private void initPresenter() {
        basePresenter = new BasePresenter(new BaseModelI(this), this);
        productPresenter = new ProductPresenter(new ProductModel(this), this);
        qrCodePresenter = new GetQrCodePresenter(this, new GetQrCodeModel(this));
    }




    @Override
    public void onBarcodeEvent(BarcodeReadEvent barcodeReadEvent) {

        // The whole handling runs through runOnUiThread, so the view and field updates happen on
        // the main thread.
        runOnUiThread(() -> {
            String da = barcodeReadEvent.getBarcodeData().toString();

            String result = "";
            // The text is re-encoded as ISO-8859-1 bytes and decoded as UTF-8. Multi-byte UTF-8
            // that arrived as single Latin-1 characters becomes one character again, for example
            // the two characters "Ã©" become "é". If the encoding is unsupported, result stays "".
            try {
                result = new String(da.getBytes("ISO-8859-1"),"utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            if (result.startsWith(getString(R.string.scan_select_txt))){
                result = returnCode(result).trim();
            }

            // Routed the same way as in ScannerResultReceiver: more than 18 characters goes to the
            // department lookup, otherwise the text becomes strCode and goes to the bag lookup.
            if (result.length()>18){
                ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
                reqGetQrCode.setQrStr(result);
                qrCodePresenter.getQrCodeReface(this, reqGetQrCode);


            }else{
                ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
                reqGetQrCode.setQrStr(result);
                strCode = result;
                qrCodePresenter.getQrCodeTl(this, reqGetQrCode);
            }

            Log.e("====", "onBarcodeEvent: " + result);
        });

    }


    /**
     * Opens CaptureActivity with the current instruction as its tip text. The decoded content
     * comes back in onActivityResult under REQUEST_CODE_SCAN and DECODED_CONTENT_KEY.
     */
    private void goScan() {
        Intent intent = new Intent(this, CaptureActivity.class);
        intent.putExtra("scan_tips",tvTips.getText().toString().trim());
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    /**
     * Starts the HMS camera scanner. Its HmsScan result is read in onActivityResult under
     * REQUEST_CODE_SCAN_DEFAULT_MODE.
     */
    private void startScan(){
        ScanUtil.startScan(this, REQUEST_CODE_SCAN_DEFAULT_MODE, new HmsScanAnalyzerOptions.Creator()
                .setHmsScanTypes(0).create());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The capture-activity result is accepted only when it has RESULT_OK and a data intent. It
        // then goes through the same prefix stripping and length routing as the other scan
        // sources.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                String result = data.getStringExtra(DECODED_CONTENT_KEY);
                if (result.startsWith(getString(R.string.scan_select_txt))){
                    result = returnCode(result).trim();
                }

                if (result.length()>18){
                    ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
                    reqGetQrCode.setQrStr(result);
                    qrCodePresenter.getQrCodeReface(this, reqGetQrCode);
                }else{
                    ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
                    reqGetQrCode.setQrStr(result);
                    strCode = result;
                    qrCodePresenter.getQrCodeTl(this, reqGetQrCode);
                }
            }
        }

        // The HMS result is the HmsScan parcelable under "SCAN_RESULT". Its originalValue is the
        // raw decoded text that gets routed.
        if (requestCode == REQUEST_CODE_SCAN_DEFAULT_MODE) {
            if (resultCode == RESULT_OK && data != null) {
                showToast("扫码成功！");
                String result = ((HmsScan) data.getParcelableExtra("SCAN_RESULT")).originalValue;
                if (result.startsWith(getString(R.string.scan_select_txt))){
                    result = returnCode(result).trim();
                }


                if (result.length()>18){
                    ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
                    reqGetQrCode.setQrStr(result);
                    qrCodePresenter.getQrCodeReface(this, reqGetQrCode);


                }else{
                    ReqGetQrCode reqGetQrCode = new ReqGetQrCode();
                    reqGetQrCode.setQrStr(result);
                    strCode = result;
                    qrCodePresenter.getQrCodeTl(this, reqGetQrCode);
                }
            }
        }
    }

    /**
     * Returns the piece between the first and second '=' of the split. For example, "x=ABC" gives
     * "ABC" and "x=ABC=y" also gives "ABC". Input with no '=' makes the index throw, which is
     * caught, and null is returned.
     */
    private String returnCode(String result) {
        String arrCode = null;
        try {
            String[] codes = result.split("=");
            arrCode = codes[1];

        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrCode;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.rlCommit:

                // Guards run in order: network type 0 shows a toast; a pending commit (the
                // ButtonCom flag), an empty strCode or a null trashTypeId return silently; a
                // missing department shows a toast. Only after all of them pass does the fast
                // double-click check run.
                if (NetWorkStateUtil.getInstance().getNetworkType(this) == 0){
                    showToast("网络连接异常");
                    return;
                }

                //防多次提交
                if (ButtonCom.getButtonType()) {
                    return;
                }

                if(strCode.equals("")){
                    return;
                }

                if(trashTypeId==null){
                    return;
                }

                if (user_deptid == null){
                    showToast("请扫描科室识别码");
                   return;
                }

                if(user_deptid.equals("")){
                    showToast("请扫描科室识别码");
                    return;
                }

                // Builds the record from the profile fields, the scanned department, the bag code
                // and waste type, and the current sub-item counts. The creator and the collector
                // are both the logged-in user.
                ReqSaveDataUn reqSaveDataUn = new ReqSaveDataUn();

                if (ButtonUtils.isFastDoubleClick2()) {
                    return;
                }
                reqSaveDataUn.setCreatorId(unit_id);
                reqSaveDataUn.setCreator(unit_name);
                reqSaveDataUn.setUnitName(unit_names);
                reqSaveDataUn.setUnitId(unitid);
                reqSaveDataUn.setDeptId(user_deptid);
                reqSaveDataUn.setCode(strCode);
                reqSaveDataUn.setWasteId(trashTypeId);
                reqSaveDataUn.setWasteName(trashTypeName);
                reqSaveDataUn.setDeptRealName(user_deptreal);
                reqSaveDataUn.setCollectorID(unit_id);
                reqSaveDataUn.setCollectorName(unit_name);

                reqSaveDataUn.setLinkName("产出");
                reqSaveDataUn.setLinkId("1");

                // bagId is null after every accepted bag lookup, so both branches normally give a
                // null id.
                if (bagId != null) {
                    reqSaveDataUn.setId(bagId);
                } else {
                    reqSaveDataUn.setId(null);
                }

                reqSaveDataUn.setWasteSubs(WasteSubsList);
                productPresenter.productUnCommit(this, reqSaveDataUn);
                // The flag is set right after the request is sent. It blocks further commits until
                // the countdown ends, until a successful or failed response clears it, or until
                // the continue dialog finishes the timer.
                ButtonCom.setButtonType(true);
                timerCountDown(tvCommit);
                break;

            case R.id.tvProducter:
            case R.id.tvHeirName_:
            case R.id.tvSacn_:

                // When the camera permission is missing, this tap only requests it (request code
                // 1). The HMS scan starts on a tap made after permission is granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    startScan();
                }

                break;

        }
    }
    /**
     * Both drawables use the same gray_be colour and x12 corner radius. While counting down, the
     * button is disabled and shows whole seconds left followed by the reporting text. onFinish
     * re-enables it, restores the label and clears the ButtonCom flag.
     */
    private void timerCountDown(TextView tvPrint) {
        int u = Color.parseColor(getString(R.string.gray_be));
        int y = Color.parseColor(getString(R.string.gray_be));
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(getResources().getDimension(R.dimen.x12));
        gd.setStroke(1, u);
        gd.setColor(u);

        GradientDrawable not = new GradientDrawable();
        not.setCornerRadius(getResources().getDimension(R.dimen.x12));
        not.setStroke(1, y);
        not.setColor(y);

        // 10500 ms with 1000 ms ticks. The extra 500 ms makes the first tick show 10 rather than 9
        // (10500 / 1000 = 10), followed by roughly 9, 8 … 1.
        timer = new CountDownTimer(10500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("---", "onTick: " + millisUntilFinished);
                if (tvPrint != null) {
                    tvPrint.setEnabled(false);
                    tvPrint.setBackgroundDrawable(gd);
                    tvPrint.setText(millisUntilFinished / 1000 + "正在上报");
                }
            }

            @Override
            public void onFinish() {
                if (tvPrint != null) {
                    tvPrint.setEnabled(true);
                    tvPrint.setBackgroundDrawable(not);
                    tvPrint.setText("产出上报");
                    ButtonCom.setButtonType(false);
                }
            }
        };
        timer.start();
    }



    @Override
    public void getBaseFail(ErrorBody errorBody) {
        // errorCode stays 0 if reading it from errorBody throws, and that 0 is what
        // TokenUpdate.GoActivity receives. A 401 also shows the token-expired toast first.
        int errorCode = 0;
        try {
            errorCode = errorBody.getErrorCode();
            if (errorCode == 401) {
                showToast("token失效：请重新登录！");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(errorCode, mActivity, this, LoginActivity.class);

    }

    @Override
    public void getBaseSuccess(BaseResp baseResp) {

    }

    @Override
    public void getBaseUnitSuccess(RespBaseUnitList baseBean) {

    }

    @Override
    public void getBaseNewSuccess(BaseResps baseResps) {

    }


    @Override
    public void getQrCodeSuccess(RespGetQrCode baseBean) {

    }

    /**
     * Handles the bag-code lookup. It refuses while the instruction still asks for a department. A
     * bag that already has a bag id is reported as used and strCode is cleared. Otherwise the code
     * is shown, the waste type is stored and the form is opened for reporting.
     */
    @Override
    public void getQrCodeSucces(RespGetQrCode baseBean) {
        if (baseBean.isSuccess()) {
            String arg_ = tvTips.getText().toString().trim();

            if (arg_.equals(getString(R.string.scan_depart_code))){
                showToast(arg_);
                return;
            }

            // Cleared before the checks, so a previous bag's id never carries into this
            // submission.
            bagId =null;
            bagTrace =null;

            // A null bag id and an empty one both count as unused and run the same form-filling
            // steps.
            if (baseBean.getData().getBagId() != null){
                if (!baseBean.getData().getBagId().equals("")){
                    showErrorSJDialog(baseBean);
                    showDialogs = true;
                    strCode = "";
                }else{
                    tvTips.setText("请上报!");
                    rl_commit.setVisibility(View.GONE);
                    bagId = null;
                    tvSacn_.setText(strCode);
                    trashTypeName = baseBean.getData().getWasteName();
                    trashTypeId = baseBean.getData().getWasteId();
                    wasteTitle.setText(trashTypeName);
                    tvSubSet.setVisibility(View.VISIBLE);
                    lyWaste.setVisibility(View.VISIBLE);
                }


            }else{
                tvTips.setText("请上报!");
                rl_commit.setVisibility(View.GONE);
                bagId = null;
                tvSacn_.setText(strCode);
                trashTypeName = baseBean.getData().getWasteName();
                trashTypeId = baseBean.getData().getWasteId();
                wasteTitle.setText(trashTypeName);
                tvSubSet.setVisibility(View.VISIBLE);
                lyWaste.setVisibility(View.VISIBLE);
            }

            // Runs in both branches, so even after a rejected bag it requests sub-types for
            // whatever trashTypeId currently holds.
            basePresenter.getSubsetWaste(ProductNeoActivity.this, trashTypeId);



        } else {
            showToast(baseBean.getMsg());
            StatusCodeUtils.isSuccess(this, baseBean);

        }

    }


    @Override
    public void getSubsetWasteSuccess(RespSubsetWasteData baseBean) {

        if (baseBean.isSuccess()) {

            if(baseBean.getData()!=null){
                try {
                    // The sub-type colour is parsed with Color.parseColor. A value it rejects
                    // throws IllegalArgumentException, which is caught, and the sub-item
                    // visibility checks below are then skipped.
                    String color = baseBean.getData().getColor();
                    wasteTitle.setTextColor(Color.parseColor(color));
                    if (baseBean.getData().getWasteTypeSubs() == null){
                        tvSubSet.setVisibility(View.GONE);
                    }else if (baseBean.getData().getWasteTypeSubs().size() == 0){
                        tvSubSet.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The sub-item list is built only when the IsHaveWasteSubclass preference is true.
                // Otherwise its header is hidden, and WasteSubsList stays empty unless SaveEdit is
                // called.
                if (PreferencesUtil.getBooleanByTemp("IsHaveWasteSubclass")){
                    neoWasteAdapter = new NeoWasteAdapter(baseBean.getData().getWasteTypeSubs());
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    recyclerView.setAdapter(neoWasteAdapter);

                }else{
                    tvSubSet.setVisibility(View.GONE);
                }
            }
        }

    }


    /**
     * Handles long codes. Only while no department is set, a response of type QRCODE_MW_006 sets
     * the department id, real name and real id, and updates the instruction. Any other type just
     * shows the current instruction as a toast. When a department is already known, a successful
     * response changes nothing.
     */
    @Override
    public void getQrCodeRefaceSucces(RespGetQrCode baseBean) {
        if (baseBean.isSuccess()) {
            String arg_ = tvTips.getText().toString().trim();

            String qrCodeType = baseBean.getData().getQrCodeType();


            if (user_deptid == null || user_deptid.equals("")) {
                if (qrCodeType.equals("QRCODE_MW_006")) {
                    user_deptid = baseBean.getData().getId();
                    user_deptreal = baseBean.getData().getRealName();
                    user_realid = baseBean.getData().getRealId();
                    tvTips.setText(getString(R.string.scan_code_all));
                    tvHeirName_.setText(user_deptreal);

                    // The next instruction depends on whether a bag code was scanned before the
                    // department: with none it asks for a bag code, otherwise it asks for
                    // weighing.
                    if(strCode.equals("")){
                        tvTips.setText("请扫描医废识别码!");
                    }else{
                        tvTips.setText("请称重!");
                    }

                    Log.e("ads================","1111111");

                    // user_deptid was just assigned from the response, so this returns only when
                    // the response id was null. That keeps the commit area hidden.
                    if (user_deptid == null) {
                        return;
                    }
                        rl_commit.setVisibility(View.VISIBLE);


                } else {
                    showToast(arg_);

                }
            }


        } else {
            StatusCodeUtils.isSuccess(this, baseBean);
        }
    }

    @Override
    public void getQrCodeCutSucces(RespGatherDataBeanG baseBean) {

    }

    /**
     * Same error handling as getBaseFail: a 401 toast, then TokenUpdate.GoActivity with the code,
     * or with 0 if it could not be read.
     */
    @Override
    public void getQrCodeFail(ErrorBody errorBody) {

        int errorCode = 0;
        try {
            errorCode = errorBody.getErrorCode();
            if (errorCode == 401) {
                showToast("token失效：请重新登录！");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(errorCode, mActivity, this, LoginActivity.class);
    }

    @Override
    public void commitGetSuccess(RespProductCommit baseBean) {

    }

    @Override
    public void commitSuccess(RespProduct baseBean) {

    }

    @Override
    public void commitSuccessp(RespProduct baseBean) {

    }

    /**
     * Either outcome clears the ButtonCom flag, but the countdown keeps the button disabled until
     * it finishes. The success dialog appears only when NumberUtils.isNumeric accepts the response
     * message.
     */
    @Override
    public void commitSaveDataUnSuccess(BaseBean baseBean) {
        if (baseBean.isSuccess()) {
            ButtonCom.setButtonType(false);
            if (NumberUtils.isNumeric(baseBean.getMsg())) {
                showTipsDialog(true);
            }
        } else {
            StatusCodeUtils.isSuccess(this, baseBean);
            ButtonCom.setButtonType(false);
        }

    }

    @Override
    public void commitFail(ErrorBody errorBody) {
        int errorCode = 0;
        try {
            errorCode = errorBody.getErrorCode();
            if (errorCode == 401) {
                showToast("token失效：请重新登录！");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUpdate.GoActivity(errorCode, mActivity, this, LoginActivity.class);

    }

    @Override
    public void commitCancel(RespProduct baseBean) {

    }


    @Override
    public void getDataSuccess(ReqGetProduct reqGetProduct) {

    }

    @Override
    public void onFailureEvent(BarcodeFailureEvent barcodeFailureEvent) {

    }

    @Override
    public void onTriggerEvent(TriggerStateChangeEvent triggerStateChangeEvent) {

    }


    /**
     * Shows a toast saying the bag code already has output data. The RespGetQrCode argument is not
     * read.
     */
    public void showErrorSJDialog(RespGetQrCode baseBean) {
        showToast("该医废识别码已有产出数据,请勿重复使用！");


    }

    /**
     * The dialog offers to continue or go back. Continue resets the bag fields, sub-item list,
     * code and instruction for the next bag. Back finishes the activity.
     */
    private void showTipsDialog(boolean flag) {
        if(showDialogC){}else{

            CommonDialogFragment.init()
                    .setType(CommonDialogFragment.TYPE_SURE)
                    .setTitle("友情提示")
                    .setContent("该袋医废产出上报成功,是否继续产出?")
                    .setImage(R.mipmap.icon_tip)
                    .setShowYes("继续产出")
                    .setShowNo("返回")
                    .setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
                        @Override
                        public void clickYes() {

                            Log.e("ads================","8888888888");

                            // Without a department, continue returns at once and leaves the
                            // previous bag's fields in place.
                            if (user_deptid == null) {
                                return;
                            }
                                rl_commit.setVisibility(View.VISIBLE);

                            tvSacn_.setText("请继续扫描");
                            wasteTitle.setText(null);
                            tvSubSet.setVisibility(View.GONE);
                            lyWaste.setVisibility(View.GONE);
                            WasteSubsList.clear();
                            strCode ="";
                            bagId = null;
                            bagTrace = null;
                            tvTips.setText("请扫描医废识别码!");
                            showDialogC = false;
                            // Calling onFinish directly restores the commit button and clears the
                            // ButtonCom flag right away. cancel then stops the remaining ticks,
                            // which would otherwise disable it again.
                            timer.onFinish();
                            timer.cancel();


                        }
                        @Override
                        public void clickNo() {

                            showDialogC =false;
                            finishSelf();


                        }
                    }).show(getSupportFragmentManager());
        }

    }
    /**
     * Inflates the layout into a full-screen, focusable popup. Outside touches do not dismiss it,
     * so only tvReturn's click closes it.
     */
    private void showPopwindow(int resource) {
        contentView = LayoutInflater.from(this).inflate(resource, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        // ARGB colour: alpha 0x50 over black, a partly transparent dim behind the popup content.
        ColorDrawable dw = new ColorDrawable(0x50000000);
        popupWindow.setBackgroundDrawable(dw);

        TextView mTvReturn = contentView.findViewById(R.id.tvReturn);

        mTvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });
    }
    @Override
    protected void onDestroy() {
        // The keyboard watcher is released first, then the reader listeners. The two scan
        // receivers are unregistered only if they were created, so a screen that never reached
        // initView does not try to unregister them.
        mKeyboardWatcher.destroy();
        super.onDestroy();
        if (barcodeReader != null) {

            // unregister barcode event listener
            barcodeReader.removeBarcodeListener(this);

            // unregister trigger state change listener
            barcodeReader.removeTriggerListener(this);
        }
        //注销广播
        if (scanBroadcastReceiver != null) {
            unregisterReceiver(scanBroadcastReceiver);
        }
        if (scanReceiver != null) {
            unregisterReceiver(scanReceiver);
        }



        // BLE scans and connections from both utilities are stopped inside one try. An exception
        // from the first call skips the rest but does not crash the shutdown.
        try {
            BleUtil.getInstance(this).stopScan();
            BleUtil.getInstance(this).disConnect();

            CustomBleUtil.getInstance(this).stopScan();
            CustomBleUtil.getInstance(this).disConnect();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
