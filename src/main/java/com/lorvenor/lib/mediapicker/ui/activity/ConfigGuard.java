package com.lorvenor.lib.mediapicker.ui.activity;

import android.util.Log;

/**
 * Reports a picker started without its "mediaConfigKey" extra.
 */
final class ConfigGuard {
    private ConfigGuard() {
    }

    static void reportMissingConfig() {
        Log.e("MediaPicker", "MediaPickerActivity started without a mediaConfigKey extra");
    }
}
