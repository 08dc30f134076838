package app.account;

import com.h3d.x51gameapp.module.account.bean.X5BBSInfo;

/**
 * Save, clear and get take no key, unlike the account and role lookups.
 */
public interface BbsService extends ServiceBase<X5BBSInfo> {
    /**
     * Saves BbsInfo.
     */
    void saveBbsInfo(X5BBSInfo bbsInfo);

    /**
     * Clears bbs info.
     */
    void clearBbsInfo();

    /**
     * Gets the bbs info.
     */
    X5BBSInfo getBbsInfo();
}
