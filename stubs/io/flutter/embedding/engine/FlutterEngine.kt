// Stand-in for the Flutter engine: it holds only the Dart executor that channels talk through.
package io.flutter.embedding.engine

import io.flutter.embedding.engine.dart.DartExecutor

class FlutterEngine {
    val dartExecutor = DartExecutor()
}
