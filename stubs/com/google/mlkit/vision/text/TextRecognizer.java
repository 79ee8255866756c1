// Stand-in for ML Kit's TextRecognizer (Google Maven only): there is no on-device model, so the picture is read by
// Debian's tesseract (package tesseract-ocr) on a background thread, and what it reads is the Text.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TextRecognizer {

    private static final ExecutorService READER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "text-recognizer");
        thread.setDaemon(true);
        return thread;
    });

    public void close() {
    }

    public Task<Text> process(InputImage image) {
        return Tasks.call(READER, () -> new Text(read(image)));
    }

    private static String read(InputImage image) throws Exception {
        File picture = File.createTempFile("ocr", ".img");
        try (InputStream in = image.getContext().getContentResolver().openInputStream(image.getUri())) {
            Files.copy(in, picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
            ProcessBuilder command = new ProcessBuilder("tesseract", picture.getPath(), "stdout").redirectError(ProcessBuilder.Redirect.DISCARD);
            // One thread: tesseract's OpenMP threads spin for many seconds on a busy machine.
            command.environment().put("OMP_THREAD_LIMIT", "1");
            Process tesseract = command.start();
            String text = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (tesseract.waitFor() != 0) {
                throw new java.io.IOException("tesseract could not read the picture");
            }
            return text.trim();
        } finally {
            picture.delete();
        }
    }
}
