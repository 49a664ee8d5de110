/*
 * Holds the injected DefinitionService, so callers get it through dependency injection.
 */
package com.evdavik.translator.data.network

import javax.inject.Inject

class DefinitionClient @Inject constructor(
    val definitionService: DefinitionService
)
