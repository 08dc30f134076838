/*
 * Lists request point kinds, each carrying a fixed int code from 0 to 2 in its public value field.
 */
package com.h3d.x51gameapp.ui.view.enu;

/**
 * 请求点类型
 */
public enum X5ReqPointType {

    RPT_Simple(0),          //单点
    RPT_Group_Plant(1),     //拼盘
    RPT_Garden(2);          //花园

    public int value;

    X5ReqPointType(int value){
        this.value = value;
    }
}
