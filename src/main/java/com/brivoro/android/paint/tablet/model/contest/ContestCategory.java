/*
 * Pairs a category code string with the submission rules for that category within a contest;
 * Contest reads both when it holds exactly one category.
 */
package com.brivoro.android.paint.tablet.model.contest;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ContestCategory {

    /**
     * Kept as a raw string; Contest.getCategoryCode compares it against the code values of
     * CategoryCode to turn it into an enum constant.
     */
    @JsonProperty("categoryCode")
    public String categoryCode;

    @JsonProperty("validation")
    public ContestValidation validation;

    /**
     * Gets category code
     *
     * @return category code
     */
    public String getCategoryCode() {
        return categoryCode;
    }

    /**
     * Gets validation
     *
     * @return validation
     */
    public ContestValidation getValidation() {
        return validation;
    }
}
