package com.ralrivia.android.smartgrid.data.model.appliance;

/**
 * Has no Gson annotations, so if serialized the keys are the field names as written, for example
 * "CycleSetTargetTemp".
 */
public class FavCycle {

	/**
	 * This has a return type, so it is an ordinary method, not a constructor. A new FavCycle holds
	 * zeros and nulls until this is called. Calling it resets only the six fields below. Doneness,
	 * pan size, amount and meat-probe temperature keep their values.
	 */
	public void FavCycle() {

		CycleSetTargetTemp = 0;
		OpSetCookTimeCompleteAction = "ProcessCmpltActionTurnOff"; // enum
		CycleSetAttr = "CycleSetCommonMode"; // enum

		// Sets an empty string rather than null, so the key is still written when the object is
		// serialized.
		CycleSet = "";

		TimeSetCookTimeSet = 0;
		TimeSetDelayTime = 0;
	}

	private int CycleSetTargetTemp;

	private String OpSetCookTimeCompleteAction;

	private int TimeSetCookTimeSet;

	private String CycleSet;

	private String CycleDoneness;

	private String CyclePanSize;

	private String CycleAmount;

	private String CycleSetAttr;

	private int TimeSetDelayTime;

	private int CycleSetMeatProbeTargetTemp;

	/**
	 * @return the cycleSetTargetTemp
	 */
	public int getCycleSetTargetTemp() {
		return CycleSetTargetTemp;
	}

	/**
	 * @param cycleSetTargetTemp
	 *            the cycleSetTargetTemp to set
	 */
	public void setCycleSetTargetTemp(int cycleSetTargetTemp) {
		CycleSetTargetTemp = cycleSetTargetTemp;
	}

	/**
	 * @return the opSetCookTimeCompleteAction
	 */
	public String getOpSetCookTimeCompleteAction() {
		return OpSetCookTimeCompleteAction;
	}

	/**
	 * @param opSetCookTimeCompleteAction
	 *            the opSetCookTimeCompleteAction to set
	 */
	public void setOpSetCookTimeCompleteAction(
			String opSetCookTimeCompleteAction) {
		OpSetCookTimeCompleteAction = opSetCookTimeCompleteAction;
	}

	/**
	 * @return the timeSetCookTimeSet
	 */
	public int getTimeSetCookTimeSet() {
		return TimeSetCookTimeSet;
	}

	/**
	 * @param timeSetCookTimeSet
	 *            the timeSetCookTimeSet to set
	 */
	public void setTimeSetCookTimeSet(int timeSetCookTimeSet) {
		TimeSetCookTimeSet = timeSetCookTimeSet;
	}

	/**
	 * @return the cycleSet
	 */
	public String getCycleSet() {
		return CycleSet;
	}

	/**
	 * @param cycleSet
	 *            the cycleSet to set
	 */
	public void setCycleSet(String cycleSet) {
		CycleSet = cycleSet;
	}

	/**
	 * @return the cycleDoneness
	 */
	public String getCycleDoneness() {
		return CycleDoneness;
	}

	/**
	 * @param cycleDoneness
	 *            the cycleDoneness to set
	 */
	public void setCycleDoneness(String cycleDoneness) {
		CycleDoneness = cycleDoneness;
	}

	/**
	 * @return the cyclePanSize
	 */
	public String getCyclePanSize() {
		return CyclePanSize;
	}

	/**
	 * @param cyclePanSize
	 *            the cyclePanSize to set
	 */
	public void setCyclePanSize(String cyclePanSize) {
		CyclePanSize = cyclePanSize;
	}

	/**
	 * @return the cycleAmount
	 */
	public String getCycleAmount() {
		return CycleAmount;
	}

	/**
	 * @param cycleAmount
	 *            the cycleAmount to set
	 */
	public void setCycleAmount(String cycleAmount) {
		CycleAmount = cycleAmount;
	}

	/**
	 * @return the cycleSetAttr
	 */
	public String getCycleSetAttr() {
		return CycleSetAttr;
	}

	/**
	 * @param cycleSetAttr
	 *            the cycleSetAttr to set
	 */
	public void setCycleSetAttr(String cycleSetAttr) {
		CycleSetAttr = cycleSetAttr;
	}

	/**
	 * @return the timeSetDelayTime
	 */
	public int getTimeSetDelayTime() {
		return TimeSetDelayTime;
	}

	/**
	 * @param timeSetDelayTime
	 *            the timeSetDelayTime to set
	 */
	public void setTimeSetDelayTime(int timeSetDelayTime) {
		TimeSetDelayTime = timeSetDelayTime;
	}

	/**
	 * @return the cycleSetMeatProbeTargetTemp
	 */
	public int getCycleSetMeatProbeTargetTemp() {
		return CycleSetMeatProbeTargetTemp;
	}

	/**
	 * @param cycleSetMeatProbeTargetTemp
	 *            the cycleSetMeatProbeTargetTemp to set
	 */
	public void setCycleSetMeatProbeTargetTemp(int cycleSetMeatProbeTargetTemp) {
		CycleSetMeatProbeTargetTemp = cycleSetMeatProbeTargetTemp;
	}

}
