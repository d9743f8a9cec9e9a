package com.baidu.ocr.sdk.model;

/** Stand-in for the Baidu OCR SDK's recognised word: its text. */
public class Word {
    private String words;

    @Override
    public String toString() {
        return words;
    }
}
