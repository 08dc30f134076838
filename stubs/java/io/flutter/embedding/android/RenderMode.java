// Stand-in for the Flutter embedding's render mode setting (nothing is rendered here).
package io.flutter.embedding.android;

public enum RenderMode { surface, texture, image }
