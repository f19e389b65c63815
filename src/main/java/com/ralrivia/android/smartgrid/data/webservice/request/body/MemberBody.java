/*
 * Builds the member JSON object from a Member as a map under the member key. The map always holds
 * language and holds each other field only when it is non-empty. The logging override works on
 * this same map field, so the field is replaced for the duration of one serialization.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.model.Member;

import java.util.HashMap;
import java.util.Map;

public class MemberBody extends RequestBody {

    public MemberBody(Member member) {
        mMemberMap = new HashMap<>();
        // Language is added unconditionally, even when null or empty, unlike the fields after it.
        mMemberMap.put(Key.LANGUAGE, member.getLanguage());
        // TextUtils.isEmpty treats null and "" alike, so a blank field is left out rather than
        // sent empty. For example, a member with only a language and a new password yields just
        // the language and password keys.
        if (!TextUtils.isEmpty(member.getUsername())) {
            mMemberMap.put(Key.USERNAME, member.getUsername());
        }
        if (!TextUtils.isEmpty(member.getFirstName())) {
            mMemberMap.put(Key.FIRST_NAME, member.getFirstName());
        }
        if (!TextUtils.isEmpty(member.getLastName())) {
            mMemberMap.put(Key.LAST_NAME, member.getLastName());
        }
        if (!TextUtils.isEmpty(member.getPassword())) {
            mMemberMap.put(Key.PASSWORD, member.getPassword());
        }
        if (!TextUtils.isEmpty(member.getMobilePhone1())) {
            mMemberMap.put(Key.MOBILE_PHONE1, member.getMobilePhone1());
        }
        if (!TextUtils.isEmpty(member.getCurrentPassword())) {
            mMemberMap.put(Key.CURRENT_PASSWORD, member.getCurrentPassword());
        }
    }

    /**
     * The new and current passwords are masked with "*****" in a copy of the map while it is
     * serialized, then the map is put back, so the same instance is still sent with them.
     */
    @Override
    public String getLoggableRequestBody(Gson gson) {
        // Keeps the original map so it can be restored. gson.toJson reads the field rather than a
        // parameter, so the field itself must point at the masked copy while serializing.
        Map<String, Object> memberMap = mMemberMap;
        mMemberMap = new HashMap<>(memberMap);
        if (mMemberMap.containsKey(Key.PASSWORD)) {
            mMemberMap.put(Key.PASSWORD, "*****");
        }
        if (mMemberMap.containsKey(Key.CURRENT_PASSWORD)) {
            mMemberMap.put(Key.CURRENT_PASSWORD, "*****");
        }
        String json = gson.toJson(this);
        mMemberMap = memberMap;
        return json;
    }

    @SerializedName(Key.ROOT)
    private Map<String, Object> mMemberMap;

    /**
     * Holds the JSON key names; ROOT is also the SerializedName of the map field.
     */
    private class Key {
        static final String
                ROOT = "member",
                LANGUAGE = "language",
                USERNAME = "username",
                FIRST_NAME = "first_name",
                LAST_NAME = "last_name",
                PASSWORD = "password",
                MOBILE_PHONE1 = "mobile_phone1",
                CURRENT_PASSWORD = "current_password";
    }
}
