package redpoint;

/**
 * A view that draws a red point (a plain dot, or a badge with a number) over its content.
 */
public interface RedPointView {
    void setPointEnable(boolean enable);

    boolean isSmallRedPoint();

    int getRedPointNumber();
}
