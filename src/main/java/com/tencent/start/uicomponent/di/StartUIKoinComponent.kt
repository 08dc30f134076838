/*
 * Implementers resolve dependencies from KoinHolder.koinApplication's Koin instance instead of
 * Koin's global context.
 */
package com.tencent.start.uicomponent.di

import com.tencent.start.uicomponent.koin.KoinHolder
import org.koin.core.Koin
import org.koin.core.KoinComponent

interface StartUIKoinComponent : KoinComponent {
    override fun getKoin(): Koin {
        return KoinHolder.koinApplication.koin
    }
}
