/*
 * Models a web service error with a title, a code and a description whose type depends on the
 * title. getGson builds a Gson that routes ErrorResponse through ErrorResponseDeserializer, which
 * reads error, error_code and error_description and picks the description class by title. Each of
 * the two nested description classes overrides toString to return its URL, so getDescription
 * yields readable text in every branch.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

/**
 * Error response returned by the web service.
 *
 * @param <T> The type of object in {@link #mDescription}
 */
public class ErrorResponse<T> extends SmartResponse {

  @SerializedName("error")
  protected String mTitle;

  @SerializedName("error_description")
  protected T mDescription;

  @SerializedName("error_code")
  protected int mCode;

  /**
   * Each call builds a fresh Gson with the custom deserializer registered, so the title-based
   * choice of description type applies only to parsing done through this instance.
   */
  public static Gson getGson() {
    final GsonBuilder builder = new GsonBuilder();
    builder.registerTypeAdapter(ErrorResponse.class, new ErrorResponseDeserializer());
    return builder.create();
  }

  public String getTitle() {
    return mTitle;
  }

  /**
   * Relies on toString, so a terms_agreement_expired error yields the current terms agreement URL
   * and a default title yields the description string itself.
   */
  public String getDescription() {
    return mDescription.toString();
  }

  public T getDescriptionObject() {
    return mDescription;
  }

  public int getCode() {
    return mCode;
  }

  /**
   * Deserializes the error description according to the error type.
   */
  public static class ErrorResponseDeserializer implements JsonDeserializer<ErrorResponse> {

    @Override
    public ErrorResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
        throws JsonParseException {
      ErrorResponse e;
      final JsonObject jsonObject = json.getAsJsonObject();
      // The error and error_code keys must be present, because get returns null for a missing key
      // and the following getAsString or getAsInt call would then fail.
      final String title = jsonObject.get("error").getAsString();
      final JsonElement description = jsonObject.get("error_description");
      final int code = jsonObject.get("error_code").getAsInt();

      // For example, the title privacy_policy_expired gives a PrivacyPolicyExpired description,
      // while any other title, including an unknown one, falls to the default and reads
      // error_description as a string.
      switch (title) {
        case "privacy_policy_expired":
          e = new ErrorResponse<PrivacyPolicyExpired>();
          e.mDescription = context.deserialize(description, PrivacyPolicyExpired.class);
          break;
        case "terms_agreement_expired":
          e = new ErrorResponse<TermsAgreementExpired>();
          e.mDescription = context.deserialize(description, TermsAgreementExpired.class);
          break;
        default:
          e = new ErrorResponse<String>();
          // This branch expects error_description to be a JSON primitive, because getAsString on
          // an object or array throws.
          e.mDescription = description.getAsString();
      }

      // Title and code are set after the switch so that every branch shares them.
      e.mTitle = title;
      e.mCode = code;
      return e;
    }
  }

  public static class TermsAgreementExpired {
    @SerializedName("accept_terms_agreement_path")
    public String mAcceptTermAgreementPath;

    @SerializedName("current_terms_agreement_url")
    public String mCurrentTermsAgreementUrl;

    @Override
    public String toString() {
      return mCurrentTermsAgreementUrl;
    }
  }

  static class PrivacyPolicyExpired {
    @SerializedName("current_privacy_policy_url")
    String mCurrentPrivacyPolicyUrl;

    private PrivacyPolicyExpired() {}

    @Override
    public String toString() {
      return mCurrentPrivacyPolicyUrl;
    }

  }
}
