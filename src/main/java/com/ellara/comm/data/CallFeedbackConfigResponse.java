/*
 * Wraps the call feedback settings with the response status and message.
 */
package com.ellara.comm.data;

public class CallFeedbackConfigResponse {

    public String status;
    public String message;
    public CallFeedbackConfig payload;
}
