/*
 * Plays chat sounds through one X5MediaPlayer and keeps a playing flag, so a new-message sound
 * does not start while one is still marked as playing. The constructor registers the manager as
 * the player's listener, so onError and onCompletion clear that flag. getInstance lazily creates a
 * shared instance under the class lock. release drops that instance and the player. After release,
 * the play and stop methods on that object do nothing and playSoundForResult returns 0.
 * playNewMessageSound asks the Flutter side for the notice settings and decides from its reply. If
 * Flutter cannot answer, it decides from the stored preference alone.
 */
package app.social.chat;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.flutter.FlutterChannelHandler;
import app.utils.PushEnabledChecker;
import com.h3d.x51app.framework.utils.SpUtils;
import com.h3d.x51gameapp.module.common.PrefKeys;
import com.h3d.x51gameapp.module.sing_matching.media_player.X5MediaPlayer;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class ChatMediaPlayManager  implements X5MediaPlayer.MediaPlayerListener
{
    private final String TAG = "X5ChatMediaPlayManager";

    private Context context;
    /**
     * getInstance is synchronized, so two threads cannot both create an instance.
     */
    private static volatile ChatMediaPlayManager instance = null;

    /**
     * Becomes null after release. Every method that uses the player checks it for null first.
     */
    X5MediaPlayer player = null;
    /**
     * Set true just before a new-message sound starts and cleared by onError or onCompletion.
     * While it is true, playNewMessageSound plays nothing.
     */
    private  boolean playing = false;

    public ChatMediaPlayManager(Context context)
    {
        this.context = context;
        player = new X5MediaPlayer(this.context);
        setPlayerListener(this);
    }

    /**
     * The Context from the first call is kept. Later ctx arguments are ignored until release
     * clears the instance.
     */
    public synchronized static ChatMediaPlayManager getInstance(Context ctx) {

        if (null == instance) {
            instance = new ChatMediaPlayManager(ctx);
        }
        return instance;
    }

    /**
     * Clears the shared instance first, so the next getInstance builds a fresh manager and player.
     */
    public void release() {
        instance = null;

        if (null != player) {
            player.release();
            player = null;
        }
    }

    public void setPlayerListener(X5MediaPlayer.MediaPlayerListener mediaPlayerListener) {

        if (null != player) {
            player.setListener(mediaPlayerListener);
        }

    }

    public void playSound(String fileName, boolean isLocalFile) {

        if (null != player) {
            player.play(fileName, isLocalFile);
        }

    }

    /**
     * Returns the player's open result, or 0 once the player has been released.
     */
    public int playSoundForResult(String fileName, boolean isLocalFile) {
        if (null != player) {
            return player.open(fileName, isLocalFile);
        }
        return 0;
    }

    public void stopSound() {

        if (null != player) {
            player.stop();
        }

    }

    @Override
    public void onError() {
        playing = false;
    }

    @Override
    public void onCompletion(X5MediaPlayer.MusicType musicType) {
        playing = false;
    }

    /**
     * Plays the new-message sound unless the device or the app's notice settings suppress it.
     */
    public void playNewMessageSound()
    {
        // No sound plays in silent or vibrate mode, or when no context is held.
        if(context != null && !PushEnabledChecker.isSilentMode(context) && !PushEnabledChecker.isVibrateMode(context))
        {
            // The reply arrives asynchronously. All three outcomes check and set the same playing
            // flag, so overlapping notifications start only one sound.
            FlutterChannelHandler.getInstance().callFlutter("request_app_notice_status", new HashMap<>(), new MethodChannel.Result() {
                @Override
                public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                    // Without a Flutter answer, the stored socialNoticeSystem preference alone
                    // decides: the sound plays only when it is false.
                    boolean enableNewMsg = SpUtils.getBoolean(context, PrefKeys.socialNoticeSystem);
                    if (!enableNewMsg && !playing) {
                        playing = true;
                        playSound("message/newmessage.mp3", false);

                    }
                }

                @Override
                public void notImplemented() {
                    boolean enableNewMsg = SpUtils.getBoolean(context, PrefKeys.socialNoticeSystem);
                    if (!enableNewMsg && !playing) {
                        playing = true;
                        playSound("message/newmessage.mp3", false);

                    }

                }

                @Override
                public void success(@Nullable Object o) {

                    // A null reply plays nothing. Otherwise the map's messageChat entry must be
                    // true and the stored socialNoticeSystem preference must be false.
                    if(o!=null) {
                        boolean enableMessage =(boolean)((Map)o).get("messageChat");
                        if (enableMessage && !SpUtils.getBoolean(context, PrefKeys.socialNoticeSystem) && !playing) {
                            playing = true;
                            playSound("message/newmessage.mp3", false);

                        }
                    }
                }
            });
        }
    }


}
