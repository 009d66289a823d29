/*
 * Parses a response entity into a JSONObject and routes success through a JSONObject-typed
 * callback that subclasses override. Parse errors are logged and give null, and both callbacks
 * here do nothing.
 */
package com.zentero.framework.http.json;

import com.zentero.framework.LogUtil;
import com.zentero.framework.http.BaseResponseHandler;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectResponseHandler extends BaseResponseHandler {
    private static final String TAG = "JSONObjectResponseHandler";

    @Override
    public void onSuccess(Header[] headers, Object response) {
        // A null response passes the cast unchanged; any other non-JSONObject type throws
        // ClassCastException.
        onSuccess(headers, (JSONObject) response);
    }

    public void onSuccess(Header[] headers, JSONObject response) {

    }

    public JsonObjectResponseHandler() {
    }

    public JsonObjectResponseHandler(String tag) {
        super(tag);
    }

    @Override
    public JSONObject processResponse(Header[] headers, HttpEntity entity) {
        // Stays null when parsing throws JSONException, so callers must accept a null result.
        JSONObject entityObject = null;
        try {
            entityObject = getEntityJSONObject(entity);
        } catch (JSONException e) {
            LogUtil.error(TAG, e);
        }
        return entityObject;
    }

    @Override
    public void onFailed(int statusCode) {

    }


}
