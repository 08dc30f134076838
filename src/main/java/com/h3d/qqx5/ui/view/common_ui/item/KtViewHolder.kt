/*
 * Wraps a ViewBinding so that its root becomes the row view and the typed binding stays reachable
 * from the holder.
 */
package com.h3d.qqx5.ui.view.common_ui.item

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class KtViewHolder<T : ViewBinding> : RecyclerView.ViewHolder {
    val viewBinding : T

    constructor(viewBindingTemp : T) : super(viewBindingTemp.root) {
        viewBinding = viewBindingTemp
    }
}
