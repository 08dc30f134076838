/*
 * Response packet with a result code, a player basic card info object and an extra int, at indices
 * 1 to 3.
 */
package app.personinfo.msg;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51gameapp.module.person_info.event.X5PlayerBasicCardInfo;

public class PlayerBasicCardInfoRes extends BasePacket
{

  @FieldIndex( 1 )
  public int ret;

  @FieldIndex( 2 )
  public X5PlayerBasicCardInfo playerBasicCardInfo;

  @FieldIndex( 3 )
  public int extraValue;

  @Override
  public int CLSID()
  {
    return 0xdd33;
  }

  /**
   * Prints ret and the card info only; extraValue does not appear in the text.
   */
  @Override
  public String toString()
  {
    return "X5CEventGetPlayerBasicCardInfoRes [m_ret=" + ret
      + ", m_player_basic_card_info="
      + playerBasicCardInfo + "]";
  }
}
