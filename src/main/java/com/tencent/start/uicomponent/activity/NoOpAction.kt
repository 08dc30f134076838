/*
 * An empty lambda, passed where a callback is required but nothing should happen.
 */
package com.tencent.start.uicomponent.activity

val NoOpAction = {}
