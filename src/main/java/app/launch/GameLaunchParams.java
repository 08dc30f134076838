/*
 * Holds the command line and extras used to launch the game. The Builder joins account, server and
 * payment fields into one space-separated command line. The constructor copies that line, together
 * with a fixed game id, into a Bundle, and toString dumps every Bundle entry.
 */
package app.launch;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.Iterator;

/**
 * 游戏启动参数
 */
public class GameLaunchParams {
    /**
     * This field is public and writable, but the Bundle keeps the value given to the constructor,
     * so changing the field later does not update extras.
     */
    public String cmdLine;
    public final Bundle extras;
    public static final String GAME_ID = "200002";

    public GameLaunchParams(String cmdLine) {
        this.cmdLine=cmdLine;
        extras = new Bundle();
        extras.putString("gameId", GAME_ID);
        extras.putString("cmdLine", cmdLine);
    }

    public String getCmdLine() {
        return cmdLine;
    }

    public Bundle getExtras() {
        return extras;
    }

    @NonNull
    @Override
    public String toString() {
        // Each entry prints as "key = value " with a trailing space; a null value prints as null.
        Iterator<String> iterator =  extras.keySet().iterator();
        StringBuilder stringBuilder = new StringBuilder();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = String.valueOf(extras.get(key));
            stringBuilder.append(key).append(" = ").append(value).append(" ");
        }
        return stringBuilder.toString();
    }

    public static final class Builder {
        /**
         * Every field starts as an empty string, so an unset field still appears in the command
         * line with nothing after its colon.
         */
        public String svrIp="";
        public String svrPort="";
        public String zoneName="";
        public String openKey="";
        public String openId="";
        public String xvipLv="";
        public String area="";
        public String pf="";
        public String pfKey="";
        public String payToken="";
        public String account="";
        public String verifyParam="";

        public Builder setSvrIp(String svrIp) {
            this.svrIp = svrIp;
            return this;
        }

        public Builder setSvrPort(String svrPort) {
            this.svrPort = svrPort;
            return this;
        }

        public Builder setZoneName(String zoneName) {
            this.zoneName = zoneName;
            return this;
        }

        public Builder setOpenKey(String openKey) {
            this.openKey = openKey;
            return this;
        }

        public Builder setOpenId(String openId) {
            this.openId = openId;
            return this;
        }

        public Builder setXvipLv(String xvipLv) {
            this.xvipLv = xvipLv;
            return this;
        }

        public Builder setArea(String area) {
            this.area = area;
            return this;
        }

        public Builder setPf(String pf) {
            this.pf = pf;
            return this;
        }

        public Builder setPfKey(String pfKey) {
            this.pfKey = pfKey;
            return this;
        }

        public Builder setPayToken(String payToken) {
            this.payToken = payToken;
            return this;
        }

        public Builder setAccount(String account) {
            this.account = account;
            return this;
        }

        public Builder setVerifyParam(String verifyParam) {
            this.verifyParam = verifyParam;
            return this;
        }

        public GameLaunchParams build() {
            // Values are inserted as is, with no quoting, and account appears twice, as account:
            // and as -q:. For example, with only setAccount("abc") called, the line ends in
            // "account:abc verifyParam: -q:abc".
            return new GameLaunchParams("svrIP:"+svrIp+" svrPort:"+svrPort+" zoneName:"+zoneName+
                    " openKey:"+openKey+" openId:"+openId+" xvip_lv:"+xvipLv+" area:"+area+" pf:"+pf+
                    " pfkey:"+pfKey+" payToken:"+payToken+" account:"+account+" verifyParam:"+verifyParam+" -q:"+account);
        }
    }
}
