// Stand-in for the Flutter embedding's transparency setting of a Flutter view.
package io.flutter.embedding.android;

public enum TransparencyMode { opaque, transparent }
