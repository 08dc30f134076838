package app.game;

/**
 * The module the H5 game page tells about a login it starts while it is showing (state 2);
 * X5LoginModule implements it.
 */
public interface IGameModule {
    void notifyLoginState(int state);
}
