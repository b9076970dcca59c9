// Stand-in for com.verygoodsecurity.vgscollect.core.model.state.FieldState (VGS Collect, not
// served): what a secure field's input currently amounts to, without handing out more of a card
// number than its brand, last four digits and length.
package com.verygoodsecurity.vgscollect.core.model.state;

public class FieldState {

    private final boolean valid;

    FieldState(boolean valid) {
        this.valid = valid;
    }

    public boolean isValid() {
        return valid;
    }

    public static class CardNumberState extends FieldState {

        private final String cardBrand;
        private final String last;
        private final String number;

        public CardNumberState(String digits) {
            super(isValidNumber(digits));
            this.cardBrand = brandOf(digits);
            this.last = digits.length() > 4 ? digits.substring(digits.length() - 4) : "";
            this.number = digits.length() > 10
                    ? digits.substring(0, 6) + digits.substring(6, digits.length() - 4).replaceAll(".", "#") + this.last
                    : digits;
        }

        public String getCardBrand() {
            return cardBrand;
        }

        public String getLast() {
            return last;
        }

        public String getNumber() {
            return number;
        }

        /** VISA, MASTERCARD, AMERICAN_EXPRESS, DISCOVER or UNKNOWN, from the number's prefix. */
        static String brandOf(String digits) {
            int two = digits.length() >= 2 ? Integer.parseInt(digits.substring(0, 2)) : -1;
            int four = digits.length() >= 4 ? Integer.parseInt(digits.substring(0, 4)) : -1;
            int six = digits.length() >= 6 ? Integer.parseInt(digits.substring(0, 6)) : -1;
            if (digits.startsWith("4")) {
                return "VISA";
            } else if ((two >= 51 && two <= 55) || (four >= 2221 && four <= 2720)) {
                return "MASTERCARD";
            } else if (two == 34 || two == 37) {
                return "AMERICAN_EXPRESS";
            } else if (four == 6011 || two == 65 || (four >= 6440 && four <= 6499) || (six >= 622126 && six <= 622925)) {
                return "DISCOVER";
            }
            // Only four brands are known to this stub. Numbers of other brands the library
            // recognizes, such as JCB or Diners Club, come out UNKNOWN here and get only the
            // 12-to-19-digit length check and the Luhn check.
            return "UNKNOWN";
        }

        static boolean isValidNumber(String digits) {
            int length = digits.length();
            switch (brandOf(digits)) {
                case "VISA":
                    if (length != 13 && length != 16 && length != 19) return false;
                    break;
                case "MASTERCARD":
                    if (length != 16) return false;
                    break;
                case "AMERICAN_EXPRESS":
                    if (length != 15) return false;
                    break;
                default:
                    if (length < 12 || length > 19) return false;
            }
            int sum = 0;
            for (int i = 0; i < length; i++) {
                int digit = digits.charAt(length - 1 - i) - '0';
                if (i % 2 == 1) {
                    digit *= 2;
                    if (digit > 9) digit -= 9;
                }
                sum += digit;
            }
            return sum % 10 == 0;
        }
    }

    public static class CVCState extends FieldState {

        public CVCState(String digits) {
            super(digits.length() == 3 || digits.length() == 4);
        }
    }
}
