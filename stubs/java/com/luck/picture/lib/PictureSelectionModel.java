package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector 2.x's option chain: keeps every option the app sets and hands them
 * to the gallery screen. There is no camera, cropping or compression here; the gallery uses the
 * theme, the selection mode, the minimum and maximum count and the media already chosen.
 */
public class PictureSelectionModel {
    private final Activity activity;
    private final Bundle options = new Bundle();

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        options.putInt("mimeType", mimeType);
        options.putInt("maxSelectNum", 9);
        options.putInt("minSelectNum", 0);
        options.putInt("selectionMode", PictureConfig.MULTIPLE);
    }

    private PictureSelectionModel put(String key, boolean value) {
        options.putBoolean(key, value);
        return this;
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

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return put("imageSpanCount", imageSpanCount);
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        return put("selectionMode", selectionMode);
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return put("previewImage", enable);
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return put("previewVideo", enable);
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return put("enablePreviewAudio", enable);
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return put("isCamera", isCamera);
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return put("isZoomAnim", zoomAnim);
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return put("enableCrop", enableCrop);
    }

    public PictureSelectionModel compress(boolean compress) {
        return put("compress", compress);
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return put("synOrAsy", synOrAsy);
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        put("overrideWidth", width);
        return put("overrideHeight", height);
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return put("hideBottomControls", hide);
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return put("isGif", isGif);
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return put("freeStyleCropEnabled", enabled);
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        return put("circleDimmedLayer", circle);
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return put("showCropFrame", show);
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return put("showCropGrid", show);
    }

    public PictureSelectionModel openClickSound(boolean open) {
        return put("openClickSound", open);
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        if (selectionMedia != null) {
            options.putSerializable(PictureSelector.EXTRA_RESULT, new ArrayList<>(selectionMedia));
        }
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return put("minimumCompressSize", kb);
    }

    /** Opens the gallery; its choice comes back to the activity's onActivityResult(requestCode). */
    public void forResult(int requestCode) {
        activity.startActivityForResult(
                new Intent(activity, PictureSelectorActivity.class).putExtras(options), requestCode);
    }
}
