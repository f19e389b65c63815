/*
 * Holds one configuration entry with four string fields, a key, a type, a command name and a
 * command value, mapped to JSON keys by Gson. The accessors only read and write the fields, with
 * no checks or conversion.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConfigList implements Serializable{

    /**
     * The JSON keys "Key" and "Type" are capitalised while the command keys are lower camel case.
     * A field can be renamed freely only while its annotation keeps the key.
     */
    @Expose
    @SerializedName("Key")
    private String Key;
    @Expose
    @SerializedName("Type")
    private String Type;
    @Expose
    @SerializedName("commandName")
    private String commandName;
    @Expose
    @SerializedName("commandValue")
    private String commandValue;

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getCommandName() {
        return commandName;
    }

    public void setCommandName(String commandName) {
        this.commandName = commandName;
    }

    public String getCommandValue() {
        return commandValue;
    }

    public void setCommandValue(String commandValue) {
        this.commandValue = commandValue;
    }
}
