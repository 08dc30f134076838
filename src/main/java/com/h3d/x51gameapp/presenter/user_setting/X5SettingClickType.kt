/*
 * Settings click actions, each with a fixed integer code; the codes have gaps between them.
 */
package com.h3d.x51gameapp.presenter.user_setting

enum class X5SettingClickType(val number: Int) {
    ABOUT_US(5),
    CHECK_UPDATE(7),
    CLEAR_CACHE(8),
    INFORMATION_INQUIRY(9),
    INFORMATION_LIST(10),
    THIRD_PARTY_INFORMATION_LIST(11),
    HOT_FIX_LOCAL_TEST(99)
}
