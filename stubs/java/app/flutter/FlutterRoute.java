// Stand-in for the flutter_boost route options, under the name the code uses: a page name, its
// arguments, a unique id and whether the page is opaque.
package app.flutter;

import java.util.HashMap;
import java.util.Map;

public class FlutterRoute {
    private final String pageName;
    private final Map<String, Object> arguments;
    private final String uniqueId;
    private final boolean opaque;

    private FlutterRoute(Builder b) {
        pageName = b.url;
        arguments = b.params;
        uniqueId = b.uniqueId;
        opaque = b.opaque;
    }

    public String getPageName() {
        return pageName;
    }

    public Map<String, Object> getArguments() {
        return arguments;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public boolean isOpaque() {
        return opaque;
    }

    public static class Builder {
        private String url;
        private Map<String, Object> params = new HashMap<>();
        private String uniqueId;
        private boolean opaque = true;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder params(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        public Builder uniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public Builder opaque(boolean opaque) {
            this.opaque = opaque;
            return this;
        }

        public FlutterRoute build() {
            return new FlutterRoute(this);
        }
    }
}
