/*
 * Holds fixed data used elsewhere in the app, with no logic of its own. It has region lists for
 * address forms, pairs each country with the currency amounts can be shown in, and lists the
 * top-level category names, the artists to suggest following, a sign-in return address and the
 * HTML of the settings pages. Each list of objects is built once at class load by an anonymous
 * ArrayList subclass filled in its initializer. These are ordinary growable lists, so a change
 * made by any caller is seen by every other caller.
 */
package com.telveza.invaluable.util.constants;

import com.telveza.invaluable.api.model.commonmodel.main.Artist;
import com.telveza.invaluable.api.model.response.user.CountryCurrency;
import com.telveza.invaluable.api.model.response.user.State;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fixed data of the app: the states offered in address forms (State takes the code first), the
 * countries whose local currency can be shown, and the texts of the settings pages (HTML).
 */
public class Constants {

    /**
     * The 50 states and the District of Columbia, by name, with their postal codes.
     */
    public static final List<State> US_STATES = new ArrayList<State>() {{
        // Each State takes its code first, then the display name; 51 entries in all.
        add(new State("AL", "Alabama"));
        add(new State("AK", "Alaska"));
        add(new State("AZ", "Arizona"));
        add(new State("AR", "Arkansas"));
        add(new State("CA", "California"));
        // Codes repeat across lists: CO, KY, MN and MO are also Irish county codes, WA is also
        // Western Australia, and NT appears for both Canada and Australia. A code is unique only
        // within its own country's list.
        add(new State("CO", "Colorado"));
        add(new State("CT", "Connecticut"));
        add(new State("DE", "Delaware"));
        // The District of Columbia gets a two-letter code like a state and is sorted among them by
        // name.
        add(new State("DC", "District of Columbia"));
        add(new State("FL", "Florida"));
        add(new State("GA", "Georgia"));
        add(new State("HI", "Hawaii"));
        add(new State("ID", "Idaho"));
        add(new State("IL", "Illinois"));
        add(new State("IN", "Indiana"));
        add(new State("IA", "Iowa"));
        add(new State("KS", "Kansas"));
        add(new State("KY", "Kentucky"));
        add(new State("LA", "Louisiana"));
        add(new State("ME", "Maine"));
        add(new State("MD", "Maryland"));
        add(new State("MA", "Massachusetts"));
        add(new State("MI", "Michigan"));
        add(new State("MN", "Minnesota"));
        add(new State("MS", "Mississippi"));
        add(new State("MO", "Missouri"));
        add(new State("MT", "Montana"));
        add(new State("NE", "Nebraska"));
        add(new State("NV", "Nevada"));
        add(new State("NH", "New Hampshire"));
        add(new State("NJ", "New Jersey"));
        add(new State("NM", "New Mexico"));
        add(new State("NY", "New York"));
        add(new State("NC", "North Carolina"));
        add(new State("ND", "North Dakota"));
        add(new State("OH", "Ohio"));
        add(new State("OK", "Oklahoma"));
        add(new State("OR", "Oregon"));
        add(new State("PA", "Pennsylvania"));
        add(new State("RI", "Rhode Island"));
        add(new State("SC", "South Carolina"));
        add(new State("SD", "South Dakota"));
        add(new State("TN", "Tennessee"));
        add(new State("TX", "Texas"));
        add(new State("UT", "Utah"));
        add(new State("VT", "Vermont"));
        add(new State("VA", "Virginia"));
        // WA here is Washington; the same code is Western Australia in AUSTRALIA_STATES.
        add(new State("WA", "Washington"));
        add(new State("WV", "West Virginia"));
        add(new State("WI", "Wisconsin"));
        add(new State("WY", "Wyoming"));
    }};

    /**
     * Provinces and territories with their postal abbreviations.
     */
    public static final List<State> CANADA_STATES = new ArrayList<State>() {{
        // Ten provinces and three territories, sorted by name.
        add(new State("AB", "Alberta"));
        add(new State("BC", "British Columbia"));
        add(new State("MB", "Manitoba"));
        add(new State("NB", "New Brunswick"));
        add(new State("NL", "Newfoundland and Labrador"));
        // NT here is the Northwest Territories; Australia uses the same code for the Northern
        // Territory.
        add(new State("NT", "Northwest Territories"));
        add(new State("NS", "Nova Scotia"));
        add(new State("NU", "Nunavut"));
        add(new State("ON", "Ontario"));
        add(new State("PE", "Prince Edward Island"));
        add(new State("QC", "Quebec"));
        add(new State("SK", "Saskatchewan"));
        add(new State("YT", "Yukon"));
    }};

