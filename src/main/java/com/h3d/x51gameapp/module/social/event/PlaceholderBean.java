/*
 * An empty class with no fields or methods.
 */
package com.h3d.x51gameapp.module.social.event;

public class PlaceholderBean {
}
