/*
 * Shows and prints the QR label for one medical-waste bag record, then controls how the user may
 * leave the screen. initView reads a record id and a department code from the intent and asks
 * ProductPresenter for the record; getDataSuccess fills the text views, caches the label fields
 * and renders the QR image on a background thread. The print button either sends the user to bind
 * a printer, or starts one of two Bluetooth print threads chosen by a stored printer type and then
 * locks itself for a short countdown. A finished print sets isPrintBagInfo on the UI thread, which
 * the back key, the title's back button, Complete and Continue all check before leaving. The
 * title's right button voids the code through the presenter, and commitCancel then returns to
 * ProductActivity.
 */
package com.example.medicalwastes_rest.mvp.view.product;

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
import com.example.medicalwastes_rest.mvp.view.main.MainActivity;
import com.example.medicalwastes_rest.utils.NumberUtils;
import com.example.medicalwastes_rest.utils.TokenUpdate;
import com.honeywell.aidc.BarcodeReader;

import cpcl.PrinterHelper;

import java.io.File;

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * 打印二维码
 */
public class ProductCodeUActivity extends BaseActivity implements TimeIView, View.OnClickListener, GatheriView ,ProductPresenter.ProductIView {


    @BindView(R.id.title)
    TitlebarView title;

    @BindView(R.id.mImgCode)
    ImageView mImgCode;

    @BindView(R.id.tvCodeValue)
    TextView tvCodeValue;

    @BindView(R.id.tvUserAccount)
    Button tvUserAccount;

    @BindView(R.id.tvHeirName1)
    TextView tvHeirName1;

    @BindView(R.id.tvHeirName2)
    TextView tvHeirName2;

    @BindView(R.id.tvHeirName3)
    TextView tvHeirName3;

    @BindView(R.id.tvHeirName4)
    TextView tvHeirName4;

    @BindView(R.id.tvHeirName5)
    TextView tvHeirName5;

    @BindView(R.id.tvHeirName6)
    TextView tvHeirName6;

    @BindView(R.id.tvComplete)
    Button tvComplete;

    @BindView(R.id.tvContinue)
    Button tvContinue;


    /**
     * Path of the JPEG written by createQRCode; the millisecond timestamp in the name gives each
     * render its own file, and the background thread reads the bitmap back from this path.
     */
    private String filePath;
    /**
     * Latest countdown started by timerCountDown; each print click assigns a new one here.
     */
    private CountDownTimer timer;
    /**
     * Written only through runOnUiThread from the print threads, so the UI-thread checks in
     * onClick, onKeyDown and leftClick all read it on the thread that writes it.
     */
    private boolean isPrintBagInfo = false;
    /**
     * Department code taken from the "msg1" extra; it is shown in tvHeirName2 and printed as the
     * code value on both label layouts.
     */
    private String user_tid;
    /**
     * Set from the record's getDeptRealName in getDataSuccess, so it stays null until the record
     * arrives.
     */
    private String user_tidm;
    private String user_name;
    /**
     * These three label fields are filled in getDataSuccess; the weight is kept as a plain number
     * string, and each layout appends its own unit text when drawing.
     */
    private String bag_time;
    private String bag_weight;
    private String trashType;

    /**
     * Created in initPresenter, which must run before initView issues the data request.
     */
    private ProductPresenter productPresenter;
    /**
     * Null until getDataSuccess runs; the print branch of onClick checks it, so a print click
     * before the record arrives does nothing once a printer is bound.
     */
    private ReqGetProduct.DataBean getProduct;
    private GatherPresenter gatherPresenter;
    private GetQrCodePresenter getQrCodePresenter;


    String code;          //二维码内容
    String codeId;          //二维码编号
    int linkId;             //科室类型
    BarcodeReader barcodeReader;
    @Override
    public String initActionBar() {
        return null;
    }

