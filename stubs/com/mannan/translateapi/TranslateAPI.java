/*
 * Stand-in for the online translator client com.mannan.translateapi (not served here, and its web
 * service can't be reached). It hands the text on to the ML Kit stand-in's word list: target "bn"
 * translates English to Bangla, "en" Bangla to English (the "auto" source is not needed); any other
 * target fails. The listener is called later on the main thread, as the real client calls it.
 */
package com.mannan.translateapi;

import android.os.Handler;
import android.os.Looper;

import com.google.mlkit.nl.translate.TranslateLanguage;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.TranslatorOptions;

public class TranslateAPI {
    private TranslateListener listener;

    public TranslateAPI(String from, String to, String text) {
        String source = TranslateLanguage.BENGALI.equals(to) ? TranslateLanguage.ENGLISH
                : TranslateLanguage.ENGLISH.equals(to) ? TranslateLanguage.BENGALI : null;
        if (source == null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onFailure("Can not translate to " + to));
            return;
        }
        TranslatorOptions options = new TranslatorOptions.Builder().setSourceLanguage(source).setTargetLanguage(to).build();
        Translation.getClient(options).translate(text).addOnSuccessListener(translated -> listener.onSuccess(translated));
    }

    public void setTranslateListener(TranslateListener listener) {
        this.listener = listener;
    }

    public interface TranslateListener {
        void onSuccess(String translatedText);

        void onFailure(String ErrorText);
    }
}
