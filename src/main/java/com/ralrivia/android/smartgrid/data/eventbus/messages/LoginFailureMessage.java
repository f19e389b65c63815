/*
 * Failure message holding an error and an error description, plus a code and an optional further
 * value stored in fields that this class does not declare itself.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class LoginFailureMessage extends FailureMessage {

	private String mError;
	private String mErrorDescription;
	
	public LoginFailureMessage(String error, String errorDescription, String code) {
		super();
		this.mError = error;
		this.mErrorDescription = errorDescription;
        // mCode is not declared in this class, so it is inherited from a superclass, as is mCont
        // below.
        this.mCode= code;
	}
	
    public LoginFailureMessage(String error, String errorDescription, String code, String cont) {
        super();
        this.mError = error;
        this.mErrorDescription = errorDescription;
        this.mCode= code;
        this.mCont = cont;
    }
    /**
     * Leaves mError and mErrorDescription null.
     */
    public LoginFailureMessage(){

    }
	
	public String getError() {
		return mError;
	}
	
	/**
	 * Overrides the superclass getter to return this class's own description field.
	 */
	@Override
	public String getErrorDescription() {
		return mErrorDescription;
	}
	
}
