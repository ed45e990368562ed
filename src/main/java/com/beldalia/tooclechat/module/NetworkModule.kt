/*
 * Hilt module that builds the network layer for the singleton component. One OkHttpClient carries
 * ApiInterceptor and serves the chat-server APIs; the album-upload and discover APIs get clients of
 * their own without it. Every Retrofit service decodes JSON with kotlinx.serialization, and its
 * base URL comes from Constant, passed through BackendUrl so that one system property can point
 * the app at another server.
 */
package com.beldalia.tooclechat.module

import com.beldalia.tooclechat.api.AiShopApi
import com.beldalia.tooclechat.api.AlbumUploadApi
import com.beldalia.tooclechat.api.AssistantApi
import com.beldalia.tooclechat.api.DiscoverApi
import com.beldalia.tooclechat.api.PicApi
import com.beldalia.tooclechat.api.PushApi
import com.beldalia.tooclechat.data.api.ApiInterceptor
import com.beldalia.tooclechat.data.api.AuthApi
import com.beldalia.tooclechat.data.api.MainApi
import com.beldalia.tooclechat.data.api.MemberApi
import com.beldalia.tooclechat.model.Constant
import com.beldalia.tooclechat.utils.BackendUrl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Unknown keys and loose values in replies are accepted; request bodies carry their defaults.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
        explicitNulls = false
        encodeDefaults = true
    }

    /** Timeouts of Constant, read as seconds. */
    private fun clientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
        .connectTimeout(Constant.CONNECT_TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(Constant.READ_TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(Constant.WRITE_TIMEOUT, TimeUnit.SECONDS)

    private fun <T> create(baseUrl: String, client: OkHttpClient, api: Class<T>): T = Retrofit.Builder()
        .baseUrl(BackendUrl.of(baseUrl))
        .client(client)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(api)

    @Provides
    @Singleton
    fun provideOkHttpClient(apiInterceptor: ApiInterceptor): OkHttpClient =
        clientBuilder().addInterceptor(apiInterceptor).build()

    @Provides
    @Singleton
    fun provideMainApi(okHttpClient: OkHttpClient): MainApi =
        create(Constant.BASE_URL, okHttpClient, MainApi::class.java)

    @Provides
    @Singleton
    fun provideMemberApi(okHttpClient: OkHttpClient): MemberApi =
        create(Constant.BASE_URL, okHttpClient, MemberApi::class.java)

    @Provides
    @Singleton
    fun provideAuthApi(okHttpClient: OkHttpClient): AuthApi =
        create(Constant.BASE_URL, okHttpClient, AuthApi::class.java)

    @Provides
    @Singleton
    fun providePushApi(okHttpClient: OkHttpClient): PushApi =
        create(Constant.PUSH_BASE_URL, okHttpClient, PushApi::class.java)

    @Provides
    @Singleton
    fun provideAiShopApi(okHttpClient: OkHttpClient): AiShopApi =
        create(Constant.API_CHN_BASE_URL, okHttpClient, AiShopApi::class.java)

    @Provides
    @Singleton
    fun providePicApi(okHttpClient: OkHttpClient): PicApi =
        create(Constant.IMAGE_UPLOAD_URL, okHttpClient, PicApi::class.java)

    @Provides
    fun provideAssistantApi(okHttpClient: OkHttpClient): AssistantApi =
        create(Constant.STREAM_BASE_URL, okHttpClient, AssistantApi::class.java)

    /** Sends login and token as multipart parts itself, so its client has no interceptor. */
    @Provides
    @Singleton
    fun provideAlbumUploadApi(): AlbumUploadApi =
        create(Constant.ALBUM_UPLOAD_BASE_URL, clientBuilder().build(), AlbumUploadApi::class.java)

    @Provides
    @Singleton
    fun provideDiscoverApi(): DiscoverApi =
        create(Constant.DISCOVER_BASE_URL, clientBuilder().build(), DiscoverApi::class.java)
}
