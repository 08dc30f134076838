/*
 * Empty marker interface with no methods; BaseModule implements it.
 */
package com.h3d.x51app.framework.application;

public interface Module {
}
