package com.h3d.x51gameapp.module.social.event

/*************************************************************************
    > Description: 删除设备占用后，取消设备占用在这里给一个标记
 ************************************************************************/
class X5DeviceOccupancyCloseEvent
