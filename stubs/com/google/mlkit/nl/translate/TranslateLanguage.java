/*
 * Stand-in for ML Kit's TranslateLanguage (ML Kit is not served here): the two language codes the
 * app uses.
 */
package com.google.mlkit.nl.translate;

public final class TranslateLanguage {
    public static final String ENGLISH = "en";
    public static final String BENGALI = "bn";

    private TranslateLanguage() {
    }
}
