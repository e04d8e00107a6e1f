package com.oz.base.baseutils.retrofit;

import com.google.gson.JsonObject;

public interface ApiCallback {
    void onSuccess(JsonObject result);

    /**
     * type is "ND" for 204, "S" for 400, "D" for other codes and failures, "N" for no network.
     */
    void onError(String message, String type, int code, JsonObject body);
}
