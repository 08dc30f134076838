/*
 * Callback that reports success or failure of saving to the album.
 */
package com.h3d.x51gameapp.utils

interface X5SaveAlbumCallback {
    fun onSuccess()
    fun onFailure()
}
