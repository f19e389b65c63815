/*
 * Wraps an Account under the "account" key for a create-account request. It also produces a log
 * form of the JSON with the member password masked.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.request.model.Account;

/**
 * JSON Request body for creating a new account
 */
public class CreateAccountBody extends RequestBody {

    Context context;

    @SerializedName("account")
    protected Account mAccount;

    public CreateAccountBody(Account account) {
        mAccount =account;
    }

    /**
     * Requires mAccount and its member to be non-null. The original password is put back after
     * serializing, so the body actually sent still carries it.
     */
    @Override
    public String getLoggableRequestBody(Gson gson)
    {

        String password=mAccount.getMember().getPassword();
        // Mask the password while serializing, then restore it
        mAccount.getMember().setPassword("*****");
        String json= gson.toJson(this);
        mAccount.getMember().setPassword(password);
        return json;
    }
    }
