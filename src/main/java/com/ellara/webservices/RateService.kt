/*
 * An empty interface that declares no endpoints.
 */
package com.ellara.webservices

interface RateService {

}
