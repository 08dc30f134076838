/*
 * Result codes for red packet operations. Each code stores an explicit int value that runs from 0
 * (LEEC_Success) to 18 (LEEC_InvaildItem), and each value equals the constant's ordinal. Code that
 * reads the result should compare value.
 */
package com.h3d.x51gameapp.module.red_packet;

public enum RedPacketErrorCode
{
    LEEC_Success(0),
    LEEC_Failed(1),
    LEEC_SNS_Busy(2),
    
    LEEC_Mall_Busy(3),
    LEEC_Not_In_Activity(4),
    LEEC_In_Black(5),
    
    LEEC_In_Target_Black(6),
    LEEC_Offline(7),
    LEEC_Express_Err(8),
    
    LEEC_Trade_Count_Err(9),
    LEEC_Safebox_Pw_Need_check(10),
    LEEC_Safebox_Pw_Err(11),
    
    LEEC_AllocIDFail(12),
    
    LEEC_SendMail_Failed(13),
    
    LEEC_AddTradeMoney_Failed(14),
    
    LEEC_SendMailCheck_Failed(15),
    
    LEEC_SENDRED_IS_GREY_PERIOD(16),
    LEEC_NotEnoughItem(17),
    LEEC_InvaildItem(18);
    
    
    public int value;
    private RedPacketErrorCode(int value){
        this.value = value;
    }
}
