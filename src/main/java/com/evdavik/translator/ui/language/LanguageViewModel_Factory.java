/*
 * Dagger factory class for the language view model.
 */
package com.evdavik.translator.ui.language;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class LanguageViewModel_Factory {
}
