/*
 * Empty class that declares no properties or methods.
 */
package com.ellara.webservices.responses

class DummyPayload {

}
