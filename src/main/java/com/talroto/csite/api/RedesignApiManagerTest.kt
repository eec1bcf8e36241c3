/*
 * Builds a separate Retrofit client from the same csite.api.url property and default host as
 * RedesignApiManager, but it uses a scalars converter in place of Gson.
 */
package com.talroto.csite.api

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

object RedesignApiManagerTest {
    var gson = GsonBuilder().setLenient().create()

    private lateinit var retrofit: Retrofit
    private var base_Url = System.getProperty("csite.api.url", "https://api.redesign.fieldlog.example")

    // Responses are delivered as raw strings instead of parsed JSON
    init {
        val client = OkHttpClient()
        retrofit = Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create()).client(client).baseUrl(base_Url)
            .build()
    }

    /**
     * Each call creates a new service proxy over the one Retrofit instance built in init.
     */
    fun exe(): RedesignApiService {
        return retrofit.create(RedesignApiService::class.java)
    }
}
