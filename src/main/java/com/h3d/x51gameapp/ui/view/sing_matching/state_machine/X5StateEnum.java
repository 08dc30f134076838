/*
 * Lists the sing-matching states, each with an int code equal to its declaration position, from 0
 * to 6.
 */
package com.h3d.x51gameapp.ui.view.sing_matching.state_machine;

public enum X5StateEnum
{
    XSE_DEFUALT(0),
    XSE_ANNOUNCE(1),
    XSE_SYSTEM_QUESTION(2),
    XSE_RUSH_TO_SING(3),
    XSE_SING(4),
    XSE_AI_Judge(5),
    XSE_COMPLETE(6);

    public int value;
    private X5StateEnum(int value){
        this.value = value;
    }
}
