/*
 * Loads the C++ runtime and OpenAL before subclasses load their libraries.
 */
package com.synelor.dex.android;

import android.app.NativeActivity;

public class DexNativeActivity extends NativeActivity {
    static
    {
        System.loadLibrary("c++_shared");
        System.loadLibrary("openal");
    }
}
