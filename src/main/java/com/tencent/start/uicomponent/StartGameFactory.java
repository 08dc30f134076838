/*
 * Builds the per-game object for a game id. A static map, filled when the class loads, ties each
 * known id to a game class, and several ids share one class. createGame looks the id up, falls
 * back to DefaultGame, and then calls by reflection the class's constructor that takes a
 * StartGameChannelCallback.
 */
package com.tencent.start.uicomponent;

import com.tencent.start.baselayout.common.StartGameChannelCallback;
import com.tencent.start.baselayout.common.StartGameInstance;
import com.tencent.start.common.utils.StartLog;
import com.tencent.start.uicomponent.game.BNSGame;
import com.tencent.start.uicomponent.game.DNFGame;
import com.tencent.start.uicomponent.game.DefaultGame;
import com.tencent.start.uicomponent.game.NBA2KOL2Game;
import com.tencent.start.uicomponent.game.NZGame;
import com.tencent.start.uicomponent.game.X51Game;
import com.tencent.start.uicomponent.game.X52Game;
import com.tencent.start.uicomponent.game.YLGame;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class StartGameFactory {

  /**
   * Keys are game id strings, and nothing in this file changes the map after the static block.
   */
  private static final Map<String, Class<?>> gameClassMap;

  static {
    gameClassMap = new HashMap<>();

    gameClassMap.put("600016", DNFGame.class);
    gameClassMap.put("200002", X51Game.class);
    gameClassMap.put("600036", X51Game.class);
    gameClassMap.put("200001", X52Game.class);
    gameClassMap.put("600037", X52Game.class);
    gameClassMap.put("200018", NBA2KOL2Game.class);
    gameClassMap.put("699900", NBA2KOL2Game.class);
    gameClassMap.put("699901", NBA2KOL2Game.class);
    gameClassMap.put("699902", NBA2KOL2Game.class);
    gameClassMap.put("600084", NBA2KOL2Game.class);
    gameClassMap.put("600018", NBA2KOL2Game.class);
    gameClassMap.put("600027", NZGame.class);
    gameClassMap.put("699903", NZGame.class);
    gameClassMap.put("600144", YLGame.class);
    gameClassMap.put("699908", YLGame.class);
    gameClassMap.put("699999", BNSGame.class);
    gameClassMap.put("699906", BNSGame.class);

  }

  /**
   * 创建游戏实例, 方便不同游戏进行个性化定制
   *
   * @param gameId           游戏ID
   * @param gameChannelProxy 游戏事件通道
   * @return 游戏实例
   */
  public static StartGameInstance createGame(String gameId, StartGameChannelCallback gameChannelProxy) {
    try {
      Class gameClass = gameClassMap.get(gameId);
      // Unknown ids get DefaultGame, and so does a null id, because HashMap.get(null) finds no
      // entry here.
      if (gameClass == null) {
        gameClass = DefaultGame.class;
      }
      // Each mapped class must declare a constructor that takes exactly one
      // StartGameChannelCallback. setAccessible lets that constructor be non-public.
      Constructor c = gameClass.getDeclaredConstructor(StartGameChannelCallback.class);
      c.setAccessible(true);
      StartGameInstance gameInstance = (StartGameInstance) c.newInstance(gameChannelProxy);
      StartLog.i("StartGameFactory", "createGame gameId " + gameId + " -> " + gameInstance);
      return gameInstance;
    } catch (Exception e) {
      StartLog.e("StartGameFactory","Exception when createGame gameId " + gameId + " : " + e.getMessage(), e);
      return null;
    }
  }
}