    /**
     * States and territories with their usual abbreviations.
     */
    public static final List<State> AUSTRALIA_STATES = new ArrayList<State>() {{
        // Six states and two territories; the list is sorted by both code and name.
        add(new State("ACT", "Australian Capital Territory"));
        add(new State("NSW", "New South Wales"));
        add(new State("NT", "Northern Territory"));
        add(new State("QLD", "Queensland"));
        add(new State("SA", "South Australia"));
        add(new State("TAS", "Tasmania"));
        add(new State("VIC", "Victoria"));
        add(new State("WA", "Western Australia"));
    }};

    /**
     * The counties with their ISO 3166-2:IE codes.
     */
    public static final List<State> IRELAND_STATES = new ArrayList<State>() {{
        // Twenty-six counties sorted by name, with codes of one or two letters.
        add(new State("CW", "Carlow"));
        add(new State("CN", "Cavan"));
        add(new State("CE", "Clare"));
        add(new State("CO", "Cork"));
        add(new State("DL", "Donegal"));
        // Dublin and Galway take one-letter codes, so code length runs from one letter here to
        // three letters in the Australian and UK lists.
        add(new State("D", "Dublin"));
        add(new State("G", "Galway"));
        add(new State("KY", "Kerry"));
        add(new State("KE", "Kildare"));
        add(new State("KK", "Kilkenny"));
        add(new State("LS", "Laois"));
        add(new State("LM", "Leitrim"));
        add(new State("LK", "Limerick"));
        add(new State("LD", "Longford"));
        add(new State("LH", "Louth"));
        add(new State("MO", "Mayo"));
        add(new State("MH", "Meath"));
        add(new State("MN", "Monaghan"));
        add(new State("OY", "Offaly"));
        add(new State("RN", "Roscommon"));
        add(new State("SO", "Sligo"));
        add(new State("TA", "Tipperary"));
        add(new State("WD", "Waterford"));
        add(new State("WH", "Westmeath"));
        add(new State("WX", "Wexford"));
        add(new State("WW", "Wicklow"));
    }};

    /**
     * The four countries of the United Kingdom with their ISO 3166-2:GB codes.
     */
    public static final List<State> UK_STATES = new ArrayList<State>() {{
        // Three-letter codes, unlike the two-letter codes of the US and Canadian lists.
        add(new State("ENG", "England"));
        add(new State("NIR", "Northern Ireland"));
        add(new State("SCT", "Scotland"));
        add(new State("WLS", "Wales"));
    }};

    /**
     * Guernsey and Jersey have no states; the island itself is the state of an address there.
     */
    public static final State GUERNSEY_STATE = new State("GG", "Guernsey");
    /**
     * Built the same way as GUERNSEY_STATE; JE and GG are also the islands' ISO 3166 country
     * codes.
     */
    public static final State JERSEY_STATE = new State("JE", "Jersey");

