/*
 * Turns text into a QR image file. createCombineImage asks the private createQRCode for a
 * black-and-white bitmap built from ZXing's matrix and passes it through addLogo when a logo is
 * given. It then stacks an optional caption bitmap, such as one from textAsBitmap, below the code
 * on a white canvas and writes a quality-100 JPEG. getFileRoot supplies a folder for such paths.
 * No state is kept between calls, and every bitmap is created fresh.
 */
package com.example.common.uitls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Environment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

/**
 * QR code images: the code is drawn by ZXing, a logo can sit in its middle and a caption bitmap
 * under it, and the result is saved as a JPEG file.
 */
public class ZXingUtils {

    /**
     * The folder the QR images are written to: the app's external files folder when storage is
     * mounted, its internal files folder otherwise.
     */
    public static String getFileRoot(Context context) {
        // getExternalFilesDir can return null even with mounted storage, so the internal folder is
        // also the fallback on that path.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File external = context.getExternalFilesDir(null);
            if (external != null) {
                return external.getAbsolutePath();
            }
        }
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * The text in black on white, one line, sized to fit. Empty text gives a 1-pixel-wide strip of
     * the line's height.
     */
    public static Bitmap textAsBitmap(String text, float textSize) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The width is the measured advance rounded up. The max keeps Bitmap.createBitmap from
        // getting a zero width, which it rejects.
        int width = Math.max(1, (int) Math.ceil(paint.measureText(text == null ? "" : text)));
        // ascent is negative, so descent minus ascent is the full line height. For example, ascent
        // -28.2 and descent 7.4 give 35.6, which rounds up to 36 pixels.
        int height = Math.max(1, (int) Math.ceil(metrics.descent - metrics.ascent));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        if (text != null && text.length() > 0) {
            // The baseline is placed at -ascent so the tallest glyphs start at the top edge,
            // leaving exactly the descent below it.
            canvas.drawText(text, 0, -metrics.ascent, paint);
        }
        return bitmap;
    }

    /**
     * Draws a width x height QR code of content, puts the logo (when not null) in its middle at a
     * fifth of its width, adds textBitmap (when not null) centred under it, and saves the image as
     * a JPEG at filePath. Returns false when the code cannot be made or the file cannot be written.
     */
    public static boolean createCombineImage(String content, int width, int height, Bitmap logo, Bitmap textBitmap, String filePath) {
        Bitmap qrBitmap;
        try {
            // ZXing throws WriterException when the content cannot be encoded and
            // IllegalArgumentException for empty content or bad sizes. Both end as false, with
            // nothing written.
            qrBitmap = createQRCode(content, width, height);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
        if (logo != null) {
            qrBitmap = addLogo(qrBitmap, logo);
        }
        Bitmap combined = qrBitmap;
        if (textBitmap != null) {
            // The canvas is as wide as the wider part, and the two heights add. A 300x300 code
            // with a 360x40 caption gives 360x340, with the code drawn at x=30 and the caption at
            // x=0, y=300.
            int combinedWidth = Math.max(qrBitmap.getWidth(), textBitmap.getWidth());
            combined = Bitmap.createBitmap(combinedWidth, qrBitmap.getHeight() + textBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(combined);
            // The white fill covers the area neither bitmap reaches, which would otherwise stay
            // transparent, something JPEG cannot store.
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(qrBitmap, (combinedWidth - qrBitmap.getWidth()) / 2f, 0, null);
            canvas.drawBitmap(textBitmap, (combinedWidth - textBitmap.getWidth()) / 2f, qrBitmap.getHeight(), null);
        }
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The mkdirs result is not checked. If the folder still cannot be made, the
            // FileOutputStream below throws an IOException and the method returns false.
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An existing file at filePath is overwritten. compress returns false when encoding
            // fails, and try-with-resources closes the stream either way.
            return combined.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static Bitmap createQRCode(String content, int width, int height) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 lets non-ASCII content, such as Chinese text, encode without loss.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // High error correction keeps the code readable with the logo covering its middle.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // MARGIN counts modules of quiet zone, so 1 keeps the white border thin.
        hints.put(EncodeHintType.MARGIN, 1);
        // ZXing never renders smaller than the code needs, so the matrix can come out larger than
        // width x height. The bitmap takes the matrix's own size, not the requested one.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        int[] pixels = new int[matrixWidth * matrixHeight];
        for (int y = 0; y < matrixHeight; y++) {
            for (int x = 0; x < matrixWidth; x++) {
                // Pixels go row by row at index y * matrixWidth + x, the order setPixels reads
                // with a stride of matrixWidth.
                pixels[y * matrixWidth + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        return bitmap;
    }

    private static Bitmap addLogo(Bitmap qrBitmap, Bitmap logo) {
        int qrWidth = qrBitmap.getWidth();
        int qrHeight = qrBitmap.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        // Any zero side leaves the code unchanged, since a zero logo width would otherwise divide
        // by zero in the scale.
        if (qrWidth == 0 || qrHeight == 0 || logoWidth == 0 || logoHeight == 0) {
            return qrBitmap;
        }
        // The scale sets the logo's width to a fifth of the code's and keeps its aspect ratio. A
        // 100x50 logo on a 400-pixel code gets scale 0.8 and becomes 80x40.
        float scale = qrWidth / 5f / logoWidth;
        int targetWidth = Math.round(logoWidth * scale);
        int targetHeight = Math.round(logoHeight * scale);
        // Integer halves centre the logo. The 80x40 logo on a 400x400 code gets a box with left
        // 160 and top 180.
        int left = (qrWidth - targetWidth) / 2;
        int top = (qrHeight - targetHeight) / 2;
        // The logo is drawn on a new mutable ARGB copy, which is returned, and the bitmap passed
        // in is left as it was.
        Bitmap result = qrBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // A null source rect draws the whole logo, scaled into the destination box.
        canvas.drawBitmap(logo, null, new Rect(left, top, left + targetWidth, top + targetHeight), null);
        return result;
    }
}
