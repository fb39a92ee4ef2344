// Stand-in for Urban Airship's AirshipChannel (not served).
package com.urbanairship.channel;

public class AirshipChannel {
    public TagGroupsEditor editTagGroups() {
        return new TagGroupsEditor();
    }

    public AttributeEditor editAttributes() {
        return new AttributeEditor();
    }
}
