/*
 * Declares the Android activity that shows the Flutter user interface.
 */
package com.valdenor.tysy.zxhy

import io.flutter.embedding.android.FlutterActivity

/**
 * It adds no overrides, so FlutterActivity's default behavior applies unchanged.
 */
class MainActivity : FlutterActivity()
