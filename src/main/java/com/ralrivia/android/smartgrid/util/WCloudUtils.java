/*
 * Keeps the app's appliance description (DDM) files, localized CMS content, stain-guide steps,
 * tips and images as files in app-private storage, and reads them back into Gson models or raw
 * JSON trees. Parsed DDM responses and CMS models are cached in two static maps keyed by the name
 * the caller passes, so later reads skip the disk. The CMS, stain-step and tip file names get a
 * French or English prefix from the country stored in the "DDM" shared preferences and from the
 * system locale, so a save and a later read must run under the same country and language to reach
 * the same file. The rest walks DDM JSON to find mode settings, temperature and humidity ranges
 * and incompatibilities between features.
 */
package com.ralrivia.android.smartgrid.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.config.ConfigurationHelper;
import com.ralrivia.android.smartgrid.controller.burnertimer.Utility;
import com.ralrivia.android.smartgrid.controller.smarttips.SmartTipModel;
import com.ralrivia.android.smartgrid.controller.stainguide.steps.StepStainModel;
import com.ralrivia.android.smartgrid.controller.stainguide.steps.StepsMapObj;
import com.ralrivia.android.smartgrid.controller.worryFreeTips.WorryFreeTipModel;
import com.ralrivia.android.smartgrid.data.model.CMS.CMSModel;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.SmartTipLiteral;
import com.ralrivia.android.smartgrid.data.model.TemperatureHumidityRange;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataModel;
import com.ralrivia.android.smartgrid.data.model.appliance.ConfigList;
import com.ralrivia.android.smartgrid.data.model.appliance.Oven;
import com.ralrivia.android.smartgrid.data.model.appliance.ServiceProvider;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAppliance;
import com.ralrivia.android.smartgrid.data.webservice.response.WCloudGetDDMResponse;
import com.ralrivia.android.smartgrid.performance.AppDynamicsHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static-only helper; all state lives in the static cache maps and the lazily opened preferences
 * below, so every caller shares it.
 */
public class WCloudUtils {
    public static final String TAG = "WCloudUtils";
    public static final String SHARED_PREF_NAME = "DDM";
    public static final String NAME = "name";
    private static final String FEEDBACK = "feedback";
    private static final String INCOMPATIBILITY = "incompatibility";
    private static final String CHAR = "char";
    private static final String LABEL = "label";
    public static final String DISABLED = "Disabled";
    public static final String ENABLED = "Enabled";
    private static final String RANGE = "range";
    private static final String MAX = "max";
    private static final String MIN = "min";
    private static final String TURBO_MODE_OFF = "TurboModeOff";
    private static final String TURBO_MODE_ON = "TurboModeOn";
    private static final String SETTING = "setting";
    private static final String SLEEP_MODE_1 = "SleepMode1";
    private static final String SLEEP_MODE_2 = "SleepMode2";
    private static final String SLEEP_MODE_3 = "SleepMode3";
    private static final String SLEEP_MODE_4 = "SleepMode4";
    public static final String UPDATE_BOOLEAN = "update_boolean";
    public static final String DDM_SAID_MAP_KEY = "ddmSaidMap";
    /**
     * Opened on the first getCountry or setCountry call from whichever Context arrives first, then
     * reused for the life of the process.
     */
    private static SharedPreferences countryPrefs;
    private static SharedPreferences.Editor countryPrefEditor;

    public static final String SYS_OP_SET_QUIET_MODE_ENABLED = "Sys_OpSetQuietModeEnabled";
    public static final String CAVITY_OP_SET_FAN_SPEED = "Cavity_OpSetFanSpeed";
    private static final String CAVITY_OP_SET_QUIET_MODE_ENABLED = "Cavity_OpSetQuietModeEnabled";
    /**
     * Parsed DDM responses keyed by the file name passed to readDDMFile; entries are only replaced
     * by another read, never removed here, even when deleteDdmFile removes the file.
     */
    private static final Map<String, WCloudGetDDMResponse> DDM_RESPONSE_MAP = new HashMap<>();
    /**
     * CMS models keyed by the CMS path passed in, not the prefixed file name, so one entry serves
     * whichever language file was read first.
     */
    private static final Map<String, CMSModel> CMS_MODEL_MAP = new HashMap<>();

    /**
     * Index names for JSON array and list access in the lookups below.
     */
    private static final int INDEX_ZERO = 0;
    private static final int INDEX_ONE = 1;

    /**
     * Returns the cached response only when it carries an id; an empty response (id null, made
     * when the file was missing or empty) is cached but re-read on every call, so a file saved
     * later is picked up.
     */
    public static WCloudGetDDMResponse readDDMFile(Context context, String fileName) {

        if(DDM_RESPONSE_MAP.containsKey(fileName) && DDM_RESPONSE_MAP.get(fileName).getId() != null){
            return DDM_RESPONSE_MAP.get(fileName);
        }

        // A malformed file body makes Gson throw from here to the caller, and nothing is cached in
        // that case.
        WCloudGetDDMResponse ddmResponse = getDDMResponse(context, fileName);
        DDM_RESPONSE_MAP.put(fileName,ddmResponse);
        return ddmResponse;


    }

