/*
 * Runs one of two zero-argument actions on the captured TagViewModel: caseIndex 0 loads tags and
 * any other value refreshes them.
 */
package com.beldalia.tooclechat.ui;

import com.beldalia.tooclechat.viewmodel.TagViewModel;

/**
 * Zero-argument TagViewModel callback.
 */
public final class TagViewModelNullaryDispatch implements x6.a_2 {
    public final int caseIndex;
    public final TagViewModel viewModel;

    /**
     * Creates a Kotlin lambda adaptor.
     *
     * @param viewModel   TagViewModel captured by the Kotlin lambda
     * @param caseIndex   local discriminator identifying the Kotlin call site
     */
    public TagViewModelNullaryDispatch(TagViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    /**
     * Invokes the captured Kotlin lambda.
     *
     * @return result of the target function
     */
    @Override
    public Object invoke() {
        // Only 0 selects loadTags. Every other value, negative ones included, calls refreshTags.
        if (caseIndex == 0) {
            return TagListScreenKt.loadTags(viewModel);
        }
        return TagListScreenKt.refreshTags(viewModel);
    }
}
