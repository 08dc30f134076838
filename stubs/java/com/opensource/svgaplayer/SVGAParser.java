/*
 * Stand-in for SVGAPlayer's SVGAParser (com.opensource.svgaplayer), which decodes .svga
 * animations for SVGAImageView. The app only holds a reference to one; nothing is parsed.
 */
package com.opensource.svgaplayer;

public class SVGAParser {
}
