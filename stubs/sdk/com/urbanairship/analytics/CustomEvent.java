// Stand-in for Urban Airship's CustomEvent (not served): events are written to the log instead of being sent.
package com.urbanairship.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class CustomEvent {
    private final String eventName;
    private final Double eventValue;
    private final Map<String, Object> properties;

    private CustomEvent(Builder builder) {
        eventName = builder.eventName;
        eventValue = builder.eventValue;
        properties = new HashMap<>(builder.properties);
    }

    public static Builder newBuilder(String eventName) {
        return new Builder(eventName);
    }

    public CustomEvent track() {
        Log.d("UAirship", "event " + eventName + " value " + eventValue + " " + properties);
        return this;
    }

    public static class Builder {
        private final String eventName;
        private Double eventValue;
        private final Map<String, Object> properties = new HashMap<>();

        Builder(String eventName) {
            this.eventName = eventName;
        }

        public Builder setEventValue(double value) {
            eventValue = value;
            return this;
        }

        public Builder addProperty(String name, double value) {
            properties.put(name, value);
            return this;
        }

        public CustomEvent build() {
            return new CustomEvent(this);
        }
    }
}
