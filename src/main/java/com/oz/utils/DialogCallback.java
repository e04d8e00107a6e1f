/*
 * Receives which button of a DialogBuilder dialog was tapped.
 */
package com.oz.utils;

public interface DialogCallback {
    void onPositive();

    void onNegative();
}
