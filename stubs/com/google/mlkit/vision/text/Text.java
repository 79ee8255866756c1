// Stand-in for ML Kit's Text (Google Maven only): the text recognised in a picture.
package com.google.mlkit.vision.text;

public class Text {

    private final String text;

    public Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
