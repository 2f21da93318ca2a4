/*
 * Stand-in for Android Image Cropper's crop screen (not served here): it takes the whole picked
 * image as the crop, saves it as a PNG in a new cache file and returns its uri; when the image
 * can't be read it returns CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE with the error.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.SOURCE);
        try (InputStream in = getContentResolver().openInputStream(source)) {
            Bitmap image = BitmapFactory.decodeStream(in);
            if (image == null) {
                throw new IOException("Can not read the image " + source);
            }
            File crop = File.createTempFile("cropped", ".png", getCacheDir());
            try (OutputStream out = new FileOutputStream(crop)) {
                image.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(CropImage.RESULT_URI, Uri.fromFile(crop)));
        } catch (IOException e) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra(CropImage.ERROR, e));
        }
        finish();
    }
}
