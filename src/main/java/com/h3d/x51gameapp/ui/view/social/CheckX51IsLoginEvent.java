package com.h3d.x51gameapp.ui.view.social;

/**
 * Asks the game-friends page, through EventBus, to check the X51 login state again.
 */
public class CheckX51IsLoginEvent {
}
