/*
 * Provides one app-wide Retrofit RestClient through Hilt, with Gson turning JSON responses into
 * the model classes.
 */
package com.zentalix.android.alpharadio.api

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideRestClient(): RestClient {
        // Endpoint paths resolve against this base URL, which Retrofit requires to end in a slash.
        return Retrofit.Builder()
            .baseUrl("https://controlpanel.station.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RestClient::class.java)
    }
}
