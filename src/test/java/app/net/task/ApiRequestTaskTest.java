/*
 * Runs the app's request tasks, ApiRequestTask and ApiRequestTask3, against a local ApiServer and
 * checks how each reply reaches its callback. setUp starts a server for each test and points
 * ApiClient at its url before any task runs, and tearDown stops it. run executes a task, waits for
 * its result, then drains the main looper so the callback has fired before the assertions. Both
 * kinds of callback record into the shared fields success and failure, which the assertions read.
 */
package app.net.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import app.util.FileUtils;

import com.brivoro.auth.api.json.allcate.response.AllocateResponse;
import com.brivoro.auth.api.json.login.response.LoginResponse;
import com.simpledraw.tool.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Requests through the app's own task classes against the API replacement. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestTaskTest {

    Context context;
    ApiServer server;
    /**
     * Written only by the callbacks. JUnit makes a new instance for each test, so both start null.
     */
    Object success;
    String failure;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = ApiServer.start();
        // Every task in these tests sends to this url, so it must be set before the first run.
        ApiClient.setApiUrl(context, server.url);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    <T> void run(android.os.AsyncTask<Object, Void, T> task, String path, String body) throws Exception {
        // Passes context, path and request body as the task's three parameters.
        task.execute(context, path, body);
        // get blocks until the background work ends, so the reply has arrived before the looper is
        // drained.
        task.get();
        // The result is delivered on the main thread. Without idling here, the callback would not
        // have run yet and both fields would still be null.
        ShadowLooper.idleMainLooper();
    }

    /**
     * ApiRequestTask3 reports failures as ErrorInfo. Only its message is kept, so both task kinds
     * are checked against the same String field.
     */
    ApiRequestTask3.ResponseCallback<Object> callback3() {
        return new ApiRequestTask3.ResponseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                success = o;
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                failure = errorInfo.getMessage();
            }
        };
    }

    @Test
    public void successReplyIsMappedToItsResponseClass() throws Exception {
        run(new ApiRequestTask3<>(AllocateResponse.class, callback3()), "/auth-api/v1/allocate/", "{\"body\":{}}");

        assertNull(failure);
        AllocateResponse response = (AllocateResponse) success;
        assertEquals("S0000", response.getCode());
        assertFalse(response.getBody().getVisitorId().isEmpty());
        // The visitor key the server sent in its header is kept for later requests.
        assertEquals(response.getBody().getVisitorId(), FileUtils.getVisitorKey());
    }

    @Test
    public void apiErrorBecomesMessageWithCode() throws Exception {
        String body = "{\"body\":{\"identity\":\"nobody@example.com\",\"credential\":\"x\"}}";
        run(new ApiRequestTask<>(LoginResponse.class, new ApiRequestTask.ResponseCallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                success = response;
            }

            @Override
            public void onFailure(String errorMessage) {
                failure = errorMessage;
            }
        }), "/auth-api/v1/login/", body);

        assertNull(success);
        // The callback receives the server's message with its error code appended in parentheses.
        assertEquals("The e-mail address or password is wrong(E4011)", failure);

        // The same rule through ApiRequestTask3, for a path the server doesn't know.
        failure = null;
        run(new ApiRequestTask3<>(AllocateResponse.class, callback3()), "/auth-api/v1/nothing/", "{}");
        assertEquals("Not found(E4040)", failure);
    }

    @Test
    public void networkFailureGivesTheNetworkErrorMessage() throws Exception {
        // With the server stopped, the connection itself fails. That failure is reported with the
        // app's own network-error string rather than a server message.
        server.stop();
        run(new ApiRequestTask3<>(AllocateResponse.class, callback3()), "/auth-api/v1/allocate/", "{\"body\":{}}");

        assertNull(success);
        assertNotNull(failure);
        assertEquals(context.getString(R.string.message_network_error), failure);
    }
}
