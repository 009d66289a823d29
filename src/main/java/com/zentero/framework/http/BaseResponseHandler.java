/*
 * Base for HTTP response handlers: sendResponse checks the status, has the subclass turn the
 * entity into a result, then passes headers and result to onSuccess, or passes only the status to
 * onFailed.
 */
package com.zentero.framework.http;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

public abstract class BaseResponseHandler {
    protected String tag;

    public BaseResponseHandler() {
    }

    public BaseResponseHandler(String tag) {
        this.tag = tag;
    }

    public abstract void onSuccess(Header[] headers, Object response);

    public abstract Object processResponse(Header[] headers, HttpEntity entity);

    public abstract void onFailed(int statusCode);

    /**
     * Reads the whole entity as UTF-8 and wraps a read failure in JSONException, so callers handle
     * one exception type for both bad I/O and bad JSON.
     */
    protected JSONObject getEntityJSONObject(HttpEntity entity) throws JSONException {
        try {
            return new JSONObject(EntityUtils.toString(entity, "UTF-8"));
        } catch (IOException e) {
            throw new JSONException(e.toString());
        }
    }

    /** Hands a response to this handler: 2xx to onSuccess, anything else to onFailed. */
    public void sendResponse(HttpResponse response) {
        int status = response.getStatusLine().getStatusCode();
        // Any 2xx counts, e.g. 201 or 204; 3xx and every other status go to onFailed.
        if (status >= 200 && status < 300) {
            Header[] headers = response.getAllHeaders();
            onSuccess(headers, processResponse(headers, response.getEntity()));
        } else {
            onFailed(status);
        }
    }
}
