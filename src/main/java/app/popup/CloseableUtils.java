package app.popup;

import java.io.Closeable;
import java.io.IOException;

public class CloseableUtils {
    /** Closes every non-null stream; the first failure is thrown once all were tried. */
    public static void close(Closeable... closeables) throws IOException {
        IOException first = null;
        for (Closeable c : closeables) {
            if (c == null) continue;
            try {
                c.close();
            } catch (IOException e) {
                if (first == null) first = e;
            }
        }
        if (first != null) throw first;
    }
}
