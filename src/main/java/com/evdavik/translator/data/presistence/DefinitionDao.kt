/*
 * Stores dictionary definitions and looks them up again by word and locale.
 */
package com.evdavik.translator.data.presistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.evdavik.translator.data.model.DefinitionModel

@Dao
interface DefinitionDao {

    @Insert
    suspend fun insertDefinition(definition: DefinitionModel): Long

    /**
     * The stored word acts as the LIKE pattern, so matching ignores ASCII case and needs the same
     * locale.
     */
    @Query(
        """
        SELECT * 
        FROM Definition
        WHERE :word like word 
        AND :local == local
    """
    )
    suspend fun findDefinition(word: String, local: String): DefinitionModel?
}
