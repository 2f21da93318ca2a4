/*
 * Stand-in for Android Image Cropper's CropImageView (not served here): only its Guidelines
 * option, which the stand-in's crop screen takes and does not draw.
 */
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    private CropImageView() {
    }

    public enum Guidelines {
        ON
    }
}
