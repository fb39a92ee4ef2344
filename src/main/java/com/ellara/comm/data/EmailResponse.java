/*
 * Holds the status and message returned for an email request.
 */
package com.ellara.comm.data;

public class EmailResponse {
	public String status;
	public String message;
}
