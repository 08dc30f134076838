/*
 * Network packet carrying a player's extended profile: ids, level, nickname, sex, age, signature,
 * region and online state. FieldIndex numbers 1 to 9 fix each field's position, and CLSID gives
 * its message id.
 */
package app.personinfo.msg;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class ExtendedPlayerInfo extends BasePacket {
  @FieldIndex(
      1
  )
  public long userId;
  @FieldIndex(
      2
  )
  public int level;
  @FieldIndex(
      3
  )
  public long tguid;
  @FieldIndex(
      4
  )
  public String nick;
  @FieldIndex(
      5
  )
  public int sex;

  @FieldIndex(
      6
  )
  public int age;

  @FieldIndex(
      7
  )
  public String signature;

  @FieldIndex(
      8
  )
  public String region;

  @FieldIndex(
      9
  )
  public boolean online;

  @Override
  public int CLSID() {
    return 0xddbf;
  }
}
