/*
 * Holds one adjustable cycle option: a list of allowed values, a default and a selected value of
 * type T, plus display fields and an options-type code. Gson fills the first three from the JSON
 * keys Allowed, Default and Selected. Reads of the selection go through getSelected, which falls
 * back to the default. The index, min, max and canChange reads all accept a null allowed list.
 */
package com.ralrivia.android.smartgrid.data.model.appliance.cycles;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CycleSetting<T> implements Serializable {

	public static final int OPTIONS_TYPE_DEFAULT = 0;
	public static final int OPTIONS_TYPE_CATEGORICAL = 1;
	public static final int OPTIONS_TYPE_ORDINAL = 2;
	public static final int OPTIONS_TYPE_FREEFORM = 3;
	public static final int OPTIONS_TYPE_STRING = 4;
	public static final int OPTIONS_TYPE_END_TIME = 5;
	public static final int OPTIONS_TYPE_PODS_SELECTION = 4;
	public static final int OPTIONS_TYPE_EXTENDED_DRY = 7;
	public static final int OPTIONS_TYPE_DELAY_START = 8;
	public static final int OPTIONS_TYPE_EXTA_RINSE = 9;
	public static final int OPTIONS_TYPE_HEAT_LEVEL = 10;
	public static final int OPTIONS_TYPE_RELATIVE_ROW = 11;
	public static final int OPTIONS_TYPE_DRYER_SAFETY = 12;

	private String mName;

	private String mTranslatedName;

	private String mSetmLabelName;

	private boolean mHeaderShow;

	private String mSectionName;

	/**
	 * Holds one of the OPTIONS_TYPE_ codes above; nothing in this class checks the value against
	 * that range.
	 */
	private int mOptionsType;

	@SerializedName("Allowed")
	private List<T> mAllowedValues;

	@SerializedName("Default")
	private T mDefault;

	@SerializedName("Selected")
	protected T mSelected;

	private String ddmName;

	public CycleSetting() {
	}

	public String getName() {
		return mName;
	}

	public void setName(String mName) {
		this.mName = mName;
	}

	public String getSectionName() {
		return mSectionName;
	}

	public void setSectionName(String mSectionName) {
		this.mSectionName = mSectionName;
	}

	public int getOptionsType() {
		return mOptionsType;
	}

	public void setOptionsType(int type) {
		this.mOptionsType = type;
	}

	public boolean isHeaderShow()
	{
		return mHeaderShow;
	}

	public void setHeaderShow(boolean mHeaderShow)
	{
		this.mHeaderShow = mHeaderShow;
	}

	public CycleSetting(T selected) {
		mSelected = selected;
	}

	public List<T> getAllowedValues() {
		return mAllowedValues;
	}

	public void setAllowedValues(List<T> allowed) {
		this.mAllowedValues = allowed;
	}

	public T getDefault() {
		return mDefault;
	}

	public void setDefault(T def) {
		this.mDefault = def;
	}

	public String getmName() {
		return mName;
	}

	public String getmTranslatedName() {
		return mTranslatedName;
	}

	public void setmTranslatedName(String mTranslatedName) {
		this.mTranslatedName = mTranslatedName;
	}

	public String getSetmLabelName() {
		return mSetmLabelName;
	}

	public void setSetmLabelName(String mSetmLabelName) {
		this.mSetmLabelName = mSetmLabelName;
	}

	public T getSelected() {
		// A null selection means none was made, so the default is returned instead; if both are
		// null the result is null.
		if(mSelected!=null)
			return mSelected;
		else
			return getDefault();
	}

	public void setSelected(T selected) {
		this.mSelected = selected;
	}

	public int getSelectedIndex() {
		if (getAllowedValues() != null) {
			// indexOf compares with equals, so the index is -1 when the effective selection is not
			// in the list, e.g. selected 5 with allowed [1, 2, 3].
			return getAllowedValues().indexOf(getSelected());
		}
		return -1;
	}

	public String getDdmName() {
		return ddmName;
	}

	public void setDdmName(String ddmName) {
		this.ddmName = ddmName;
	}

	public boolean canChange() {
		// With a single allowed value there is nothing to choose, so changing needs at least two.
		return getAllowedValues() != null && getAllowedValues().size() > 1;
	}

	public String getType() {
		// Uses the runtime class name, so a subclass instance reports its own name while a copy()
		// result reports CycleSetting.
		return getClass().getSimpleName();
	}

    /**
     * Fluent setters returning this setting.
     */
    public CycleSetting<T> withName(String name){
        setName(name);
        return this;
    }

    public CycleSetting<T> withOptionsType(int optionsType){
        setOptionsType(optionsType);
        return this;
    }

    public CycleSetting<T> withSectionName(String sectionName){
        setSectionName(sectionName);
        return this;
    }

	/**
	 * Get minimum allowed value
	 * @return T
	 */
	public T getMinValue() {
		if ((getAllowedValues() != null) && (!getAllowedValues().isEmpty())) {
			// The first element is the minimum only if the allowed list is ordered ascending; an
			// empty or null list gives null.
			return getAllowedValues().get(0);
		} else {
			return null;
		}
	}

	/**
	 * Get maximum allowed value
	 * @return T
	 */
	public T getMaxValue() {
		if ((getAllowedValues() != null) && (!getAllowedValues().isEmpty())) {
			return getAllowedValues().get(getAllowedValues().size() - 1);
		} else {
			return null;
		}
	}

	public CycleSetting<T> copy() {
		// The copy is a plain CycleSetting even for subclasses and shares the same allowed-values
		// list object. It leaves the translated name, label name, header flag and ddmName unset.
		CycleSetting<T> copyObj = new CycleSetting<>();
		copyObj.setName(this.getName());
		copyObj.setSectionName(this.getSectionName());
		copyObj.setOptionsType(this.getOptionsType());
		copyObj.setAllowedValues((this.getAllowedValues()));
		copyObj.setDefault(this.getDefault());
		// The raw field is copied rather than getSelected(), so an unset selection stays unset and
		// still falls back to the default.
		copyObj.setSelected(mSelected);
		return copyObj;
	}
}
