/*
 * Response whose payload is a list of local access numbers.
 */
package com.ellara.comm.data;

import java.util.List;

public class LocalAccessNumbersResponse {
	public String status;
	public String message;
	public List<LocalAccessNumber> payload;
}
