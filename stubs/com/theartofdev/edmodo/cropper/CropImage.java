/*
 * Stand-in for Android Image Cropper (com.theartofdev.edmodo.cropper, not served here): starts the
 * stand-in's crop screen, CropImageActivity, and reads the result it returns.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
    static final String SOURCE = "source";
    static final String RESULT_URI = "result_uri";
    static final String ERROR = "error";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        return new ActivityResult(data.getParcelableExtra(RESULT_URI), (Exception) data.getSerializableExtra(ERROR));
    }

    public static final class ActivityBuilder {
        private final Uri uri;

        private ActivityBuilder(Uri uri) {
            this.uri = uri;
        }

        /**
         * This stub ignores the guidelines argument and only returns the builder, unlike the
         * library, where it sets the option for guidelines drawn on the crop screen.
         */
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class).putExtra(SOURCE, uri);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {
        private final Uri uri;
        private final Exception error;

        private ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
