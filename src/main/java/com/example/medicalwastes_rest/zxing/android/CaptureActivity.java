/*
 * A camera scanning screen. CameraFrames is opened in onResume and closed in onPause, so preview
 * bitmaps reach onPreviewFrame only while the screen is in front. Each frame is decoded with one
 * MultiFormatReader, configured once in onCreate. The frame is then shown on the UI thread. The
 * first successful result sets isDecoded and goes to handleDecode, which returns the text and a
 * shrunk frame to the caller and finishes.
 */
package com.example.medicalwastes_rest.zxing.android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.example.common.base.CommonData;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.zxing.camera.CameraFrames;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 扫一扫（相机扫码）。调用方 putExtra("scan_tips", 提示文字) 后 startActivityForResult 打开本页；
 * 相机的每一帧交给 ZXing 识别，识别出码后以 RESULT_OK 关闭，码的内容放在 codedContent，
 * 识别时的画面（缩小后）放在 codedBitmap。返回键关闭时为 RESULT_CANCELED，不带数据。
 */
public class CaptureActivity extends AppCompatActivity implements CameraFrames.FrameCallback {

    private static final String DECODED_CONTENT_KEY = "codedContent";
    private static final String DECODED_BITMAP_KEY = "codedBitmap";

    private ImageView mImgPreview;
    private TextView tvScanTips;
    private MultiFormatReader multiFormatReader;
    /** 已识别出一个码：之后的帧不再处理，页面正在关闭。 */
    private boolean isDecoded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);// 不主动显示Title
        }
        TextView mTitle = findViewById(R.id.base_title);
        mTitle.setText("扫一扫");
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        mImgPreview = findViewById(R.id.mImgPreview);
        tvScanTips = findViewById(R.id.tvScanTips);
        // A missing or empty tip falls back to the default prompt.
        String tips = getIntent().getStringExtra(CommonData.SCAN_TIPS);
        if (TextUtils.isEmpty(tips)) {
            tips = "将二维码/条码放入框内，即可自动扫描";
        }
        tvScanTips.setText(tips);

        // 识别的码制：二维码和 PDA 上启用的几种条码
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> formats = new ArrayList<>();
        formats.add(BarcodeFormat.QR_CODE);
        formats.add(BarcodeFormat.CODE_128);
        formats.add(BarcodeFormat.CODE_39);
        formats.add(BarcodeFormat.DATA_MATRIX);
        formats.add(BarcodeFormat.UPC_A);
        // Limiting the reader to these five formats keeps it from trying every format on each
        // frame.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, CommonData.CHARSET_UTF);
        // TRY_HARDER spends more time per frame in exchange for more reliable recognition.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(hints);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 打开相机，开始接收预览帧
        CameraFrames.open(this);
    }

    @Override
    protected void onPause() {
        // 离开页面时关闭相机
        CameraFrames.close(this);
        super.onPause();
    }

    @Override
    public void onPreviewFrame(Bitmap frame) {
        // Once a code has been handled, later frames are dropped before the costly decode; null
        // frames are ignored.
        if (isDecoded || frame == null) {
            return;
        }
        Result result = decode(frame);
        runOnUiThread(() -> {
            // Checked again because several frames can be decoded before the first posted runnable
            // runs. If two frames both yield results back to back, the second returns here, so
            // handleDecode runs only once.
            if (isDecoded) {
                return;
            }
            // Every frame, hit or miss, is drawn into the image view, which serves as the
            // viewfinder.
            mImgPreview.setImageBitmap(frame);
            if (result == null) {
                return;
            }
            isDecoded = true;
            Log.e("CaptureActivity", "decode: " + result.getText());
            handleDecode(result.getText(), frame);
        });
    }

    /**
     * 识别一帧画面；画面里没有可识别的码时返回 null。
     */
    private Result decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        // One packed ARGB int per pixel, for example 640x480 gives 307200 ints.
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        try {
            // decodeWithState reuses the hints set in onCreate instead of setting them again on
            // every call.
            return multiFormatReader.decodeWithState(bitmap);
        } catch (ReaderException e) {
            // Any ReaderException means this frame held no readable code; the null tells the
            // caller to keep scanning.
            return null;
        } finally {
            // Runs on success and failure alike, so no reader state carries over into the next
            // frame.
            multiFormatReader.reset();
        }
    }

    /**
     * 扫码结果返回给调用页
     */
    private void handleDecode(String codedContent, Bitmap codedBitmap) {
        // The launching intent is reused as the result, so extras the caller put in also come
        // back.
        Intent intent = getIntent();
        intent.putExtra(DECODED_CONTENT_KEY, codedContent);
        // 整帧放进 Intent 会超出 Binder 的传输上限，只回传缩小到长边 256 像素的画面
        float scale = 256f / Math.max(codedBitmap.getWidth(), codedBitmap.getHeight());
        // For example, a 1280x720 frame gives scale 0.2 and is sent as 256x144. A frame whose long
        // side is already 256 or less is sent unscaled.
        if (scale < 1) {
            // Math.max keeps each side at least one pixel for very thin frames.
            codedBitmap = Bitmap.createScaledBitmap(codedBitmap, Math.max(1, Math.round(codedBitmap.getWidth() * scale)),
                    Math.max(1, Math.round(codedBitmap.getHeight() * scale)), true);
        }
        intent.putExtra(DECODED_BITMAP_KEY, codedBitmap);
        setResult(RESULT_OK, intent);
        finish();
    }
}
