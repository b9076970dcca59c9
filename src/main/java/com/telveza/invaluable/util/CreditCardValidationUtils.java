package com.telveza.invaluable.util;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The card brands the app takes and the checks of the "MM/YY" expiry field.
 */
public class CreditCardValidationUtils {

    private static final Pattern EXPIRY = Pattern.compile("^(0[1-9]|1[0-2])/(\\d{2})$");

    /**
     * apiCardName is the brand's abbreviation in the backend's card data (ccType, accepted cards);
     * readableCardName is the name shown to the user.
     */
    public enum CardType {
        VISA("VISA", "Visa"),
        MASTER("MC", "MasterCard"),
        AM_EX("AMEX", "American Express"),
        DISCOVER("DISC", "Discover"),
        NOT_SUPPORTED("", "");

        private final String apiCardName;
        private final String readableCardName;

        CardType(String apiCardName, String readableCardName) {
            this.apiCardName = apiCardName;
            this.readableCardName = readableCardName;
        }

        public String getApiCardName() {
            return apiCardName;
        }

        public String getReadableCardName() {
            return readableCardName;
        }
    }

    /**
     * Maps a card field's brand name to a CardType, ignoring case, spaces and punctuation:
     * "VISA", "MASTERCARD", "AMERICAN_EXPRESS" (or "AMEX") and "DISCOVER". Anything else,
     * including null, is NOT_SUPPORTED.
     */
    public static CardType getCCType(String cardBrand) {
        if (cardBrand == null) {
            return CardType.NOT_SUPPORTED;
        }
        switch (cardBrand.replaceAll("[^A-Za-z]", "").toUpperCase()) {
            case "VISA":
                return CardType.VISA;
            case "MASTERCARD":
            case "MASTER":
            case "MC":
                return CardType.MASTER;
            case "AMERICANEXPRESS":
            case "AMEX":
                return CardType.AM_EX;
            case "DISCOVER":
            case "DISC":
                return CardType.DISCOVER;
            default:
                return CardType.NOT_SUPPORTED;
        }
    }

    /**
     * The backend's name for the brand, or "" for a brand the app does not take.
     */
    public static String getApiCardName(String cardBrand) {
        return getCCType(cardBrand).getApiCardName();
    }

    /**
     * True for a well-formed "MM/YY" whose month has not ended yet: in May 2024 "05/24" is valid
     * and "04/24" is not.
     */
    public static boolean validateCardExpiryDate(String expiry) {
        if (expiry == null) {
            return false;
        }
        Matcher matcher = EXPIRY.matcher(expiry.trim());
        if (!matcher.matches()) {
            return false;
        }
        int month = Integer.parseInt(matcher.group(1));
        int year = 2000 + Integer.parseInt(matcher.group(2));
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        int currentMonth = now.get(Calendar.MONTH) + 1;
        return year > currentYear || (year == currentYear && month >= currentMonth);
    }

    /**
     * "MM" of "MM/YY", e.g. "05" of "05/27".
     */
    public static String getExpirationMonth(String expiry) {
        return expiry.trim().split("/")[0].trim();
    }

    /**
     * The four-digit year of "MM/YY", e.g. "2027" of "05/27".
     */
    public static String extractFullExpirationYear(String expiry) {
        String[] parts = expiry.trim().split("/");
        String year = parts.length > 1 ? parts[1].trim() : "";
        return year.length() == 2 ? "20" + year : year;
    }

    /**
     * The last two digits of a year, e.g. "27" of "2027". Shorter text is returned as it is.
     */
    public static String getExpirationYearShort(String year) {
        return year.length() > 2 ? year.substring(year.length() - 2) : year;
    }
}
