/*
 * Checks the JSON mapping under the API calls. Replies are read through the app's JsonMapper into
 * response classes, and request objects are written with a plain Jackson ObjectMapper. The tests
 * treat a code starting with "S" as success. An error reply carries only its code and message,
 * with no body.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivoro.android.paint.tablet.model.comment.CommentRequest;
import com.brivoro.auth.api.json.profile.request.ProfileRequest;
import com.brivoro.auth.api.json.profile.request.ProfileRequestBody;
import com.brivoro.drive.api.interfaces.Responsible;
import com.brivoro.drive.api.json.comics.list.response.ComicsListResponse;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;

/** The JSON rules the API jobs rest on: responses read through JsonMapper, requests written as the tasks write them. */
public class JsonMapperTest {

    @Test
    public void successResponseIsReadIntoItsClass() throws Exception {
        String json = "{\"code\":\"S0000\",\"message\":\"OK\",\"serverTime\":1,"
                + "\"body\":{\"totalItems\":1,\"items\":[{\"id\":7,\"title\":\"Spring\"}]}}";
        // The result is seen through Responsible, which gives code and message the same way for
        // any response class.
        Responsible response = new JsonMapper().readValue(json, ComicsListResponse.class);

        assertTrue(response.getCode().startsWith("S"));
        ComicsListResponse comics = (ComicsListResponse) response;
        // totalItems is a Long, so the expected value is boxed; assertEquals then compares two
        // equal Long objects.
        assertEquals(Long.valueOf(1), comics.getBody().getTotalItems());
        assertEquals("Spring", comics.getBody().getItems().get(0).getTitle());
        // Unknown keys are kept rather than failing the read.
        assertEquals(1, comics.getAdditionalProperties().get("serverTime"));
    }

    @Test
    public void errorResponseKeepsCodeAndMessage() throws Exception {
        String json = "{\"code\":\"E4010\",\"message\":\"Not signed in\"}";
        // Same target class as the success case. The missing body key leaves getBody null instead
        // of failing the read.
        Responsible response = new JsonMapper().readValue(json, ComicsListResponse.class);

        assertFalse(response.getCode().startsWith("S"));
        assertEquals("E4010", response.getCode());
        assertEquals("Not signed in", response.getMessage());
        assertNull(((ComicsListResponse) response).getBody());
    }

    @Test
    public void requestBodiesAreWrittenAsTheTasksSendThem() throws Exception {
        // VisitorAllocateTask: a profile request with an empty body.
        ProfileRequest profile = new ProfileRequest();
        profile.setBody(new ProfileRequestBody());
        // An empty ProfileRequestBody is written as an empty object; the key is neither dropped
        // nor null.
        assertEquals("{\"body\":{}}", new ObjectMapper().writeValueAsString(profile));

        // CommentPoster: NON_NULL drops the comment of a stamp request.
        CommentRequest stamp = new CommentRequest();
        stamp.setStampKey("smile");
        stamp.setIsAnonymous(true);
        String json = new ObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_NULL)
                .writeValueAsString(stamp);
        // isAnonymous is written as the number 1 under the key anonymous, and the stamp key in
        // snake case. Since whole strings are compared, key order is fixed too.
        assertEquals("{\"anonymous\":1,\"stamp_key\":\"smile\"}", json);
    }
}
