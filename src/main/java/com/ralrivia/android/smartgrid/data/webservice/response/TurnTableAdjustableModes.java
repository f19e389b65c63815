/*
 * Serializable type with no fields or methods, so instances carry no data.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import java.io.Serializable;

public class TurnTableAdjustableModes implements Serializable{
}
