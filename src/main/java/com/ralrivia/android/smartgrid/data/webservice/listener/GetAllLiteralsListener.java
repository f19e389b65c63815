/*
 * Declares GetAllLiteralsListener, which has no members and extends only Object.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

public class GetAllLiteralsListener
{
}
