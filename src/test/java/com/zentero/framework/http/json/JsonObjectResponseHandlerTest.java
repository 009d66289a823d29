/*
 * Sends built HTTP responses through sendResponse and records what the handler passes on: headers
 * in got[0], the parsed body in got[1] and the failing status in got[2].
 */
package com.zentero.framework.http.json;

import static org.junit.Assert.*;

import org.apache.http.Header;
import org.apache.http.HttpVersion;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHttpResponse;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JsonObjectResponseHandlerTest {
    private final Object[] got = new Object[3];
    private final JsonObjectResponseHandler handler = new JsonObjectResponseHandler() {
        @Override
        public void onSuccess(Header[] headers, JSONObject response) {
            got[0] = headers;
            got[1] = response;
        }

        @Override
        public void onFailed(int statusCode) {
            got[2] = statusCode;
        }
    };

    private void send(int status, String body) {
        BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, status, "");
        response.addHeader("X-Id", "1");
        // The body is encoded as UTF-8, so the non-ASCII value in the first test shows that
        // decoding matches.
        response.setEntity(new StringEntity(body, "UTF-8"));
        handler.sendResponse(response);
    }

    @Test
    public void jsonResponseReachesOnSuccess() {
        send(200, "{\"name\":\"值\"}");
        assertEquals("值", ((JSONObject) got[1]).optString("name"));
        assertEquals("1", ((Header[]) got[0])[0].getValue());
    }

    @Test
    public void responseErrors() {
        // 201 is still 2xx, so onSuccess runs with the headers but a null body, and the parse
        // failure is logged exactly once.
        send(201, "not json");
        assertNotNull(got[0]);
        assertNull(got[1]);
        assertEquals(1, ShadowLog.getLogsForTag("JSONObjectResponseHandler").size());

        send(404, "{}");
        // got[2] holds a boxed Integer, so assertEquals compares it as an Object with equals.
        assertEquals(404, got[2]);
    }
}
