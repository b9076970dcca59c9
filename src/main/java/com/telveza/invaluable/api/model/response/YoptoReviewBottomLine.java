/*
 * Wraps a review summary whose JSON keys bottomline, average_score and total_reviews are mapped by
 * Gson annotations, and the constructor builds the same nested shape from given values.
 */
package com.telveza.invaluable.api.model.response;

import com.google.gson.annotations.SerializedName;

public class YoptoReviewBottomLine {

    public YoptoReviewBottomLine(float averageScore, int totalReviews) {
        response = new Response();
        response.bottomLine = new BottomLine();
        response.bottomLine.totalReviews = totalReviews;
        response.bottomLine.averageScore = averageScore;
    }
    public Response response;

    public float getAverageScore() {
        // A missing response, bottomLine or score gives 0.0, and the Float is unboxed only after
        // the null check.
        if(response != null && response.bottomLine != null && response.bottomLine.averageScore != null) {
            return response.bottomLine.averageScore;
        }

        return 0.0f;
    }

    public int getTotalReviews() {
        // A missing count likewise gives 0, so an absent summary reads as zero reviews.
        if(response != null && response.bottomLine != null && response.bottomLine.totalReviews != null) {
            return response.bottomLine.totalReviews;
        }

        return 0;
    }

    public class Response {
        @SerializedName("bottomline")
        public BottomLine bottomLine;
    }

    public class BottomLine {
        @SerializedName("average_score")
        public Float averageScore;

        @SerializedName("total_reviews")
        public Integer totalReviews;
    }
}
