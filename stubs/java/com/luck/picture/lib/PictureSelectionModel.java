package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector 2.x's option chain: hands the options the gallery screen uses to it
 * (the theme, the selection mode, the minimum and maximum count and the media already chosen).
 * There is no camera, cropping, compression or preview here; the other options change nothing.
 */
public class PictureSelectionModel {
    private final Activity activity;
    private final Bundle options = new Bundle();

    /**
     * mimeType is ignored and the gallery lists pictures only, whereas the real library can also
     * offer video and audio.
     */
    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        options.putInt("maxSelectNum", 9);
        options.putInt("minSelectNum", 0);
        options.putInt("selectionMode", PictureConfig.MULTIPLE);
    }

    private PictureSelectionModel put(String key, int value) {
        options.putInt(key, value);
        return this;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return put("theme", themeStyleId);
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        return put("maxSelectNum", maxSelectNum);
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return put("minSelectNum", minSelectNum);
    }

    /**
     * This and every other option here that returns without storing anything (span count, preview,
     * camera, crop, compression, GIF, click sound) has no effect, while PictureSelector applies
     * them.
     */
    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        return put("selectionMode", selectionMode);
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean open) {
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        options.putSerializable(PictureSelector.EXTRA_RESULT, new ArrayList<>(selectionMedia));
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    /** Opens the gallery; its choice comes back to the activity's onActivityResult(requestCode). */
    public void forResult(int requestCode) {
        activity.startActivityForResult(
                new Intent(activity, PictureSelectorActivity.class).putExtras(options), requestCode);
    }
}
