/*
 * Captures the arguments of a chip content call and replays them when invoked with a Composer and
 * an Integer. Index 0 targets ChipKt.b and any other index targets ChipKt.e. Both receive the same
 * eleven stored values, in field declaration order, followed by the Composer and the unboxed
 * Integer.
 */
package androidx.compose.material3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

public final class f0_2 implements Function2 {
    public final Function2 icon;
    public final TextStyle textStyle;
    /**
     * labelColor, avatarColor and trailingIconColor are longs and labelFontWeight is a float; all
     * are forwarded untouched.
     */
    public final long labelColor;
    public final Function2 avatarContent;
    public final Function2 label;
    public final Function2 leadingIcon;
    public final long avatarColor;
    public final long trailingIconColor;
    public final float labelFontWeight;
    public final PaddingValues paddingValues;
    /**
     * The only int mask here; this class stores no second or default mask.
     */
    public final int changedFlags;
    public final int index;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        switch (this.index) {
            case 0: {
                composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Copies to locals only; the values passed are the fields themselves.
                PaddingValues paddingValues = this.paddingValues;
                int changedFlags = this.changedFlags;
                return ChipKt.b(this.icon, this.textStyle, this.labelColor, this.avatarContent, this.label, this.leadingIcon, this.avatarColor, this.trailingIconColor, this.labelFontWeight, paddingValues, changedFlags, composer, intValue);
            }
            // Any index other than 0 calls ChipKt.e.
            default: {
                composer = (Composer) obj;
                int intValue = (Integer) obj2;
                PaddingValues paddingValues = this.paddingValues;
                int changedFlags = this.changedFlags;
                return ChipKt.e(this.icon, this.textStyle, this.labelColor, this.avatarContent, this.label, this.leadingIcon, this.avatarColor, this.trailingIconColor, this.labelFontWeight, paddingValues, changedFlags, composer, intValue);
            }
        }
    }

    /**
     * Parameters follow the order invoke passes them, with index last.
     */
    public f0_2(Function2 icon, TextStyle textStyle, long labelColor, Function2 avatarContent, Function2 label, Function2 leadingIcon, long avatarColor, long trailingIconColor, float labelFontWeight, PaddingValues paddingValues, int changedFlags, int index) {
        this.index = index;
        this.icon = icon;
        this.textStyle = textStyle;
        this.labelColor = labelColor;
        this.avatarContent = avatarContent;
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.avatarColor = avatarColor;
        this.trailingIconColor = trailingIconColor;
        this.labelFontWeight = labelFontWeight;
        this.paddingValues = paddingValues;
        this.changedFlags = changedFlags;
    }
}
