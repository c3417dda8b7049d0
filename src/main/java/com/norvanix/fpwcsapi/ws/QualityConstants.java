package com.norvanix.fpwcsapi.ws;

/**
 * Process-wide thresholds kept in static fields without synchronization. A setter affects every
 * user, and a change made on one thread has no visibility guarantee on others.
 */
public class QualityConstants {

    // Разница в битрейтах, при которой качество будет считаться бедным
    private static int lowVideoRateBadQualityPercentDifference = 150;
    // Порог битрейта, при котором качество будет считаться отличным
    private static int lowVideoRateThresholdBadPerfect = 50_000;

    /**
     * Percent differences, with defaults of 50 for the bad threshold and 20 for the good one.
     * Setters can change both independently.
     */
    private static int videoRateBadQualityPercentDifference = 50;
    private static int videoRateGoodQualityPercentDifference = 20;


    public static int getLowVideoRateBadQualityPercentDifference() {
        return lowVideoRateBadQualityPercentDifference;
    }

    public static int getLowVideoRateThresholdBadPerfect() {
        return lowVideoRateThresholdBadPerfect;
    }

    public static int getVideoRateBadQualityPercentDifference() {
        return videoRateBadQualityPercentDifference;
    }

    public static int getVideoRateGoodQualityPercentDifference() { return videoRateGoodQualityPercentDifference; }


    /**
     * Устанавливает процент разницы между битрейтом аутбаунда и инбаунда, при котором качество будет считаться бедным
     * @param lowVideoRateBadQualityPercentDifference - процент разницы битрейтов
     */
    public static void setLowVideoRateBadQualityPercentDifference(int lowVideoRateBadQualityPercentDifference) {
        // Any int is stored as given. Nothing checks its range or how it relates to the other
        // thresholds.
        QualityConstants.lowVideoRateBadQualityPercentDifference = lowVideoRateBadQualityPercentDifference;
    }

    /**
     * Устанавливает порог битрейта, при котором качество будет считаться отличным
     * @param lowVideoRateThresholdBadPerfect - значение порога
     */
    public static void setLowVideoRateThresholdBadPerfect(int lowVideoRateThresholdBadPerfect) {
        QualityConstants.lowVideoRateThresholdBadPerfect = lowVideoRateThresholdBadPerfect;
    }

    /**
     * Устанавливает процент разницы между битрейтом аутбаунда и инбаунда, при котором качество будет считаться средним
     * @param videoRateBadQualityPercentDifference - процент разницы битрейтов
     */
    public static void setVideoRateBadQualityPercentDifference(int videoRateBadQualityPercentDifference) {
        QualityConstants.videoRateBadQualityPercentDifference = videoRateBadQualityPercentDifference;
    }

    /**
     * Устанавливает процент разницы между битрейтом аутбаунда и инбаунда, при котором качество будет считаться хорошим
     * @param videoRateGoodQualityPercentDifference - процент разницы битрейтов
     */
    public static void setVideoRateGoodQualityPercentDifference(int videoRateGoodQualityPercentDifference) {
        QualityConstants.videoRateGoodQualityPercentDifference = videoRateGoodQualityPercentDifference;
    }
}
