/*
 * Carries a HapticPatternType and two ints into one of two JindongAppKt functions. It calls the
 * chosen function with a Composer and an unboxed Integer, picking it by branch.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

public final class HapticPatternContent implements x6.e_2 {
    // Selects which lambda body invoke runs.
    public final int branch;
    public final HapticPatternType pattern;
    public final int firstArg;
    public final int secondArg;

    /**
     * The constructor takes branch last but assigns it first. The parameter order is pattern,
     * firstArg, secondArg, branch.
     */
    public HapticPatternContent(HapticPatternType pattern, int firstArg, int secondArg, int branch) {
        this.branch = branch;
        this.pattern = pattern;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int branch = this.branch;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Branch 0 calls playHapticPattern. Any other value, including negatives, calls
        // playHapticPatternAlt with the same stored pattern and ints.
        switch (branch) {
            case 0: {
                int first = this.firstArg;
                int second = this.secondArg;
                return JindongAppKt.playHapticPattern(this.pattern, first, second, composer, intValue);
            }
            default: {
                int first = this.firstArg;
                int second = this.secondArg;
                return JindongAppKt.playHapticPatternAlt(this.pattern, first, second, composer, intValue);
            }
        }
    }
}
