/*
 * Declares an empty public class with no fields or methods.
 */
package com.h3d.x51gameapp.ui.view.social;

public class SocialPlaceholder {
}
