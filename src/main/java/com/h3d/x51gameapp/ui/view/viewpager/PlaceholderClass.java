/*
 * Declares an empty class with no fields or methods.
 */
package com.h3d.x51gameapp.ui.view.viewpager;

public class PlaceholderClass {

}
