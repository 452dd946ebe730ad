/*
 * Declares the document server's HTTP endpoints as Retrofit suspend calls and builds the client
 * and page addresses from one base URL. Template calls send no token, while every document call
 * sends the user's token: as a form field for the form POSTs, and as a query for the GETs and the
 * upload. ApiClient reads the base URL from preferences on each call, so page addresses follow a
 * changed setting while an already built MainApi keeps its URL.
 */
package com.sollatia.word.data.net

import android.content.Context
import com.sollatia.word.R
import com.sollatia.word.data.bean.Document
import com.sollatia.word.data.bean.Template
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import prefs.PrefsHelper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming

/** The document server's answer: code 200 is success. */
data class ApiResult<T>(val code: Int, val msg: String?, val data: T?)

interface MainApi {
    @GET("template/list")
    suspend fun templateList(@Query("type") type: String, @Query("cls") cls: String?): ApiResult<List<Template>>

    @GET("template/classes")
    suspend fun templateClasses(@Query("type") type: String): ApiResult<List<String>>

    @FormUrlEncoded
    @POST("document/create")
    suspend fun createDocument(@Field("token") token: String, @Field("type") type: String): ApiResult<Int>

    @Multipart
    @POST("document/import")
    suspend fun importFile(@Query("token") token: String, @Query("type") type: String, @Part file: MultipartBody.Part): ApiResult<Int>

    @GET("document/list")
    suspend fun documentList(@Query("token") token: String): ApiResult<List<Document>>

    @FormUrlEncoded
    @POST("document/rename")
    suspend fun renameDocument(@Field("token") token: String, @Field("id") id: Int, @Field("name") name: String): ApiResult<Any>

    @FormUrlEncoded
    @POST("document/delete")
    suspend fun deleteDocument(@Field("token") token: String, @Field("id") id: Int): ApiResult<Any>

    @FormUrlEncoded
    @POST("document/fromTemplate")
    suspend fun documentFromTemplate(@Field("token") token: String, @Field("templateId") templateId: String): ApiResult<Int>

    /**
     * The body is not buffered: the caller reads the file as a stream and must close it.
     */
    @Streaming
    @GET("document/file")
    suspend fun documentFile(@Query("token") token: String, @Query("id") id: Int): ResponseBody
}

object ApiClient {
    /** The server's address: the "server_url" preference, else the server_url setting. */
    fun baseUrl(context: Context): String =
        PrefsHelper.getPrefs(context).getString("server_url", null) ?: context.getString(R.string.server_url)

    /**
     * Retrofit rejects a base URL that does not end in "/", so both the preference and the
     * resource must end with one.
     */
    fun create(context: Context): MainApi = Retrofit.Builder()
        .baseUrl(baseUrl(context))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(MainApi::class.java)

    /** The address of a file or page of the server, such as a document's path. */
    fun url(context: Context, path: String): String = baseUrl(context) + path.removePrefix("/")

    /**
     * Only the token is URL-encoded; type and id go in as given. Token "a b", type "w" and id "7"
     * give the base URL followed by editor?token=a+b&type=w&id=7.
     */
    fun editorUrl(context: Context, token: String, type: String, id: String): String =
        url(context, "editor?token=" + java.net.URLEncoder.encode(token, "UTF-8") + "&type=$type&id=$id")
}
