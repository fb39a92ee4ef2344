/*
 * Response for one destination, with its Rate and the Bundle objects offered for it.
 */
package com.ellara.comm.data;

import java.util.List;

public class DestinationDetails {
    public String status;
    public String message;
    public Payload payload;

    public class Payload {
        public Rate rate;
        public List<Bundle> bundles;
    }
}
