/*
 * Holds the form fields that go with a file upload, with the names of an Amazon S3 browser POST
 * form. Each field carries both Jackson and Gson names, so the same object can be read by either
 * library. It is the formData of FileUploadInfo and of UploadCreateResponseBody.
 */
package com.brivoro.android.paint.tablet.model.publish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * ファイルアップロードAPI フォームデータビーンモデル
 */
@SuppressWarnings("unused")
public class FormData {
    /**
     * Jackson and Gson both map this field to the key "AWSAccessKeyId", whose casing differs from
     * the Java name.
     */
    @JsonProperty("AWSAccessKeyId")
    @JsonPropertyOrder({
            "AWSAccessKeyId",
            "key",
            "policy",
            "success_action_status",
            "Content-Type",
            "signature"
    })
    @Expose
    @SerializedName("AWSAccessKeyId")
    public String awsAccessKeyId;


    /**
     * The key holds a hyphen, which no Java name can, so both annotations map it onto contentType.
     */
    @JsonProperty("Content-Type")
    @Expose
    @SerializedName("Content-Type")
    public String contentType;

    @JsonProperty("key")
    @Expose
    @SerializedName("key")
    public String key;
    @JsonProperty("policy")
    @SerializedName("policy")
    public String policy;
    /**
     * Kept as received; this class does not compute or check the signature.
     */
    @JsonProperty("signature")
    @Expose
    @SerializedName("signature")
    public String signature;

    /**
     * The key uses an underscore, so both annotations map it onto the camel-case field.
     */
    @JsonProperty("success_action_status")
    @Expose
    @SerializedName("success_action_status")
    public String successActionStatus;

    /**
     * Getters and setters repeat the field's JSON name so Jackson sees one property per key rather
     * than two.
     */
    @JsonProperty("AWSAccessKeyId")
    public String getAwsAccessKeyId() {
        return awsAccessKeyId;
    }

    @JsonProperty("Content-Type")
    public String getContentType() {
        return contentType;
    }

    @JsonProperty("key")
    public String getKey() {
        return key;
    }

    @JsonProperty("policy")
    public String getPolicy() {
        return policy;
    }

    @JsonProperty("signature")
    public String getSignature() {
        return signature;
    }

    @JsonProperty("success_action_status")
    public String getSuccessActionStatus() {
        return successActionStatus;
    }

    @JsonProperty("AWSAccessKeyId")
    public void setAwsAccessKeyId(String awsAccessKeyId) {
        this.awsAccessKeyId = awsAccessKeyId;
    }

    @JsonProperty("Content-Type")
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @JsonProperty("key")
    public void setKey(String key) {
        this.key = key;
    }

    @JsonProperty("policy")
    public void setPolicy(String policy) {
        this.policy = policy;
    }

    @JsonProperty("signature")
    public void setSignature(String signature) {
        this.signature = signature;
    }

    @JsonProperty("success_action_status")
    public void setSuccessActionStatus(String successActionStatus) {
        this.successActionStatus = successActionStatus;
    }
}
