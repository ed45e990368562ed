/*
 * Maps an int variant to one of thirty parameterless static calls and makes that call on each
 * no-argument invoke. Nothing else is captured, so instances with equal variants behave
 * identically. The result is whatever the chosen method returns, passed back unchanged.
 */
package androidx.compose.material3;

public final class R0_2 implements x6.a_2 {
    /**
     * The only state; it is fixed at construction and selects the branch every time invoke runs.
     */
    public final int a;

    public R0_2(int variant) {
        this.a = variant;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 28 each name their own target, while 29 and any other value, negatives
        // included, fall to SnackbarHostKt.b. For example, variant 7 calls PinnedScrollBehavior.a
        // and variant 42 calls SnackbarHostKt.b.
        switch (this.a) {
            case 0:
                // Variants 0 and 1 call two different methods on the same holder, as do 2 and 3,
                // so swapping the two numbers swaps which method runs.
                return DatePickerKt$HorizontalMonthsList$1.b();
            case 1:
                return DatePickerKt$HorizontalMonthsList$1.c();
            case 2:
                return DateRangePickerKt$VerticalMonthsList$1.c();
            case 3:
                return DateRangePickerKt$VerticalMonthsList$1.b();
            case 4:
                return EnterAlwaysScrollBehavior.a();
            case 5:
                return ExitAlwaysScrollBehavior.a();
            case 6:
                return ExitUntilCollapsedScrollBehavior.a();
            case 7:
                return PinnedScrollBehavior.a();
            case 8:
                return AlertDialogKt.b();
            case 9:
                return AppBarDslKt.a();
            case 10:
                return AppBarKt.t();
            case 11:
                return AppBarKt.n();
            case 12:
                return BottomAppBarDefaults.a();
            case 13:
                return ColorSchemeKt.b();
            case 14:
                return ColorSchemeKt.a();
            case 15:
                return DateInputKt.a();
            case 16:
                return DatePickerKt.F();
            case 17:
                return DefaultSingleRowTopAppBarOverride.c();
            case 18:
                return InteractiveComponentSizeKt.b();
            case 19:
                return InteractiveComponentSizeKt.a();
            case 20:
                return MaterialThemeKt.e();
            case 21:
                return MaterialThemeKt.c();
            case 22:
                return ModalBottomSheet_androidKt.a();
            case 23:
                return NavigationBarKt.j();
            case 24:
                return NavigationRailKt.d();
            case 25:
                return RippleKt.a();
            case 26:
                return SearchBarDefaults.i();
            case 27:
                return ShapesKt.a();
            case 28:
                return ShortNavigationBarKt.a();
            default:
                return SnackbarHostKt.b();
        }
    }
}