    @Override
    public int getRootView() {
        return R.layout.activity_product_code;
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        // The presenter must exist before the getProductData call further down, otherwise that
        // call has no target.
        initPresenter();
        // "msg" carries the record id used in the request, and "msg1" carries the department code
        // shown at once, before any server reply.
        Intent intent = getIntent();
        String Id = intent.getStringExtra("msg");
        user_tid = intent.getStringExtra("msg1");

        ReqGetData reqGetData = new ReqGetData();
        reqGetData.setId(Id);

        tvHeirName2.setText(user_tid);
        user_name  =PreferencesUtil.getStringByTemp("user_name");
        tvHeirName3.setText(user_name);
        // The request is asynchronous; the reply comes back through getDataSuccess, which fills
        // the remaining views and starts the QR render.
        productPresenter.getProductData(ProductCodeUActivity.this,reqGetData);

        tvCodeValue.setOnClickListener(this);
        tvComplete.setOnClickListener(this);
        tvContinue.setOnClickListener(this);
        tvUserAccount.setOnClickListener(this);

    }
    private void initPresenter() {
        productPresenter = new ProductPresenter(new ProductModel(this), this);
    }
    @Override
    public void setTitle() {
        title.setTitle("打印二维码");
        title.setLeftText("返回");
        title.setRightText("作废二维码");
        title.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // Leaving is refused until a print thread has set the flag; once it has, the user
                // goes to ProductActivity instead of just closing.
                if (isPrintBagInfo){
                    Intent intent = new Intent(ProductCodeUActivity.this, ProductActivity.class);
                    Bundle bundle = new Bundle();
                    String FuBT = PreferencesUtil.getStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC);
                    String bt = PreferencesUtil.getStringByTemp(CommonData.BLE_WEIGHT_MAC);
                    // Picks one scale address to pass on, preferring the first stored key: if it
                    // holds an address that one is sent; if it is empty and the second holds one,
                    // the second is sent; if both are empty, no device extras are added.
                    if (!FuBT.equals("")){
                        intent.putExtra("DEVICE_NAME","");
                        intent.putExtra("DEVICE_ADDRESS", FuBT);
                    }else{
                        if (!bt.equals("")){
                            intent.putExtra("DEVICE_NAME","");
                            intent.putExtra("DEVICE_ADDRESS", bt);
                        }
                    }
                    startActivity(intent);
                    finishSelf();

                }else {
                    showToast("请先打印二维码");
                }

            }

            @Override
            public void rightClick() {
                // Confirmation dialog for voiding; only the confirm button sends a request, and
                // both buttons dismiss it.
                final Dialog dialog = new Dialog(ProductCodeUActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.exit_dialog1);
                TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
                TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                dialog.show();
                // 点击事件
                // 点击确认的处理事件
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReqDeleteProduct reqDeleteProduct = new ReqDeleteProduct();
                        // Sends codeId as the only id; it comes from getDataSuccess, so confirming
                        // before the record arrives sends a null element.
                        reqDeleteProduct.setIds(new String[]{codeId});
                        // On success the presenter calls commitCancel, which performs the
                        // navigation, so this handler only dismisses the dialog.
                        productPresenter.productCancel(BaseActivity.getActivity(), reqDeleteProduct);

                        dialog.dismiss();
                    }
                });
                // 点击取消的处理事件
                tv_cancel.setOnClickListener(new View.OnClickListener() {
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

    @Override
    public void onClick(View v) {
        // Complete and Continue both require a finished print; Complete opens MainActivity, while
        // Continue only finishes, returning to whatever screen is below in the back stack.
        switch (v.getId()) {
            case R.id.tvCodeValue://二维码内容

                break;
            case R.id.tvComplete://完成

                if (!isPrintBagInfo){
                    showToast("请先打印二维码");
                }else {
                    goToActivity(MainActivity.class);
                    finishSelf();
                }
                break;
            case R.id.tvContinue://继续专员新建

                if (!isPrintBagInfo){
                    showToast("请先打印二维码");
                }else {
                    finishSelf();
                }

                break;
            case R.id.tvUserAccount://打印医废二维码
                // With no stored printer address the user is sent to BindDeviceActivity with a
                // "no_print" link tag and select_link 0, and nothing is printed on this click.
                String address = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);
                if (address == null || "".equals(address)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("link", "no_print");
                    bundle.putInt("select_link", 0);
                    goToActivity(BindDeviceActivity.class, "bind_device_tag", bundle);

                } else if (getProduct != null) {

                    // Stored type "0" selects the PrinterHelper layout; any other value selects
                    // the zpBluetoothPrinter layout with a paper cut.
                    String type = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_TYPE);
                    if (type.equals("0")) {

                        //无刀二维码
                        printBagInfo(getProduct);
                    } else {
                        //有刀二维码
                        printBagCut(getProduct);

                    }


                    // The button is locked as soon as the print thread is started. The flag is
                    // set by the print thread once the label has been sent.
                    timerCountDown(tvUserAccount);
                }

                break;
        }

    }


    /**
     * 创建二维码
     */
    private void createQRCode(final String codeContent) {
        // The path is chosen on the calling thread before the worker starts, so the worker writes
        // and reads the same file name.
        filePath = ZXingUtils.getFileRoot(this) + File.separator + "qr_" + System.currentTimeMillis() + ".jpg";
        new Thread(() -> {
            String userName = PreferencesUtil.getStringByTemp("user_name");
            Bitmap img = ZXingUtils.textAsBitmap("", 30f);
            Bitmap bmp = BitmapFactory.decodeResource(getResources(),
                    R.mipmap.icon_logo_code);

            // Combines the QR content with the logo bitmap into a 545 by 545 image written to
            // filePath; the result tells whether the file can be shown.
            boolean isOK = ZXingUtils.createCombineImage(codeContent, 545, 545, bmp, img, filePath);
            if (isOK) {
                // Views may only be touched on the UI thread, so decoding the saved file and
                // setting it on mImgCode are posted back there.
                runOnUiThread(() -> mImgCode.setImageBitmap(BitmapFactory.decodeFile(filePath)));
            } else {
                showToast("create qr code error!");
            }
        }).start();
    }

    /**
     * Disables the given button for about three seconds, showing the remaining whole seconds, then
     * re-enables it with a "reprint" caption.
     */
    private void timerCountDown(final TextView view) {
        int enableColor = Color.parseColor(getString(R.string.gray_be));
        int disableColor = Color.parseColor(getString(R.string.blue));

        GradientDrawable shape1 = new GradientDrawable(); //创建drawable

        shape1.setCornerRadius((getResources().getDimension(R.dimen.x12))); //设置圆角半径
        shape1.setStroke(1, enableColor);
        shape1.setColor(enableColor);

        //设置背景圆角 边框色
        GradientDrawable shape = new GradientDrawable(); //创建drawable

        shape.setCornerRadius((getResources().getDimension(R.dimen.x12))); //设置圆角半径
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setStroke(1, disableColor);
        shape.setColor(disableColor);

        // A 3000 ms timer with 1000 ms ticks; the first tick arrives just under 3000 ms left, for
        // example 2999, and 2999 / 1000 truncates to 2, so the counter reads 2, then 1, then the
        // finish text.
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("---", "onTick: " + millisUntilFinished);
                if (view != null) {
                    // Disabling on every tick keeps the button locked for the whole countdown,
                    // even though the click handler itself never disables it.
                    view.setEnabled(false);
                    view.setBackgroundDrawable(shape1);
                    view.setTextColor(Color.WHITE);
                    view.setText(millisUntilFinished / 1000 + " 重新打印");
                }
            }

            @Override
            public void onFinish() {
                // Restores the enabled state and swaps in the second drawable, built from the blue
                // color string, with the reprint caption.
                if (view != null) {
                    view.setEnabled(true);
                    view.setBackgroundDrawable(shape);
                    view.setText("重新打印");
                }
            }
        }.start();

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before a print the back key is consumed by returning true and a toast is shown; after a
        // print the screen finishes and false is returned, letting the default back handling run
        // as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isPrintBagInfo){
                finishSelf();

            }else {
                showToast("请先打印二维码");
                return true;
            }


        }
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {


    }

    @Override
    public void getTime(int key, long time1, String time2) {

    }

    @Override
    public void getTimeError(String errorMsg) {

    }


    /**
     * 有刀蓝牙打印
     */
    private void printBagCut(final ReqGetProduct.DataBean getProduct) {

        // Read on the UI thread before the worker starts, so the worker uses the address stored at
        // click time.
        final String address = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);

        new Thread(() -> {
            zpBluetoothPrinter zp = new zpBluetoothPrinter(getActivity());

            // On a failed connect the thread returns before drawing, so isPrintBagInfo stays false
            // and leaving is still blocked.
            if (!zp.connect(address)) {
                showToast("连接失败------");
                return;
            }

            //绘图
            zp.pageSetup(550, 750, 0, 1);
            zp.setPrintTime(1);

            zp.alignLeft();
            // 字符串输出
            zp.drawText(50, 10, "实际科室名称", 2, 0, 0, false, false);
            zp.drawText(50, 50, user_tidm, 2, 0, 0, false, false);
            // 字符串输出
            zp.drawText(400, 10, "实际科室代码", 2, 0, 0, false, false);
            zp.drawText(400, 50, user_tid, 2, 0, 0, false, false);
            // 字符串输出

            zp.drawText(50, 90, "交接人名称", 2, 0, 0, false, false);
            zp.drawText(50, 130, user_name, 2, 0, 0, false, false);

            // 字符串输出
            zp.drawText(400, 90, "产出时间", 2, 0, 0, false, false);
            zp.drawText(310, 130, bag_time, 2, 0, 0, false, false);

            // 字符串输出

            zp.drawText(50, 170, "废物类型", 2, 0, 0, false, false);
            zp.drawText(50, 210, trashType, 2, 0, 0, false, false);

            // 字符串输出

            zp.drawText(400, 170, "重量", 2, 0, 0, false, false);
            zp.drawText(400, 210, bag_weight + "KG", 2, 0, 0, false, false);


            zp.alignCenter();
            //二维码输出
            zp.drawQrCode(0, 240, getProduct.getQrCode(), 0, 6, 5);
            // 字符串输出
            zp.drawText(0, 490, "医废袋识别码：" + getProduct.getCode(), 2, 0, 0, false, false);
            // 字符串输出

            String text = getString(R.string.technical_support);
            zp.drawText(0, 520, text, 2, 0, 0, false, false);
            // 字符串输出

            zp.drawText(0, 550, getString(R.string.service_hotline), 2, 0, 0, false, false);

            //纸张长沿切纸处
            zp.print(0, 1);
            // Disconnects after print is issued; the flag is then set on the UI thread.
            zp.disconnect();
            // isPrintBagInfo is the single gate for leaving the screen. Back, the title's left
            // button, Complete and Continue all refuse with a toast until it is true, and nothing
            // resets it to false.
            runOnUiThread(() -> isPrintBagInfo = true);

        }).start();

    }

    /**
     * Created as a field, so it is bound to the thread that builds the activity; the PrinterHelper
     * worker posts portOpenBT failure codes here so toasts run on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Codes -1, -2 and 20 each get their own message; any other nonzero code gets a
            // general printer error toast, and 0 never arrives because success is not sent.
            switch (msg.what) {
                case -1:
                    showToast("连接异常");
                    break;
                case -2:
                    showToast("蓝牙地址错误");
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
     * 无刀蓝牙打印
     */
    private void printBagInfo(final ReqGetProduct.DataBean getProduct) {
        final String address = PreferencesUtil.getStringByTemp(CommonData.BLE_PRINT_MAC);

        new Thread(() -> {

            try {
                // Closes any port left open by an earlier print before opening a new one, so
                // repeated clicks start from a closed port.
                PrinterHelper.portClose();
                Log.e("<<<<<<<<<<<", "portClose1");

                int openBT = PrinterHelper.portOpenBT(address);
                Log.e("<<<<<<<<<<<", "openBT=" + openBT);

                // Any nonzero result is forwarded to the handler and the thread ends without
                // printing or setting the flag.
                if (openBT != 0) {

                    handler.sendEmptyMessage(openBT);
                    return;

                }

                // Printing only happens when the port reports open; otherwise the thread ends
                // silently with the flag unchanged.
                if (PrinterHelper.IsOpened()) {

                    // Defines the label area before any text is placed; the text below sits in
                    // columns at x 60 and x 330, with values 30 units under their labels.
                    PrinterHelper.printAreaSize("0","700", "800", "750", "1");
                    PrinterHelper.Align(PrinterHelper.LEFT);
                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0","60", "90","实际科室名称");
                    // Bold is switched on just for each value and off again before the next label,
                    // so labels print plain and values print bold.
                    PrinterHelper.SetBold("1");
                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0","60", "120",user_tidm);
                    PrinterHelper.SetBold("0");
                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0","330", "90","实际科室代码");
                    PrinterHelper.SetBold("1");
                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0","330", "120",user_tid);
                    PrinterHelper.SetBold("0");

                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0","60", "160","交接人名称");
                    PrinterHelper.SetBold("1");
                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0","60", "190",user_name);
                    PrinterHelper.SetBold("0");
                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0","330", "160","产出时间");
                    PrinterHelper.SetBold("1");
                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0","330", "190",bag_time);

                    PrinterHelper.SetBold("0");
                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0","60", "230","废物类型");
                    PrinterHelper.SetBold("1");

                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0","60", "260",trashType);

                    PrinterHelper.SetBold("0");
                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0","330", "230","重量");
                    PrinterHelper.SetBold("1");
                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0","330", "260",bag_weight + " KG");

                    PrinterHelper.SetBold("0");
                    // Switches to centered alignment for the code, support and hotline lines and
                    // the QR that follow, so their x of 0 is centered rather than left-aligned.
                    PrinterHelper.Align(PrinterHelper.CENTER);

                    PrinterHelper.SetBold("1");
                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0","0", "330","医废袋识别码："+ getProduct.getCode());
                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0","0", "360",getString(R.string.technical_support));
                    PrinterHelper.Text(PrinterHelper.TEXT, "8", "0","0", "390",getString(R.string.service_hotline));

                    PrinterHelper.SetBold("0");

                    // This layout encodes a fixed trace address plus getCode, so its QR content
                    // differs from the on-screen image and the other layout, which both use
                    // getQrCode.
                    String pathUrl =  "http://trace.example/traceback/?code=" + getProduct.getCode();

                    PrinterHelper.PrintQR(PrinterHelper.BARCODE,"0", "430 ", "2", "6",pathUrl);



                    // The label is finished and printed before the port is closed, and the flag is
                    // set only after those calls return without throwing.
                    PrinterHelper.Form();
                    PrinterHelper.Print();

                    PrinterHelper.portClose();
                    runOnUiThread(() -> isPrintBagInfo = true);

                }

            } catch (Exception e) {
                // Any failure only prints a stack trace; the user sees no toast and isPrintBagInfo
                // keeps its old value.
                e.printStackTrace();

            }

        }).start();

    }


    @Override
    public void getDataSuccess(ReqGetProduct respProducts) {
        // Caches the record so print clicks and the label drawers read one copy; every later field
        // here comes from it.
        getProduct = respProducts.getData();
        user_name  = PreferencesUtil.getStringByTemp("user_name");
        user_tidm= getProduct.getDeptRealName();
        // Converts the server's creation time for both the screen and the labels, so both layouts
        // print exactly what tvHeirName4 shows.
        bag_time = NumberUtils.strToDateLong(getProduct.getCreateTime());
        trashType= getProduct.getWasteName();
        bag_weight = String.valueOf(getProduct.getWeight());
        tvHeirName1.setText(user_tidm);
        tvHeirName4.setText(bag_time);
        tvHeirName5.setText(trashType);
        tvHeirName6.setText(bag_weight+"Kg");

        // code and codeId are kept for the QR render and the void request; linkId is stored here
        // but nothing in this class reads it.
        code = getProduct.getQrCode();
        codeId = getProduct.getId();
        linkId = getProduct.getLinkId();
        tvCodeValue.setText("识别码:"+getProduct.getCode());


        // Rendering starts only once the record is known, because the QR content comes from it.
        createQRCode(code);
    }


    /**
     * Remaining GatheriView and ProductIView callbacks have no work on this screen and are present
     * only to satisfy the interfaces.
     */
    @Override
    public void addFormSuccess(RespAddForm getAddForm) {

    }

    @Override
    public void addFormFail(ErrorBody errorBody) {

    }

    @Override
    public void saveFormFail(ErrorBody errorBody) {
    }

    @Override
    public void commitSuccess(RespProduct getBankList) {

    }

    /**
     * Records the error code, shows a re-login toast for 401, and hands the code to
     * TokenUpdate.GoActivity along with LoginActivity.
     */
    @Override
    public void commitFail(ErrorBody errorBody) {
        // Starts at 0 so a getErrorCode that throws still passes a defined value to
        // TokenUpdate.GoActivity below.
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
    public void commitSaveDataUnSuccess(BaseBean baseBean) {

    }

    @Override
    public void saveFromSucces(RespSaveForm respSaveForm) {

    }

    @Override
    public void upLoadPicSucces(RespSavForm respSavForm) {

    }

    @Override
    public void commitSuccessp(RespProduct respProduct) {

    }



    @Override
    public void deleteDataBagSucces(RespException reappException) {

    }

    @Override
    public void initBarCodeReader() {

    }

    @Override
    public void getDataFrom(ReqAddFormL addFormL) {

    }

    @Override
    public void getCheckData(BaseBean baseBean) {

    }

    @Override
    public void unitDataListSuccess(RespUnitDataList gatherDataBean) {
    }

    @Override
    public void saveFromSuccess(RespSaveGForm baseBeanL) {
    }

    @Override
    public void getSaveDataSucces(RespReqAddGet baseBean) {
    }

    @Override
    public void getFromDataSucess(RespGetFrom baseBeanF) {
    }

    @Override
    public void getSaveListSucces(RespSavaDataBean baseBean) {
    }

    @Override
    public void getherDataCutSucces(RespGatherDataBeanG baseBeanG) {
    }

    @Override
    public void getherBDataList(RespGetBData gatherDataBean) {
    }

    @Override
    public void commitGetSuccess(RespProductCommit reqGetProduct) {

    }
    /**
     * Called after a void succeeds; it repeats leftClick's scale-address choice and moves to
     * ProductActivity without requiring a print, since the voided code no longer needs a label.
     */
    @Override
    public void commitCancel(RespProduct reqAddProductBack) {
        Intent intent = new Intent(this, ProductActivity.class);
        Bundle bundle = new Bundle();
        String FuBT = PreferencesUtil.getStringByTemp(CommonData.BLE_FU_RI_WEIGHT_MAC);
        String bt = PreferencesUtil.getStringByTemp(CommonData.BLE_WEIGHT_MAC);
        if (!FuBT.equals("")){
            intent.putExtra("DEVICE_NAME","");
            intent.putExtra("DEVICE_ADDRESS", FuBT);
        }else{
            if (!bt.equals("")){
                intent.putExtra("DEVICE_NAME","");
                intent.putExtra("DEVICE_ADDRESS", bt);
            }
        }
        startActivity(intent);
        finishSelf();
    }

    @Override
    public void getherDataSucces(RespGatherDataBean gatherDataBean) {

    }

    @Override
    public void getherDataFail(ErrorBody errorBody) {

    }

    @Override
    public void getherDataByBoxSuccess(RespGatherDataBox gatherDataBean) {

    }

    @Override
    public void getherDataBoxSuccess(RespGatherDataBox gatherDataBean) {

    }
}