    /**
     * Countries (ISO 3166 code) whose currency (ISO 4217 code) amounts can be converted to.
     */
    public static final List<CountryCurrency> COUNTRY_CURRENCY_CODES = new ArrayList<CountryCurrency>() {{
        // CountryCurrency takes the country code first, then the currency code.
        add(new CountryCurrency("US", "USD"));
        add(new CountryCurrency("CA", "CAD"));
        add(new CountryCurrency("GB", "GBP"));
        add(new CountryCurrency("AU", "AUD"));
        add(new CountryCurrency("NZ", "NZD"));
        // EUR is paired with twelve countries, AT through PT, so a lookup by currency alone
        // matches several countries; the first in list order is AT.
        add(new CountryCurrency("AT", "EUR"));
        add(new CountryCurrency("BE", "EUR"));
        add(new CountryCurrency("DE", "EUR"));
        add(new CountryCurrency("ES", "EUR"));
        add(new CountryCurrency("FI", "EUR"));
        add(new CountryCurrency("FR", "EUR"));
        add(new CountryCurrency("GR", "EUR"));
        add(new CountryCurrency("IE", "EUR"));
        add(new CountryCurrency("IT", "EUR"));
        add(new CountryCurrency("LU", "EUR"));
        add(new CountryCurrency("NL", "EUR"));
        add(new CountryCurrency("PT", "EUR"));
        add(new CountryCurrency("CH", "CHF"));
        add(new CountryCurrency("SE", "SEK"));
        add(new CountryCurrency("NO", "NOK"));
        add(new CountryCurrency("DK", "DKK"));
        add(new CountryCurrency("PL", "PLN"));
        add(new CountryCurrency("CZ", "CZK"));
        add(new CountryCurrency("HU", "HUF"));
        // Each entry maps one country to one currency; no country appears twice in this list.
        add(new CountryCurrency("JP", "JPY"));
        add(new CountryCurrency("CN", "CNY"));
        add(new CountryCurrency("HK", "HKD"));
        add(new CountryCurrency("SG", "SGD"));
        add(new CountryCurrency("IN", "INR"));
        add(new CountryCurrency("ZA", "ZAR"));
        add(new CountryCurrency("MX", "MXN"));
        add(new CountryCurrency("BR", "BRL"));
        add(new CountryCurrency("IL", "ILS"));
        add(new CountryCurrency("AE", "AED"));
        add(new CountryCurrency("KR", "KRW"));
    }};

    /**
     * The names the search index gives the top-level categories of SearchCategory.
     */
    public static final List<String> ALGOLIA_SUPER_CATEGORIES = Arrays.asList(
            "Fine Art", "Decorative Art", "Collectibles", "Jewelry", "Furniture", "Asian Art & Antiques",
            "Guns & Firearms", "Dolls, Bears & Toys", "Wine & Spirits", "Automobiles, Boats & Airplanes",
            "Real Estate", "Estate & Storage");

    /**
     * Artists suggested to follow while personalizing; their counts are filled in from the search
     * index by artistRef.
     */
    public static final List<Artist> NOTEWORTHY_ARTISTS = new ArrayList<Artist>() {{
        // Artist takes the display name, then the artistRef used to look the artist up in the
        // search index; the refs here are the surnames in upper case.
        add(new Artist("Pablo Picasso", "PICASSO"));
        add(new Artist("Andy Warhol", "WARHOL"));
        add(new Artist("Salvador Dali", "DALI"));
        add(new Artist("Marc Chagall", "CHAGALL"));
        add(new Artist("Joan Miro", "MIRO"));
        add(new Artist("Banksy", "BANKSY"));
    }};

    /**
     * The web page the Sign in with Apple flow returns to; the app takes the authorization code
     * from it and signs in through /app/sso/mobileAppleSignIn.
     */
    public static final String APPLE_SSO_REDIRECT_URI = "https://www.bidhall.example/app/sso/mobileAppleSignIn";

    /**
     * Written as HTML. The \n breaks only make the source readable, since HTML rendering collapses
     * them; line breaks on screen come from the br tags.
     */
    public static final String ABOUT_US_HTML = "<div class=\"agreements-page\">\n" +
            "<h3>ABOUT US</h3>\n" +
            "We bring buyers together with auction houses and dealers around the world. Browse upcoming " +
            "auctions, follow the artists, categories and sellers you like, and bid live or ahead of time " +
            "from your phone.<br>\n" +
            "</div>";

    /**
     * A pair of br tags separates the two paragraphs; the div class matches the other pages in
     * this file.
     */
    public static final String TERMS_AND_CONDITIONS = "<div class=\"agreements-page\">\n" +
            "<h3>TERMS AND CONDITIONS</h3>\n" +
            "By using this app you agree to these terms. Each auction is run by its seller under the " +
            "seller's own terms of sale, which apply to every bid you place in it.<br>\n" +
            "<br>\n" +
            "A bid is a binding offer to buy the lot at that amount plus the buyer's premium, taxes and " +
            "fees shown in the auction's terms. The winning bidder must pay the seller's invoice.<br>\n" +
            "</div>";

    /**
     * The ampersand in the heading is written as &amp; because the text is parsed as HTML.
     */
    public static final String COPYRIGHT = "<div class=\"agreements-page\">\n" +
            "<h3>COPYRIGHT &amp; USAGE</h3>\n" +
            "The texts, images and data shown in this app belong to their owners and are shown for " +
            "browsing and bidding only. They may not be copied or reused without the owner's " +
            "permission.<br>\n" +
            "</div>";
}
