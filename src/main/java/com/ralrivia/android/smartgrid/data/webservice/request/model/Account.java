package com.ralrivia.android.smartgrid.data.webservice.request.model;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.model.AccountBrand;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.Member;

import java.io.Serializable;

/**
 * Represents an Account, which currently consists of a member and a location.
 */
public class Account implements Serializable {

	@SerializedName("member")
	protected Member mMember;

	@SerializedName("location")
	protected LocationClass mLocation;

	@SerializedName("brand")
	protected AccountBrand mAccountBrand;

	public Account() {
		// The no-arg constructor leaves member and location null. Brand is null after either
		// constructor until setAccountBrand is called.
		this(null, null);
	}

	public Account(Member member, LocationClass location) {
		mMember = member;
		mLocation = location;
	}

	/**
	 * Returns member information for account.
	 * 
	 * @return Member object
	 */
	public Member getMember() {
		return mMember;
	}

	public void setMember(Member member) {
		this.mMember = member;
	}

	/**
	 * Returns location information for account.
	 * 
	 * @return Location object
	 */
	public LocationClass getLocation() {
		return mLocation;
	}

	public void setLocation(LocationClass location) {
		this.mLocation = location;
	}

	/**
	 * Returns account brand information
	 * 
	 * @return AccountBrand object
	 */
	public AccountBrand getAccountBrand() {
		return mAccountBrand;
	}

	public void setAccountBrand(AccountBrand brand) {
		this.mAccountBrand = brand;
	}

	/**
	 * Enables the smart energy profile on the account's location.
	 */
	public void enableSmartEnergyProfile() {
		// A location must be set first. With a null location, such as after the no-arg
		// constructor, this throws NullPointerException.
		this.mLocation.enableSmartEnergyProfile();
	}

}
