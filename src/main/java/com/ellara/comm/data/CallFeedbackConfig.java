/*
 * Settings for a call feedback prompt, with buttons that each pair a title with a quality value.
 */
package com.ellara.comm.data;

import java.util.List;

public class CallFeedbackConfig {

    public boolean active;
    public String message;
    public int minimumDuration;
    public int autoDismiss;
    public List<Button> buttons;

    public class Button {
        public String title;
        public String quality;
    }
}
