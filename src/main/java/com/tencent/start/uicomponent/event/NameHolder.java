/*
 * Mutable holder for one name string, which stays null until assigned.
 */
package com.tencent.start.uicomponent.event;

public class NameHolder {

    public String name;

}
