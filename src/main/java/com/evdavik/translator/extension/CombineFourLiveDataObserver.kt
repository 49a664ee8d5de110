/*
 * Registered once per source by combineTuple, it ignores the delivered value and rereads all four
 * sources, so any single change recomputes block from the latest values and posts that to the
 * mediator; unset sources arrive as null.
 */
package com.evdavik.translator.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class CombineFourLiveDataObserver<A, B, C, D, R>(
    private val result: MediatorLiveData<R>,
    private val block: (A, B, C, D) -> R,
    private val source: LiveData<A>,
    private val bSource: LiveData<B>,
    private val cSource: LiveData<C>,
    private val dSource: LiveData<D>,
    private val index: Int
) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        result.value = block(
            source.value as A,
            bSource.value as B,
            cSource.value as C,
            dSource.value as D
        )
    }
}
