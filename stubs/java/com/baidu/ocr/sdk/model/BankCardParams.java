package com.baidu.ocr.sdk.model;

import java.io.File;

/**
 * Stand-in for the Baidu OCR SDK's bank card request: the picture. The recognition service is not
 * reachable (see OCR), so it is not kept.
 */
public class BankCardParams {
    public void setImageFile(File imageFile) {
    }
}
