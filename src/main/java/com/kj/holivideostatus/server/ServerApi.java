package com.kj.holivideostatus.server;

import com.kj.holivideostatus.data.api.model.VideoListResponse;
import com.kj.holivideostatus.data.remote.model.search.SearchResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The content server's calls: the category list and a paged search.
 */
public interface ServerApi {
    @GET("videos")
    Call<VideoListResponse> getVideos();

    @GET("search")
    Call<SearchResponse> searchVideos(@Query("page") int page, @Query("q") String query);
}
