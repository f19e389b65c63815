/*
 * Empty class with no fields or methods; it does not extend RequestBody.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

public class AmazonReplinishment {
}
