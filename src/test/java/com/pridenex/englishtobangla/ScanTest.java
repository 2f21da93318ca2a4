/*
 * Feeds pictures of printed English lines through the app's scan flow and checks that the
 * recognized text lands in the English field. picture() draws a line into a PNG, choose() taps
 * scan and picks Camera or Gallery from the dialog, and crop() runs the crop screen on the intent
 * the app started and returns its result. Each test goes through the same steps in order:
 * permission, then picker or camera, then crop, then recognition. Recognition runs the tesseract
 * command on the frame's pixels, so it must be on PATH. Native graphics mode is needed so the
 * canvas really draws and PNG encoding writes real pixels.
 */
package com.pridenex.englishtobangla;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.pridenex.englishtobangla.Screens.click;
import static com.pridenex.englishtobangla.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;

    /** A picture of one line of English text, black on white. */
    private static File picture(String line) throws IOException {
        // 640 by 120 pixels with 48-pixel text on a baseline at y=80 leaves white space above and
        // below the glyphs.
        Bitmap bitmap = Bitmap.createBitmap(640, 120, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(48);
        canvas.drawText(line, 20, 80, paint);
        // Every call writes the same file name, so each picture replaces the one before.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps scan, then Camera (0) or Gallery (1). */
    private static void choose(MainActivity activity, int item) {
        // Dialog items are at position 0 for Camera and 1 for Gallery; performItemClick gets the
        // position as both position and id, with no row view.
        click(activity.scan);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
    }

    /** Runs the crop screen the app started and hands its result back. */
    private static void crop(MainActivity activity) {
        // The app starts cropping for a result; the crop screen is only created, and its result
        // code and intent are delivered back as if it had finished.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, started).create().get();
        shadowOf(activity).receiveResult(started, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    @Test
    public void galleryPictureIsReadIntoTheEnglishField() throws IOException {
        MainActivity activity = start();
        // Bangla text is set first so the test can show that a scan clears it.
        activity.ed_bangla_ed.setText("পুরানো");
        choose(activity, 1);
        // Without storage permission, choosing Gallery asks for it first, and the picker starts
        // only once the grant result is delivered.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{GRANTED});
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked image comes back as a file Uri in the result's data.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("Hello world"))));
        crop(activity);
        // The field holds the recognized line followed by one newline.
        assertEquals("Hello world\n", activity.ed_english_ed.getText().toString());
        assertEquals("", activity.ed_bangla_ed.getText().toString());

        // With the permission already granted, the picker starts straight away, and the new scan
        // replaces the earlier text instead of adding to it.
        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        choose(activity, 1);
        pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("Happy new day"))));
        crop(activity);
        assertEquals("Happy new day\n", activity.ed_english_ed.getText().toString());
    }

    @Test
    public void cameraOpensOnlyWithBothPermissionsAndItsPhotoIsRead() throws IOException {
        MainActivity activity = start();
        choose(activity, 0);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Camera asks for two permissions at once; denying just one of them gives the denial
        // toast, and no capture intent is started.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        shadowOf(activity.getApplication()).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE);
        choose(activity, 0);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The capture intent names the output Uri in EXTRA_OUTPUT; registering the picture's
        // stream for that Uri plays the camera's part, and the result carries no data.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(activity.getContentResolver()).registerInputStream(photo, new FileInputStream(picture("Scan me")));
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        crop(activity);
        assertEquals("Scan me\n", activity.ed_english_ed.getText().toString());
    }

    @Test
    public void unreadablePictureShowsTheCropError() throws IOException {
        MainActivity activity = start();
        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        choose(activity, 1);
        // A text file returned as the picked image cannot be decoded, so the crop screen reports
        // its read error as a toast and the English field stays empty.
        File text = new File(activity.getCacheDir(), "note.txt");
        Files.write(text.toPath(), "not a picture".getBytes(StandardCharsets.UTF_8));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
        crop(activity);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Can not read the image"));
        assertEquals("", activity.ed_english_ed.getText().toString());
    }
}
