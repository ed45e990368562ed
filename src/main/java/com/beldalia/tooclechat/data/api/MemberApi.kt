/*
 * Declares the Retrofit endpoints of the chat member service. Every one is a POST to the relative
 * path app/, where the query parameters _a and f pick the module and the function on the server.
 * Most methods take _a and f as defaulted @Query arguments, so callers pass only the body fields.
 * The later methods fix both values inside the path string instead, so their function cannot be
 * changed by arguments. Each call returns the raw retrofit2 Response, and the caller checks the
 * HTTP status and unwraps the decoded body.
 */
package com.beldalia.tooclechat.data.api

import com.beldalia.tooclechat.model.BaseResponse
import com.beldalia.tooclechat.model.ChatDetailResponse
import com.beldalia.tooclechat.model.ContactListData
import com.beldalia.tooclechat.model.FriendDetail
import com.beldalia.tooclechat.model.GetCardDetailResponse
import com.beldalia.tooclechat.model.GetFriendCardResponse
import com.beldalia.tooclechat.model.GetMessageListResponse
import com.beldalia.tooclechat.model.GetUnReadMessageResponse
import com.beldalia.tooclechat.model.HistoryMessage
import com.beldalia.tooclechat.model.NewMessageResponse
import com.beldalia.tooclechat.model.RootResponse
import com.beldalia.tooclechat.model.TagFriendList
import com.beldalia.tooclechat.model.TagListResponse
import com.beldalia.tooclechat.model.TranslateResponse

import kotlinx.serialization.json.JsonElement

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every method is suspend and returns Response<T>, so an HTTP error status comes back as a
 * Response whose isSuccessful is false rather than as an exception, while transport failures still
 * throw from the call.
 */
interface MemberApi {

    /**
     * With the defaults the body is page=1&page_record=10; a caller raises page to fetch later
     * blocks of pageRecord entries.
     */
    @FormUrlEncoded
    @POST("app/")
    suspend fun getAllMessageList(
        @Query("_a") module: String = "member",
        @Query("f") function: String = "friend_msg",
        @Field("page") page: Int = 1,
        @Field("page_record") pageRecord: Int = 10
    ): Response<GetMessageListResponse>

    /**
     * Uses the same get_new function as getNewMessages but decodes the reply into
     * GetUnReadMessageResponse, so one server function is read through two models.
     */
    @FormUrlEncoded
    @POST("app/")
    suspend fun getUnreadMessage(
        @Query("_a") module: String = "member",
        @Query("f") function: String = "get_new",
        @Field("friend_login") friendLogin: String
    ): Response<GetUnReadMessageResponse>

    /**
     * Differs from getUnreadMessage only in the f value get_new_app; the body fields and the
     * response type are the same.
     */
    @FormUrlEncoded
    @POST("app/")
    suspend fun getUnreadMessageWithoutRead(
        @Query("_a") module: String = "member",
        @Query("f") function: String = "get_new_app",
        @Field("friend_login") friendLogin: String
    ): Response<GetUnReadMessageResponse>

    /**
     * Retrofit leaves a null searchTerms out of the form body, so the default call sends only page
     * and page_record, with page_record at 100 rather than the 10 used for the message list.
     */
    @FormUrlEncoded
    @POST("app/")
    suspend fun getFriendsList(
        @Query("_a") module: String = "member",
        @Query("f") function: String = "friends_list",
        @Field("search_terms") searchTerms: String? = null,
        @Field("page") page: Int = 1,
        @Field("page_record") pageRecord: Int = 100
    ): Response<BaseResponse<ContactListData>>

    /**
     * offset is a nullable String; when it is null Retrofit omits it and only friend_login and
     * limit are sent, and a non-null value adds the offset field.
     */
    @FormUrlEncoded
    @POST("app/")
    suspend fun getHistory(
        @Query("_a") module: String = "member",
        @Query("f") function: String = "get_history",
        @Field("friend_login") friendLogin: String,
        @Field("offset") offset: String? = null,
        @Field("limit") limit: Int = 10
    ): Response<BaseResponse<HistoryMessage>>

    /**
     * The caller's clientId is sent under the field name content_id next to the text, and the
     * reply payload stays an untyped JsonElement.
     */
    @FormUrlEncoded
    @POST("app/")
    suspend fun sendMessage(
        @Query("_a") module: String = "member",
        @Query("f") function: String = "send",
        @Field("friend_login") friendLogin: String,
        @Field("content") content: String,
        @Field("content_id") clientId: String
    ): Response<BaseResponse<kotlinx.serialization.json.JsonElement>>

