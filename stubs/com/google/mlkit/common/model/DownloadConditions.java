/*
 * Stand-in for ML Kit's DownloadConditions (ML Kit is not served here). The stand-in's translation
 * model ships with it, so the conditions only have to be built.
 */
package com.google.mlkit.common.model;

public class DownloadConditions {
    private DownloadConditions() {
    }

    public static class Builder {
        public Builder requireWifi() {
            return this;
        }

        public DownloadConditions build() {
            return new DownloadConditions();
        }
    }
}
