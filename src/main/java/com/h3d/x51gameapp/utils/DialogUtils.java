/*
 * Shows alert dialogs through X5AlertDialogManager, each built from an anonymous AlertMessage with
 * the fixed title 提示信息 and the OK label 确定. showUpdatingDialog passes a fixed text to
 * showMessageDialog, whose OK handler is empty. showLogoutDialog's OK handler first clears the
 * player's kicked state and then sets flags on the login view.
 */
package com.h3d.x51gameapp.utils;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51gameapp.module.login.LoginView;
import player.kick.PlayerModule;

public class DialogUtils {

    /**弹出系统正在更新的弹窗 */
    public static void showUpdatingDialog(){
        showMessageDialog("系统正在更新，请更新后再使用");
    }
    
    public static void showMessageDialog(String msg) {
        // cancelName returns null and clickOKButton is empty, so pressing OK runs no code from
        // this class.
        X5MsgTransmit.AlertMessage message = new X5MsgTransmit.AlertMessage(null, msg) {
            
            @Override
            public String getTitle() {
                return "提示信息";
            }
            
            @Override
            public String okName() {
                return "确定";
            }
            
            @Override
            public String cancelName() {
                return null;
            }
            
            @Override
            public void clickOKButton() {
                
            }
        };
        // Both dialog methods pass the Normal dialog type with the same two true flags.
        X5AlertDialogManager.getInstance().createDialogViewWithFlags(message, X5AlertDialogManager.AlertDialogType.Normal, true, true);
    }

    public static void showLogoutDialog(String msg) {
        X5MsgTransmit.AlertMessage message = new X5MsgTransmit.AlertMessage(msg) {
            
            @Override
            public String getTitle() {
                return "提示信息";
            }
            
            @Override
            public String okName() {
                return "确定";
            }
            
            @Override
            public String cancelName() {
                return null;
            }
            
            @Override
            public void clickOKButton() {
                // resetKicked runs before the login view flags are set. Both modules are looked up
                // from ModuleManager when OK is clicked, not when the dialog is built.
                ModuleManager.getInstance().getModule(PlayerModule.class).resetKicked();
                ModuleManager.getInstance().getModule(LoginView.class).setFlags(true, true,true);
            }
        };
        X5AlertDialogManager.getInstance().createDialogViewWithFlags(message, X5AlertDialogManager.AlertDialogType.Normal, true, true);
    }
}
