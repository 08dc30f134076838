/*
 * Declares one no-argument remove() operation whose effect each implementer defines.
 */
package app.flutter;

public interface Removable {

    /**
     * 移除
     */
    void remove();

}
