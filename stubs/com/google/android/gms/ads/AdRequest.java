/*
 * Stand-in for the ads library's AdRequest, which no registry here serves. An ad service is not
 * rebuilt: a request carries nothing, and only the members the app calls are here.
 */
package com.google.android.gms.ads;

public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
