/*
 * Gives the history screen the repository for writes and a paged stream of saved translations for
 * the list.
 */
package com.evdavik.translator.ui.history

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.evdavik.translator.base.LiveCoroutinesViewModel
import com.evdavik.translator.data.model.TranslateModel
import com.evdavik.translator.data.repository.TranslateRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class HistoryViewModel @Inject constructor(
    val repository: TranslateRepository
) : LiveCoroutinesViewModel() {

    /**
     * cachedIn keeps the loaded pages in viewModelScope, so a collector that attaches again after
     * a configuration change gets the cached pages without a new load.
     */
    val pagingDataFlow: Flow<PagingData<TranslateModel>> = repository.getTranslates().cachedIn(viewModelScope)
}
