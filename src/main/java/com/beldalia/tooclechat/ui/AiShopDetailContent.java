/*
 * Defers one of three composables that render an AI shop detail, passing the stored detail and
 * flags with the Composer and changed value supplied at invoke time.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

import com.beldalia.tooclechat.model.AiShopDetail;

import x6.e_2;

/** Composable content showing an AI shop detail; {@code variant} picks the target. */
public final class AiShopDetailContent implements e_2 {

    /**
     * 0 is the preview card on the create screen, 1 the detail header, and any other value the
     * detail body.
     */
    public final int variant;

    public final AiShopDetail detail;

    /**
     * Flags from the enclosing composition, forwarded next to the invoke-time changed value and
     * not read here.
     */
    public final int changedFlags;

    public AiShopDetailContent(AiShopDetail detail, int changedFlags, int variant) {
        this.variant = variant;
        this.detail = detail;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        switch (variant) {
            case 0:
                return AiShopCreateScreenKt.aiShopPreviewCard(this.detail, this.changedFlags, composer, changed);
            case 1:
                return AiShopDetailScreenKt.aiShopDetailHeader(this.detail, this.changedFlags, composer, changed);
            default:
                return AiShopDetailScreenKt.aiShopDetailBody(this.detail, this.changedFlags, composer, changed);
        }
    }
}
