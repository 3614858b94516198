/*
 * Retrofit interface that declares the app's HTTP endpoints for accounts, profiles, following,
 * status image feeds, uploads, deletes, likes, shares, views, reports and support messages. Each
 * method returns a Retrofit Call, and nothing is sent until the caller executes or enqueues it.
 * Responses are converted into ApiResponse, lists of Usuario, Imagem or Idioma, or a bare Integer.
 * Form-encoded methods send their arguments in the request body, multipart methods send a file
 * part plus text parts, and @Path arguments are substituted into the URL by name.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.api;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.ApiResponse;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Idioma;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Imagem;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Usuario;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface apiRest {

    /**
     * Form-encoded POST. All five values, including image, are sent as plain string fields rather
     * than as file data.
     */
    @POST("user/register/API_KEY_PLACEHOLDER/API_SECRET_PLACEHOLDER/")
    @FormUrlEncoded
    Call<ApiResponse> register(
            @Field("name") String name,
            @Field("username") String username,
            @Field("password") String password,
            @Field("type") String type,
            @Field("image") String image);


    @GET("user/get/{user}/{me}/API_KEY_PLACEHOLDER/API_SECRET_PLACEHOLDER/")
    Call<ApiResponse> getUser(
            @Path("user") Integer user,
            @Path("me") Integer me
    );

    @GET("get-follow-premium/{user}/{me}/API_KEY_PLACEHOLDER/API_SECRET_PLACEHOLDER/")
    Call<ApiResponse> getFollowPremium(
            @Path("user") Integer user,
            @Path("me") Integer me
    );

    /**
     * The Java parameter token goes out under the field name token_f, so renaming the parameter
     * does not change what the server receives.
     */
    @POST("user/token/API_KEY_PLACEHOLDER/API_SECRET_PLACEHOLDER/")
    @FormUrlEncoded
    Call<ApiResponse> editToken(
            @Field("user") Integer user,
            @Field("key") String key,
            @Field("token_f") String token,
            @Field("name") String name
    );

    @GET("user/followers/{user}/API_KEY_PLACEHOLDER/API_SECRET_PLACEHOLDER/")
    Call<List<Usuario>> getFollowers(
            @Path("user") Integer user
    );

    @GET("user/followings/{user}/API_KEY_PLACEHOLDER/API_SECRET_PLACEHOLDER/")
    Call<List<Usuario>> getFollowing(
            @Path("user") Integer user
    );

    /**
     * The unnamed file part takes its field name from the MultipartBody.Part itself. The other
     * values are named parts built by the converter. Cache-Control is set per call from the last
     * argument.
     */
    @POST("user/edit/API_KEY_PLACEHOLDER/API_SECRET_PLACEHOLDER/")
    @Multipart
    Call<ApiResponse> editUser(
            @Part MultipartBody.Part file,
            @Part("user") Integer user,
            @Part("key") String key,
            @Part("name") String name,
            @Part("email") String email,
            @Part("facebook") String facebook,
            @Part("twitter") String twitter,
            @Part("instagram") String instagram,
            @Header("Cache-Control") String cahceControl
    );

    /**
     * POST with no body. The purchase token and product id travel as URL query parameters, and
     * user is a String here, unlike the Integer ids elsewhere.
     */
    @POST("user/alterar_premium/{user}/API_KEY_PLACEHOLDER/API_SECRET_PLACEHOLDER/")
    Call<ApiResponse> alterarPremium(
            @Path("user") String user,
            @Query("purchase_token") String id,
            @Query("product_id") String product_id
    );

    /**
     * The follow action is a GET, with both ids and the key in the path.
     */
    @GET("user/follow/{user}/{follower}/{key}/API_KEY_PLACEHOLDER/API_SECRET_PLACEHOLDER/")
    Call<ApiResponse> follow(
            @Path("user") Integer user,
            @Path("follower") Integer follower,
            @Path("key") String key
    );


    /**
     * The argument order differs from the URL order: page comes first in the path but last in the
     * signature. Callers must pass (order, language, user, page), because Retrofit binds values by
     * name, not by position.
     */
    @GET("status/by/user/{page}/{order}/{language}/{user}/API_KEY_PLACEHOLDER/API_SECRET_PLACEHOLDER/")
    Call<List<Imagem>> userImage(
            @Path("order") String order,
            @Path("language") String language,
            @Path("user") Integer user,
            @Path("page") Integer page
    );

    @GET("language/all/API_KEY_PLACEHOLDER/API_SECRET_PLACEHOLDER/")
    Call<List<Idioma>> obterIdiomas();

    /**
     * Global feed, paged by page number and filtered by order and language through path segments.
     */
    @GET("status/all/{page}/{order}/{language}/API_KEY_PLACEHOLDER/API_SECRET_PLACEHOLDER/")
    Call<List<Imagem>> imageAll(
            @Path("page") Integer page,
            @Path("order") String order,
            @Path("language") String language
    );


    /**
     * Unlike userImage and followImage, this feed takes no language or order segment.
     */
    @GET("status/by/me/{page}/{user}/API_KEY_PLACEHOLDER/API_SECRET_PLACEHOLDER/")
    Call<List<Imagem>> meImage(
            @Path("page") Integer page,
            @Path("user") Integer user
    );

    @GET("status/by/follow/{page}/{language}/{user}/API_KEY_PLACEHOLDER/API_SECRET_PLACEHOLDER/")
    Call<List<Imagem>> followImage(
            @Path("page") Integer page,
            @Path("language") String language,
            @Path("user") Integer user
    );

    /**
     * Multipart upload of one file with its metadata. The id is sent as a String part.
     */
    @POST("imagem/upload/API_KEY_PLACEHOLDER/API_SECRET_PLACEHOLDER/")
    @Multipart
    Call<ApiResponse> enviarPost(
            @Part MultipartBody.Part file,
            @Part("id") String id,
            @Part("key") String key,
            @Part("title") String title,
            @Part("description") String description,
            @Part("language") String language,
            @Part("modelo") String modelo
    );

    @FormUrlEncoded
    @POST("status/delete/API_KEY_PLACEHOLDER/API_SECRET_PLACEHOLDER/")
    Call<ApiResponse> deletePost(
            @Field("id") Integer id,
            @Field("user") Integer user,
            @Field("key") String key
    );

    /**
     * GET whose path has a fixed segment 1 after the id, which is sent as a String.
     */
    @GET("user/password/{id}/1/API_KEY_PLACEHOLDER/API_SECRET_PLACEHOLDER/")
    Call<ApiResponse> removerConta(
            @Path("id") String id
    );

    @FormUrlEncoded
    @POST("support/add/API_KEY_PLACEHOLDER/API_SECRET_PLACEHOLDER/")
    Call<ApiResponse> addSupport(
            @Field("message") String message
    );


    /**
     * The path ends after a single trailing segment, unlike the other endpoints. The response body
     * is read as a bare Integer.
     */
    @FormUrlEncoded
    @POST("status/add/curtida/API_KEY_PLACEHOLDER/")
    Call<Integer> addCurtida(
            @Field("id") Integer id,
            @Field("user") Integer user,
            @Field("key") String key
    );

    /**
     * The only argument is the item id, with no user or key field.
     */
    @FormUrlEncoded
    @POST("video/delete/like/API_KEY_PLACEHOLDER/API_SECRET_PLACEHOLDER/")
    Call<Integer> imageDeleteLike(
            @Field("id") Integer id
    );

    @FormUrlEncoded
    @POST("status/add/share/API_KEY_PLACEHOLDER/API_SECRET_PLACEHOLDER/")
    Call<Integer> addShare(
            @Field("id") Integer id,
            @Field("user") Integer user,
            @Field("key") String key
    );

    @FormUrlEncoded
    @POST("report/add/API_KEY_PLACEHOLDER/API_SECRET_PLACEHOLDER/")
    Call<ApiResponse> addReport(
            @Field("status") Integer status,
            @Field("message") String message
    );

    /**
     * Unlike addShare and addCurtida, the id is a String and no user or key is sent.
     */
    @FormUrlEncoded
    @POST("status/add/view/API_KEY_PLACEHOLDER/API_SECRET_PLACEHOLDER/")
    Call<Integer> addView(
            @Field("id") String id
    );

    private static void modded_by_rodrigo_method_212() {}
}
