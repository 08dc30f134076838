package com.h3d.x51gameapp.module.common;

/**
 * The client's Android launch config as the config page hands it over (read with Gson by field
 * name).
 */
public class X5ConfigClientAndroidConfigModel {
    public int use_online_pay_env;
    public String h5_root_url;
    public int is_cloud_game_gray;
}
