/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.ellara.ui.topbundles;

public class GetBundleResponse {
}
