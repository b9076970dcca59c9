/*
 * Enumerates the search categories. The first twelve constants are fixed categories, each with a
 * drawable icon, an identifier and a display title. CUSTOM_CATEGORY and CUSTOM_SUB_CATEGORY start
 * with empty identifiers and titles. The two factory methods write a title and identifier into
 * those two constants and return them. The title, identifier and lot count are mutable fields on
 * the constants themselves.
 */
package com.telveza.invaluable.api.model.response.search;

import com.telveza.invaluable.R;

import java.io.Serializable;

public enum SearchCategory implements Serializable {
    FINE_ART(R.drawable.ic_icon_fine_art, "SG2BIX3JPJ", "Fine Art"),
    DECORATIVE_ART(R.drawable.ic_icon_decorative_art, "HV9SJ0PETO", "Decorative Art"),
    COLLECTIBLES(R.drawable.ic_icon_collectibles, "BQWOG3FLWY", "Collectibles"),
    JEWELRY(R.drawable.ic_icon_jewelry, "YKGNZXS2MH", "Jewelry"),
    FURNITURE(R.drawable.ic_furniture, "66MNH3RVXU", "Furniture"),
    ASIAN_ART(R.drawable.ic_asian_art, "URF9IESAHL", "Asian Art"),
    GUNS(R.drawable.ic_guns, "TJYLLGLDKA", "Guns & Firearms"),
    DOLLS(R.drawable.ic_icon_dolls, "0HV8BV6K8Y", "Dolls, Bears & Toys"),
    WINE_SPIRITS(R.drawable.ic_icon_wine, "5P1KWJO0ML", "Wine & Spirits"),
    AUTO_MOBILE(R.drawable.ic_icon_auto_mobile, "WIARM9WZTW", "Cars, Boats & Airplanes"),
    REAL_ESTATE(R.drawable.ic_icon_real_estate, "MU8Q47SBT3", "Real Estate"),
    GENERAL(R.drawable.ic_icon_general, "WXJEP9TUWL", "Estate & Storage"),
    /**
     * These two slots carry the generic icon and only get meaningful text through
     * getCustomCategory or getCustomSubCategory.
     */
    CUSTOM_CATEGORY(R.drawable.ic_icon_general, "", ""),
    CUSTOM_SUB_CATEGORY(R.drawable.ic_icon_general, "", "");

    public int resId;
    public String identifier;
    /**
     * Starts at zero and holds whatever value setLotCount last stored on this constant.
     */
    public long lotCount = 0;
    public String title;

    SearchCategory(int resId, String identifier, String title) {
        this.resId = resId;
        this.identifier = identifier;
        this.title = title;
    }

    public long getLotCount() {
        return lotCount;
    }

    public void setLotCount(long lotCount) {
        this.lotCount = lotCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIdentifier() {
        return identifier;
    }

    /**
     * Returns the CUSTOM_CATEGORY constant itself after overwriting its title and identifier; no
     * new object is made.
     */
    public static SearchCategory getCustomCategory(String title, String ref) {
        SearchCategory category = SearchCategory.CUSTOM_CATEGORY;
        category.setTitle(title);
        category.identifier = ref;
        return category;
    }

    /**
     * Returns the CUSTOM_SUB_CATEGORY constant the same way.
     */
    public static SearchCategory getCustomSubCategory(String title, String ref) {
        SearchCategory category = SearchCategory.CUSTOM_SUB_CATEGORY;
        category.setTitle(title);
        category.identifier = ref;
        return category;
    }

    /**
     * Decided by the identifier, not by the constant. A custom slot given the identifier of a
     * fixed category also counts, while the unset custom identifier "" does not.
     */
    public boolean isSuperCategory(){
        return getSuperCategory(getIdentifier()) != null;
    }

    /**
     * Maps each of the twelve fixed identifiers back to its constant and any other string to null;
     * a null identifier throws a NullPointerException, because a switch on a null String does.
     */
    public static SearchCategory getSuperCategory(String identifier) {
        switch (identifier) {
            case "SG2BIX3JPJ":
                return SearchCategory.FINE_ART;
            case "HV9SJ0PETO":
                return SearchCategory.DECORATIVE_ART;
            case "BQWOG3FLWY":
                return SearchCategory.COLLECTIBLES;
            case "YKGNZXS2MH":
                return SearchCategory.JEWELRY;
            case "66MNH3RVXU":
                return SearchCategory.FURNITURE;
            case "URF9IESAHL":
                return SearchCategory.ASIAN_ART;
            case "TJYLLGLDKA":
                return SearchCategory.GUNS;
            case "0HV8BV6K8Y":
                return SearchCategory.DOLLS;
            case "5P1KWJO0ML":
                return SearchCategory.WINE_SPIRITS;
            case "WIARM9WZTW":
                return SearchCategory.AUTO_MOBILE;
            case "MU8Q47SBT3":
                return SearchCategory.REAL_ESTATE;
            case "WXJEP9TUWL":
                return SearchCategory.GENERAL;
            default:
                return null;
        }
    }

    /**
     * Decided by the constant rather than its identifier, so only the two custom slots return
     * true.
     */
    public boolean isCustom(){
        return this != FINE_ART &&
                this != DECORATIVE_ART &&
                this != COLLECTIBLES &&
                this != JEWELRY &&
                this != FURNITURE &&
                this != ASIAN_ART &&
                this != GUNS &&
                this != DOLLS &&
                this != WINE_SPIRITS &&
                this != AUTO_MOBILE &&
                this != REAL_ESTATE &&
                this != GENERAL;
    }
}
