/*
 * Plain holder for one public name string, with no FieldIndex annotation and no methods.
 */
package com.h3d.x51gameapp.module.homepage.event;

public class EntranceInfo {

    public String name;//名称，例如：个人装修
}
