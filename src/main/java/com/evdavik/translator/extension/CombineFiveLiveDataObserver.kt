/*
 * Registered once per source by combineLiveData, this observer ignores the value it receives and
 * instead rereads all five sources, passes them to block and sets the result on the mediator; a
 * source with no value yet arrives as null.
 */
package com.evdavik.translator.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class CombineFiveLiveDataObserver<A, B, C, D, E, R>(
    private val result: MediatorLiveData<R>,
    private val block: (A, B, C, D, E) -> R,
    private val source: LiveData<A>,
    private val bSource: LiveData<B>,
    private val cSource: LiveData<C>,
    private val dSource: LiveData<D>,
    private val eSource: LiveData<E>,
    private val index: Int
) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        result.value = block(
            source.value as A,
            bSource.value as B,
            cSource.value as C,
            dSource.value as D,
            eSource.value as E
        )
    }
}
