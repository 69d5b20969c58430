// Stands in for a support library's string helper.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class Strings {
    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
