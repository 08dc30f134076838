/*
 * Gets and sets two float values: XFraction and XNull.
 */
package app.positioning;

public interface PositionAccessor {
    float getXFraction();

    float getXNull();

    void setXFraction(float xChange);

    void setXNull(float yChange);
}
