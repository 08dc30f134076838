package anim;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.h3d.x51app.framework.ui.DrawableUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Plays a frame animation in an ImageView: the drawables of the given resource ids, each shown
 * for frameMs, once (oneShot) or in a loop. Frames load through DrawableUtils under the caller's
 * tag.
 */
public class FrameAnimLoader {

    private static final FrameAnimLoader instance = new FrameAnimLoader();

    public static FrameAnimLoader getInstance() {
        return instance;
    }

    public AnimationDrawable startFrameAnimation(ImageView view, List<Integer> frameIds, int frameMs, boolean oneShot, String tag) {
        AnimationDrawable animation = new AnimationDrawable();
        for (Integer id : frameIds) {
            Drawable frame = DrawableUtils.loadDrawable(tag, id);
            if (frame != null) {
                animation.addFrame(frame, frameMs);
            }
        }
        animation.setOneShot(oneShot);
        view.setImageDrawable(animation);
        animation.start();
        return animation;
    }

    public AnimationDrawable bindFrameAnimation(ImageView view, List<Integer> frameIds, int frameMs, boolean oneShot, String tag) {
        return startFrameAnimation(view, frameIds, frameMs, oneShot, tag);
    }

    public AnimationDrawable playFrames(ImageView view, List<Integer> frameIds, int frameMs, boolean oneShot, String tag) {
        return startFrameAnimation(view, frameIds, frameMs, oneShot, tag);
    }

    public AnimationDrawable loadFrameAnim(ImageView view, List<Integer> frameIds, int frameMs, boolean oneShot, String tag) {
        return startFrameAnimation(view, frameIds, frameMs, oneShot, tag);
    }

    public AnimationDrawable playFrameAnim(ImageView view, List<Integer> frameIds, int frameMs, boolean oneShot, String tag) {
        return startFrameAnimation(view, frameIds, frameMs, oneShot, tag);
    }

    /** Plays the frames in order, as the view's background when background is set. */
    public AnimationDrawable playForward(ImageView view, List<Integer> frameIds, int frameMs, boolean oneShot, String tag, boolean background) {
        AnimationDrawable animation = startFrameAnimation(view, frameIds, frameMs, oneShot, tag);
        if (background) {
            view.setImageDrawable(null);
            view.setBackground(animation);
            animation.start();
        }
        return animation;
    }

    /** Plays the frames last to first, as the view's background when background is set. */
    public AnimationDrawable playBackward(ImageView view, List<Integer> frameIds, int frameMs, boolean oneShot, String tag, boolean background) {
        List<Integer> reversed = new ArrayList<>(frameIds);
        Collections.reverse(reversed);
        return playForward(view, reversed, frameMs, oneShot, tag, background);
    }
}
