/*
 * Records finger strokes into a Path and keeps finished strokes in an off-screen bitmap. While a
 * finger is down, onDraw paints the bitmap plus the live path; on lift the path is committed to
 * the bitmap and reset. The bitmap exists only after a layout with a nonzero size, so clear, save
 * and setCanvasColor all handle it being null.
 */
package com.example.medicalwastes_rest.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 手写签名板：手指在上面划过的轨迹画到一张位图上，save() 把位图存成 JPEG 文件。
 */
public class SignatureView extends View {

    private final Paint mGesturePaint = new Paint();
    private final Path mPath = new Path();
    private float mX;
    private float mY;

    private Bitmap cacheBitmap;
    private Canvas cacheCanvas;

    private int mPaintColor = Color.BLACK;
    private int mPaintWidth = 10;
    private int mCanvasColor = Color.TRANSPARENT;

    /**
     * 是否已经签过名
     */
    private boolean isTouched = false;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGesturePaint.setAntiAlias(true);
        mGesturePaint.setStyle(Paint.Style.STROKE);
        mGesturePaint.setStrokeCap(Paint.Cap.ROUND);
        mGesturePaint.setStrokeJoin(Paint.Join.ROUND);
        mGesturePaint.setStrokeWidth(mPaintWidth);
        mGesturePaint.setColor(mPaintColor);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        // A resize builds a new bitmap filled with the canvas color and copies the old one in at
        // the top-left, so earlier strokes survive. Anything outside a smaller new size is cut
        // off.
        Bitmap newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas newCanvas = new Canvas(newBitmap);
        newCanvas.drawColor(mCanvasColor);
        if (cacheBitmap != null) {
            newCanvas.drawBitmap(cacheBitmap, 0, 0, null);
        }
        cacheBitmap = newBitmap;
        cacheCanvas = newCanvas;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true, including for ACTION_DOWN, keeps MOVE and UP events coming to this view.
        // isTouched is set on MOVE and UP but not DOWN, so a tap counts as signed once the finger
        // lifts.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                isTouched = true;
                touchMove(event);
                break;
            case MotionEvent.ACTION_UP:
                isTouched = true;
                // The path is committed with the paint as it is at lift time, so a color or width
                // change during a stroke applies to the whole stroke.
                if (cacheCanvas != null) {
                    cacheCanvas.drawPath(mPath, mGesturePaint);
                }
                mPath.reset();
                break;
        }
        invalidate();
        return true;
    }

    private void touchDown(MotionEvent event) {
        mPath.reset();
        float x = event.getX();
        float y = event.getY();
        mX = x;
        mY = y;
        mPath.moveTo(x, y);
    }

    private void touchMove(MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();
        final float previousX = mX;
        final float previousY = mY;
        // 用二次贝塞尔曲线连接，线条更平滑
        float cX = (x + previousX) / 2;
        float cY = (y + previousY) / 2;
        // The previous touch point becomes the control point and the midpoint becomes the end.
        // From moveTo(0,0), a touch at (10,20) adds a curve ending at (5,10), and the next move
        // continues from there.
        mPath.quadTo(previousX, previousY, cX, cY);
        mX = x;
        mY = y;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cacheBitmap != null) {
            canvas.drawBitmap(cacheBitmap, 0, 0, null);
        }
        canvas.drawPath(mPath, mGesturePaint);
    }

    /**
     * 清除签名
     */
    public void clear() {
        if (cacheCanvas != null) {
            // SRC mode replaces pixels including alpha, so a transparent canvas color really
            // erases. A plain drawColor would blend a transparent color over the strokes and leave
            // them in place.
            cacheCanvas.drawColor(mCanvasColor, PorterDuff.Mode.SRC);
        }
        isTouched = false;
        mPath.reset();
        invalidate();
    }

    /**
     * 把签名保存为 JPEG：dir 不存在时先创建。
     *
     * @return 是否写成功；还没有画布（视图未布局）时返回 false
     */
    public boolean save(String dir, String fileName) throws IOException {
        if (cacheBitmap == null) {
            return false;
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        // JPEG 没有透明通道，先铺一层底色（画布透明时用白色）
        Bitmap output = Bitmap.createBitmap(cacheBitmap.getWidth(), cacheBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // A semi-transparent canvas color is used as it is; only an alpha of exactly 0 switches to
        // white.
        canvas.drawColor(Color.alpha(mCanvasColor) == 0 ? Color.WHITE : mCanvasColor);
        canvas.drawBitmap(cacheBitmap, 0, 0, null);
        // An existing file with the same name is overwritten, and a file that cannot be opened
        // throws IOException. Either way, the finally block recycles only the temporary bitmap,
        // and cacheBitmap stays intact.
        try (FileOutputStream fos = new FileOutputStream(new File(folder, fileName))) {
            return output.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } finally {
            output.recycle();
        }
    }

    public boolean getSigstatus() {
        return isTouched;
    }

    public void setPaintColor(int paintColor) {
        this.mPaintColor = paintColor;
        mGesturePaint.setColor(paintColor);
    }

    public void setPaintWidth(int paintWidth) {
        this.mPaintWidth = paintWidth;
        mGesturePaint.setStrokeWidth(paintWidth);
    }

    /**
     * 画布底色；还没签名时立即铺满已有画布。
     */
    public void setCanvasColor(int canvasColor) {
        this.mCanvasColor = canvasColor;
        // Once strokes exist, the new color is only stored and takes effect at the next clear or
        // resize, so this call never wipes a signature.
        if (cacheCanvas != null && !isTouched) {
            cacheCanvas.drawColor(canvasColor, PorterDuff.Mode.SRC);
            invalidate();
        }
    }
}
