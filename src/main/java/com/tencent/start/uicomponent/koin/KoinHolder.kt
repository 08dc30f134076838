/*
 * Holds one global KoinApplication; reading it before assignment throws.
 */
package com.tencent.start.uicomponent.koin

import org.koin.core.KoinApplication

object KoinHolder {
    lateinit var koinApplication: KoinApplication
}
