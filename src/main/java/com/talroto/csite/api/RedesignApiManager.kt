/*
 * Holds one Retrofit instance for the redesign API, built on first use with lenient Gson parsing,
 * and creates RedesignApiService proxies from it.
 */
package com.talroto.csite.api

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RedesignApiManager {
    var gson = GsonBuilder().setLenient().create()

    private lateinit var retrofit: Retrofit
    /**
     * The system property is read only once, on first use, so csite.api.url must be set before any
     * call or the default host applies.
     */
    private var base_Url = System.getProperty("csite.api.url", "https://api.redesign.fieldlog.example")

    init {
        val client = OkHttpClient()
        retrofit = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson)).client(client).baseUrl(base_Url)
            .build()
    }

    fun exe(): RedesignApiService {
        return retrofit.create(RedesignApiService::class.java)
    }
}
