/*
 * Stand-in for ML Kit's on-device Translator (ML Kit is not served here). It translates word by
 * word from words.txt, a small English-Bangla word list beside it, in the direction its options
 * name; a word that is not in the list stays as it is. Its model is that list, so the download
 * always succeeds. Results come back later on the main thread, as the real ones do.
 */
package com.google.mlkit.nl.translate;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.model.DownloadConditions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Translator {
    private static final Pattern WORD = Pattern.compile("[\\p{L}\\p{M}]+");
    private static final Map<String, String> ENGLISH_TO_BANGLA = new HashMap<>();
    private static final Map<String, String> BANGLA_TO_ENGLISH = new HashMap<>();

    static {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                Translator.class.getResourceAsStream("words.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] pair = line.split("\t");
                ENGLISH_TO_BANGLA.put(pair[0], pair[1]);
                BANGLA_TO_ENGLISH.put(pair[1], pair[0]);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private final Map<String, String> words;

    Translator(TranslatorOptions options) {
        words = TranslateLanguage.BENGALI.equals(options.target) ? ENGLISH_TO_BANGLA : BANGLA_TO_ENGLISH;
    }

    public Task<String> translate(String text) {
        StringBuffer translated = new StringBuffer();
        Matcher matcher = WORD.matcher(text);
        while (matcher.find()) {
            String word = words.get(matcher.group().toLowerCase(Locale.ROOT));
            matcher.appendReplacement(translated, Matcher.quoteReplacement(word == null ? matcher.group() : word));
        }
        matcher.appendTail(translated);
        return later(translated.toString());
    }

    public Task<Void> downloadModelIfNeeded(DownloadConditions conditions) {
        return later(null);
    }

    public void close() {
        // the word list is loaded once and shared by every client, so there is nothing to free
    }

    private static <T> Task<T> later(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> source.setResult(result));
        return source.getTask();
    }
}
