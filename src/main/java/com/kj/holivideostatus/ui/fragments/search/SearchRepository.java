/*
 * Fetches one page of video search results over the network and reports the outcome to a
 * SearchResultListener. search first checks connectivity, then enqueues an asynchronous ServerApi
 * call keyed by page number and query. A successful HTTP response delivers the parsed body along
 * with the original query. An HTTP error status, a transport failure or the offline case each
 * deliver a fixed message through onError instead.
 */
package com.kj.holivideostatus.ui.fragments.search;

import com.kj.holivideostatus.data.remote.ApiClient;
import com.kj.holivideostatus.data.remote.ApiService;
import com.kj.holivideostatus.data.remote.model.search.SearchResponse;
import com.kj.holivideostatus.server.ApiConfig;
import com.kj.holivideostatus.server.ServerApi;
import com.kj.holivideostatus.server.ServiceFactory;
import com.kj.holivideostatus.utils.AppConstants;
import com.kj.holivideostatus.utils.NetworkUtils;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchRepository {

    private final ApiService apiService;

    private final ServerApi serverApi;


    private Call<ResponseBody> currentCall;

    /**
     * Builds two service clients up front: ApiService from the shared ApiClient, and ServerApi
     * from ServiceFactory against ApiConfig.BASE_URL.
     */
    public SearchRepository() {
        apiService = ApiClient.getClient().create(ApiService.class);

        serverApi = ServiceFactory.createService(ServerApi.class, ApiConfig.BASE_URL);
    }


    public void cancelRequest() {
        if (currentCall != null) {
            currentCall.cancel();
        }

        if (currentCall != null) {
        }
    }


    public void search(final String query, String maxResults, String part, String key,
                       final String pageToken, final SearchResultListener listener, String page) {
        // Offline, the listener is answered at once on the caller's thread, and no request is
        // made.
        if (NetworkUtils.isConnected()) {
            // A page that is not a number throws NumberFormatException here, before anything is
            // enqueued.
            serverApi.searchVideos(Integer.valueOf(page), query).enqueue(new Callback<SearchResponse>() {
                @Override
                public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                    // Only a 2xx status reaches onResult; any other status becomes a retry message
                    // and the body is dropped.
                    if (response.isSuccessful()) {
                        listener.onResult(response.body(), query);
                    } else {
                        listener.onError("Please try again, pull to refresh");
                    }

                }

                @Override
                public void onFailure(Call<SearchResponse> call, Throwable t) {
                    // Reached when the request cannot be sent or its response cannot be read.
                    listener.onError("Don't keep calm, Please try again");
                }
            });

        } else {
            listener.onError(AppConstants.NO_INTERNET_MESSAGE);
        }
    }


}
