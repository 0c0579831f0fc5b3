/*
 * Stand-in for the CropImage library's CropImageIntentBuilder (no registry serves it): builds
 * the crop Intent ("com.android.camera.action.CROP") on the source image, writing the crop to
 * saveUri at the given size, quality and format.
 */
package com.android.camera;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

public class CropImageIntentBuilder {
    private final int outputX;
    private final int outputY;
    private final Uri saveUri;
    private Uri sourceImage;
    private int outputQuality = 100;
    private String outputFormat = "JPEG";

    public CropImageIntentBuilder(int outputX, int outputY, Uri saveUri) {
        this.outputX = outputX;
        this.outputY = outputY;
        this.saveUri = saveUri;
    }

    public CropImageIntentBuilder setSourceImage(Uri sourceImage) {
        this.sourceImage = sourceImage;
        return this;
    }

    public CropImageIntentBuilder setOutputQuality(int outputQuality) {
        this.outputQuality = outputQuality;
        return this;
    }

    public CropImageIntentBuilder setOutputFormat(String outputFormat) {
        this.outputFormat = outputFormat;
        return this;
    }

    public Intent getIntent(Context context) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(sourceImage, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("aspectX", outputX);
        intent.putExtra("aspectY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, saveUri);
        intent.putExtra("outputFormat", outputFormat);
        intent.putExtra("outputQuality", outputQuality);
        intent.putExtra("return-data", false);
        return intent;
    }
}
