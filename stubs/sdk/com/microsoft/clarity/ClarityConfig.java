// Stand-in for Microsoft Clarity's ClarityConfig (com.microsoft.clarity, a session-recording service, not served).
package com.microsoft.clarity;

public class ClarityConfig {
    private final String projectId;

    public ClarityConfig(String projectId) {
        this.projectId = projectId;
    }
}
