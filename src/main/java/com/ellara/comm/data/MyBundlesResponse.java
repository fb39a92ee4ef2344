/*
 * Response whose payload is a list of MyBundle entries.
 */
package com.ellara.comm.data;

import java.util.List;

public class MyBundlesResponse {
    public String status;
    public String message;
    public List<MyBundle> payload;
}
