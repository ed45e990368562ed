/*
 * Adapts the Compose link listener to the register screen's handlers, passing the stored callback
 * and the clicked annotation to the user agreement or privacy policy handler.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;

import x6.a_2;

/** Link click handler of the register screen; {@code variant} picks the link. */
public final class LinkClickListener implements LinkInteractionListener {

    /**
     * 0 selects the user agreement; any other value selects the privacy policy.
     */
    public final int variant;

    public final a_2 callback;

    public LinkClickListener(int variant, a_2 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final void onClick(LinkAnnotation linkAnnotation) {
        switch (this.variant) {
            case 0:
                RegisterViewKt.onUserAgreementClick(this.callback, linkAnnotation);
                return;
            default:
                RegisterViewKt.onPrivacyPolicyClick(this.callback, linkAnnotation);
                return;
        }
    }
}
