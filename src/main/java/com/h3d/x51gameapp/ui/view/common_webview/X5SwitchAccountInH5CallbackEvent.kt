/*
 * An event carrying a string field named date, which defaults to the JSON text {}.
 */
package com.h3d.x51gameapp.ui.view.common_webview

class X5SwitchAccountInH5CallbackEvent(){
    var date = "{}"
}
