/*
 * Holds the notification screen's paged data and its delete-all action, both backed by
 * NotificationRepository and run in viewModelScope.
 */
package com.evdavik.translator.ui.notification

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.evdavik.translator.base.LiveCoroutinesViewModel
import com.evdavik.translator.data.model.NotificationModel
import com.evdavik.translator.data.repository.NotificationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationViewModel @Inject constructor(
    private val repository: NotificationRepository
) : LiveCoroutinesViewModel() {

    /**
     * cachedIn keeps loaded pages in viewModelScope, so a recreated fragment collects the cached
     * pages instead of starting a new load.
     */
    val pagingFlow: Flow<PagingData<NotificationModel>> = repository.getNotifications().cachedIn(viewModelScope)

    fun deleteAll() = viewModelScope.launch {
        repository.deleteAll()
    }
}
