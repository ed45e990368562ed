/*
 * Matches country code in countryArray: zh name for CN, else en, otherwise empty.
 */
package com.beldalia.tooclechat.model

fun CardDetail.getCountryName(): String {
    return countryArray?.find { it.code == this.country }?.let { if (it.code == "CN") it.zh else it.en } ?: ""
}
