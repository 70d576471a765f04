package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics' HitBuilders (play-services-analytics is not served here): an
 * event builder that gathers its fields into the map Tracker.send takes. Nothing is recorded.
 */
public class HitBuilders {

    public static class EventBuilder {

        private final Map<String, String> fields = new HashMap<>();

        public EventBuilder() {
            fields.put("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            fields.put("&ec", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            fields.put("&ea", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            fields.put("&el", label);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(fields);
        }
    }
}
