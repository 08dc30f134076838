// Stand-in for the flutter_boost Flutter-side router API, under the obfuscated name the code uses; a_2 is its reply.
package b0_2;

public class d_2 {
    public interface a_2<T> {
        void reply(T reply);
    }
}
