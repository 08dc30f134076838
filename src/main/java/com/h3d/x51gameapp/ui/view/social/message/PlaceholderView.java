/*
 * Declares a public class with no members of its own.
 */
package com.h3d.x51gameapp.ui.view.social.message;

public class PlaceholderView{
    
}
