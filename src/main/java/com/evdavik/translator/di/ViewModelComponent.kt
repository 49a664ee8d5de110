package com.evdavik.translator.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Declares no bindings, so installing it adds nothing to its component.
 */
@Module
@InstallIn(com.evdavik.translator.di.ViewModelComponent::class)
class ViewModelComponent
