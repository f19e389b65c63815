/*
 * Gson request body carrying access and refresh tokens, client id, access expiration and appliance
 * id, all set once through the constructor.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class AdrsAuthDataBody extends RequestBody {
    @SerializedName("accessToken")
    protected String mAccessToken;

    @SerializedName("refreshToken")
    protected String mRefreshToken;

    @SerializedName("clientId")
    protected String mClientID;

    @SerializedName("accessExpiration")
    protected String mAccessExpiration;

    @SerializedName("applianceId")
    protected int mApplianceId;

    /**
     * Mind the argument order: the refresh token comes first and the access token second, unlike
     * the field order above.
     */
    public AdrsAuthDataBody(String mRefreshToken, String mAccessToken, String clientID, String mAccessExpiration, int mApplianceId) {
        this.mAccessToken = mAccessToken;
        this.mRefreshToken = mRefreshToken;
        this.mClientID = clientID;
        this.mAccessExpiration = mAccessExpiration;
        this.mApplianceId = mApplianceId;
    }

   /**
    * Treats its argument as seconds and multiplies by 1000 before building a Date, so 86400
    * formats as 1970-01-02 00:00:00 in UTC.
    */
   private String getDate(long milliSeconds)
   {
       TimeZone tz = TimeZone.getTimeZone("UTC");
       Calendar calendar = Calendar.getInstance();
       SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
       sdf.setTimeZone(tz);
       Date date = new Date((long)milliSeconds*1000);
       return sdf.format(date);
   }

}
