/*
 * Base reply shape with only a status and a message.
 */
package com.ellara.webservices;

public class Response {
    public String status;
    public String message;
}
