// Stand-in for the Flutter engine's DartExecutor: no Dart code runs; it holds the engine's
// messenger and records which entrypoint was started.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor {

    public static class DartEntrypoint {
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String functionName) {
            this.dartEntrypointFunctionName = functionName;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("main");
        }
    }

    private final BinaryMessenger messenger = new BinaryMessenger();
    private DartEntrypoint entrypoint;

    public BinaryMessenger getBinaryMessenger() {
        return messenger;
    }

    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
        this.entrypoint = entrypoint;
    }

    public boolean isExecutingDart() {
        return entrypoint != null;
    }
}
