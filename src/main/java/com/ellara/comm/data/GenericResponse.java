/*
 * Typed response wrapper; success() matches status case-insensitively and treats null as failure.
 */
package com.ellara.comm.data;

public class GenericResponse<T> {

    public String status;
    public String message;
    public T payload;

    public boolean success() {
        return status != null && status.equalsIgnoreCase("Success");
    }
}
