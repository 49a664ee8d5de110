/*
 * Supplies the favourites screen with paged favourite translations from TranslateRepository and
 * passes its writes back to the repository. Each write is launched in viewModelScope, so callers
 * return without waiting.
 */
package com.evdavik.translator.ui.favourite

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.evdavik.translator.base.LiveCoroutinesViewModel
import com.evdavik.translator.data.model.TranslateModel
import com.evdavik.translator.data.repository.TranslateRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class FavouriteViewModel @Inject constructor(val repository: TranslateRepository) : LiveCoroutinesViewModel() {

   /**
    * cachedIn keeps the loaded pages in viewModelScope, so a recreated fragment that collects
    * again receives them without reloading.
    */
   val favouritePages: Flow<PagingData<TranslateModel>> = repository.getFavourites().cachedIn(viewModelScope)

   /**
    * Saves the model exactly as passed, including an isFavourite flag the fragment has already
    * toggled.
    */
   fun update(translateModel: TranslateModel) {
      viewModelScope.launch {
         repository.update(translateModel)
      }
   }

   fun deleteAllFavourite() {
      // Calls repository.deleteAllFavourite() and is cancelled if the ViewModel is cleared before
      // it completes.
      viewModelScope.launch {
         repository.deleteAllFavourite()
      }
   }

}
