package com.ralrivia.android.smartgrid.data.model.appliance;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * The Java-serialized form of a parsed model that holds Gson JSON elements, which are not
 * Serializable: the JSON text Gson makes of the model, read back through Gson as a parsed model is.
 */
class GsonSerializedForm implements Serializable {
    private final String mJson;
    private final Class<?> mType;

    GsonSerializedForm(Object model) {
        mJson = new Gson().toJson(model);
        mType = model.getClass();
    }

    private Object readResolve() {
        return new Gson().fromJson(mJson, mType);
    }
}
