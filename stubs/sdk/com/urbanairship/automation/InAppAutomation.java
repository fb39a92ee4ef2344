// Stand-in for Urban Airship's InAppAutomation (not served): there are no in-app messages to pause.
package com.urbanairship.automation;

public class InAppAutomation {
    private static final InAppAutomation SHARED = new InAppAutomation();

    public static InAppAutomation shared() {
        return SHARED;
    }

    public void setPaused(boolean paused) {
    }
}
