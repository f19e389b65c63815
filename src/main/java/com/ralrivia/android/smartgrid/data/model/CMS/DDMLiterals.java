/*
 * Serializable holder for a string-to-string map of literals, with no accessors.
 */
package com.ralrivia.android.smartgrid.data.model.CMS;

import java.io.Serializable;
import java.util.HashMap;

public class DDMLiterals implements Serializable {

    HashMap<String, String> literals;
}
