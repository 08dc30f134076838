/*
 * Stand-in for the game proxy's home data, a script of LoopbackGameServer: the main info (56625)
 * lists the bottom bars, one module of entrances (ids 1 to 4, entrance 2 new) and the
 * information channels (all news, a web channel); the red points (56679) mark entrance 3 + the
 * type asked for (3 single points, 4 platters, 5 garden), with success; the game module times
 * (56751) have the mystical loft's entry, closed.
 */
package gameserver;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.callcenter.event.X5AppPocketEventResult;
import com.h3d.x51gameapp.module.homepage.X5RootItemEnum;
import com.h3d.x51gameapp.module.homepage.event.X51AppPocketReqGameModuleInfoRes;
import com.h3d.x51gameapp.module.homepage.event.X5AppPocketBottomBar;
import com.h3d.x51gameapp.module.homepage.event.X5AppPocketGameModuleTime;
import com.h3d.x51gameapp.module.homepage.event.X5AppPocketModule;
import com.h3d.x51gameapp.module.homepage.event.X5AppPocketModuleItem;
import com.h3d.x51gameapp.module.homepage.event.X5AppPocketModuleItemRedPoint;
import com.h3d.x51gameapp.module.homepage.event.X5CEventX51AppPocketReqMainInfoRes;
import com.h3d.x51gameapp.module.homepage.event.X5CEventX51AppPocketReqRedPointInfoRes;
import com.h3d.x51gameapp.module.homepage.event.X5HomeInformationChannel;
import com.h3d.x51gameapp.module.homepage.event.X5HomeInformationChannelItem;
import com.h3d.x51gameapp.module.homepage.event.X5HomeInformationConfig;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeWorldScript implements LoopbackGameServer.Script {

    @Override
    public BasePacket onRequest(BasePacket request, BasePacket reply, LoopbackGameServer.Session session) {
        if (reply instanceof X5CEventX51AppPocketReqMainInfoRes) {
            X5CEventX51AppPocketReqMainInfoRes main = (X5CEventX51AppPocketReqMainInfoRes) reply;
            main.m_vec_bottombars = new ArrayList<>();
            String[] bars = {"新闻", "直播", "关注", "游戏"};
            for (int i = 0; i < bars.length; i++) {
                X5AppPocketBottomBar bar = new X5AppPocketBottomBar();
                bar.m_id = i + 1;
                bar.m_name = bars[i];
                bar.m_defaul = i == 0;
                main.m_vec_bottombars.add(bar);
            }
            X5AppPocketModule module = new X5AppPocketModule(1);
            module.m_name = "全部游戏";
            module.m_modules = new ArrayList<>();
            for (int id = 1; id <= 4; id++) {
                X5AppPocketModuleItem item = new X5AppPocketModuleItem(id);
                item.m_opening = true;
                item.m_show_new = id == 2;
                module.m_modules.add(item);
            }
            main.m_vec_modules = new ArrayList<>();
            main.m_vec_modules.add(module);
            main.m_home_infomation = new X5HomeInformationConfig();
            main.m_home_infomation.m_items = new ArrayList<>();
            main.m_home_infomation.m_items.add(channel(0, "全部", 103));
            main.m_home_infomation.m_items.add(channel(1, "官网", 105));
        } else if (reply instanceof X5CEventX51AppPocketReqRedPointInfoRes) {
            X5CEventX51AppPocketReqRedPointInfoRes red = (X5CEventX51AppPocketReqRedPointInfoRes) reply;
            X5AppPocketModuleItemRedPoint point = new X5AppPocketModuleItemRedPoint();
            point.m_id = 3 + red.m_type;
            point.m_red_point = true;
            red.m_result = X5AppPocketEventResult.XAPER_SUCCEED.value;
            red.m_vec_modules_red_point = new ArrayList<>();
            red.m_vec_modules_red_point.add(point);
        } else if (reply instanceof X51AppPocketReqGameModuleInfoRes) {
            X5AppPocketGameModuleTime loft = new X5AppPocketGameModuleTime();
            loft.m_id = X5RootItemEnum.mMysticalLoft.ordinal();
            ((X51AppPocketReqGameModuleInfoRes) reply).timeMap = new HashMap<>();
            ((X51AppPocketReqGameModuleInfoRes) reply).timeMap.put(loft.m_id, loft);
        }
        return reply;
    }

    private static X5HomeInformationChannel channel(int id, String title, int func) {
        X5HomeInformationChannel channel = new X5HomeInformationChannel();
        channel.m_channel_id = id;
        channel.m_title = title;
        channel.m_items = new ArrayList<>();
        X5HomeInformationChannelItem item = new X5HomeInformationChannelItem();
        item.m_func_id = func;
        item.m_title = title;
        channel.m_items.add(item);
        return channel;
    }
}
