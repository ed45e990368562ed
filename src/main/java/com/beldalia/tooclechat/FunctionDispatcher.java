/*
 * Routes a single-argument callback to one of thirty static helpers, chosen by the kind code fixed
 * at construction. The helpers live in the activity, the application, a DAO, the network module,
 * the discover repositories and the discover input bar. Each branch casts the argument to the type
 * its helper needs and returns the helper's result unchanged, so the caller must pair each code
 * with a matching argument type.
 */
package com.beldalia.tooclechat;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavOptionsBuilder;

import com.beldalia.tooclechat.app.ToocleChatApplication;
import com.beldalia.tooclechat.dao.LanguageDao_Impl;
import com.beldalia.tooclechat.module.NetworkModule;
import com.beldalia.tooclechat.repository.DiscoverHistoryStore;
import com.beldalia.tooclechat.repository.DiscoverRepository;
import com.beldalia.tooclechat.ui.discover.DiscoverInputBarKt;

import kotlinx.serialization.json.JsonBuilder;

import function.UnaryLambda;

import database.DatabaseConnection;

public final class FunctionDispatcher implements UnaryLambda {
    /**
     * Values 0 to 28 each select one case. Any other value, including 29 or a negative number,
     * falls to the default branch and calls halveOffset.
     */
    public final int kind;

    public FunctionDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // A mismatched argument throws ClassCastException. An Integer-taking case given null
        // throws NullPointerException on unboxing.
        switch (this.kind) {
            case 0:
                return MainActivity.configureNotificationNav((NavOptionsBuilder) obj);
            case 1:
                return MainActivity.nullableStringArgDefaultNull((NavArgumentBuilder) obj);
            case 2:
                return MainActivity.stringArgNonNullNoDefault((NavArgumentBuilder) obj);
            case 3:
                // Cases 3, 28 and the default unbox an Integer. The other cases only cast the
                // object, so a null argument reaches those helpers unchanged.
                return MainActivity.slideInOffsetNegated(((Integer) obj).intValue());
            case 4:
                return MainActivity.stringArgNonNull((NavArgumentBuilder) obj);
            case 5:
                return MainActivity.stringArgRequired((NavArgumentBuilder) obj);
            case 6:
                return MainActivity.enterSlideInFromRight((AnimatedContentTransitionScope) obj);
            case 7:
                return MainActivity.friendArgRequired((NavArgumentBuilder) obj);
            case 8:
                return MainActivity.nullableStringArg((NavArgumentBuilder) obj);
            case 9:
                return MainActivity.exitSlideOutLeft((AnimatedContentTransitionScope) obj);
            case 10:
                return MainActivity.requiredStringArg((NavArgumentBuilder) obj);
            case 11:
                return MainActivity.stringArgDefaultEmpty((NavArgumentBuilder) obj);
            case 12:
                return MainActivity.enterSlideInFromLeft((AnimatedContentTransitionScope) obj);
            case 13:
                return MainActivity.exitSlideOutRight((AnimatedContentTransitionScope) obj);
            case 14:
                // Cases 14 to 16 serve the application and the language DAO rather than
                // navigation, taking a String or a DatabaseConnection.
                return ToocleChatApplication.onPushRegisterError((String) obj);
            case 15:
                return LanguageDao_Impl.deleteAllRows((DatabaseConnection) obj);
            case 16:
                return LanguageDao_Impl.queryAllLanguages((DatabaseConnection) obj);
            case 17:
                // Cases 17 to 25 each configure a JsonBuilder through a different NetworkModule
                // function. The case numbers do not follow the order of the function names, so
                // look up a code here rather than inferring it.
                return NetworkModule.configureThirdJson((JsonBuilder) obj);
            case 18:
                return NetworkModule.configureSecondJson((JsonBuilder) obj);
            case 19:
                return NetworkModule.configureSeventhJson((JsonBuilder) obj);
            case 20:
                return NetworkModule.configureSixthJson((JsonBuilder) obj);
            case 21:
                return NetworkModule.configureNinthJson((JsonBuilder) obj);
            case 22:
                return NetworkModule.configureFourthJson((JsonBuilder) obj);
            case 23:
                return NetworkModule.configureFifthJson((JsonBuilder) obj);
            case 24:
                return NetworkModule.configureFirstJson((JsonBuilder) obj);
            case 25:
                return NetworkModule.configureEighthJson((JsonBuilder) obj);
            case 26:
                return DiscoverHistoryStore.configureJson((JsonBuilder) obj);
            case 27:
                return DiscoverRepository.configureJson((JsonBuilder) obj);
            case 28:
                return DiscoverInputBarKt.halveIndex(((Integer) obj).intValue());
            default:
                return DiscoverInputBarKt.halveOffset(((Integer) obj).intValue());
        }
    }
}
