// Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelector), which no Maven registry serves.
// openCamera(...).forResult(code) starts the system camera (MediaStore.ACTION_IMAGE_CAPTURE) for a result with
// the app's request code; the result reaches the activity's onActivityResult as usual, where
// obtainMultipleResult(data) turns the photo the camera returned (its "data" bitmap, or the picture at the
// result's Uri) into a file cropped and scaled as the selection asked, and returns it as a LocalMedia.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** The selection last sent to the camera; its settings shape the picture that comes back. */
    private static PictureSelectionModel lastSelection;
    /** Where the pictures are written (the app's cache folder) and read from. */
    private static Context appContext;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** The camera takes pictures only, the one kind the app asks for (PictureMimeType.ofImage()). */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this);
    }

    static void start(PictureSelectionModel selection, int requestCode) {
        lastSelection = selection;
        Activity activity = selection.selector.activity;
        appContext = activity.getApplicationContext();
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
    }

    /** The picture in a camera result, as a file; empty when the result holds no picture. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // Unlike the library, which reads the chosen media from the result intent, this builds the
        // picture from the camera's own result and shapes it by the selection last started, held
        // in a static field, so with no selection started in this process the list stays empty.
        List<LocalMedia> result = new ArrayList<>();
        PictureSelectionModel selection = lastSelection;
        if (data == null || selection == null) {
            return result;
        }
        Context context = appContext;
        Bitmap photo = null;
        Bundle extras = data.getExtras();
        if (extras != null && extras.get("data") instanceof Bitmap) {
            photo = (Bitmap) extras.get("data");
        } else if (data.getData() != null) {
            try (InputStream in = context.getContentResolver().openInputStream(data.getData())) {
                photo = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                photo = null;
            }
        }
        if (photo == null) {
            return result;
        }
        if (selection.enableCrop) {
            photo = crop(photo, selection);
        }
        File file = new File(context.getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, selection.compress ? 80 : 100, out);
        } catch (IOException e) {
            return result;
        }
        // The path is filled in even when compress(false) was set, whereas the library fills the
        // compress path only for a compressed picture.
        result.add(new LocalMedia(file.getAbsolutePath()));
        return result;
    }

    /** The centre of the photo in the selection's aspect ratio, scaled to its crop width and height. */
    private static Bitmap crop(Bitmap photo, PictureSelectionModel selection) {
        int width = photo.getWidth();
        int height = photo.getHeight();
        if (selection.aspectRatioX > 0 && selection.aspectRatioY > 0) {
            if (width * selection.aspectRatioY > height * selection.aspectRatioX) {
                width = height * selection.aspectRatioX / selection.aspectRatioY;
            } else {
                height = width * selection.aspectRatioY / selection.aspectRatioX;
            }
        }
        Bitmap cropped = Bitmap.createBitmap(photo, (photo.getWidth() - width) / 2, (photo.getHeight() - height) / 2,
                width, height);
        if (selection.cropWidth > 0 && selection.cropHeight > 0) {
            cropped = Bitmap.createScaledBitmap(cropped, selection.cropWidth, selection.cropHeight, true);
        }
        return cropped;
    }
}
