/*
 * JSON-body POSTs to api.php, where the action query value selects the server operation.
 */
package com.beldalia.tooclechat.api

import com.beldalia.tooclechat.model.DiscoverBriefRequest
import com.beldalia.tooclechat.model.DiscoverBriefResponse
import com.beldalia.tooclechat.model.DiscoverSearchRequest
import com.beldalia.tooclechat.model.DiscoverSearchResponse
import com.beldalia.tooclechat.model.DiscoverStreamRequest

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Streaming

interface DiscoverApi {

    /**
     * The stream reply is unbuffered raw bytes, which the caller reads and closes. The other two
     * calls are decoded into response models.
     */
    @Streaming
    @POST("api.php?action=stream")
    suspend fun stream(
        @Body body: DiscoverStreamRequest
    ): ResponseBody


    /**
     * These return the decoded body directly, not a Response, so a non-2xx status throws
     * HttpException instead of being returned.
     */
    @POST("api.php?action=briefs")
    suspend fun briefs(@Body body: DiscoverBriefRequest): DiscoverBriefResponse

    @POST("api.php?action=search")
    suspend fun search(@Body body: DiscoverSearchRequest): DiscoverSearchResponse

}