    /**
     * Sends only friend_login; the trailing comma after it has no effect on the request.
     */
    @FormUrlEncoded
    @POST("app/")
    suspend fun getFriendCard(
        @Query("_a") module: String = "member",
        @Query("f") function: String = "friend_card",
        @Field("friend_login") friendLogin: String,
    ): Response<GetFriendCardResponse>

    @FormUrlEncoded
    @POST("app/")
    suspend fun getChatDetail(
        @Query("_a") module: String = "member",
        @Query("f") function: String = "chat_detail",
        @Field("friend_login") friendLogin: String,
    ): Response<ChatDetailResponse>

    @POST("app/")
    suspend fun getCardDetail(
        @Query("_a") module: String = "member",
        @Query("f") function: String = "card_detail"
    ): Response<GetCardDetailResponse>

    /**
     * Unlike most calls here, this one sends login and token in the form body beside friend_login.
     */
    @FormUrlEncoded
    @POST("app/")
    suspend fun getFriendDetail(
        @Query("_a") module: String = "member",
        @Query("f") function: String = "friend_detail",
        @Field("login") login: String,
        @Field("friend_login") friendLogin: String,
        @Field("token") token: String
    ): Response<BaseResponse<FriendDetail>>

    /**
     * Hits the same get_new function as getUnreadMessage but decodes the reply as
     * NewMessageResponse.
     */
    @FormUrlEncoded
    @POST("app/")
    suspend fun getNewMessages(
        @Query("_a") module: String = "member",
        @Query("f") function: String = "get_new",
        @Field("friend_login") friendLogin: String
    ): Response<NewMessageResponse>

    /**
     * content may be null and is then dropped from the body, leaving friend_login and time_id as
     * the only fields sent.
     */
    @FormUrlEncoded
    @POST("app/")
    suspend fun getTranslation(
        @Query("_a") module: String = "member",
        @Query("f") function: String = "trans_content",
        @Field("friend_login") friendLogin: String,
        @Field("content") content: String? = null,
        @Field("time_id") timeId: String
    ): Response<TranslateResponse>

    /**
     * The old password and the two new password values go as three separate form fields named
     * opasswd, npasswd and cpasswd.
     */
    @FormUrlEncoded
    @POST("app/")
    suspend fun changePassword(
        @Query("_a") module: String = "member",
        @Query("f") function: String = "passwd_change",
        @Field("login") login: String,
        @Field("token") token: String,
        @Field("opasswd") opasswd: String,
        @Field("npasswd") npasswd: String,
        @Field("cpasswd") cpasswd: String
    ): Response<BaseResponse<kotlinx.serialization.json.JsonElement>>

    /**
     * Each map entry becomes one form field, so which card fields are sent depends only on the
     * keys the caller puts in params; an empty map sends no body fields.
     */
    @FormUrlEncoded
    @POST("app/")
    suspend fun updateCard(
        @Query("_a") module: String = "member",
        @Query("f") function: String = "card_change",
        @FieldMap params: Map<String, String>
    ): Response<BaseResponse<kotlinx.serialization.json.JsonElement>>

    /**
     * Needs both the numeric id and friend_login in the same body.
     */
    @FormUrlEncoded
    @POST("app/")
    suspend fun deleteFriend(
        @Query("_a") module: String = "member",
        @Query("f") function: String = "del_friend",
        @Field("id") id: Int,
        @Field("friend_login") friendLogin: String
    ): Response<BaseResponse<kotlinx.serialization.json.JsonElement>>

    /**
     * This call and the four after it (close_talk, add_friend, del_black, open_talk) send only
     * friend_login and differ just in f, each returning an untyped JsonElement payload.
     */
    @FormUrlEncoded
    @POST("app/")
    suspend fun addBlacklist(
        @Query("_a") module: String = "member",
        @Query("f") function: String = "add_black",
        @Field("friend_login") friendLogin: String
    ): Response<BaseResponse<kotlinx.serialization.json.JsonElement>>

    @FormUrlEncoded
    @POST("app/")
    suspend fun closeTalk(
        @Query("_a") module: String = "member",
        @Query("f") function: String = "close_talk",
        @Field("friend_login") friendLogin: String
    ): Response<BaseResponse<kotlinx.serialization.json.JsonElement>>

    @FormUrlEncoded
    @POST("app/")
    suspend fun addFriend(
        @Query("_a") module: String = "member",
        @Query("f") function: String = "add_friend",
        @Field("friend_login") friendLogin: String
    ): Response<BaseResponse<kotlinx.serialization.json.JsonElement>>

    @FormUrlEncoded
    @POST("app/")
    suspend fun deleteBlacklist(
        @Query("_a") module: String = "member",
        @Query("f") function: String = "del_black",
        @Field("friend_login") friendLogin: String
    ): Response<BaseResponse<kotlinx.serialization.json.JsonElement>>

