/*
 * Three login modes with int codes 1 to 3 in declaration order: initLogin, bindingLogin and
 * fastLogin.
 */
package com.h3d.x51gameapp.module.login;

public enum X5LoginType {
    initLogin(1),
    bindingLogin(2),
    fastLogin(3);

    public int value;

    X5LoginType(int value) {
        this.value = value;
    }

}
