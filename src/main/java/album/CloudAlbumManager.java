package album;

import java.util.List;

/**
 * Holds the page that opened the cloud album; the Flutter album page reports leaving, switching to
 * the album and the chosen cloud resources to it through FlutterChannelHandler.
 */
public class CloudAlbumManager {
    private static final CloudAlbumManager instance = new CloudAlbumManager();
    private AlbumListener listener;

    public static CloudAlbumManager getInstance() {
        return instance;
    }

    public AlbumListener getListener() {
        return listener;
    }

    public void setListener(AlbumListener listener) {
        this.listener = listener;
    }

    public interface AlbumListener {
        void onExitAlbum();

        void onChangeToAlbum();

        void onSelectComplete(List<Object> list);
    }
}