    @FormUrlEncoded
    @POST("app/")
    suspend fun openTalk(
        @Query("_a") module: String = "member",
        @Query("f") function: String = "open_talk",
        @Field("friend_login") friendLogin: String
    ): Response<BaseResponse<kotlinx.serialization.json.JsonElement>>

    /**
     * rank is sent as a plain integer field beside friend_login.
     */
    @FormUrlEncoded
    @POST("app/")
    suspend fun stickMessage(
        @Query("_a") module: String = "member",
        @Query("f") function: String = "message_stick",
        @Field("friend_login") friendLogin: String,
        @Field("rank") rank: Int
    ): Response<BaseResponse<kotlinx.serialization.json.JsonElement>>

    /**
     * Null text fields are left out, so only the edited ones reach the server. tagIds expands to
     * one tag_ids[] pair per element, so listOf(3, 7) sends tag_ids[]=3&tag_ids[]=7, and the
     * default empty list sends none. The reply is a RootResponse, not a BaseResponse.
     */
    @FormUrlEncoded
    @POST("app/?_a=member&f=friend_change")
    suspend fun updateFriendDetail(
        @Field("login") login: String,
        @Field("token") token: String,
        @Field("friend_login") friendLogin: String,
        @Field("id") friendId: Int,
        @Field("name") name: String? = null,
        @Field("company") company: String? = null,
        @Field("position") position: String? = null,
        @Field("address") address: String? = null,
        @Field("tel") tel: String? = null,
        @Field("mobile") mobile: String? = null,
        @Field("email") email: String? = null,
        @Field("remark") remark: String? = null,
        @Field("tag_ids[]") tagIds: List<Int> = emptyList()
    ): Response<RootResponse>

    /**
     * The _a and f values are fixed in the path, so the body carries only login and token.
     */
    @FormUrlEncoded
    @POST("app/?_a=member&f=delete_login")
    suspend fun deleteAccount(
        @Field("login") login: String,
        @Field("token") token: String,
    ): Response<BaseResponse<kotlinx.serialization.json.JsonElement>>

    /**
     * No form body is sent; login, token and page all travel in the query string beside _a and f.
     */
    @POST("app/")
    suspend fun getTagList(
        @Query("_a") module: String = "member",
        @Query("f") function: String = "tag_list",
        @Query("login") login: String,
        @Query("token") token: String,
        @Query("page") page: Int = 1
    ): Response<BaseResponse<TagListResponse>>

    /**
     * A null id is omitted, leaving login, token and name as the body.
     */
    @FormUrlEncoded
    @POST("app/?_a=member&f=tag_change")
    suspend fun changeTag(
        @Field("login") login: String,
        @Field("token") token: String,
        @Field("id") id: Int? = null,
        @Field("name") name: String
    ): Response<BaseResponse<kotlinx.serialization.json.JsonElement>>

    /**
     * tagIds is one String sent as a single field, so the caller must join several ids into one
     * value itself; the reply is a RootResponse.
     */
    @FormUrlEncoded
    @POST("app/?_a=member&f=tag_delete")
    suspend fun deleteTags(
        @Field("login") login: String,
        @Field("token") token: String,
        @Field("tag_ids") tagIds: String
    ): Response<RootResponse>

    /**
     * Sends the one tag_id as an integer field with the login and token.
     */
    @FormUrlEncoded
    @POST("app/?_a=member&f=tag_friend_list")
    suspend fun getTagFriendList(
        @Field("login") login: String,
        @Field("token") token: String,
        @Field("tag_id")tagId: Int
    ): Response<BaseResponse<TagFriendList>>

    /**
     * friendLogins goes out as one tag_friend_add field, so several logins must already be joined
     * into that single string.
     */
    @FormUrlEncoded
    @POST("app/?_a=member&f=tag_friend_add")
    suspend fun addFriendsToTag(
        @Field("login") login: String,
        @Field("token") token: String,
        @Field("tag_id")tagId: Int,
        @Field("tag_friend_add") friendLogins: String
    ): Response<RootResponse>

    /**
     * Mirrors addFriendsToTag with the field tag_friend_delete, and likewise takes every login in
     * one string.
     */
    @FormUrlEncoded
    @POST("app/?_a=member&f=tag_friend_delete")
    suspend fun removeFriendsFromTag(
        @Field("login") login: String,
        @Field("token") token: String,
        @Field("tag_id")tagId: Int,
        @Field("tag_friend_delete") friendLogins: String
    ): Response<RootResponse>
}
