// Stand-in for the flutter_boost message result callback, under the obfuscated name the code uses.
package b0_2;

public interface h_2<T> {
    void success(T result);

    void error(Throwable error);
}
