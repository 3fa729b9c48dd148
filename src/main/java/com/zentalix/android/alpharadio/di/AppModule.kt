package com.zentalix.android.alpharadio.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Named by the Hilt root component. It holds no bindings: NetworkModule provides the only one.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule
