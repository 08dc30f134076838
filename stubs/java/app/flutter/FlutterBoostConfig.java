// Stand-in for the flutter_boost setup options, under the name the code uses.
package app.flutter;

public class FlutterBoostConfig {
    public final boolean enabled;

    private FlutterBoostConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public static class FlutterBoostConfigBuilder {
        private boolean enabled = true;

        public FlutterBoostConfigBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public FlutterBoostConfig build() {
            return new FlutterBoostConfig(enabled);
        }
    }
}