    /**
     * Reads the file named fileName from the app files directory and parses it as a DDM response;
     * a missing file, null name or read error yields a new empty response, reported through the
     * tracking helper.
     */
    private static WCloudGetDDMResponse getDDMResponse(Context context, String fileName) {
        String text = "";
        if (null != fileName) {
            try {
                File mypath = new File(context.getFilesDir(), fileName);

                if (mypath.exists()) {

                    try (BufferedReader reader = new BufferedReader(
                            new FileReader(mypath))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            // Lines are joined with no separator, which is harmless for JSON
                            // because newlines are only whitespace between tokens.
                            text = text + line;
                        }
                    } catch (IOException e) {
                        // Nulling the text sends control to the empty-response branch below
                        // instead of parsing a partial body.
                        text = null;
                        e.getMessage();
                        AppDynamicsHelper.getInstance().trackCustomEvent("WCloudUtils->readDDMFile", "Exception while reading ddm file for " + fileName + ":" + e.getMessage());
                    }

                }
            } catch (Exception e) {
                e.getMessage();
                AppDynamicsHelper.getInstance().trackCustomEvent("WCloudUtils->readDDMFile", "Exception while reading ddm file for " + fileName + ":" + e.getMessage());
            }
        }
        Gson gson = new Gson();
        // Covers both the missing-file case (text stays "") and the read-failure case (text set to
        // null).
        if (null != text && !text.isEmpty()) {
            return gson.fromJson(text, WCloudGetDDMResponse.class);
        } else {
            AppDynamicsHelper.getInstance().trackCustomEvent("WCloudUtils->readDDMFile", "Returning empty object for " + fileName);
            return new WCloudGetDDMResponse();
        }
    }

    /**
     * True when a file with exactly this name exists in the app files directory, the same place
     * saveDDMToFile writes.
     */
    public static boolean ifDDMExist(Context context, String fileName) {
        File mypath = new File(context.getFilesDir(), fileName);
        return mypath.exists();
    }

    /**
     * Removes only the file; a response already cached in DDM_RESPONSE_MAP is still returned by
     * readDDMFile afterwards.
     */
    public static void deleteDdmFile(Context context, String fileName) {
        File mypath = new File(context.getFilesDir(), fileName);
        if (mypath.exists()) {
            mypath.delete();
        }
    }

    /**
     * Absolute path of the stored DDM file, or null when it has not been saved yet.
     */
    public static String getDDMFilePath(Context context, String fileName) {
        File mypath = new File(context.getFilesDir(), fileName);
        if (mypath.exists()) {
            return mypath.getAbsolutePath();
        }

        return null;
    }

    /**
     * Writes each response as JSON to a file named after the response's own id, not the map key,
     * so readDDMFile must later be called with that id; entries with a null value or id are
     * skipped, and a null or empty map writes nothing.
     */
    public static void saveDDMToFile(HashMap<String, WCloudGetDDMResponse> ddmSaidResHashMap, Context context) {
        if (null != ddmSaidResHashMap && ddmSaidResHashMap.size() > 0) {
            for (Map.Entry<String, WCloudGetDDMResponse> entry : ddmSaidResHashMap.entrySet()) {
                if (null != entry.getValue() && null != entry.getValue().getId()) {
                    // A write failure is reported by createDDMFile and the loop goes on to the
                    // next entry.
                    createDDMFile(new File(context.getFilesDir(), entry.getValue().getId()), new Gson().toJson(entry.getValue()));
                    new StringBuilder("saveDDMToFile: ").append(entry.getKey());
                }
            }
        }
    }

    /**
     * Scans only the top level of the app files directory and deletes the first plain file whose
     * name matches ignoring case, returning true; returns false when nothing matches or listing
     * fails.
     */
    public static boolean searchAndDeleteFile(Context context, String fileName) {
        try {
            File path = context.getFilesDir();
            File[] files = path.listFiles();
            if (files != null) {
                for (File f : files) {
                    // Case-insensitive, so "cms_eng_x" also removes "CMS_ENG_X".
                    if (!f.isDirectory() && fileName.equalsIgnoreCase(f.getName())) {
                        String filenName = "NM " + fileName + "  FN: " + f.getName() + "\n" + "ABPATH: " + path.getAbsolutePath() + "PATH: " + path.getPath();
                        f.delete();

                        return true;
                    }
                }
            }
        } catch (Exception m) {
            m.getMessage();
        }
        return false;
    }

    /**
     * Removes both the French and the English copy for this CMS id, whatever the current country
     * and language are; the cached model in CMS_MODEL_MAP is left in place.
     */
    public static void deleteCMSFile(Context context, String fileName) {
        String fileStrEng = "CMS_ENG_" + replaceLast(fileName);
        String fileStrFra = "CMS_FRA_" + replaceLast(fileName);
        File mypathEng = new File(context.getFilesDir(), fileStrEng);
        File mypathFra = new File(context.getFilesDir(), fileStrFra);

        if (mypathFra.exists()) {
            searchAndDeleteFile(context, fileStrFra);
        }
        if (mypathEng.exists()) {
            searchAndDeleteFile(context, fileStrEng);
        }
    }

    /**
     * Stores the model under "CMS_FRA_" when the stored country is Canada and the system language
     * is French, else under "CMS_ENG_", both followed by the id trimmed by replaceLast; a null
     * model writes nothing.
     */
    public static void saveCMSFile(String cmsId, CMSModel cmsModel, Context context) {
        if (null != cmsModel) {
            String fileName = replaceLast(cmsId);
            // Example: id "ABC_42" with country "Canada" and locale fr_CA gives file
            // "CMS_FRA_ABC"; any other pair gives "CMS_ENG_ABC".
            if (getCountry(SmartApplication.getContext()).equalsIgnoreCase("Canada") && getLanguage().equalsIgnoreCase("fr")) {
                createDDMFile(new File(context.getFilesDir(), "CMS_FRA_" + fileName), new Gson().toJson(cmsModel));
            } else {
                createDDMFile(new File(context.getFilesDir(), "CMS_ENG_" + fileName), new Gson().toJson(cmsModel));
            }
        }
    }

    /**
     * removes the part from the last underscore onwards
     */
    public static String replaceLast(String imgiName) {
        // Example: "ABC_DEF_42" becomes "ABC_DEF"; a null or empty name gives "". A non-empty name
        // must contain an underscore, because lastIndexOf then returns -1 and StringBuffer.replace
        // throws on a negative start.
        if (!TextUtils.isEmpty(imgiName)) {
            StringBuffer sb = new StringBuffer(imgiName);
            // The end index works out to the string length, so everything from the last underscore
            // to the end is cut.
            sb.replace(imgiName.lastIndexOf('_'), imgiName.lastIndexOf('_') + (imgiName.length() - imgiName.lastIndexOf('_')), "");
            return sb.toString();
        }
        return "";
    }

    public static String getLanguage() {
        // Takes the first two characters of the system locale's string form, for example "fr" from
        // "fr_CA"; a locale string shorter than two characters would throw.
        return String.valueOf(Resources.getSystem().getConfiguration().locale).substring(0, 2);
    }

    /**
     * Maps the default locale's three-letter code to "fre" when it contains "fr" (so "fra" and
     * "fre" both match) and to "eng" for any other language.
     */
    public static String getLanguageCode() {
        String lang = Locale.getDefault().getISO3Language();
        if (lang != null) {
            if (lang.contains("fr")) {
                return "fre";
            } else {
                return "eng";
            }
        }
        return "eng";
    }

    /**
     * Derives the code from the current location held by the app's store, matching country names
     * ignoring case; no location or any unlisted country falls back to "US".
     */
    public static String getCountryCode() {
        LocationClass location = SmartApplication.get().getMercuryStore().getCurrentLocation();
        if (location != null && location.getCountry().equalsIgnoreCase("Canada")) {
            return "CA";
        } else if (location != null && location.getCountry().equalsIgnoreCase("Mexico")) {
            return "MX";
        } else if (location != null && location.getCountry().equalsIgnoreCase("Colombia")) {
            return "CO";
        } else if (location != null && location.getCountry().equalsIgnoreCase("Costa Rica")) {
            return "CR";
        } else if (location != null && location.getCountry().equalsIgnoreCase("Guatemala")) {
            return "GT";
        } else if (location != null && location.getCountry().equalsIgnoreCase("Panama")) {
            return "PA";
        } else if (location != null && location.getCountry().equalsIgnoreCase("Dominican Republic")) {
            return "DO";
        }
        return "US";
    }

    /**
     * Builds the same prefixed name as saveCMSFile and getCmsModel, so it answers for the current
     * country and language only.
     */
    public static boolean ifCMSExists(Context context, String cmsPath) {

        String stringToDeleteForImgae = replaceLast(cmsPath);
        boolean isExist = false;
        if (getCountry(SmartApplication.getContext()).equalsIgnoreCase("Canada") && getLanguage().equalsIgnoreCase("fr")) {
            File mypath = new File(context.getFilesDir(), "CMS_FRA_" + stringToDeleteForImgae);
            isExist = mypath.exists();
        } else {
            File mypath = new File(context.getFilesDir(), "CMS_ENG_" + stringToDeleteForImgae);
            isExist = mypath.exists();
        }

        return isExist;
    }

    /**
     * Looks the key up in the DDM literals map of the CMS model; any failure, such as no stored
     * model (null) or a null map, is caught and yields defaultValue.
     */
    public static String getCMSValueFromKey(Context context, String cmsPath, String key, String defaultValue) {
        try {
            CMSModel cmsModel = readCMSFile(context, cmsPath);
            HashMap<String, String> hashMap = cmsModel.getdDMLiterals();
            if (hashMap.containsKey(key)) {
                return hashMap.get(key);
            } else {
                return defaultValue;
            }
        } catch (Exception ex) {
            return defaultValue;
        }
    }

    /**
     * The specialty cycles entry of the mobile literals is a JSON element that Gson turns into a
     * string map on every call; a missing model, entry or key gives defaultValue.
     */
    public static String getCMSValueForSpecialtyCycles(Context context, String cmsPath, String key, String defaultValue) {
        try {
            CMSModel cmsModel = readCMSFile(context, cmsPath);
            Gson gson = new Gson();
            Type stringStringMap = new TypeToken<HashMap<String, String>>() {
            }.getType();
            HashMap<String, String> specialtyCycleLiteralsMap = gson.fromJson(cmsModel.getMobileLiterals().getSpecialtyCycles(), stringStringMap);
            if (specialtyCycleLiteralsMap.containsKey(key)) {
                return specialtyCycleLiteralsMap.get(key);
            } else {
                return defaultValue;
            }
        } catch (Exception ex) {
            return defaultValue;
        }
    }

    /**
     * Same lookup as getCMSValueForSpecialtyCycles, over the same specialty cycles map.
     */
    public static String getCMSValueForJanusSpecialtyCycles(Context context, String cmsPath, String key, String defaultValue) {
        try {
            CMSModel cmsModel = readCMSFile(context, cmsPath);
            Gson gson = new Gson();
            Type stringStringMap = new TypeToken<HashMap<String, String>>() {
            }.getType();
            HashMap<String, String> specialtyCycleLiteralsMap = gson.fromJson(cmsModel.getMobileLiterals().getSpecialtyCycles(), stringStringMap);
            if (specialtyCycleLiteralsMap.containsKey(key)) {
                return specialtyCycleLiteralsMap.get(key);
            } else {
                return defaultValue;
            }
        } catch (Exception ex) {
            return defaultValue;
        }
    }

    /**
     * A cached model is reused only if isCMSValid finds all four sections present; otherwise the
     * file is parsed again and a non-null result replaces the entry, while a null result leaves
     * the older entry in place.
     */
    public static CMSModel readCMSFile(Context context, String cmsPath) {
        if (CMS_MODEL_MAP.containsKey(cmsPath) && isCMSValid(cmsPath)) {
            return CMS_MODEL_MAP.get(cmsPath);
        }

        CMSModel cmsModel = getCmsModel(context, cmsPath);
        if (cmsModel != null)
            CMS_MODEL_MAP.put(cmsPath, cmsModel);


        return cmsModel;
    }

    /**
     * Skips the cache check and always reparses the file, so a freshly downloaded CMS file
     * replaces the cached model; a null result keeps the old entry.
     */
    public static CMSModel readUpdatedCMSFileForAppliance(Context context, String cmsPath) {
        CMSModel cmsModel = getCmsModel(context, cmsPath);
        if (cmsModel != null)
            CMS_MODEL_MAP.put(cmsPath, cmsModel);

        return cmsModel;
    }

    /**
     * All four sections must be non-null for a cached model to count; one missing section forces
     * readCMSFile back to disk.
     */
    private static boolean isCMSValid(String cmsPath) {
        CMSModel cmsModel = CMS_MODEL_MAP.get(cmsPath);
        return cmsModel != null && cmsModel.getdDMLiterals() != null && cmsModel.getMobileLiterals() != null && cmsModel.getaFCSelfHelpPack() != null && cmsModel.getNotificationMessages() != null;
    }

    /**
     * Returns null when the prefixed file is missing, empty, unreadable or not parseable; unlike
     * the DDM reader, parse errors are caught here.
     */
    @Nullable
    private static CMSModel getCmsModel(Context context, String cmsPath) {
        CMSModel model = null;
        String stringToDeleteForImgae = replaceLast(cmsPath);
        String json = "";

        File mypath = null;

        // File name choice matches saveCMSFile, so country and language must not change between
        // saving and reading.
        if (getCountry(SmartApplication.getContext()).equalsIgnoreCase("Canada") && getLanguage().equalsIgnoreCase("fr")) {
            mypath = new File(context.getFilesDir(), "CMS_FRA_" + stringToDeleteForImgae);
        } else {
            mypath = new File(context.getFilesDir(), "CMS_ENG_" + stringToDeleteForImgae);
        }

        if (mypath.exists()) {


            try (BufferedReader reader = new BufferedReader(
                    new FileReader(mypath))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    json = json + line;
                }
            } catch (IOException e) {
                json = null;
                e.getMessage();
            }
        }
        Gson gson = new Gson();
        if (null != json && !json.isEmpty()) {
            try {
                JsonReader reader = new JsonReader(new StringReader(json));
                // Lenient mode lets Gson accept JSON with small syntax deviations, such as
                // unquoted names or single-quoted strings, instead of failing.
                reader.setLenient(true);
                return gson.fromJson(reader, CMSModel.class);
            } catch (Exception m) {
                model = null;
            }
        }
        return model;
    }

    /**
     * Last-modified time in epoch milliseconds of the current-language CMS file, or 0 when it does
     * not exist.
     */
    public static long getLastModifiedCMSFile(Context context, String cmsPath) {

        long lastUpdated = 0l;
        String stringToDeleteForImgae = replaceLast(cmsPath);

        File mypath = null;
        if (getCountry(SmartApplication.getContext()).equalsIgnoreCase("Canada") && getLanguage().equalsIgnoreCase("fr")) {
            mypath = new File(context.getFilesDir(), "CMS_FRA_" + stringToDeleteForImgae);
        } else {
            mypath = new File(context.getFilesDir(), "CMS_ENG_" + stringToDeleteForImgae);
        }

        if (mypath.exists()) {
            try {
                lastUpdated = mypath.lastModified();
            } catch (Exception m) {
                m.getMessage();
            }
        }

        return lastUpdated;
    }


    /**
     * Creates or overwrites the file with the given text; on an I/O error it reports through the
     * tracking helper and returns null instead of the file.
     */
    private static File createDDMFile(File fname, String content) {
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(fname))) {
            writer.write(content);
        } catch (IOException e) {
            fname = null;
            e.getMessage();
            AppDynamicsHelper.getInstance().trackCustomEvent("WCloudUtils->createDDMFile", "Exception DDM file not created: " + e.getMessage());
        }
        return fname;
    }

    /**
     * Linear search for the first attribute whose M2M name equals attributeName ignoring case;
     * returns null when none matches. attributeList must not be null.
     */
    public static ApplianceDataModel.Attribute getAttributeDDM(String attributeName, List<ApplianceDataModel.Attribute> attributeList) {
        for (int i = 0; i < attributeList.size(); i++) {
            ApplianceDataModel.Attribute currentAttribute = attributeList.get(i);
            if (attributeName.equalsIgnoreCase(currentAttribute.getM2MAttributeName())) {
                return currentAttribute;
            }
        }
        return null;
    }

    /**
     * Converts the provider's config objects to ConfigList models by a JSON round trip: Gson
     * serializes the list, org.json splits it into elements, and each element's text is parsed
     * again by Gson. A null provider or a JSON error returns null.
     */
    public static ArrayList<ConfigList> geconfigListDDM(Context ctx, ServiceProvider serviceProvider) {
        ArrayList<ConfigList> configList = new ArrayList<>();
        if (serviceProvider != null) {
            try {

                Gson gson = new Gson();
                // A null config serializes to the text "null", which JSONArray rejects, so that
                // case also returns null through the catch.
                String jsonArray = gson.toJson(serviceProvider.getConfig());
                JSONArray array = new JSONArray(jsonArray);

                for (int i = 0; i < array.length(); i++) {
                    // For an object element, getString returns the object's JSON text, which is
                    // what the Gson call below needs.
                    String objStr = array.getString(i);
                    ConfigList config = new Gson().fromJson(objStr, ConfigList.class);

                    configList.add(config);
                }
            } catch (JSONException e) {
                e.getMessage();
                return null;
            }

            return configList;
        }
        return null;
    }

    /**
     * Parses a decimal integer; null, blank, non-numeric or out-of-range input gives 0, for
     * example "12a" gives 0 and "42" gives 42.
     */
    public static Integer getInteger(String value) {
        try {
            if (null == value) {
                return 0;
            }
            return Integer.parseInt(value);
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * Returns "" when there is no CMS model, no feature map or no such key; a model without mobile
     * literals throws to the caller, as it is read without a null check.
     */
    public static String getCMSFeature(Context context, String cmsFileName, String feature) {
        String cmsFeatureValue = "";
        CMSModel cmsModel = readCMSFile(context, cmsFileName);
        if (cmsModel != null) {
            Gson gson = new Gson();
            Type stringStringMap = new TypeToken<HashMap<String, String>>() {
            }.getType();
            HashMap<String, String> featureMap = gson.fromJson(cmsModel.getMobileLiterals().getFeature(), stringStringMap);
            if (featureMap != null) {
                if (featureMap.containsKey(feature)) {
                    cmsFeatureValue = featureMap.get(feature);
                    try {
                        // Reverses text that was UTF-8 but decoded as ISO-8859-1: "Ã©" gives back
                        // the bytes C3 A9, which decode as "é" in UTF-8.
                        cmsFeatureValue = new String(cmsFeatureValue.getBytes("ISO-8859-1"), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.getMessage();
                    }
                }
            }
        }
        return cmsFeatureValue;
    }


    /**
     * Stores the country under key "country"; apply writes asynchronously, but the value is
     * visible in this preferences object at once.
     */
    public static void setCountry(String country, Context context) {
        if (countryPrefs == null) {
            countryPrefs = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        }
        countryPrefEditor = countryPrefs.edit();
        countryPrefEditor.putString("country", country);
        countryPrefEditor.apply();
    }

    /**
     * Returns "" until setCountry has run, so every Canada-and-French test fails and English file
     * names are used.
     */
    public static String getCountry(Context context) {
        if (countryPrefs == null) {
            countryPrefs = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        }
        return countryPrefs.getString("country", "");
    }

    /**
     * Epoch-millisecond modification time of the named DDM file, or 0 when the name is null or the
     * file is missing.
     */
    public static long getLastModifiedDDMFile(Context context, String ddmpath) {
        return readDDMFileForDate(context, ddmpath);
    }

    private static long readDDMFileForDate(Context context, String fileName) {
        long dDMUpdatedDate = 0l;
        if (null != fileName) {
            try {
                File mypathPath = new File(context.getFilesDir(), fileName);
                if (mypathPath.exists()) {
                    try {
                        dDMUpdatedDate = mypathPath.lastModified();
                    } catch (Exception m) {
                        m.getMessage();
                    }
                }

            } catch (Exception e) {
                e.getMessage();
            }
        }
        return dDMUpdatedDate;
    }


    /**
     * Same ISO-8859-1 to UTF-8 repair as getCMSFeature; null and "" are returned unchanged.
     */
    public static String getDisplayString(String str) {
        if (!TextUtils.isEmpty(str)) {
            return new String(str.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        }
        return str;
    }

    /**
     * Inverse of getDisplayString: encodes as UTF-8 and reads the bytes back as ISO-8859-1, so "é"
     * becomes "Ã©".
     */
    public static String convertStringToUTF8(String str) {
        if (!TextUtils.isEmpty(str)) {
            return new String(str.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
        }
        return str;
    }

    /**
     * Epoch milliseconds for the current time minus 360 calendar days in the default time zone;
     * Calendar.add keeps the wall-clock time across daylight-saving shifts.
     */
    public static long getDateBefore360days() {
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());

        cal.setTime(Calendar.getInstance(TimeZone.getDefault()).getTime());
        // manipulate date
        cal.add(Calendar.DATE, -360);
        return cal.getTime().getTime();
    }

    /**
     * Follows capability[0].device.class.char, which must be named "Sys_OpSetPowerOn", to its
     * setting labelled "On", then that setting's char named "Cavity_OpStatusMode", and returns the
     * mode setting whose label equals actualMode ignoring case. Any missing member or wrong JSON
     * type throws inside the try and the result is null, as is no match.
     */
    public static JsonObject getAcModeWiseSettings(Context mcontext, String ddmPath, String actualMode) {
        try {
            WCloudGetDDMResponse wCloudGetDDMResponse = readDDMFile(mcontext, ddmPath);
            if (wCloudGetDDMResponse.getPersonality().getCapability() != null && !wCloudGetDDMResponse.getPersonality().getCapability().isEmpty() && wCloudGetDDMResponse.getPersonality().getCapability().get(INDEX_ZERO).getDevice() != null && wCloudGetDDMResponse.getPersonality().getCapability().get(INDEX_ZERO).getDevice().getmClass() != null) {
                // getAsJsonObject throws when char is an array, which ends the search with null.
                JsonObject char_array = wCloudGetDDMResponse.getPersonality().getCapability().get(INDEX_ZERO).getDevice().getmClass().getmChar().getAsJsonObject();
                if (char_array.get(NAME).getAsString().equalsIgnoreCase("Sys_OpSetPowerOn")) {

                    JsonArray settingsArray = char_array.getAsJsonArray(SETTING);
                    for (int i = INDEX_ZERO; i < settingsArray.size(); i++) {
                        JsonObject settingobj = settingsArray.get(i).getAsJsonObject();
                        if (settingobj.get(LABEL).getAsString().equalsIgnoreCase("On")) {
                            if (settingobj.has(CHAR) && settingobj.get(CHAR).isJsonObject()) {
                                JsonObject charobj = settingobj.get(CHAR).getAsJsonObject();
                                if (charobj.get(NAME).getAsString().equalsIgnoreCase("Cavity_OpStatusMode")) {
                                    JsonArray charsettingArray = charobj.getAsJsonArray(SETTING);
                                    for (int index = 0; index < charsettingArray.size(); index++) {
                                        JsonObject modeSetting = charsettingArray.get(index).getAsJsonObject();
                                        if (modeSetting.get(LABEL).getAsString().equalsIgnoreCase(actualMode)) {
                                            return modeSetting;
                                        }
                                    }
                                }
                            }

                        }

                    }
                }

            }
        } catch (Exception m) {
            m.getMessage();
        }

        return null;
    }

    /**
     * Returns true when attr occurs in the incompatibility list of the mode setting; an empty or
     * null settingobj is first looked up from the DDM named by the appliance's data model key, not
     * from ddmPath.
     */
    public static boolean checkIncompitableForAttr(Context mcontext, String ddmPath, String actualMode, Appliance appliance, String attr, JsonObject settingobj) {
        if (settingobj == null || settingobj.size() == INDEX_ZERO) {
            settingobj = getAcModeWiseSettings(mcontext, appliance.getDateModelKey(), actualMode);
        }

        boolean isCompitable = false;
        if (settingobj != null) {
            try {
                isCompitable = getIncompatibiltyStatus(settingobj, attr);

            } catch (Exception ignored) {
                ignored.getMessage();
            }

        }
        return isCompitable;
    }


    /**
     * Accepts the incompatibility char as either one object or an array of objects and returns
     * true on the first entry whose name contains attr as a substring; no incompatibility member
     * means false.
     */
    private static boolean getIncompatibiltyStatus(JsonObject settingobj, String attr) {
        if (settingobj.has(INCOMPATIBILITY)) {
            JsonObject incompatibilityobj = settingobj.get(INCOMPATIBILITY).getAsJsonObject();
            if (incompatibilityobj.get(CHAR).isJsonObject()) {
                JsonObject charobj = incompatibilityobj.get(CHAR).getAsJsonObject();
                String incompitableName = charobj.get(NAME).getAsString();
                // Treats the cavity quiet-mode name as the system one, so asking for
                // "Sys_OpSetQuietModeEnabled", or a part such as "QuietMode", matches both
                // spellings.
                if (incompitableName.equalsIgnoreCase(CAVITY_OP_SET_QUIET_MODE_ENABLED)) {
                    incompitableName = SYS_OP_SET_QUIET_MODE_ENABLED;
                }
                if (incompitableName.contains(attr)) {
                    return true;
                }
            } else {
                JsonArray charobj = incompatibilityobj.get(CHAR).getAsJsonArray();
                for (int i = 0; i < charobj.size(); i++) {
                    JsonObject charObject = charobj.get(i).getAsJsonObject();
                    String incompitableName = charObject.get(NAME).getAsString();
                    if (incompitableName.equalsIgnoreCase(CAVITY_OP_SET_QUIET_MODE_ENABLED)) {
                        incompitableName = SYS_OP_SET_QUIET_MODE_ENABLED;
                    }

                    if (incompitableName.contains(attr)) {
                        return true;
                    }

                }
            }
        }
        return false;
    }

    /**
     * Same walk as getIncompatibiltyStatus but returns the "default" member of the first entry
     * whose name contains attr, or "" when none does; no cavity-to-system name rewrite is done
     * here.
     */
    private static String getIncompatibiltyDefaultValue(JsonObject settingobj, String attr) {
        if (settingobj.has(INCOMPATIBILITY)) {
            JsonObject incompatibilityobj = settingobj.get(INCOMPATIBILITY).getAsJsonObject();
            if (incompatibilityobj.get(CHAR).isJsonObject()) {
                JsonObject charobj = incompatibilityobj.get(CHAR).getAsJsonObject();
                String incompitableName = charobj.get(NAME).getAsString();
                // Each entry needs a "default" member, since it is read before the name test; a
                // missing one throws to the caller.
                String charDefault = charobj.get("default").getAsString();
                if (incompitableName.contains(attr)) {
                    return charDefault;
                }
            } else {
                JsonArray charobj = incompatibilityobj.get(CHAR).getAsJsonArray();
                for (int i = 0; i < charobj.size(); i++) {
                    JsonObject charObject = charobj.get(i).getAsJsonObject();
                    String incompitableName = charObject.get(NAME).getAsString();
                    String charDefault = charObject.get("default").getAsString();
                    if (incompitableName.contains(attr)) {
                        return charDefault;
                    }

                }
            }
        }
        return "";
    }

    /**
     * Decides whether captionName is incompatible in the sub-mode that sensorName selects. A
     * settingobj whose char is one object is handled by callingSubmodeIncompatabiltySeetings; an
     * array of chars is scanned here with the same rules, returning at the first decisive setting.
     * Any JSON shape error is swallowed and gives false.
     */
    public static boolean checkIncompitableForSubmodes(Context mcontext, String ddmPath, String actualMode, Appliance appliance, String captionName, String sensorName, JsonObject settingobj) {
        if (settingobj == null || settingobj.size() == INDEX_ZERO) {
            settingobj = getAcModeWiseSettings(mcontext, appliance.getDateModelKey(), actualMode);
        }
        try {
            if (settingobj != null && settingobj.has(CHAR)) {
                if (settingobj.get(CHAR).isJsonObject()) {
                    JsonArray charSettingArray = settingobj.get(CHAR).getAsJsonObject().getAsJsonArray(SETTING);
                    return callingSubmodeIncompatabiltySeetings(charSettingArray, captionName, sensorName);

                } else {

                    JsonArray charArray = settingobj.get(CHAR).getAsJsonArray();
                    for (int incrementator = INDEX_ZERO; incrementator < charArray.size(); incrementator++) {

                        JsonArray charSettingArray = charArray.get(incrementator).getAsJsonObject().getAsJsonArray(SETTING);
                        String modeName = "0";
                        // SleepMode1 to SleepMode4 and "1" select the "on" sub-mode "1"; every
                        // other sensor name, including "0", selects "0".
                        if (sensorName.equalsIgnoreCase(SLEEP_MODE_1) || sensorName.equalsIgnoreCase(SLEEP_MODE_2) || sensorName.equalsIgnoreCase(SLEEP_MODE_3) || sensorName.equalsIgnoreCase(SLEEP_MODE_4) || sensorName.equalsIgnoreCase("1")) {
                            modeName = "1";

                        } else {
                            modeName = "0";
                        }
                        for (int j_char = 0; j_char < charSettingArray.size(); j_char++) {
                            JsonObject charSettingObj = charSettingArray.get(j_char).getAsJsonObject();
                            String modeValue = charSettingObj.get(LABEL).getAsString();
                            // In sub-mode "0" only settings labelled TurboModeOff or Disabled are
                            // inspected, through their system quiet-mode char's Enabled setting; a
                            // match returns true, otherwise scanning continues.
                            if ((modeValue.equalsIgnoreCase(TURBO_MODE_OFF) || modeValue.equalsIgnoreCase(DISABLED)) && modeName.equalsIgnoreCase("0")) {
                                if (charSettingObj.has(CHAR) && charSettingObj.get(CHAR).isJsonArray()) {
                                    JsonArray charObject = charSettingObj.get(CHAR).getAsJsonArray();
                                    for (int k = INDEX_ZERO; k < charObject.size(); k++) {
                                        JsonObject charSettingSubModeObj = charObject.get(k).getAsJsonObject();
                                        if (charSettingSubModeObj.get(NAME).getAsString().equalsIgnoreCase(SYS_OP_SET_QUIET_MODE_ENABLED)) {
                                            if (checkincpitablefromSettingEnable(charSettingSubModeObj, captionName)) {
                                                return true;
                                            }
                                        }
                                    }
                                }
                            } else if ((modeValue.equalsIgnoreCase(TURBO_MODE_ON) || modeValue.equalsIgnoreCase(ENABLED)) && modeName.equalsIgnoreCase("1")) {
                                // In sub-mode "1" the first TurboModeOn or Enabled setting ends
                                // the search, returning its own incompatibility result even when
                                // that is false.
                                return getIncompatibiltyStatus(charSettingObj, captionName);

                            }

                        }
                    }
                }
            }
        } catch (Exception ignored) {
            ignored.getMessage();
        }

        return false;
    }


    /**
     * Counterpart of checkIncompitableForSubmodes that returns the incompatible char's default
     * value instead of a flag; a null or empty settingobj is looked up from ddmPath, and a
     * non-empty value comes only from the first TurboModeOn or Enabled setting when sensorName
     * selects sub-mode "1". Failures and no match give "".
     */
    public static String checkIncompitableForSubmodesDefaultvalue(Context mcontext, String ddmPath, String actualMode, String captionName, String sensorName, JsonObject settingobj) {
        if (settingobj == null || settingobj.size() == INDEX_ZERO) {
            settingobj = getAcModeWiseSettings(mcontext, ddmPath, actualMode);
        }
        try {
            if (settingobj != null && settingobj.has(CHAR)) {
                if (settingobj.get(CHAR).isJsonObject()) {
                    JsonArray charSettingArray = settingobj.get(CHAR).getAsJsonObject().getAsJsonArray(SETTING);
                    return callingSubmodeIncompatabiltySeetingsDefault(charSettingArray, captionName, sensorName);

                } else {

                    JsonArray charArray = settingobj.get(CHAR).getAsJsonArray();
                    for (int incrementator = INDEX_ZERO; incrementator < charArray.size(); incrementator++) {

                        JsonArray charSettingArray = charArray.get(incrementator).getAsJsonObject().getAsJsonArray(SETTING);
                        String modeName = "0";
                        if (sensorName.equalsIgnoreCase(SLEEP_MODE_1) || sensorName.equalsIgnoreCase(SLEEP_MODE_2) || sensorName.equalsIgnoreCase(SLEEP_MODE_3) || sensorName.equalsIgnoreCase(SLEEP_MODE_4) || sensorName.equalsIgnoreCase("1")) {
                            modeName = "1";

                        } else {
                            modeName = "0";
                        }
                        for (int j_char = 0; j_char < charSettingArray.size(); j_char++) {
                            JsonObject charSettingObj = charSettingArray.get(j_char).getAsJsonObject();
                            String modeValue = charSettingObj.get(LABEL).getAsString();
                            if ((modeValue.equalsIgnoreCase(TURBO_MODE_OFF) || modeValue.equalsIgnoreCase(DISABLED)) && modeName.equalsIgnoreCase("0")) {
                                if (charSettingObj.has(CHAR) && charSettingObj.get(CHAR).isJsonArray()) {
                                    JsonArray charObject = charSettingObj.get(CHAR).getAsJsonArray();
                                    for (int k = INDEX_ZERO; k < charObject.size(); k++) {
                                        JsonObject charSettingSubModeObj = charObject.get(k).getAsJsonObject();
                                        if (charSettingSubModeObj.get(NAME).getAsString().equalsIgnoreCase(SYS_OP_SET_QUIET_MODE_ENABLED)) {
                                            checkincpitablefromSettingEnable(charSettingSubModeObj, captionName);
                                        }
                                    }
                                }
                            } else if ((modeValue.equalsIgnoreCase(TURBO_MODE_ON) || modeValue.equalsIgnoreCase(ENABLED)) && modeName.equalsIgnoreCase("1")) {
                                return getIncompatibiltyDefaultValue(charSettingObj, captionName);

                            }

                        }
                    }
                }
            }
        } catch (Exception ignored) {
            ignored.getMessage();
        }

        return "";
    }

    /**
     * Single-char version used by checkIncompitableForSubmodesDefaultvalue: for sub-mode "1" it
     * returns the default value of the first TurboModeOn or Enabled setting, else "".
     */
    private static String callingSubmodeIncompatabiltySeetingsDefault(JsonArray charSettingArray, String captionName, String sensorName) {
        String modeName = "0";
        if (sensorName.equalsIgnoreCase(SLEEP_MODE_1) || sensorName.equalsIgnoreCase(SLEEP_MODE_2) || sensorName.equalsIgnoreCase(SLEEP_MODE_3) || sensorName.equalsIgnoreCase(SLEEP_MODE_4) || sensorName.equalsIgnoreCase("1")) {
            modeName = "1";
        } else {
            modeName = "0";
        }
        for (int j_char = 0; j_char < charSettingArray.size(); j_char++) {
            JsonObject charSettingObj = charSettingArray.get(j_char).getAsJsonObject();
            String modeValue = charSettingObj.get(LABEL).getAsString();
            if ((modeValue.equalsIgnoreCase(TURBO_MODE_OFF) || modeValue.equalsIgnoreCase(DISABLED)) && modeName.equalsIgnoreCase("0")) {
                if (charSettingObj.has(CHAR) && charSettingObj.get(CHAR).isJsonArray()) {
                    JsonArray charObject = charSettingObj.get(CHAR).getAsJsonArray();
                    for (int k = INDEX_ZERO; k < charObject.size(); k++) {
                        JsonObject charSettingSubModeObj = charObject.get(k).getAsJsonObject();
                        if (charSettingSubModeObj.get(NAME).getAsString().equalsIgnoreCase(SYS_OP_SET_QUIET_MODE_ENABLED)) {
                            checkincpitablefromSettingEnable(charSettingSubModeObj, captionName);
                        }
                    }
                }
            } else if ((modeValue.equalsIgnoreCase(TURBO_MODE_ON) || modeValue.equalsIgnoreCase(ENABLED)) && modeName.equalsIgnoreCase("1")) {
                return getIncompatibiltyDefaultValue(charSettingObj, captionName);

            }

        }

        return "";
    }

    /**
     * Single-char version used by checkIncompitableForSubmodes, with the same sub-mode rules; the
     * caller catches any JSON shape exception thrown from here.
     */
    private static boolean callingSubmodeIncompatabiltySeetings(JsonArray charSettingArray, String captionName, String sensorName) {
        String modeName = "0";
        if (sensorName.equalsIgnoreCase(SLEEP_MODE_1) || sensorName.equalsIgnoreCase(SLEEP_MODE_2) || sensorName.equalsIgnoreCase(SLEEP_MODE_3) || sensorName.equalsIgnoreCase(SLEEP_MODE_4) || sensorName.equalsIgnoreCase("1")) {
            modeName = "1";
        } else {
            modeName = "0";
        }
        for (int j_char = 0; j_char < charSettingArray.size(); j_char++) {
            JsonObject charSettingObj = charSettingArray.get(j_char).getAsJsonObject();
            String modeValue = charSettingObj.get(LABEL).getAsString();
            if ((modeValue.equalsIgnoreCase(TURBO_MODE_OFF) || modeValue.equalsIgnoreCase(DISABLED)) && modeName.equalsIgnoreCase("0")) {
                if (charSettingObj.has(CHAR) && charSettingObj.get(CHAR).isJsonArray()) {
                    JsonArray charObject = charSettingObj.get(CHAR).getAsJsonArray();
                    for (int k = INDEX_ZERO; k < charObject.size(); k++) {
                        JsonObject charSettingSubModeObj = charObject.get(k).getAsJsonObject();
                        if (charSettingSubModeObj.get(NAME).getAsString().equalsIgnoreCase(SYS_OP_SET_QUIET_MODE_ENABLED)) {
                            if (checkincpitablefromSettingEnable(charSettingSubModeObj, captionName)) {
                                return true;
                            }
                        }
                    }
                }
            } else if ((modeValue.equalsIgnoreCase(TURBO_MODE_ON) || modeValue.equalsIgnoreCase(ENABLED)) && modeName.equalsIgnoreCase("1")) {
                return getIncompatibiltyStatus(charSettingObj, captionName);

            }

        }

        return false;
    }

    /**
     * Uses only the first setting labelled Enabled in the quiet-mode char and answers from its
     * incompatibility list; no Enabled setting means false.
     */
    private static boolean checkincpitablefromSettingEnable(JsonObject charSettingSubModeObj, String captionName) {
        JsonArray subModeSettingArray = charSettingSubModeObj.getAsJsonArray(SETTING);
        for (int l = INDEX_ZERO; l < subModeSettingArray.size(); l++) {
            JsonObject subCharSettingSubObj = subModeSettingArray.get(l).getAsJsonObject();
            if (subCharSettingSubObj.get(LABEL).getAsString().equalsIgnoreCase(ENABLED)) {
                return getIncompatibiltyStatus(subCharSettingSubObj, captionName);
            }
        }
        return false;
    }

    /**
     * Formats in the default locale and time zone; an invalid pattern makes SimpleDateFormat throw
     * to the caller.
     */
    public static String getDateFromMilliseconds(long startTime, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        return formatter.format(calendar.getTime());
    }

    /**
     * DateFormat.format accepts a Long as epoch milliseconds; with an English default locale 13:05
     * becomes "01:05 PM".
     */
    public static String getTimeIn12Format(long startTime) {
        SimpleDateFormat formatter = null;
        try {
            formatter = new SimpleDateFormat("hh:mm aa");
            return formatter.format(startTime);
        } catch (Exception m) {
            m.getMessage();
        }

        return "";
    }

    /**
     * Fills a range from one of three setting shapes, checked in order: a feedback list, a direct
     * range object, or a char whose TurboModeOff setting holds a range. A null or empty settingObj
     * is first looked up from ddmPath and actualMode; a JSON shape error stops filling and returns
     * whatever was set so far.
     */
    public static TemperatureHumidityRange getTempAndHumidityRange(Context mcontext, String ddmPath, String actualMode, String tempKey, JsonObject settingObj) {
        TemperatureHumidityRange temperatureHumidityRange = new TemperatureHumidityRange();

        if (settingObj == null || settingObj.size() == INDEX_ZERO) {
            settingObj = getAcModeWiseSettings(mcontext, ddmPath, actualMode);
        }

        if (null != settingObj) {
            try {
                if (settingObj.has(FEEDBACK)) {
                    JsonObject feedbackObj = settingObj.get(FEEDBACK).getAsJsonObject();
                    JsonArray feedbackArray = feedbackObj.get(SETTING).getAsJsonArray();
                    // Every feedback entry with an object char overwrites the temperature bounds,
                    // so the last such entry decides them.
                    for (int i = 0; i < feedbackArray.size(); i++) {
                        JsonObject settingobjaa = feedbackArray.get(i).getAsJsonObject();
                        if (settingobjaa.get(NAME).getAsString().equalsIgnoreCase(tempKey)) {
                            if (settingobjaa.has(CHAR) && settingobjaa.get(CHAR).isJsonObject()) {
                                JsonObject charObj = settingobjaa.get(CHAR).getAsJsonObject();
                                JsonArray charSettingArray = charObj.get(SETTING).getAsJsonArray();
                                for (int j = 0; j < charSettingArray.size(); j++) {
                                    JsonObject charSettingObj = charSettingArray.get(j).getAsJsonObject();
                                    String tempRange = charSettingObj.get(NAME).getAsString();
                                    // Overwritten on each pass, so the last name in the list is
                                    // what remains.
                                    temperatureHumidityRange.setTemperature(tempRange);
                                    // The list is read as highest first: names "30","25","16" give
                                    // max "30" and min "16". A one-element list sets only max,
                                    // because the j == 0 branch wins.
                                    if (j == INDEX_ZERO) {
                                        temperatureHumidityRange.setMaxRange(charSettingArray.get(j).getAsJsonObject().get(NAME).getAsString());

                                    } else if (j == charSettingArray.size() - INDEX_ONE) {
                                        temperatureHumidityRange.setMinRange(charSettingArray.get(j).getAsJsonObject().get(NAME).getAsString());

                                    }

                                    // Humidity bounds come only from the char setting whose name
                                    // equals tempKey ignoring case.
                                    if (tempKey.equalsIgnoreCase(tempRange)) {
                                        if (charSettingObj.has(RANGE) && charSettingObj.get(RANGE).isJsonObject()) {
                                            JsonObject rangeObj = charSettingObj.get(RANGE).getAsJsonObject();
                                            temperatureHumidityRange.setMinHumidityRange(rangeObj.get(MIN).getAsString());
                                            temperatureHumidityRange.setMaxHumidityRange(rangeObj.get(MAX).getAsString());
                                        }
                                    }

                                }
                            }

                        } else {
                            if (settingobjaa.has(CHAR) && settingobjaa.get(CHAR).isJsonObject()) {
                                JsonObject charObj = settingobjaa.get(CHAR).getAsJsonObject();
                                JsonArray charSettingArray = charObj.get(SETTING).getAsJsonArray();
                                temperatureHumidityRange.setMaxRange(charSettingArray.get(INDEX_ZERO).getAsJsonObject().get(NAME).getAsString());
                                // Entries not named tempKey still set bounds from their first and
                                // last char setting names.
                                temperatureHumidityRange.setMinRange(charSettingArray.get(charSettingArray.size() - INDEX_ONE).getAsJsonObject().get(NAME).getAsString());

                            }
                        }
                    }
                } else if (settingObj.has(RANGE) && settingObj.get(RANGE).isJsonObject()) {
                    JsonObject rangeObj = settingObj.get(RANGE).getAsJsonObject();
                    temperatureHumidityRange.setMinRange(rangeObj.get(MIN).getAsString());
                    temperatureHumidityRange.setMaxRange(rangeObj.get(MAX).getAsString());
                } else if (settingObj.has(CHAR) && settingObj.get(CHAR).isJsonObject()) {
                    JsonObject charObj = settingObj.get(CHAR).getAsJsonObject();
                    JsonArray charSettingArray = charObj.getAsJsonArray(SETTING);
                    for (int j = 0; j < charSettingArray.size(); j++) {
                        JsonObject charObjaa = charSettingArray.get(j).getAsJsonObject();
                        String modeValue = charObjaa.get(LABEL).getAsString();
                        if (modeValue.equalsIgnoreCase(TURBO_MODE_OFF)) {
                            if (charObjaa.has(RANGE) && charObjaa.get(RANGE).isJsonObject()) {
                                JsonObject rangeObj = charObjaa.get(RANGE).getAsJsonObject();
                                temperatureHumidityRange.setMinRange(rangeObj.get(MIN).getAsString());
                                temperatureHumidityRange.setMaxRange(rangeObj.get(MAX).getAsString());
                            }
                        }
                    }

                }
            } catch (Exception m) {
                m.getMessage();
            }

        }
        return temperatureHumidityRange;
    }


    /**
     * Returns false when the capability name contains any listed DDM id as a substring, so a
     * listed id also excludes every longer id that contains it; the last test is case-insensitive.
     * capabilityName must not be null.
     */
    public static boolean isApplianceSupportToMexicoRegion(String capabilityName) {
        return !capabilityName.contains("DDM_MX_AIRCONDITIONER_AIRCONNECT_V1") && !capabilityName.contains("DDM_COOKING_VSI") &&
                !capabilityName.contains("DDM_COOKING_VESTA") && !capabilityName.contains("DDM_COOKING_Minerva7Combo_V27") &&
                !capabilityName.contains("DDM_COOKING_MINERVA_SINGLE_BIO") && !capabilityName.contains("DDM_COOKING_MINERVA_SINGLE_BIO5") &&
                !capabilityName.contains("DDM_LAUNDRY_VA10_WASHER") && !capabilityName.contains("DDM_COOKING_MINERVA_SINGLE_BIO9") &&
                !capabilityName.contains("DDM_COOKING_MINERVA_DOUBLE_BIO") && !capabilityName.contains("DDM_COOKING_MINERVA_DOUBLE_BIO5") &&
                !capabilityName.contains("DDM_COOKING_MINERVA_DOUBLE_BIO9") && !capabilityName.contains("DDM_COOKING_MINERVA_COMBO_BIO") &&
                !capabilityName.contains("DDM_COOKING_MINERVA_COMBO_BIO5") && !capabilityName.contains("DDM_COOKING_MINERVA_COMBO_BIO9") &&
                !capabilityName.contains("DDM_COOKING_MINERVA_SINGLE_BIO7") && !capabilityName.contains("DDM_COOKING_MINERVA_DOUBLE_BIO7") &&
                !capabilityName.contains("DDM_COOKING_MINERVA_COMBO_BIO7") && !capabilityName.contains("DDM_COOKING_MHC76") &&
                !capabilityName.contains("DDM_COOKING_MHC96") && !capabilityName.contains("DDM_LAUNDRY_RADIANT_NAR_COMBO") &&
                !capabilityName.contains("DDM_DISHWASHER_GEBL_DISH17_FID_A75") && !capabilityName.contains("DDM_DISHWASHER_GEBL_DISH17_FID_A55")
                && !capabilityName.contains("DDM_Dishwasher_CleanConnect") && !capabilityName.contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL")
                && !capabilityName.contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL") && !capabilityName.contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL")
                && !capabilityName.contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER") && !capabilityName.contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")
                && !capabilityName.contains("DDM_COOKING_CTO_V1") && !capabilityName.toLowerCase().contains("DDM_COOKING_Loki".toLowerCase());
    }

    /**
     * Writes the model to one fixed file per language, "STAIN_FRA_" or "STAIN_ENG_", replacing any
     * earlier save; a null model writes nothing.
     */
    public static void saveStepsFile(String stainKey, StepStainModel stepsModel, Context context) {
        if (null != stepsModel) {
            if (getCountry(SmartApplication.getContext()).equalsIgnoreCase("Canada") && getLanguage().equalsIgnoreCase("fr")) {
                createDDMFile(new File(context.getFilesDir(), "STAIN_FRA_"), new Gson().toJson(stepsModel));
            } else {
                createDDMFile(new File(context.getFilesDir(), "STAIN_ENG_"), new Gson().toJson(stepsModel));
            }
        }
    }

    /**
     * to read Stain guide step file
     */
    private static StepStainModel readStainStepFile(Context context) {
        // Reads the current-language stain file; returns null when it is missing, empty or
        // unreadable, while malformed JSON throws from Gson to the caller.
        StepStainModel model = null;
        String json = "";
        File mypath = null;
        if (getCountry(SmartApplication.getContext()).equalsIgnoreCase("Canada") && getLanguage().equalsIgnoreCase("fr")) {
            mypath = new File(context.getFilesDir(), "STAIN_FRA_");
        } else {
            mypath = new File(context.getFilesDir(), "STAIN_ENG_");
        }

        if (mypath.exists()) {
            try (BufferedReader reader = new BufferedReader(
                    new FileReader(mypath))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    json = json + line;
                }
            } catch (IOException e) {
                e.getMessage();
                json = null;
            }
        }
        Gson gson = new Gson();
        if (null != json && !json.isEmpty()) {
            return gson.fromJson(json, StepStainModel.class);
        }
        return model;
    }

    /**
     * Any failure, such as no stain file (a null model) or a null literal map, yields
     * defaultValue.
     */
    public static String getStainValueFromKey(Context context, String cmsPath, String defaultValue) {
        try {
            StepStainModel stepsStainModel = readStainStepFile(context);
            HashMap<String, String> hashMap = stepsStainModel.getStainTypeLiterals();
            if (hashMap.containsKey(cmsPath)) {
                return hashMap.get(cmsPath);
            } else {
                return defaultValue;
            }
        } catch (Exception ex) {
            return defaultValue;
        }
    }

    /**
     * Same lookup, with the value passed through getDisplayString; the inner method already
     * returns defaultValue on failure.
     */
    public static String getStainValueFromKeyTranslate(Context context, String cmsPath, String defaultValue) {
        try {
            return getDisplayString(getStainValueFromKey(context, cmsPath, defaultValue));
        } catch (Exception ex) {
            return defaultValue;
        }
    }

    /**
     * Both the found value and defaultValue are repaired with getDisplayString; only a thrown
     * exception returns the raw default.
     */
    public static String getFabricValueFromKey(Context context, String cmsPath, String defaultValue) {
        try {
            StepStainModel stepsStainModel = readStainStepFile(context);
            HashMap<String, String> hashMap = stepsStainModel.getFabricTypeLiterals();
            if (hashMap.containsKey(cmsPath)) {
                return getDisplayString(hashMap.get(cmsPath));
            } else {
                return getDisplayString(defaultValue);
            }
        } catch (Exception ex) {
            return defaultValue;
        }
    }

    /**
     * Same pattern as getFabricValueFromKey, over the main-load literals map.
     */
    public static String getMainLoadValueFromKey(Context context, String cmsPath, String defaultValue) {
        try {
            StepStainModel stepsStainModel = readStainStepFile(context);
            HashMap<String, String> hashMap = stepsStainModel.getMainLoadTypeLiterals();
            if (hashMap.containsKey(cmsPath)) {
                return getDisplayString(hashMap.get(cmsPath));
            } else {
                return getDisplayString(defaultValue);
            }
        } catch (Exception ex) {
            return defaultValue;
        }
    }

    /**
     * Parses the steps literals into a map of StepsMapObj on every call and returns the steps for
     * key; no stain file or no such key gives an empty array.
     */
    public static String[] getStepsFromFile(Context context, String key) {
        String[] strings = new String[INDEX_ZERO];
        StepStainModel stepsStainModel = readStainStepFile(context);
        if (stepsStainModel != null) {
            Gson gson = new Gson();
            Type stepsMapObjStringMap = new TypeToken<HashMap<String, StepsMapObj>>() {
            }.getType();
            HashMap<String, StepsMapObj> stepsLiterals = gson.fromJson(stepsStainModel.getStepsLiterals(), stepsMapObjStringMap);
            if (stepsLiterals.containsKey(key)) {
                return stepsLiterals.get(key).getSteps();
            } else {
                return strings;
            }
        } else {
            return strings;
        }
    }

    /**
     * to check stain steps file exist or not
     */
    public static boolean ifStepExists(Context context) {
        // Uses the same country and language rule as saveStepsFile to pick the file checked.
        boolean isExist = false;
        File mypath = null;
        if (getCountry(SmartApplication.getContext()).equalsIgnoreCase("Canada") && getLanguage().equalsIgnoreCase("fr")) {
            mypath = new File(context.getFilesDir(), "STAIN_FRA_");
        } else {
            mypath = new File(context.getFilesDir(), "STAIN_ENG_");
        }
        isExist = mypath.exists();
        return isExist;
    }

    /**
     * to check Stain Guide Database exist or not
     */
    public static boolean ifStainGuideDBExists(Context context) {
        // The database name comes from Utility; an empty name means false without touching the
        // disk.
        String stainGuideDB = Utility.getStainGuideDataBaseName(context);
        boolean isExist;
        if (!stainGuideDB.isEmpty()) {
            File mypath = new File(context.getDatabasePath(stainGuideDB).getAbsolutePath());
            isExist = mypath.exists();
        } else {
            return false;
        }
        return isExist;
    }

    /**
     * to check ReadyAt Database exist or not
     */
    public static boolean ifReadyAtDBExists(Context context) {
        // Same check as ifStainGuideDBExists, for the ReadyAt database name.
        String readyAtDataBase = Utility.getReadyAtDataBaseName(context);
        boolean isExist;
        if (!readyAtDataBase.isEmpty()) {
            File mypath = new File(context.getDatabasePath(readyAtDataBase).getAbsolutePath());
            isExist = mypath.exists();
        } else {
            return false;
        }
        return isExist;
    }

    /**
     * to check stain guide image exist or not
     */
    public static boolean ifStainGuideImagesExists(Context context, String imageName) {

        // Looks under files/app_imageDir, a path built here and not through Context.getDir.
        File mypath = new File(context.getFilesDir() + "/app_imageDir", imageName);
        return mypath.exists();
    }

    /**
     * to compressImageFile
     */
    public static void saveToInternalStorage(String imageName, byte[] imgByteArr, Context mContext) {
        // Context.getDir("imageDir") creates and returns the private directory app_imageDir in the
        // app data directory; the bytes are decoded to a Bitmap and written there as PNG,
        // replacing any file of the same name.
        ContextWrapper cw = new ContextWrapper(mContext);
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File mypath = new File(directory, imageName);
        Bitmap bit = new DbBitmapUtility().getImage(imgByteArr);

        FileOutputStream fos = null;
        try {
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bit.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.getMessage();
        } finally {
            try {
                // If the stream never opened, fos is null and the resulting exception is swallowed
                // by the catch below.
                fos.close();
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * to load image file from internal storage
     */
    public static Bitmap loadImageFromStorage(Context mContext, String imageName) {
        // Decodes from the same app_imageDir that saveToInternalStorage writes; returns null when
        // the file is missing or cannot be decoded.
        ContextWrapper cw = new ContextWrapper(mContext);
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        Bitmap bitmapImage = null;
        File f = null;
        try {
            f = new File(directory.getAbsolutePath(), imageName);
            try (FileInputStream fis = new FileInputStream(f)) {
                bitmapImage = BitmapFactory.decodeStream(fis);
            }
        } catch (IOException e) {
            e.getMessage();
        }
        return bitmapImage;
    }


    /**
     * to check save smart tip File
     */
    public static void saveSmartTipFile(SmartTipModel smartTipModel, Context context) {
        // One fixed file per language, replaced on each save, named by the same country and
        // language rule as the CMS files.
        if (null != smartTipModel) {
            if (getCountry(SmartApplication.getContext()).equalsIgnoreCase("Canada") && getLanguage().equalsIgnoreCase("fr")) {
                createDDMFile(new File(context.getFilesDir(), "SMART_TIP_FRA_"), new Gson().toJson(smartTipModel));
            } else {
                createDDMFile(new File(context.getFilesDir(), "SMART_TIP_ENG_"), new Gson().toJson(smartTipModel));
            }
        }
    }

    /**
     * to read Smart Tip file
     */
    public static SmartTipModel readSmartTipFile(Context context) {
        // Returns null when the current-language tip file is missing, empty or unreadable;
        // malformed JSON throws from Gson.
        SmartTipModel model = null;
        String json = "";
        File mypath = null;
        if (getCountry(SmartApplication.getContext()).equalsIgnoreCase("Canada") && getLanguage().equalsIgnoreCase("fr")) {
            mypath = new File(context.getFilesDir(), "SMART_TIP_FRA_");
        } else {
            mypath = new File(context.getFilesDir(), "SMART_TIP_ENG_");
        }

        if (mypath.exists()) {
            try (BufferedReader reader = new BufferedReader(
                    new FileReader(mypath))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    json = json + line;
                }

            } catch (IOException e) {
                e.getMessage();
                json = null;
            }
        }
        Gson gson = new Gson();
        if (null != json && !json.isEmpty()) {
            return gson.fromJson(json, SmartTipModel.class);
        }
        return model;
    }

    /**
     * to check if smart tip File exists or not
     */
    public static boolean ifSmartTipExists(Context context) {
        // Checks only the file for the current country and language.
        boolean isExist = false;
        File mypath = null;
        if (getCountry(SmartApplication.getContext()).equalsIgnoreCase("Canada") && getLanguage().equalsIgnoreCase("fr")) {
            mypath = new File(context.getFilesDir(), "SMART_TIP_FRA_");

        } else {
            mypath = new File(context.getFilesDir(), "SMART_TIP_ENG_");
        }
        isExist = mypath.exists();
        return isExist;
    }


    /**
     * to check if Worry free tip File exists or not
     */
    public static boolean ifWorryFreeTipExists(Context context) {
        // Same rule as ifSmartTipExists, for the worry-free tip file.
        boolean isExist = false;
        File mypath = null;
        if (getCountry(SmartApplication.getContext()).equalsIgnoreCase("Canada") && getLanguage().equalsIgnoreCase("fr")) {
            mypath = new File(context.getFilesDir(), "WORRY_FREE_TIP_FRA_");

        } else {
            mypath = new File(context.getFilesDir(), "WORRY_FREE_TIP_ENG_");
        }
        isExist = mypath.exists();
        return isExist;
    }

    /**
     * to save worry free tip cms file
     */
    public static void saveWorryFreeTipFile(WorryFreeTipModel worryFreeTipModel, Context context) {
        // A null model writes nothing; otherwise the current-language file is replaced.
        if (null != worryFreeTipModel) {
            if (getCountry(SmartApplication.getContext()).equalsIgnoreCase("Canada") && getLanguage().equalsIgnoreCase("fr")) {
                createDDMFile(new File(context.getFilesDir(), "WORRY_FREE_TIP_FRA_"), new Gson().toJson(worryFreeTipModel));
            } else {
                createDDMFile(new File(context.getFilesDir(), "WORRY_FREE_TIP_ENG_"), new Gson().toJson(worryFreeTipModel));
            }
        }
    }

    /**
     * To read Worry Free Tip file
     */
    public static WorryFreeTipModel readWorryFreeTipFile(Context context) {
        // Same read rules as readSmartTipFile, parsed as a worry-free tip model.
        WorryFreeTipModel model = null;
        String json = "";
        File mypath = null;
        if (getCountry(SmartApplication.getContext()).equalsIgnoreCase("Canada") && getLanguage().equalsIgnoreCase("fr")) {
            mypath = new File(context.getFilesDir(), "WORRY_FREE_TIP_FRA_");
        } else {
            mypath = new File(context.getFilesDir(), "WORRY_FREE_TIP_ENG_");
        }

        if (mypath.exists()) {
            try (BufferedReader reader = new BufferedReader(
                    new FileReader(mypath))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    json = json + line;
                }
            } catch (IOException e) {
                e.getMessage();
                json = null;
            }
        }
        Gson gson = new Gson();
        if (null != json && !json.isEmpty()) {
            return gson.fromJson(json, WorryFreeTipModel.class);
        }
        return model;
    }

    /**
     * to get CMS DA paths
     */
    public static String getDAPathsFromCMS(Context mContext, String CMSPath, String keyPath) {
        // The laundry DA paths entry is parsed as a list of maps from a group name to a list of
        // paths, and only the first map is used; each key picks a group and an index, for example
        // "StainGuideDB" gives StainGuide[1] and "StainGuideContent" gives StainGuide[0]. Unknown
        // keys, no model or no paths give "".
        CMSModel cmsModel = readCMSFile(mContext, CMSPath);
        JsonElement daPathsObject = null;
        if (cmsModel != null && cmsModel.getMobileLiterals() != null && cmsModel.getMobileLiterals().getLaundryDaPaths() != null) {
            daPathsObject = cmsModel.getMobileLiterals().getLaundryDaPaths();
        }

        ArrayList<HashMap<String, ArrayList<String>>> laundryPathsMap = new ArrayList<>();
        if (cmsModel != null) {
            Gson gson = new Gson();
            Type stringStringMap = new TypeToken<ArrayList<HashMap<String, ArrayList<String>>>>() {
            }.getType();
            if (daPathsObject != null) {
                laundryPathsMap = gson.fromJson(daPathsObject, stringStringMap);
            }
            if (laundryPathsMap != null && !laundryPathsMap.isEmpty()) {
                // A map without the needed group, or a list too short for the index, throws to the
                // caller; nothing here catches it.
                switch (keyPath) {
                    case "StainGuideDB":
                        return laundryPathsMap.get(INDEX_ZERO).get("StainGuide").get(INDEX_ONE);
                    case "StainGuideContent":
                        return laundryPathsMap.get(INDEX_ZERO).get("StainGuide").get(INDEX_ZERO);
                    case "SMART_TIPS_CMS_PATH":
                        return laundryPathsMap.get(INDEX_ZERO).get("TIPs").get(INDEX_ZERO);
                    case "GENERAL_TIPS_CMS_PATH":
                        return laundryPathsMap.get(INDEX_ZERO).get("TIPs").get(INDEX_ONE);
                    case "WorryFreeAlert":
                        return laundryPathsMap.get(INDEX_ZERO).get("WorryFreeAlert").get(INDEX_ZERO);
                    case "ReadyAt":
                        return laundryPathsMap.get(INDEX_ZERO).get("ReadyAt").get(INDEX_ZERO);
                    default:
                        return "";
                }
            }
        }
        return "";
    }

    /**
     * Rounds to the nearest multiple of 5: 12 gives 10 and 13 gives 15. An int never sits exactly
     * halfway, so no tie rule applies.
     */
    public static int getRoundOfFifth(int a) {
        return (Math.round(a / 5.0f)) * 5;
    }

    public static String getDeviceLanguage() {
        // Two-letter (or three-letter) language code of the system locale, such as "fr", unlike
        // getLanguage which cuts the locale string.
        String deviceLanguage = Resources.getSystem().getConfiguration().locale.getLanguage();
        return deviceLanguage;
    }

    /**
     * Reads the file at the absolute path, takes its "GeneralTip" array and maps it to
     * SmartTipLiteral objects; any failure, including the "" that readGeneralTipFile returns on
     * error, gives an empty list.
     */
    public static List<SmartTipLiteral> getFileDataLoadingForGenearlTip(String baseFilePath) {
        List<SmartTipLiteral> smartTipLiterals = new ArrayList<SmartTipLiteral>();
        try {
            String jsonString = readGeneralTipFile(baseFilePath);
            JSONObject object = new JSONObject(jsonString);
            Gson gson = new Gson();
            SmartTipLiteral[] fileArray = gson.fromJson(object.getJSONArray("GeneralTip").toString(), SmartTipLiteral[].class);
            smartTipLiterals = new ArrayList<SmartTipLiteral>(Arrays.asList(fileArray));
        } catch (Exception e) {
            e.getMessage();
        }
        return smartTipLiterals;
    }

    /**
     * Keeps the tips whose appliance type contains applianceType, in input order; a null or empty
     * input list gives an empty list.
     */
    public static List<SmartTipLiteral> getFilteredGeneralTips(List<SmartTipLiteral> smartTipLiterals, String applianceType) {
        List<SmartTipLiteral> filteredSmartTipLiterals = new ArrayList<SmartTipLiteral>();
        if (null != smartTipLiterals && smartTipLiterals.size() > 0) {
            for (SmartTipLiteral smartTipLiteral : smartTipLiterals) {
                if (smartTipLiteral.getApplianceType().contains(applianceType)) {
                    filteredSmartTipLiterals.add(smartTipLiteral);
                }
            }
        }
        return filteredSmartTipLiterals;
    }


    /**
     * Reads the whole file as UTF-8 from an absolute path, not the files directory, and removes
     * line breaks so the lines join into one string; any failure returns "".
     */
    public static String readGeneralTipFile(String tipPath) {
        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader reader = null;
        try {
            fis = new FileInputStream(new File(tipPath));
            isr = new InputStreamReader(fis, "UTF-8");
            reader = new BufferedReader(isr);
            String line = "";
            StringBuilder text = new StringBuilder();

            //To read the texts
            while ((line = reader.readLine()) != null) {
                text.append(line);
                text.append('\n');

            }
            // The newline appended per line is removed here, so the result equals the lines joined
            // with no separator.
            String jsonText = text.toString().replaceAll("\n", "");
            return jsonText;
        } catch (final FileNotFoundException fileNotFound) {
            fileNotFound.getMessage();
        } catch (final UnsupportedEncodingException unSupportedEncoding) {
            unSupportedEncoding.getMessage();
        } catch (final IOException ioException) {
            ioException.getMessage();
        } catch (final Exception exc) {
            exc.getMessage();
        } finally {
            try {
                // The streams are closed in order; one failing close skips the later ones, as they
                // share one catch.
                if (fis != null) {
                    fis.close();
                }
                if (isr != null) {
                    isr.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException io) {
                io.getMessage();
            }
        }
        return "";
    }

    /**
     * True only when the "da.enabled" config flag (default false) is on and the appliance's CMS
     * model has laundry DA paths. When the flag is on, the shared Appliance switch is set to
     * whether the paths exist; when it is off, that switch is left as it was.
     */
    public static boolean isDAFeatureEnable(Appliance appliance) {
        boolean isAppStore = ConfigurationHelper.getFeature("da.enabled", Boolean.FALSE).booleanValue();
        boolean isCMSPathsExist = false;
        if (isAppStore) {
            if (appliance != null && appliance.getApplianceCMSModel() != null && appliance.getApplianceCMSModel().getMobileLiterals() != null && appliance.getApplianceCMSModel().getMobileLiterals().getLaundryDaPaths() != null) {
                isCMSPathsExist = true;
            }
            Appliance.setDAEnableOrDisable(isCMSPathsExist);
        }
        return isAppStore && isCMSPathsExist;
    }

    /**
     * Exact, case-sensitive name match, unlike the location-based overload that ignores case; null
     * or any unlisted name gives "US".
     */
    public static String getCountryCode(String country) {
        String countryCode = "US";
        if (TextUtils.equals(country, "United States")) {
            countryCode = "US";
        } else if (TextUtils.equals(country, "Canada")) {
            countryCode = "CA";
        } else if (TextUtils.equals(country, "Mexico")) {
            countryCode = "MX";
        } else if (TextUtils.equals(country, "Colombia")) {
            countryCode = "CO";
        } else if (TextUtils.equals(country, "Costa Rica")) {
            countryCode = "CR";
        } else if (TextUtils.equals(country, "Guatemala")) {
            countryCode = "GT";
        } else if (TextUtils.equals(country, "Dominican Republic")) {
            countryCode = "DO";
        } else if (TextUtils.equals(country, "Panama")) {
            countryCode = "PA";
        }
        return countryCode;
    }

    /**
     * Only "fra" is rewritten, to "fre"; every other value, null included, is returned as given.
     */
    public static String getLangCode(String language) {
        if (TextUtils.equals("fra", language)) {
            return "fre";
        }
        return language;
    }

    /**
     * Picks the cavity's target: "OvenLowerCavity" reads the lower cavity, every other type the
     * upper cavity. The unit "DegreesF" ignoring case converts for Fahrenheit display; a null or
     * any other unit converts for Celsius. type and ovenModel must not be null.
     */
    public static int getTargetTemperature(String type, Oven ovenModel) {
        String temperatureUnit = ovenModel.getOvenDisplaySetTempUnits();
        int targetTemperature;
        switch (type) {
            case "OvenUpperCavity":
                targetTemperature = ovenModel.getOvenUpperCavityTargetTemperature();
                break;
            case "OvenLowerCavity":
                targetTemperature = ovenModel.getOvenTargetTemperatureLowerCavity();
                break;
            default:
                targetTemperature = ovenModel.getOvenUpperCavityTargetTemperature();
                break;
        }
        if (temperatureUnit != null && temperatureUnit.equalsIgnoreCase("DegreesF")) {
            targetTemperature = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, targetTemperature);
        } else {
            targetTemperature = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, targetTemperature);
        }

        return targetTemperature;
    }
}
