// Stand-in for Urban Airship's TagGroupsEditor (not served): apply() writes the tag changes to the log.
package com.urbanairship.channel;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class TagGroupsEditor {
    private final List<String> changes = new ArrayList<>();

    public TagGroupsEditor addTag(String group, String tag) {
        changes.add("+" + group + ":" + tag);
        return this;
    }

    public TagGroupsEditor removeTag(String group, String tag) {
        changes.add("-" + group + ":" + tag);
        return this;
    }

    public void apply() {
        Log.d("UAirship", "tags " + changes);
    }
}
