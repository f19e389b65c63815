/*
 * Adds no fields of its own, so it carries only what SmartResponse defines.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

public class GetAmazonAuthDataResponse extends SmartResponse {

}
