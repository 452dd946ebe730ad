// Stand-in for the page framework's adapter factory (stubs/).
package com.ahzy.base.arch.list

import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ahzy.base.arch.list.adapter.OnItemClickListener

fun <T> OnItemClickListener<T>.createCommonAdapter(itemVariableId: Int, layoutId: Int, listenerVariableId: Int): CommonAdapter<T> =
    CommonAdapter(itemVariableId, layoutId, listenerVariableId, this)
