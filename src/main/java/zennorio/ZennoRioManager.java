package zennorio;

/** The cloud game (200001) as the Flutter channel sees it: connected, and refreshed on a role change. */
public interface ZennoRioManager {
    boolean isConnected();

    void refreshRole();
}
