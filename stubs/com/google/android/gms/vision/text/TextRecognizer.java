/*
 * Stand-in for Google Play services vision's TextRecognizer, whose recognizer lives in Google Play
 * services (not on these machines). It hands the frame's pixels to Debian's Tesseract
 * (`tesseract image stdout`) and gives one TextBlock a paragraph; it is not operational where
 * Tesseract is missing.
 */
package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class TextRecognizer {
    private TextRecognizer() {
    }

    public boolean isOperational() {
        for (String dir : System.getenv("PATH").split(File.pathSeparator)) {
            if (new File(dir, "tesseract").canExecute()) {
                return true;
            }
        }
        return false;
    }

    public SparseArray<TextBlock> detect(Frame frame) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        try {
            File image = File.createTempFile("frame", ".png");
            try (OutputStream out = new FileOutputStream(image)) {
                frame.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Process tesseract = new ProcessBuilder("tesseract", image.getPath(), "stdout")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            tesseract.waitFor();
            image.delete();
            for (String paragraph : text.split("\\n\\s*\\n")) {
                if (!paragraph.isBlank()) {
                    blocks.append(blocks.size(), new TextBlock(paragraph.trim()));
                }
            }
        } catch (IOException | InterruptedException e) {
            // as the real recognizer does, a frame that can't be read gives no block
        }
        return blocks;
    }

    public void release() {
        // each detect runs and ends its own Tesseract process, so nothing is held between frames
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}
