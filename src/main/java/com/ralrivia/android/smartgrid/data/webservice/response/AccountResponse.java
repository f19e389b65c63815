/*
 * Gson fills the account fields from a response and converts dates on demand. getMember wraps the
 * single "member" object into a list so it can be handled like "members".
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.util.DateUtils;

import java.util.ArrayList;

import org.joda.time.DateTime;

/**
 * Container of an Account object.
 */
public class AccountResponse extends SmartResponse {

	@SerializedName("account_status")
	protected AccountStatus mAccountStatus;

	@SerializedName("created_at")
	protected String mCreatedDate;

	/**
	 * A primitive int, so it reads as 0 when the response has no "id".
	 */
	@SerializedName("id")
	protected int mId;

	@SerializedName("locations")
	protected ArrayList<LocationClass> mLocations;

	@SerializedName("members")
	protected ArrayList<Member> mMembers;

	@SerializedName("updated_at")
	protected String mUpdatedDate;

	@SerializedName("member")
	protected Member mMember;

	public AccountStatus getAccountStatus() {
		return mAccountStatus;
	}

	/**
	 * Dates are kept as raw strings and parsed through DateUtils on every call, never cached.
	 */
	public DateTime getCreatedDate() {
		return DateUtils.dateFromString(mCreatedDate);
	}

	public int getId() {
		return mId;
	}

	public ArrayList<LocationClass> getLocations() {
		return mLocations;
	}

	public ArrayList<Member> getMembers() {
		return mMembers;
	}

	/**
	 * Builds a new list on each call holding exactly one element. When "member" was absent the
	 * list has size 1 with a null entry, not size 0.
	 */
	public ArrayList<Member> getMember() {
		ArrayList<Member> memberList = new ArrayList<Member>();
		memberList.add(mMember);
		return memberList;
	}

	public DateTime getUpdatedDate() {
		return DateUtils.dateFromString(mUpdatedDate);
	}
}
