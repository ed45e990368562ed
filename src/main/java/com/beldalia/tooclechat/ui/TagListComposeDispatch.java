/*
 * Supplies the composable content for a tag's friend list as a two-argument function that runs one
 * of two targets. All eleven captured values, including four zero-argument and three one-argument
 * callbacks, are passed unchanged and in the same order. caseIndex 0 draws the list content and
 * any other value draws the footer, each with the composer and change mask supplied by the caller.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

import com.beldalia.tooclechat.model.TagFriendList;

import java.util.List;

/**
 * TagList Compose content lambdas.
 */
public final class TagListComposeDispatch implements x6.e_2 {
    /**
     * Only 0 selects the list content. Every other value, negative ones included, selects the
     * footer.
     */
    public final int caseIndex;
    public final TagFriendList friendList;
    public final List friends;
    public final boolean enabled;
    public final x6.a_2 primaryAction;
    public final x6.c_2 primaryCallback;
    public final x6.a_2 secondaryAction;
    public final x6.c_2 secondaryCallback;
    public final x6.c_2 thirdCallback;
    public final x6.a_2 thirdAction;
    public final x6.a_2 fourthAction;
    /**
     * The count is fixed when the object is built. It is forwarded unchanged before the composer
     * and mask on every invocation.
     */
    public final int count;

    /**
     * Creates a Kotlin Compose lambda adaptor.
     *
     * @param friendList             tag friend list captured by the lambda
     * @param friends                list captured by the lambda
     * @param enabled                flag captured by the lambda
     * @param primaryAction          first zero-argument callback
     * @param primaryCallback        first one-argument callback
     * @param secondaryAction        second zero-argument callback
     * @param secondaryCallback      second one-argument callback
     * @param thirdCallback          third one-argument callback
     * @param thirdAction            third zero-argument callback
     * @param fourthAction           fourth zero-argument callback
     * @param count                  int value forwarded to the composable
     * @param caseIndex              local discriminator identifying the Kotlin call site
     */
    public TagListComposeDispatch(TagFriendList friendList, List friends, boolean enabled, x6.a_2 primaryAction, x6.c_2 primaryCallback, x6.a_2 secondaryAction, x6.c_2 secondaryCallback, x6.c_2 thirdCallback, x6.a_2 thirdAction, x6.a_2 fourthAction, int count, int caseIndex) {
        // The fields keep the parameter order because both targets take them positionally.
        // Reordering the assignments alone would not change the call, but reordering the target's
        // parameters would require the same change here.
        this.caseIndex = caseIndex;
        this.friendList = friendList;
        this.friends = friends;
        this.enabled = enabled;
        this.primaryAction = primaryAction;
        this.primaryCallback = primaryCallback;
        this.secondaryAction = secondaryAction;
        this.secondaryCallback = secondaryCallback;
        this.thirdCallback = thirdCallback;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.count = count;
    }

    /**
     * Invokes the captured Kotlin lambda.
     *
     * @param composer       Compose composer supplied by the runtime
     * @param composeChanged Compose {@code $changed} bit mask
     * @return result of the target function
     */
    @Override
    public Object invoke(Object composer, Object composeChanged) {
        // Both branches pass identical arguments. Supplying a different value to only one of them
        // breaks that parity. The (int) cast unboxes the mask, and a null mask throws
        // NullPointerException.
        if (caseIndex == 0) {
            return TagListScreenKt.tagFriendListContent(friendList, friends, enabled, primaryAction, primaryCallback, secondaryAction, secondaryCallback, thirdCallback, thirdAction, fourthAction, count, (Composer) composer, (int) composeChanged);
        }
        return TagListScreenKt.tagFriendListFooter(friendList, friends, enabled, primaryAction, primaryCallback, secondaryAction, secondaryCallback, thirdCallback, thirdAction, fourthAction, count, (Composer) composer, (int) composeChanged);
    }
}
