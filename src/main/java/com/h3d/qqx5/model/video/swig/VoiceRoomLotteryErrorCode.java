/*
 * Maps each voice-room lottery result to a fixed integer from 0 to 11, which swigValue() returns;
 * for example, VRLEC_NotEnoughCoin gives 2.
 */
package com.h3d.qqx5.model.video.swig;

/**
 * 语音房抽奖错误码
 *
 */
public enum VoiceRoomLotteryErrorCode {
    VRLEC_Success(0),
    VRLEC_Fail(1),
    VRLEC_NotEnoughCoin(2),
    VRLEC_CannotBuy(3),
    VRLEC_PoolRefresh(4),
    VRLEC_CountInvalid(5),
    VRLEC_PayFailed(6),
    VRLEC_NotEnoughTicket(7),
    VRLEC_ParamError(8),
    VRLEC_AdminBlook(9),
    VRLEC_Shwing(10),
    VRLEC_Activity_End(11);
    
        public final int swigValue() {
                return swigValue;
        }
        
        private final int swigValue;
        
        /**
         * Each number is given at declaration, so reordering the constants leaves swigValue()
         * results unchanged.
         */
        VoiceRoomLotteryErrorCode(int value) {
                swigValue = value;
        }
}
