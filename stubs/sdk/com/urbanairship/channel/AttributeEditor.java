// Stand-in for Urban Airship's AttributeEditor (not served): apply() writes the attribute changes to the log.
package com.urbanairship.channel;

import android.util.Log;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AttributeEditor {
    private final Map<String, Object> changes = new HashMap<>();

    public AttributeEditor setAttribute(String key, String value) {
        changes.put(key, value);
        return this;
    }

    public AttributeEditor setAttribute(String key, Date value) {
        changes.put(key, value);
        return this;
    }

    public void apply() {
        Log.d("UAirship", "attributes " + changes);
    }
}
