// Stand-in for ML Kit's Latin-script TextRecognizerOptions (Google Maven only).
package com.google.mlkit.vision.text.latin;

public class TextRecognizerOptions {

    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();
}
