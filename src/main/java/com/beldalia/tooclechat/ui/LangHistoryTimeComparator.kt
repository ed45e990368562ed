/*
 * Orders AiShopTransApply records newest first by time.
 */
package com.beldalia.tooclechat.ui

import com.beldalia.tooclechat.model.AiShopTransApply

/** 依 time 降冪排序。 */
internal class LangHistoryTimeComparator : Comparator<AiShopTransApply> {
    /**
     * Swapping a and b reverses the natural order, so times 5 and 9 sort as 9, 5.
     */
    override fun compare(a: AiShopTransApply, b: AiShopTransApply): Int = compareValues(b.time, a.time)
}
