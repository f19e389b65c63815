/*
 * Oven models a cooking appliance on top of TemperatureAndTimeAppliance. It sorts a unit into
 * families (Minerva, Vesta, VSI/VSI2, CTO) by substring-matching its data model key, model number
 * or truncated model number against static lists. The icon getters use that result to pick
 * dashboard, detail, header and per-cavity drawables. Cavity temperatures, recipe flags, remote
 * control and cook-time-complete actions are read through inherited entity-attribute and
 * shadow-DDM helpers. Door, light and vacation-assist statuses live in fields filled by setters or
 * copied from the Builder, whose build() hands itself to the private constructor.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import android.text.TextUtils;

import com.ralrivia.android.smartgrid.controller.detail.OvenDetailFragment;
import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.RemoteControlAppliance;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.VacationAssistAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.CookTimeCompleteActionAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.DoorAjarAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.OvenLightAppliance;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;

public class Oven extends TemperatureAndTimeAppliance implements RemoteControlAppliance, VacationAssistAppliance, CookTimeCompleteActionAppliance, DoorAjarAppliance, OvenLightAppliance
{
    // VSI and CTO data model keys
    private static List<String> WP_VSI_MODELS = new ArrayList<String>(Arrays.asList("DDM_COOKING_VSI",
            "DDM_COOKING_CTO"));

    private static List<String> WP_VESTA_MODELS = new ArrayList<String>(Arrays.asList("DDM_COOKING_VESTA"));
    /**
     * Every combo key in the list below also appears here, so any oven matched by
     * isMinervaComboOven is also matched by isMinervaOven.
     */
    private static List<String> WP_MINERVA_BIO_MODELS = new ArrayList<String>(Arrays.asList("DDM_COOKING_MINERVA_COMBO_BIO",
            "DDM_COOKING_MINERVA_COMBO_BIO5",
			"DDM_COOKING_MINERVA_COMBO_BIO7",
			"DDM_COOKING_MINERVA_COMBO_BIO9",
            "DDM_COOKING_MINERVA_DOUBLE_BIO",
			"DDM_COOKING_MINERVA_DOUBLE_BIO5",
			"DDM_COOKING_MINERVA_DOUBLE_BIO7",
			"DDM_COOKING_MINERVA_DOUBLE_BIO9",
			"DDM_COOKING_MINERVA_SINGLE_BIO",
			"DDM_COOKING_MINERVA_SINGLE_BIO5",
			"DDM_COOKING_MINERVA_SINGLE_BIO7",
			"DDM_COOKING_MINERVA_SINGLE_BIO9","DDM_COOKING_Minerva7Combo_V27"));
	
	// Minerva Combo detection model list
	private static List<String> WP_MINERVA_COMBO_MODELS = new ArrayList<String>(Arrays.asList(
			"DDM_COOKING_MINERVA_COMBO_BIO",
			"DDM_COOKING_MINERVA_COMBO_BIO5",
			"DDM_COOKING_MINERVA_COMBO_BIO7",
			"DDM_COOKING_MINERVA_COMBO_BIO9","DDM_COOKING_Minerva7Combo_V27"));


    /**
     * SKU lists below are matched against getTruncatedModelNumber(), the CTO list against
     * getModelNumber(). The DDM_ lists above are matched against getDateModelKey().
     */
    private static List<String> WP_VSI2_ELECTRIC_MODELS = new ArrayList<>(Arrays.asList("WEE750H0H", "YWEE750H0H", "WEE950H0H", "YWEE950H0H", "WEEA50H0H", "YWEEA50H0H", "WEEA25H0H"));

    /**
     * Gas counterpart of the electric list above; isVSI2GasOven is checked only after
     * isVSI2ElectricOven fails, so a model matching both lists is treated as electric.
     */
    private static List<String> WP_VSI2_GAS_MODELS = new ArrayList<>(Arrays.asList("WEG750H0H", "WEG950L0H", "WEGA50H0H", "WEGA25H0H"));

    private static List<String> WP_VESTA_ELECTRIC_MODELS = new ArrayList<>(Arrays.asList("WFE975H0H", "YWFE975H0H", "WFEA75H0H", "YWFEA75H0H"));
    
    private static List<String> WP_VESTA_GAS_MODELS = new ArrayList<>(Arrays.asList("WFG975L0H","WFGA75H0H", "WFG975H0H"));


	/**
	 * Compared with String.contains against the full model number from getModelNumber(), not the
	 * truncated one used by the SKU lists.
	 */
	private static List<String> WP_OVEN_CTO_MODELS = new ArrayList<String>(Arrays.asList("WLSCOG1JOB" , "WLCSV100JB0"));


	/**
	 * Stays null until setFavCycles is called; nothing in this class fills it.
	 */
	private List<DownloadAndGoCycle> favCycles ;
    
    // Temperature Refrigerator (max)
    private int mTemperatureMaxRefrigerator;

    // Temperature Refrigerator (min)
    private int mTemperatureMinRefrigerator;
    private DoorAjarStatus mDoorAjarStatus;
    private OvenLightStatus mOvenLightStatus;
    private VacationAssistStatus mVacationAssistStatus;
    private ApplianceDataObject mApplianceDataObject;
    private String mCookTimeCompleteActionType;
    private boolean mIsMinervaComboOven;
   
	/**
	 * Matches when the data model key contains any listed entry, stopping at the first hit.
	 * Because the base entry is a prefix of its numbered variants, a key such as
	 * DDM_COOKING_MINERVA_COMBO_BIO7 already matches the first entry. A null or empty key gives
	 * false.
	 */
	public boolean isMinervaOven() {
		String modelNumber = getDateModelKey();
		if(!TextUtils.isEmpty(modelNumber)) {
			for(int index = 0; index < WP_MINERVA_BIO_MODELS.size(); index ++) {
				String modelName = WP_MINERVA_BIO_MODELS.get(index);
				if(modelNumber.contains(modelName)) {
					return true;
				}
			}
		}
		return false;
	}
    public Oven(String dataModelKey, int accountId, String serialNumber, int nestActive,
                 String productProperties, String modelNumber, String name)
    {

        super(dataModelKey, accountId, serialNumber, nestActive, productProperties, modelNumber, name);
    }

    /**
     * Reached only through Builder.build(); copies the oven-specific builder fields after the
     * superclass has taken the shared ones.
     */
    private Oven(Builder builder)
    {
        super(builder);
        mTemperatureMaxRefrigerator = builder.mTemperatureMaxRefrigerator;
        mTemperatureMinRefrigerator = builder.mTemperatureMinRefrigerator;
        mDoorAjarStatus = builder.mDoorAjarStatus;
        mOvenLightStatus = builder.mOvenLightStatus;
        mVacationAssistStatus = builder.mVacationAssistStatus;
        mApplianceDataObject = builder.mApplianceDataObject;
        mCookTimeCompleteActionType = builder.mCookTimeCompleteActionType;
    }

    public boolean isCTOOven(){
           String modelNumber = getModelNumber();
		// Null or empty model numbers give false. Otherwise any model number containing one of
		// the CTO entries matches.
		if(!TextUtils.isEmpty(modelNumber)) {
			for(int index = 0; index < WP_OVEN_CTO_MODELS.size(); index ++) {
				String modelName = WP_OVEN_CTO_MODELS.get(index);
				if(modelNumber.contains(modelName)) {
					return true;
				}
			}
		}
		return false;
        
    }

    /**
     * Same one-way substring test as isMinervaOven, but against the combo subset only.
     */
    public boolean isMinervaComboOven() {
		String modelNumber = getDateModelKey();
		if(!TextUtils.isEmpty(modelNumber)) {
			for(int index = 0; index < WP_MINERVA_COMBO_MODELS.size(); index ++) {
				String modelName = WP_MINERVA_COMBO_MODELS.get(index);
				if(modelNumber.contains(modelName)) {
					return true;
				}
			}
		}
		return false;
	}
    
    
    
    public List<DownloadAndGoCycle> getFavCycles()
    {
        return favCycles;
    }



    public void setFavCycles(List<DownloadAndGoCycle> favCycles)
    {
        this.favCycles = favCycles;
    }

    /**
     * Containment is tested in both directions: whichever string is longer must contain the other.
     * For example, key DDM_COOKING_VSI_V2 (18 chars) contains DDM_COOKING_VSI (15 chars) and
     * matches, and a shorter key DDM_COOKING is contained in that entry and matches too. Unlike
     * the Minerva and Vesta checks there is no emptiness test, so the key must be non-null because
     * length() is called on it directly.
     */
    public boolean isVSIOven() {

	    String dateModelKey= getDateModelKey();

	    for (int index = 0; index < WP_VSI_MODELS.size(); index ++){
		    if(WP_VSI_MODELS.get(index).length() >dateModelKey.length()){
			    if(WP_VSI_MODELS.get(index).contains(dateModelKey))
			            return true;
		    }else{
			   if( dateModelKey.contains(WP_VSI_MODELS.get(index))){
			    return true;
			    }
		    }
	    }

	    return false;
    }

	/**
	 * Vesta is tested by data model key and VSI2 through isVSIOven, so either a Vesta key or
	 * either VSI/CTO data model entry makes this true.
	 */
	public boolean isVestaOrVSI2Oven(){

		return isVestaOven()||isVSI2Oven();

	}

    /**
     * Delegates straight to isVSIOven, so both data model entries in WP_VSI_MODELS, including
     * DDM_COOKING_CTO, count as VSI2 here.
     */
    @Override
    public boolean isVSI2Oven() {

	    return isVSIOven();
    }

    public Boolean isVestaOven() {
        String modelNumber = getDateModelKey();
        if (!TextUtils.isEmpty(modelNumber)) {
            for (int index = 0; index < WP_VESTA_MODELS.size(); index++) {
                String modelName = WP_VESTA_MODELS.get(index);
                if (modelNumber.contains(modelName)) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Uses the same two-way containment as isVSIOven, on the truncated model number. For example,
     * YWFE975H0H (10 chars) is not shorter than WFE975H0H (9 chars), so the else branch runs and
     * the model contains the entry. A partial WFE975 is shorter and is found inside the entry. The
     * model number must be non-null.
     */
    private boolean isVestaElectricOven() {
        String modelNumber = getTruncatedModelNumber();

        for (int index = 0; index < WP_VESTA_ELECTRIC_MODELS.size(); index++) {
            if (WP_VESTA_ELECTRIC_MODELS.get(index).length() > modelNumber.length()) {
                if (WP_VESTA_ELECTRIC_MODELS.get(index).contains(modelNumber))
                    return true;
            } else {
                if (modelNumber.contains(WP_VESTA_ELECTRIC_MODELS.get(index))) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Same two-way test against the Vesta gas SKUs; getIconResId and getIconLargeResId call it
     * only when isVestaElectricOven has already returned false.
     */
    private boolean isVestaGasOven() {
        String modelNumber = getTruncatedModelNumber();

        for (int index = 0; index < WP_VESTA_GAS_MODELS.size(); index++) {
            if (WP_VESTA_GAS_MODELS.get(index).length() > modelNumber.length()) {
                if (WP_VESTA_GAS_MODELS.get(index).contains(modelNumber))
                    return true;
            } else {
                if (modelNumber.contains(WP_VESTA_GAS_MODELS.get(index))) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Two-way containment against the VSI2 electric SKUs. An exact match such as WEE750H0H has
     * equal lengths, takes the else branch and succeeds. Requires a non-null truncated model
     * number.
     */
    public boolean isVSI2ElectricOven() {
        String modelNumber = getTruncatedModelNumber();

        for (int index = 0; index < WP_VSI2_ELECTRIC_MODELS.size(); index++) {
            if (WP_VSI2_ELECTRIC_MODELS.get(index).length() > modelNumber.length()) {
                if (WP_VSI2_ELECTRIC_MODELS.get(index).contains(modelNumber))
                    return true;
            } else {
                if (modelNumber.contains(WP_VSI2_ELECTRIC_MODELS.get(index))) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Mirror of isVSI2ElectricOven for the gas SKU list; for example WEG950L0H matches its own
     * entry exactly.
     */
    public boolean isVSI2GasOven() {
        String modelNumber = getTruncatedModelNumber();

        for (int index = 0; index < WP_VSI2_GAS_MODELS.size(); index++) {
            if (WP_VSI2_GAS_MODELS.get(index).length() > modelNumber.length()) {
                if (WP_VSI2_GAS_MODELS.get(index).contains(modelNumber))
                    return true;
            } else {
                if (modelNumber.contains(WP_VSI2_GAS_MODELS.get(index))) {
                    return true;
                }
            }
        }

        return false;
    }
    
    /**
     * Reads the upper-cavity display temperature as an integer entity attribute, with 0 passed as
     * the default.
     */
    public int getTemperatureCurrentOven() {
        return getEntityAttributeInteger("OvenUpperCavity", "OvenUpperCavity_DisplStatusDisplayTemp", 0);


    }



    /**
     * Reads the same display-temperature key from the shadow DDM. Null or empty gives 0, and text
     * that is not an integer throws NumberFormatException out of parseInt, which is not caught
     * here.
     */
    public int getTemperatureCurrentOvenUpperCavity() {
        String value = getShadowValueFromDDM(this,"OvenUpperCavity_DisplStatusDisplayTemp");
        if(!TextUtils.isEmpty(value)){
            int temp= Integer.parseInt(value);
            return temp;
        }
        return 0;
    }

    /**
     * True when the recipe id is present and is anything other than "0", so "0" gives false and
     * "1234" gives true. Any exception from the lookup or the comparison is swallowed and leaves
     * the result false.
     */
    @Override
    public boolean ifRecipeIsFromYummly() {
        boolean isRecipeFromYummly=false;
        try{
            String recipeID = getShadowValueFromDDM(this, "SysHeader_RecipeSetRecipeId");
            if(recipeID!=null){
                if(!recipeID.equalsIgnoreCase("0")){
                    isRecipeFromYummly=true;
                }
            }
        }catch(Exception exception){
            exception.getMessage();
        }
        return isRecipeFromYummly;
    }
    
    /**
     * Same rule as ifRecipeIsFromYummly, applied to the upper cavity's custom cycle id.
     */
    @Override
    public boolean ifRecipeRunningInUpperCavity() {
        boolean isRecipeFromYummly=false;
        try{
            String recipeID = getShadowValueFromDDM(this, "OvenUpperCavity_CustomCycleSetId");
            if(recipeID!=null){
                if(!recipeID.equalsIgnoreCase("0")){
                    isRecipeFromYummly=true;
                }
            }
        }catch(Exception exception){
            exception.getMessage();
        }
        return isRecipeFromYummly;
    }
    
    /**
     * Unlike the upper and lower checks, this one parses the id as an integer. So "00" counts as
     * zero and gives false, whereas the string checks would treat it as running. Non-numeric text
     * raises NumberFormatException, which is caught and printed, and the result stays false.
     */
    public boolean ifRecipeRunningInMwoCavity(){
        boolean isMWO = false;
        try{
            String recipeId = getShadowValueFromDDM(this, "Mwo_CustomCycleSetId");
            if(recipeId!=null && !TextUtils.isEmpty(recipeId)){
               int recipeIdVal = Integer.parseInt(recipeId);
               if(recipeIdVal!=0){
                   isMWO=true;
               }
            }
            
        }catch (Exception e){
            e.printStackTrace();
        }
        return isMWO;
    }
    
    /**
     * String comparison against "0", as for the upper cavity, using the lower cavity's custom
     * cycle id; exceptions leave the result false.
     */
    @Override
    public boolean ifRecipeRunningInLowerCavity(){
        boolean isRecipeFromYummlyForLowerCavity=false;
        try{
            String recipeID = getShadowValueFromDDM(this, "OvenLowerCavity_CustomCycleSetId");
            if(recipeID!=null){
                if(!recipeID.equalsIgnoreCase("0")){
                    isRecipeFromYummlyForLowerCavity=true;
                }
            }
        }catch(Exception exception){
            exception.printStackTrace();
        }
        return isRecipeFromYummlyForLowerCavity;
    }
    
    
    /**
     * Reads the Mwo_DisplayStatusDisplayTemp attribute under the OvenLowerCavity entity, with 0 as
     * the default.
     */
    public int getTemperatureCurrentOvenLowerCavity() {
        return getEntityAttributeInteger("OvenLowerCavity", "Mwo_DisplayStatusDisplayTemp", 0);


    }

    /**
     * Reads OvenLowerCavity_DisplStatusDisplayTemp under the same entity, with 0 as the default.
     */
    public int getTemperatureCurrentOvenDoubleLowerCavity() {
        return getEntityAttributeInteger("OvenLowerCavity", "OvenLowerCavity_DisplStatusDisplayTemp", 0);


    }
    
    /**
     * Boolean entity attribute with false as the default.
     */
    public boolean isOvenRemoteControlEnabled(){
        return getEntityAttributeBoolean("XCat", "XCat_RemoteSetRemoteControlEnable", false);
    }

    /**
     * Reads the same remote-control key from the shadow DDM instead. Any non-null value other than
     * the exact string "0" counts as enabled, and null gives false.
     */
    public boolean isOvenUpperCavityRemoteControlEnabled(){
        boolean isRecipeFromYummly=false;
        String recipeID = getShadowValueFromDDM(this, "XCat_RemoteSetRemoteControlEnable");
        if(recipeID!=null){
            if(!recipeID.equals("0")){
                isRecipeFromYummly=true;
            }
        }
        return isRecipeFromYummly;
    }

    public int getTemperatureMaxRefrigerator()
    {
        return mTemperatureMaxRefrigerator;
    }

    public void setTemperatureMaxRefrigerator(int temperatureMax)
    {
        this.mTemperatureMaxRefrigerator = temperatureMax;
    }

    public int getTemperatureMinRefrigerator()
    {
        return mTemperatureMinRefrigerator;
    }

    public void setTemperatureMinRefrigerator(int temperatureMin)
    {
        this.mTemperatureMinRefrigerator = temperatureMin;
    }

    /**
     * Reference comparison with the enum constant, so a null status gives false rather than
     * throwing.
     */
    @Override
    public boolean isDoorAjar()
    {
        return mDoorAjarStatus == DoorAjarStatus.OPEN;
    }

    @Override
    public DoorAjarStatus getDoorAjarStatus()
    {
        return mDoorAjarStatus;
    }

    @Override
    public void setDoorAjarStatus(DoorAjarStatus doorAjarStatus)
    {
        mDoorAjarStatus = doorAjarStatus ;
    }

    @Override
    public OvenLightStatus getOvenLightStatus()
    {
        return mOvenLightStatus;
    }

    @Override
    public void setOvenLightStatus(OvenLightStatus ovenLightStatus)
    {
        mOvenLightStatus = ovenLightStatus;
    }

    /**
     * Empty string is passed as the default; getRemoteControlState converts whatever comes back
     * through RemoteControlState.serverValueToRemoteControlState.
     */
    @Override
    public String getStartPauseAllowed()
    {
        return getEntityAttributeString("Compartment", "StartPauseAllowed", "");
    }

    @Override
    public void setStartPauseAllowed(String state)
    {
        setEntityAttributeValue("Compartment", "StartPauseAllowed", state);
    }

    @Override
    public RemoteControlState getRemoteControlState()
    {
        return RemoteControlState.serverValueToRemoteControlState(getStartPauseAllowed());
    }

    /**
     * Writes the enum's server value through setStartPauseAllowed, so getRemoteControlState and
     * this setter share the Compartment StartPauseAllowed attribute. The argument must be
     * non-null.
     */
    @Override
    public void setRemoteControlState(RemoteControlState remoteControlState)
    {
        setStartPauseAllowed(remoteControlState.getServerValue());
    }

    /**
     * Only checks that the attribute exists under the upper cavity; its value is not read.
     */
    public boolean hasMeatProbeMode() {
        return containsAttribute("OvenUpperCavity", "DisplStatusMeatProbeDisplayTemp");
    }

    /**
     * Sets a single VSI detail drawable for both sizes; getIconResId and getIconLargeResId are
     * overridden below and choose per family at call time.
     */
    @Override
    protected void setupIcons() {
        setIconResId( R.drawable.vsi_appliance_detail);
        setIconLargeResId(R.drawable.vsi_appliance_detail);

    }




    /**
     * Branch order decides ties: Minerva, then Vesta, then VSI2 without CTO, then CTO. Because
     * VSI2 uses the data model key and CTO uses the model number, a VSI-keyed oven whose model
     * number contains a CTO entry gets cto_view. A family match with no subtype match falls
     * through to the superclass icon. For example, a Vesta key with truncated model WFG975L0H
     * yields vesta_gas_dashboard.
     */
    @Override
    public int getIconResId() {
	    if(isMinervaOven()){
		    if(isMinervaSingle())
		    {
			    return R.drawable.minerva_single_dashboard;
		    }else if(isMinervaDouble())
		    {
			    return R.drawable.minerva_double_dashboard;
		    }else if(isMinervaCombo())
		    {
			    return R.drawable.minerva_combo_dashboard;
		    }
	    }else if(isVestaOven()){

		    if (isVestaElectricOven()) {
                return R.drawable.vesta_electric_dashboard;
            } else if (isVestaGasOven()) {
                return R.drawable.vesta_gas_dashboard;
            }
        } else if (isVSI2Oven() && !isCTOOven()) {
            if (isVSI2ElectricOven()) {
                return R.drawable.vsi_electric_dashboard;
            } else if (isVSI2GasOven()) {
                return R.drawable.vsi_gas_dashboard;
            }
        }else if(isCTOOven()){
            return R.drawable.cto_view;

        }else{
		    return  super.getIconResId();
	    }
        return  super.getIconResId();
    }

    /**
     * Has no CTO branch, so CTO-keyed ovens follow the VSI2 path. Any family without a matching
     * subtype, and any other oven, gets vsi_appliance_detail rather than the superclass value.
     */
    @Override
    public int getIconLargeResId() {
	    if(isMinervaOven()){
            if (isMinervaSingle()) {
                return R.drawable.minerva_single_detail;
            }else if(isMinervaDouble())
		    {
			    return R.drawable.minerva_double_appliance_header;
		    }else if(isMinervaCombo())
		    {
			    return R.drawable.minerva_combo_appliance_header;
		    }

        } else if (isVestaOven()) {
            if (isVestaElectricOven()) {
                return R.drawable.vesta_electric_detail;
            } else if (isVestaGasOven()) {
                return R.drawable.vesta_gas_detail;
            }
        } else if (isVSI2Oven()) {
            if (isVSI2ElectricOven()) {
                return R.drawable.vsi_electric_detail;
            } else if (isVSI2GasOven()) {
                return R.drawable.vsi_gas_detail;
            }
        }
	    return R.drawable.vsi_appliance_detail;
    }
    
    /**
     * Minerva double and combo get their header drawables directly. Everything else, including
     * Minerva single, comes from getIconLargeResId, which for single returns
     * minerva_single_detail.
     */
    public int getHeaderIcon(){
        if (isMinervaOven()){
            if(isMinervaDouble())
            {
                return R.drawable.minerva_double_appliance_header;
            }else if(isMinervaCombo())
            {
                return R.drawable.minerva_combo_appliance_header;
            }else{
	            return getIconLargeResId();
            }

        }else {
            return getIconLargeResId();
        }
    }


	/**
	 * For a Minerva double, only SELECTED_OVEN_CAVITY_TOP gives the upper image; every other
	 * cavity value, including microwave, gives the lower one. For a combo, only
	 * SELECTED_OVEN_CAVITY_MICROWAVE gives the microwave image. All other ovens fall back to
	 * getIconLargeResId.
	 */
	public int getIconLargeResIdForCavity(OvenDetailFragment.SelectedOvenCavity cavity) {
		if (isMinervaOven()) {
			if (isMinervaDouble()) {
				if (cavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP) {
					return R.drawable.minerva_double_detail_upper_cavity;
				} else {
					return R.drawable.minerva_double_detail_lower_cavity;
				}
			} else if (isMinervaCombo()) {
				if (cavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE) {
					return R.drawable.minerva_combo_detail_microwave;
				} else {
					return R.drawable.minerva_combo_detail_oven;
				}
			}else{
				return getIconLargeResId();
			}

		}else {
			return getIconLargeResId();
		}
	}

	public boolean hasLowerCavity() {
		return hasEntity("OvenLowerCavity");
	}

	public boolean hasUpperCavity() {
		return hasEntity("OvenUpperCavity");
	}

	public boolean hasMicrowaveCavity() {
		return hasEntity("Mwo");
	}

	/**
	 * Returns an empty string without reading the attribute when the upper cavity entity is
	 * absent.
	 */
	public String getUpperCavityMode() {
		return hasUpperCavity() ? getEntityAttributeString("OvenUpperCavity", "CavityModeOven", "") : "";
	}

	/**
	 * Same guard for the lower cavity entity.
	 */
	public String getLowerCavityMode() {
		return hasLowerCavity() ? getEntityAttributeString("OvenLowerCavity", "CavityModeOven", "") : "";
	}

	@Override
	public SupplyItemLiteral getOvenLightSupply() {
		return getSupplyByType(SupplyItemLiteral.SupplyType.OVEN_LIGHT);
	}

	/**
	 * Dereferences mVacationAssistStatus, so a status must have been set through the setter or the
	 * Builder before this is called.
	 */
	@Override
	public boolean isVacationAssistOn() {
		return mVacationAssistStatus.toBoolean();
	}

	@Override
	public VacationAssistStatus getVacationAssistStatus() {
		return mVacationAssistStatus;
	}

	@Override
	public void setVacationAssistStatus(VacationAssistStatus vacationAssistStatus) {
		mVacationAssistStatus = vacationAssistStatus;
	}

    /**
     * Reads the upper cavity's action from the entity attribute, not from
     * mCookTimeCompleteActionType, passing ProcessCmpltActionTurnOff as the default.
     */
    @Override
    public String getCookTimeCompleteAction() {
        return getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_OpSetCookTimeCompleteAction", "ProcessCmpltActionTurnOff");
    }

    /**
     * Keeps the value in the field and also writes it to the upper cavity entity attribute, which
     * is what getCookTimeCompleteAction reads back.
     */
    @Override
    public void setCookTimeCompleteAction(String cookTimeCompleteAction) {
        mCookTimeCompleteActionType = cookTimeCompleteAction;
        setEntityAttributeValue("OvenUpperCavity", "OvenUpperCavity_OpSetCookTimeCompleteAction", cookTimeCompleteAction);
    }

    /**
     * Lower-cavity counterpart with the same default; it has no matching setter in this class.
     */
    public String getCookTimeCompleteActionLowerCavity() {

	    return getEntityAttributeString("OvenLowerCavity", "OvenLowerCavity_OpSetCookTimeCompleteAction", "ProcessCmpltActionTurnOff");
    }

	/**
	 * Fluent builder: each setter returns this, and build() passes the builder to Oven's private
	 * constructor, which copies the oven-specific fields.
	 */
	public static class Builder extends TemperatureAndTimeAppliance.Builder<Builder, Oven>
    {
        // Temperature Oven
        private int mTemperatureCurrentOven;

        // Temperature Refrigerator (max)
        private int mTemperatureMaxRefrigerator;

        // Temperature Refrigerator (min)
        private int mTemperatureMinRefrigerator;
		private DoorAjarStatus mDoorAjarStatus;
		private OvenLightStatus mOvenLightStatus;
		private VacationAssistStatus mVacationAssistStatus;
		private ApplianceDataObject mApplianceDataObject;
		private String mCookTimeCompleteActionType;

		@Override
		public Builder temperatureUnits(TemperatureUnit temperatureUnits) {
			super.setTemperatureUnits(temperatureUnits);
			return this;
		}

		@Override
		public Builder modelNumber(String modelNumber) {
			super.setModelNumber(modelNumber);
			return this;
		}

		/**
		 * Declared to return Appliance.Builder, so a chain continuing after this call sees only
		 * Appliance.Builder's methods, not the Oven-specific ones.
		 */
		@Override
		public Appliance.Builder dataModelKey(String dataModelKey) {
			super.setDataModelKey(dataModelKey);
			return this;
		}

		@Override
		public Builder replenishmentModelNumber(String modelNumber) {
			super.setReplenishmentModelNumber(modelNumber);
			return this;
		}

		@Override
		public Builder dateTime(String time) {
			super.setDateTime(time);
			return this;
		}

		@Override
		public Builder dateTimeMode(int dateTimeMode) {
			super.setDateTimeMode(dateTimeMode);
			return this;
		}

		@Override
		public Builder accountId(int accountId) {
			super.setAccountId(accountId);
			return this;
		}

		@Override
		public Builder serialNumber(String serialNumber) {
			super.setSerialNumber(serialNumber);
			return this;
		}

		@Override
		public Builder cycle(String cycleDisplayName) {
			super.setCycleDisplayName(cycleDisplayName);
			return this;
		}

		/**
		 * Also returns Appliance.Builder, with the same effect on chaining as dataModelKey.
		 */
		@Override
		public Appliance.Builder state(State state) {
			super.setState(state);
			return this;
		}

		@Override
		public Builder cycleState(String state) {
			super.setCycleState(state);
			return this;
		}

		@Override
		public Builder brand(String brand) {
			super.setBrand(brand);
			return this;
		}

		@Override
		public Builder cxcPhone(String phone) {
			super.setCxcPhone(phone);
			return this;
		}

		@Override
		public Builder cxcEmail(String email) {
			super.setCxcEmail(email);
			return this;
		}

		@Override
		public Builder cxcHours(String hours) {
			super.setCxcHours(hours);
			return this;
		}

		@Override
		public Builder createdDate(DateTime createdDate) {
			super.setCreatedDate(createdDate);
			return this;
		}

		@Override
        public Builder updatedDate(DateTime updatedDate) {
            super.setUpdatedDate(updatedDate);
            return this;
        }

        @Override
        public Builder category(String category) {
            super.setCategory(category);
            return this;
        }

        @Override
        public Builder linkedApplianceId(Integer linkedApplianceId) {
            super.setLinkedApplianceId(linkedApplianceId);
            return this;
        }

        @Override
        public Builder linkedApplianceParentId(int linkedApplianceParentId) {
            super.setLinkedApplianceParentId(linkedApplianceParentId);
            return this;
        }

        @Override
        public Builder cycleHandoff(boolean cycleHandoff) {
            super.setCycleHandoff(cycleHandoff);
            return this;
        }

        @Override
        public Builder realTimePowerReading(int realTimePowerReading) {
            super.setRealTimePowerReading(realTimePowerReading);
            return this;
        }

        @Override
        public Oven.Builder nestActive(boolean nestActive) {
            super.setNestActive(nestActive);
            return this;
        }
		@Override
		public Oven.Builder m2mIBMDeviceId(String m2mIBMDeviceId) {
			super.setM2mIBMDeviceId(m2mIBMDeviceId);
			return this;
		}
		@Override
		public Oven.Builder m2mArrayentDeviceId(String m2mArrayentDeviceId) {
			super.setM2mArrayentDeviceId(m2mArrayentDeviceId);
			return this;
		}

		/**
		 * Stores the object through the superclass setter, not in this builder's own
		 * mApplianceDataObject field.
		 */
		@Override
		public Builder applianceDataObject(ApplianceDataObject applianceDataObject) {
			super.setApplianceDataObject(applianceDataObject);
			return this;
		}

		@Override
		public Builder applianceDataModel(ApplianceDataModel applianceDataModel) {
			super.setApplianceDataModel(applianceDataModel);
			return this;
		}

		/**
		 * Takes the same arguments as Oven's public constructor and forwards them all to the
		 * superclass builder.
		 */
		public Builder(String dataModelKey, int accountId, String serialNumber, int nestActive, String productProperties, String modelNumber, String name) {
            super(dataModelKey, accountId, serialNumber, nestActive, productProperties, modelNumber, name);
        }

        @Override
        public Oven build() {
            return new Oven(this);
        }

        
        /**
         * Set current "Oven" temperature.
         */
        public Builder temperatureCurrentOven(int temperatureCurrentOven)
        {
            this.mTemperatureCurrentOven = temperatureCurrentOven;
            return this;
        }

        /**
         * Set maximum "Refrigerator" temperature.
         */
        public Builder temperatureMaxRefrigerator(int temperatureMax)
        {
            this.mTemperatureMaxRefrigerator = temperatureMax;
            return this;
        }

        /**
         * Set minimum "Refrigerator" temperature.
         */
        public Builder temperatureMinRefrigerator(int temperatureMin)
        {
            this.mTemperatureMinRefrigerator = temperatureMin;
            return this;
        }

		public Builder doorAjarStatus(DoorAjarStatus doorAjarStatus)
		{
			this.mDoorAjarStatus = doorAjarStatus;
			return this;
		}

		public Builder ovenLightStatus(OvenLightStatus ovenLightStatus)
		{
			this.mOvenLightStatus = ovenLightStatus;
			return this;
		}

		public Builder vacationAssistStatus(VacationAssistStatus vacationAssistStatus) {
			mVacationAssistStatus = vacationAssistStatus;
			return this;
		}

        public Builder cookTimeCompleteAction(String cookTimeCompleteAction) {
            mCookTimeCompleteActionType = cookTimeCompleteAction;
            return this;
        }

	    /**
	     * This and the overrides that follow ignore their argument and only return this, so the
	     * value never reaches the built Oven.
	     */
	    @Override
	    public Builder timeRemainingOnCycle(int timeRemainingOnCycle) {
		    return this;
	    }

	    /**
	     * Returns Appliance.Builder, so a chain continuing after this call loses the Oven-specific
	     * setters.
	     */
	    @Override
	    public Appliance.Builder delayed(boolean delayed) {
		    return this;
	    }

	    @Override
	    public Appliance.Builder delayedTime(String delayedTime) {
		    return this;
	    }

	    @Override
	    public Builder description(String description) {
		    return this;
	    }

	    @Override
	    public Appliance.Builder m2mDeviceId(String m2mDeviceId) {
		    return this;
	    }

	    @Override
	    public Builder odometer(int odometer) {
		    return this;
	    }

    }
}
