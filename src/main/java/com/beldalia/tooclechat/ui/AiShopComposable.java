/*
 * Captures eight values for one of two composables and replays them when Compose calls invoke with
 * a Composer and an int. The first constructor stores create-screen state and sets id 0, which
 * renders pdfPreviewIcon. The second stores product card data and sets id 1, which renders
 * invokeProductCardContent. The shared Object fields hold different types depending on the
 * constructor, so invoke casts each one back according to the id, and the field names do not
 * describe what either constructor stores in them.
 */
package com.beldalia.tooclechat.ui;

import android.content.Context;

import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.beldalia.tooclechat.model.DiscoverProductItem;
import com.beldalia.tooclechat.ui.discover.DiscoverCardsKt;
import com.beldalia.tooclechat.viewmodel.AiShopViewModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AiShopComposable implements Function2 {
    public final int $r8$classId;
    /**
     * For id 0, $product, $onActionClick, $sheetState, $context, $items, $qaItems and $showBanner
     * hold, in that order, the view model, the coroutine scope, the sheet state, the Context and
     * three MutableStates.
     */
    public final Object $context;
    public final Object $items;
    public final Object $onActionClick;
    public final Object $product;
    public final Object $qaItems;
    public final Object $showBanner;
    public final Object $sheetState;
    /**
     * arg$1 is the only String-typed slot and holds the first String argument of whichever
     * constructor ran.
     */
    public final String arg$1;

    public AiShopComposable(AiShopViewModel aiShopViewModel, CoroutineScope coroutineScope, Context context, MutableState mutableState, MutableState mutableState2, BottomSheetScaffoldState bottomSheetScaffoldState, String str, MutableState mutableState3) {
        this.$r8$classId = 0;
        this.$product = aiShopViewModel;
        // The constructor's argument order differs from pdfPreviewIcon's: the sheet state and the
        // String are passed third and fourth there, ahead of the Context and the states.
        this.$onActionClick = coroutineScope;
        this.$sheetState = bottomSheetScaffoldState;
        this.arg$1 = str;
        this.$context = context;
        this.$items = mutableState;
        this.$qaItems = mutableState2;
        this.$showBanner = mutableState3;
    }

    public AiShopComposable(DiscoverProductItem discoverProductItem, String str, Function0 hasWooAuth, String str2, String str3, ArrayList arrayList, Function0 onActionClick, Function0 onQuota) {
        this.$r8$classId = 1;
        this.$product = discoverProductItem;
        this.arg$1 = str;
        // For id 1, $onActionClick holds the hasWooAuth callback, $sheetState and $context hold
        // two Strings, $items holds the ArrayList, and $qaItems and $showBanner hold the
        // onActionClick and onQuota callbacks.
        this.$onActionClick = hasWooAuth;
        this.$sheetState = str2;
        this.$context = str3;
        this.$items = arrayList;
        this.$qaItems = onActionClick;
        this.$showBanner = onQuota;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.$r8$classId;
        // Both branches share these casts, so for either id obj must be a Composer and obj2 a
        // non-null Integer.
        Composer prov = (Composer) obj;
        int i3 = ((Integer) obj2).intValue();
        switch (i2) {
            case 0:
                AiShopViewModel aiShopViewModel = (AiShopViewModel) this.$product;
                CoroutineScope coroutineScope = (CoroutineScope) this.$onActionClick;
                BottomSheetScaffoldState bottomSheetScaffoldState = (BottomSheetScaffoldState) this.$sheetState;
                String str = this.arg$1;
                Context context = (Context) this.$context;
                MutableState mutableState = (MutableState) this.$items;
                MutableState mutableState2 = (MutableState) this.$qaItems;
                MutableState mutableState3 = (MutableState) this.$showBanner;
                return AiShopCreateScreenKt.pdfPreviewIcon(aiShopViewModel, coroutineScope, bottomSheetScaffoldState, str, context, mutableState, mutableState2, mutableState3, prov, i3);
            default:
                // Each cast reverses one assignment of the second constructor; for example,
                // $sheetState is cast back to the String stored as str2.
                DiscoverProductItem item = (DiscoverProductItem) this.$product;
                String str2 = this.arg$1;
                Function0 hasWooAuth = (Function0) this.$onActionClick;
                String iscOrder = (String) this.$sheetState;
                String whsSync = (String) this.$context;
                ArrayList priceList = (ArrayList) this.$items;
                Function0 onActionClick = (Function0) this.$qaItems;
                Function0 onQuota = (Function0) this.$showBanner;
                return DiscoverCardsKt.invokeProductCardContent(item, str2, hasWooAuth, iscOrder, whsSync, priceList, onActionClick, onQuota, prov, i3);
        }
    }
}
