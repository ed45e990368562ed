/*
 * Three-argument content callback bound to one AiShopDetail. invoke casts the first argument to a
 * scope, the second to a Composer and the third to an int, then renders a basic info item, a
 * status card or basic info content by kind. Kinds 0 and 1 need a LazyItemScope and the default
 * needs a ColumnScope, so the caller's scope must match kind.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.beldalia.tooclechat.model.AiShopDetail;

public final class AiShopDetailItemLambda implements x6.f_2 {
    public final int kind;

    public final AiShopDetail detail;

    public AiShopDetailItemLambda(AiShopDetail detail, int kind) {
        this.kind = kind;
        this.detail = detail;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Object showBasicInfoItem;
        Object showStatusCard;
        Object showBasicInfoContent;
        // Kind 0 leaves through the shared return after the switch, while the other branches
        // return directly; the result is the same.
        switch (this.kind) {
            case 0:
                showBasicInfoItem = AiShopDetailScreenKt.showBasicInfoItem(this.detail, (LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
                break;
            case 1:
                showStatusCard = AiShopDetailScreenKt.showStatusCard(this.detail, (LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
                return showStatusCard;
            default:
                showBasicInfoContent = AiShopDetailScreenKt.showBasicInfoContent(this.detail, (ColumnScope) p1, (Composer) p2, ((Integer) p3).intValue());
                return showBasicInfoContent;
        }
        return showBasicInfoItem;
    }
}
